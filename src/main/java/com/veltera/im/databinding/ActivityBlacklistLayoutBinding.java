/*
 * Holds the six views with ids of the activity_blacklist_layout layout. Two of them are app views
 * from com.veltera.im.view: the SlideRecyclerView in FriendList and the SidebarTemp in sidebar.
 * The others are the title bar, the search row with its EditText, and the floating header text.
 * The inflate overloads route to DataBindingUtil.inflate with this layout id, filling in the
 * default component or a null parent when those are omitted. The bind overloads wrap an existing
 * root. A generated subclass creates instances and passes the views to the protected constructor.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;
import com.veltera.im.view.SlideRecyclerView;

public abstract class ActivityBlacklistLayoutBinding extends ViewDataBinding {
  /**
   * The capitalised name follows the Friend_List id in the layout.
   */
  @NonNull
  public final SlideRecyclerView FriendList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView floatingHeader;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Parameter order must match the subclass's call exactly. Since the types differ, a mismatch
   * would show up as a compile or cast error rather than a silent swap.
   */
  protected ActivityBlacklistLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlideRecyclerView FriendList, EditText etSearch, TextView floatingHeader,
      LinearLayout searchView, SidebarTemp sidebar, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FriendList = FriendList;
    this.etSearch = etSearch;
    this.floatingHeader = floatingHeader;
    this.searchView = searchView;
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates by layout id; attachToRoot decides whether the tree joins root or only borrows its
    // layout parameters.
    return (ActivityBlacklistLayoutBinding)DataBindingUtil.<ActivityBlacklistLayoutBinding>inflate(inflater, R.layout.activity_blacklist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces an unattached tree. Null and false stand in for the parent arguments.
    return (ActivityBlacklistLayoutBinding)DataBindingUtil.<ActivityBlacklistLayoutBinding>inflate(inflater, R.layout.activity_blacklist_layout, null, false, component);
  }

  public static ActivityBlacklistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBlacklistLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works on a view already inflated from activity_blacklist_layout and returns the binding held
    // for its root.
    return (ActivityBlacklistLayoutBinding)bind(component, view, R.layout.activity_blacklist_layout);
  }
}
