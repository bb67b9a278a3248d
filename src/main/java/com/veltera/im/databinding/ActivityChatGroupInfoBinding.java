/*
 * Exposes the group chat info layout activity_chat_group_info as seventeen typed view fields, with
 * static factories to inflate or bind it. Most of the fields are ViewItemLayout rows. The rest are
 * a TextView, a RecyclerView, an ImageView, a TitleBar, a LinearLayout and a ScrollView. Every
 * inflate overload reaches DataBindingUtil.inflate with this layout id. Omitted arguments become
 * the library default component, or a null parent with no attachment. The bind overloads return
 * the binding for an already inflated root. A concrete subclass creates the instance and supplies
 * all seventeen view references through the protected constructor.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityChatGroupInfoBinding extends ViewDataBinding {
  /**
   * One of eleven ViewItemLayout fields, the app's own row view type used for most of this
   * screen's entries.
   */
  @NonNull
  public final ViewItemLayout chatDestroy;

  @NonNull
  public final ViewItemLayout chatScreen;

  @NonNull
  public final ViewItemLayout chatShield;

  @NonNull
  public final ViewItemLayout complaint;

  @NonNull
  public final ViewItemLayout deleteChat;

  @NonNull
  public final TextView exitGroup;

  @NonNull
  public final ViewItemLayout groupCode;

  @NonNull
  public final ViewItemLayout groupMakeOver;

  @NonNull
  public final ViewItemLayout groupManager;

  @NonNull
  public final ViewItemLayout groupName;

  /**
   * The RecyclerView of group users; userListLayout holds the LinearLayout that wraps this list in
   * the layout.
   */
  @NonNull
  public final RecyclerView groupUserList;

  @NonNull
  public final ViewItemLayout groupaAnnoun;

  /**
   * A plain ImageView reference. Showing or hiding it is left to the caller, because this binding
   * sets no view properties.
   */
  @NonNull
  public final ImageView menuItemRedHint;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final LinearLayout userListLayout;

  @NonNull
  public final ViewItemLayout userName;

  @NonNull
  public final ScrollView viewLayout;

  /**
   * Seventeen views are passed positionally, and eleven share the ViewItemLayout type. A swapped
   * pair of those arguments compiles without error and sends clicks or text to the wrong row, so
   * the subclass's argument order must match this list exactly.
   */
  protected ActivityChatGroupInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout chatDestroy, ViewItemLayout chatScreen,
      ViewItemLayout chatShield, ViewItemLayout complaint, ViewItemLayout deleteChat,
      TextView exitGroup, ViewItemLayout groupCode, ViewItemLayout groupMakeOver,
      ViewItemLayout groupManager, ViewItemLayout groupName, RecyclerView groupUserList,
      ViewItemLayout groupaAnnoun, ImageView menuItemRedHint, TitleBar titlebar,
      LinearLayout userListLayout, ViewItemLayout userName, ScrollView viewLayout) {
    // The parent constructor records the component, root and local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDestroy = chatDestroy;
    this.chatScreen = chatScreen;
    this.chatShield = chatShield;
    this.complaint = complaint;
    this.deleteChat = deleteChat;
    this.exitGroup = exitGroup;
    this.groupCode = groupCode;
    this.groupMakeOver = groupMakeOver;
    this.groupManager = groupManager;
    this.groupName = groupName;
    this.groupUserList = groupUserList;
    this.groupaAnnoun = groupaAnnoun;
    this.menuItemRedHint = menuItemRedHint;
    this.titlebar = titlebar;
    this.userListLayout = userListLayout;
    this.userName = userName;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree under root. With false, root only provides layout
    // parameters, and the caller attaches the returned root itself.
    return (ActivityChatGroupInfoBinding)DataBindingUtil.<ActivityChatGroupInfoBinding>inflate(inflater, R.layout.activity_chat_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the new tree has no layout parameters from a container until
    // it is added somewhere.
    return (ActivityChatGroupInfoBinding)DataBindingUtil.<ActivityChatGroupInfoBinding>inflate(inflater, R.layout.activity_chat_group_info, null, false, component);
  }

  public static ActivityChatGroupInfoBinding bind(@NonNull View view) {
    // Uses the default component, just as the matching inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatGroupInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of activity_chat_group_info. The inherited helper returns the binding
    // for that root, and the cast narrows it to this type.
    return (ActivityChatGroupInfoBinding)bind(component, view, R.layout.activity_chat_group_info);
  }
}
