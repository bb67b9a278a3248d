/*
 * Exposes the twelve id-bearing views of the activity_voicechat_layout layout as typed public
 * fields. It also offers static factories that either inflate that layout or bind a view already
 * inflated from it. Each factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_voicechat_layout and casts the result to this abstract type. The concrete
 * subclass supplies the views through the protected constructor. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityVoicechatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerStatus;

  @NonNull
  public final ImageView disconnectImg;

  @NonNull
  public final ImageView groupDisconnectImg;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final ImageView groupMuteImg;

  @NonNull
  public final ImageView groupSpeakerImg;

  @NonNull
  public final ImageView microphoneImg;

  @NonNull
  public final LinearLayout receiveContainer;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ImageView speakerImg;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final RecyclerView userlisRl;

  /**
   * The views arrive in alphabetical parameter order, not in the slot order the subclass reads
   * them from. Each view is stored once in a final field. _localFieldCount tells the base class
   * how many observable local fields it must track.
   */
  protected ActivityVoicechatLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView answerStatus, ImageView disconnectImg,
      ImageView groupDisconnectImg, LinearLayout groupLayout, ImageView groupMuteImg,
      ImageView groupSpeakerImg, ImageView microphoneImg, LinearLayout receiveContainer,
      LinearLayout sendLayout, ImageView speakerImg, TitleBar titlebar, RecyclerView userlisRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerStatus = answerStatus;
    this.disconnectImg = disconnectImg;
    this.groupDisconnectImg = groupDisconnectImg;
    this.groupLayout = groupLayout;
    this.groupMuteImg = groupMuteImg;
    this.groupSpeakerImg = groupSpeakerImg;
    this.microphoneImg = microphoneImg;
    this.receiveContainer = receiveContainer;
    this.sendLayout = sendLayout;
    this.speakerImg = speakerImg;
    this.titlebar = titlebar;
    this.userlisRl = userlisRl;
  }

  @NonNull
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated view is added to root as
    // a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because this layout id is tied to this binding type; pairing it with
    // another layout id would throw ClassCastException at runtime.
    return (ActivityVoicechatLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_voicechat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null root and attachToRoot false returns the view detached, so no parent layout
    // params are applied to it.
    return (ActivityVoicechatLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_voicechat_layout, null, false, component);
  }

  public static ActivityVoicechatLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_voicechat_layout instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoicechatLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return (ActivityVoicechatLayoutBinding)bind(component, view, R.layout.activity_voicechat_layout);
  }
}
