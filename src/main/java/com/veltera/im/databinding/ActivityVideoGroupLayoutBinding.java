/*
 * Holds the group video layout's views as public final fields. These are a TitleBar, a
 * RecyclerView, a status text, a layout with three image views, and a second container. Static
 * factories inflate or bind R.layout.activity_video_group_layout. Every inflate and bind overload
 * ends in DataBindingUtil, with the default DataBindingComponent filled in when none is given.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityVideoGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerStatus;

  @NonNull
  public final ImageView groupCameraImg;

  @NonNull
  public final LinearLayout groupLayout;

  /**
   * Stored as found in the layout; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final ImageView groupMuteImg;

  @NonNull
  public final ImageView groupSpeakerImg;

  @NonNull
  public final LinearLayout receiveContainer;

  /**
   * A TitleBar from the com.hjq.bar library.
   */
  @NonNull
  public final TitleBar titlebar;

  /**
   * Parameters follow alphabetical field order, not the slot order the concrete binding reads from
   * the layout.
   */
  protected ActivityVideoGroupLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView answerStatus, ImageView groupCameraImg,
      LinearLayout groupLayout, RecyclerView groupList, ImageView groupMuteImg,
      ImageView groupSpeakerImg, LinearLayout receiveContainer, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerStatus = answerStatus;
    this.groupCameraImg = groupCameraImg;
    this.groupLayout = groupLayout;
    this.groupList = groupList;
    this.groupMuteImg = groupMuteImg;
    this.groupSpeakerImg = groupSpeakerImg;
    this.receiveContainer = receiveContainer;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return (ActivityVideoGroupLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the returned root is detached until the caller adds it.
    return (ActivityVideoGroupLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_group_layout, null, false, component);
  }

  public static ActivityVideoGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoGroupLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from this layout for the binding lookup and cast to succeed.
    return (ActivityVideoGroupLayoutBinding)bind(component, view, R.layout.activity_video_group_layout);
  }
}
