/*
 * Exposes the friend-list fragment layout's views as typed fields. One field is not a view but the
 * binding of an included item_contact_list_header layout. The constructor stores each view and
 * registers that header binding as a contained child of this one. Static factories inflate
 * fragment_main_friend_list_layout or bind an existing view from it. Overloads without a component
 * use the default one.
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
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;

public abstract class FragmentMainFriendListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView FriendChatsum;

  @NonNull
  public final RecyclerView FriendList;

  @NonNull
  public final TextView floatingHeader;

  @NonNull
  public final ItemContactListHeaderBinding header;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The views are passed in alphabetical order, including the header binding, which the subclass
   * takes from the include slot.
   */
  protected FragmentMainFriendListLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView FriendChatsum, RecyclerView FriendList,
      TextView floatingHeader, ItemContactListHeaderBinding header, SidebarTemp sidebar,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FriendChatsum = FriendChatsum;
    this.FriendList = FriendList;
    this.floatingHeader = floatingHeader;
    this.header = header;
    // Links the header binding to this one as its container; the subclass depends on this link
    // when it forwards invalidation and runs executeBindingsOn(header).
    setContainedBinding(this.header);
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Uses DataBindingUtil.inflate's type parameter instead of an explicit cast. The conversion is
    // unchecked, so a mismatched layout would fail only where the result is used.
    return DataBindingUtil.<FragmentMainFriendListLayoutBinding>inflate(inflater, R.layout.fragment_main_friend_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root and attachToRoot false return a detached view with no parent layout params.
    return DataBindingUtil.<FragmentMainFriendListLayoutBinding>inflate(inflater, R.layout.fragment_main_friend_list_layout, null, false, component);
  }

  public static FragmentMainFriendListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainFriendListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing fragment_main_friend_list_layout view; unlike inflate, this overload uses
    // an explicit cast.
    return (FragmentMainFriendListLayoutBinding)bind(component, view, R.layout.fragment_main_friend_list_layout);
  }
}
