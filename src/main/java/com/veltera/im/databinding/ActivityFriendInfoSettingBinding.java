/*
 * Holds typed references to the views of R.layout.activity_friend_info_setting and creates such
 * bindings. Each inflate overload builds the view tree through DataBindingUtil, which returns a
 * concrete subclass whose constructor fills the final fields; bind wraps a tree that already
 * exists. The overloads without a DataBindingComponent pass DataBindingUtil's default component.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityFriendInfoSettingBinding extends ViewDataBinding {
  @NonNull
  public final ViewItemLayout addBlacklistImg;

  @NonNull
  public final TextView complaints;

  @NonNull
  public final TextView deleteFriendTv;

  @NonNull
  public final LinearLayout recommend;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Subclasses supply every view already found in the tree, and _localFieldCount tells the base
   * class how many observable fields to watch.
   */
  protected ActivityFriendInfoSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout addBlacklistImg, TextView complaints,
      TextView deleteFriendTv, LinearLayout recommend, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBlacklistImg = addBlacklistImg;
    this.complaints = complaints;
    this.deleteFriendTv = deleteFriendTv;
    this.recommend = recommend;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because this layout id yields a subclass of this type. With attachToRoot
    // true the new tree is added to root; otherwise root, which may be null, only supplies layout
    // parameters.
    return (ActivityFriendInfoSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_friend_info_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflated root stays unattached and gets no layout parameters from a
    // container.
    return (ActivityFriendInfoSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_friend_info_setting, null, false, bindingComponent);
  }

  public static ActivityFriendInfoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  public static ActivityFriendInfoSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the base class's static bind, so the view must come from this same layout for the cast
    // to succeed.
    return (ActivityFriendInfoSettingBinding)bind(bindingComponent, view, R.layout.activity_friend_info_setting);
  }
}
