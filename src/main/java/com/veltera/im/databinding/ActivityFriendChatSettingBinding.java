/*
 * Declares the friend chat-settings binding: six views fixed at construction plus static factories
 * over R.layout.activity_friend_chat_setting. The views are three ViewItemLayouts (chatDestroy,
 * chatScreen, chatShield), two TextViews (complaint, deleteChat) and a TitleBar. Inflate overloads
 * create the tree, and bind overloads wrap an existing one. Overloads without a component use
 * DataBindingUtil's default.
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
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityFriendChatSettingBinding extends ViewDataBinding {
  /**
   * The three ViewItemLayout fields share a type, so which view lands in which field depends only
   * on the argument order the subclass uses.
   */
  @NonNull
  public final ViewItemLayout chatDestroy;

  @NonNull
  public final ViewItemLayout chatScreen;

  @NonNull
  public final ViewItemLayout chatShield;

  @NonNull
  public final TextView complaint;

  @NonNull
  public final TextView deleteChat;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Parameters are in alphabetical field order. A subclass that swapped two ViewItemLayout or
   * TextView arguments would still compile but bind the wrong view.
   */
  protected ActivityFriendChatSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout chatDestroy, ViewItemLayout chatScreen,
      ViewItemLayout chatShield, TextView complaint, TextView deleteChat, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDestroy = chatDestroy;
    this.chatScreen = chatScreen;
    this.chatShield = chatShield;
    this.complaint = complaint;
    this.deleteChat = deleteChat;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the component set through
    // DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on this layout id resolving to an ActivityFriendChatSettingBinding.
    return (ActivityFriendChatSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_friend_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree; the caller is responsible for attaching the root.
    return (ActivityFriendChatSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_friend_chat_setting, null, false, component);
  }

  public static ActivityFriendChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFriendChatSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view previously inflated from this layout instead of inflating again.
    return (ActivityFriendChatSettingBinding)bind(component, view, R.layout.activity_friend_chat_setting);
  }
}
