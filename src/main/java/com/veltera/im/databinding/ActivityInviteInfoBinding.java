/*
 * Gives typed access to seven views of the activity_invite_info layout: a title bar, an image and
 * text views for a user, a friend count, the invite details, a RecyclerView and the consentJoin
 * text view. A caller obtains an instance through an inflate overload, which creates the views, or
 * through bind, which wraps a root view that already exists. In both cases DataBindingUtil builds
 * the concrete subclass, and that subclass fills the final fields through the protected
 * constructor.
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
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityInviteInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView consentJoin;

  @NonNull
  public final TextView friendNum;

  @NonNull
  public final TextView inviteInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  protected ActivityInviteInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView consentJoin, TextView friendNum, TextView inviteInfo,
      RecyclerView recyclerView, TitleBar titlebar, ImageView userIcon, TextView userName) {
    // The local field count passed here tells the base class how many observable fields to track;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.consentJoin = consentJoin;
    this.friendNum = friendNum;
    this.inviteInfo = inviteInfo;
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null until setDefaultComponent
    // is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return (ActivityInviteInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_invite_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return (ActivityInviteInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_invite_info, null, false, component);
  }

  public static ActivityInviteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Relies on ViewDataBinding's static bind with this layout's id, so the view must be the root
    // of activity_invite_info.
    return (ActivityInviteInfoBinding)bind(component, view, R.layout.activity_invite_info);
  }
}
