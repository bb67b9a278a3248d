/*
 * Holds the user info menu's LinearLayout and four TextViews as final fields. The static methods
 * either inflate view_user_info_menu_main, with or without a parent, or bind an existing view of
 * it. Each overload lacking a component supplies DataBindingUtil's default one and forwards.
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

import com.veltera.im.R;

public abstract class ViewUserInfoMenuMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBlacklistTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView complaintTv;

  @NonNull
  public final TextView deleteFriendTv;

  /**
   * Filled from slot 1 in the concrete binding, separate from the root LinearLayout in slot 0.
   */
  @NonNull
  public final LinearLayout menuView;

  /**
   * The five views arrive in field-name order, which the concrete binding reads from slots 2, 5,
   * 4, 3 and 1.
   */
  protected ViewUserInfoMenuMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addBlacklistTv, TextView cancelTv, TextView complaintTv,
      TextView deleteFriendTv, LinearLayout menuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBlacklistTv = addBlacklistTv;
    this.cancelTv = cancelTv;
    this.complaintTv = complaintTv;
    this.deleteFriendTv = deleteFriendTv;
    this.menuView = menuView;
  }

  @NonNull
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the layout to root; false lets root supply only layout params.
    return DataBindingUtil.<ViewUserInfoMenuMainBinding>inflate(inflater, R.layout.view_user_info_menu_main, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, LayoutInflater drops the root's XML layout params and the view stays
    // unattached.
    return DataBindingUtil.<ViewUserInfoMenuMainBinding>inflate(inflater, R.layout.view_user_info_menu_main, null, false, component);
  }

  public static ViewUserInfoMenuMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewUserInfoMenuMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is valid only if view is the root of this layout.
    return (ViewUserInfoMenuMainBinding)bind(component, view, R.layout.view_user_info_menu_main);
  }
}
