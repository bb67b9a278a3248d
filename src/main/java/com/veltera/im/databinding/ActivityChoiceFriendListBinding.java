/*
 * Typed access to the six views of activity_choice_friend_list: a search box, a floating header
 * text, the friend list, a second list for selected entries, a SidebarTemp and a title bar, each a
 * public final field set once in the constructor. The static inflate and bind overloads resolve
 * that layout through DataBindingUtil or ViewDataBinding.bind, use the default component when none
 * is passed, and cast the result to this type.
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
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;

/**
 * Abstract; a subclass supplies the views in constructor order and implements the binding methods.
 */
public abstract class ActivityChoiceFriendListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView floatingHeader;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Views arrive in this fixed order, from etSearch to titlebar; _localFieldCount is the number of
   * observed fields.
   */
  protected ActivityChoiceFriendListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, TextView floatingHeader, RecyclerView friendList,
      RecyclerView selectedList, SidebarTemp sidebar, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.floatingHeader = floatingHeader;
    this.friendList = friendList;
    this.selectedList = selectedList;
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the binding created for this layout id has this type.
    return (ActivityChoiceFriendListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_choice_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false the returned root is detached; the caller adds it.
    return (ActivityChoiceFriendListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_choice_friend_list, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_choice_friend_list, using the default component.
   */
  public static ActivityChoiceFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChoiceFriendListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passing the layout id makes bind create the binding for this layout.
    return (ActivityChoiceFriendListBinding)bind(component, view, R.layout.activity_choice_friend_list);
  }
}
