/*
 * Gives typed access to the four views with ids in the activity_add_new_friend_layout layout, plus
 * static factories that create it. Each inflate overload ends in DataBindingUtil.inflate with this
 * layout id. When no DataBindingComponent is given, the library's default component is filled in.
 * The bind overloads wrap a tree that is already inflated instead of inflating a new one. A
 * concrete subclass builds the instance and passes in the view references that fill the final
 * fields.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.veltera.im.R;

public abstract class ActivityAddNewFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPhone;

  @NonNull
  public final XRecyclerView addRecord;

  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The subclass finds these views in the inflated tree and passes them in. _localFieldCount is
   * the number of observable fields the binding watches.
   */
  protected ActivityAddNewFriendLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addPhone, XRecyclerView addRecord, TextView searchEdit,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhone = addPhone;
    this.addRecord = addRecord;
    this.searchEdit = searchEdit;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the app-wide default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new tree to root. With false, root only supplies layout
    // parameters. The library picks the concrete subclass from the layout id.
    return (ActivityAddNewFriendLayoutBinding)DataBindingUtil.<ActivityAddNewFriendLayoutBinding>inflate(inflater, R.layout.activity_add_new_friend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false returns a detached tree whose parent is decided by the caller.
    return (ActivityAddNewFriendLayoutBinding)DataBindingUtil.<ActivityAddNewFriendLayoutBinding>inflate(inflater, R.layout.activity_add_new_friend_layout, null, false, component);
  }

  public static ActivityAddNewFriendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddNewFriendLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view should be the root of this layout. The inherited helper returns the binding for
    // that root view.
    return (ActivityAddNewFriendLayoutBinding)bind(component, view, R.layout.activity_add_new_friend_layout);
  }
}
