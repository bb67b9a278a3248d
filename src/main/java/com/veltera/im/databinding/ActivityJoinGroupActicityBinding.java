/*
 * Gives typed access to six views of the activity_join_group_acticity layout: a title bar, a
 * LinearLayout container, a user icon and name, a friend count and the configJoin text view. The
 * static inflate overloads create the layout, and the bind overloads attach to a root view that
 * already exists. Both routes go through the data binding library, which builds the concrete
 * subclass whose constructor receives these views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityJoinGroupActicityBinding extends ViewDataBinding {
  @NonNull
  public final TextView configJoin;

  @NonNull
  public final TextView friendNum;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout viewLayout;

  protected ActivityJoinGroupActicityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView configJoin, TextView friendNum, TitleBar titlebar,
      ImageView userIcon, TextView userName, LinearLayout viewLayout) {
    // The base class keeps the root view and component and sizes its observer list from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.configJoin = configJoin;
    this.friendNum = friendNum;
    this.titlebar = titlebar;
    this.userIcon = userIcon;
    this.userName = userName;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null, and each factory method accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates under root; with attachToRoot false, root only supplies layout parameters.
    return (ActivityJoinGroupActicityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_join_group_acticity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same layout with no parent, so the caller has to attach the root view itself.
    return (ActivityJoinGroupActicityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_join_group_acticity, null, false, component);
  }

  public static ActivityJoinGroupActicityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityJoinGroupActicityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes the layout id so the library can check that the view is the root of this layout and
    // build the matching binding.
    return (ActivityJoinGroupActicityBinding)bind(component, view, R.layout.activity_join_group_acticity);
  }
}
