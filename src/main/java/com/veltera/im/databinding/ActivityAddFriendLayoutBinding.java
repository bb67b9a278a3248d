/*
 * Typed binding base for the add-friend layout. It provides final fields for the result list, the
 * search box, the title bar, the user id text and its row, plus one bindable UserInfo variable.
 * Callers pass the user through setUserinfo, which the subclass implements to observe the value
 * and schedule a rebind; getUserinfo returns the last value set. The static inflate and bind
 * overloads go through DataBindingUtil, using the default component when none is given, and cast
 * the result to this type.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityAddFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userIdLayout;

  /**
   * Holds the value last passed to setUserinfo. It may be null, and the concrete binding still
   * builds text in that case.
   */
  @Bindable
  protected UserInfo mUserinfo;

  /**
   * The concrete subclass passes 1 as _localFieldCount, for the single UserInfo it observes.
   */
  protected ActivityAddFriendLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView resultList, EditText searchEdit, TitleBar titlebar,
      TextView userId, LinearLayout userIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
    this.searchEdit = searchEdit;
    this.titlebar = titlebar;
    this.userId = userId;
    this.userIdLayout = userIdLayout;
  }

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  /**
   * Abstract so that the concrete binding decides how to observe the new value and mark which
   * views need refreshing.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @NonNull
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates activity_add_friend_layout; root, if given, supplies the layout params, and
    // attachToRoot decides whether the view is added to it.
    return (ActivityAddFriendLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityAddFriendLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend_layout, null, false, component);
  }

  public static ActivityAddFriendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddFriendLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from activity_add_friend_layout; ViewDataBinding.bind chooses the binding
    // class by that layout id.
    return (ActivityAddFriendLayoutBinding)bind(component, view, R.layout.activity_add_friend_layout);
  }
}
