/*
 * Exposes the views of the activity_wx_user_register layout as typed final fields and provides
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Every factory ends in DataBindingUtil with R.layout.activity_wx_user_register. Overloads
 * that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the view references through the protected constructor, so each field is set once and
 * never reassigned. The class declares no bindable variables, so callers use it for direct view
 * access.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ActivityWxUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout register;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Views arrive by position, so the subclass must pass its casts in exactly this parameter order,
   * or a view would land in the wrong field. _localFieldCount goes to ViewDataBinding, which uses
   * it to size its tracking of observable fields.
   */
  protected ActivityWxUserRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView back, EditText etCode, EditText etPassword, EditText etPhone,
      EditText etUserName, ImageView ivCamera, ImageView ivShowPassword, LinearLayout register,
      TextView tvRegister, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.ivCamera = ivCamera;
    this.ivShowPassword = ivShowPassword;
    this.register = register;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Filling in the process-wide default component lets adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this short form as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil resolving this layout id to its matching binding class.
    // With attachToRoot true, the inflated tree is added to root.
    return (ActivityWxUserRegisterBinding)DataBindingUtil.<ActivityWxUserRegisterBinding>inflate(inflater, R.layout.activity_wx_user_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root comes back detached, and the caller must add it to a
    // container itself.
    return (ActivityWxUserRegisterBinding)DataBindingUtil.<ActivityWxUserRegisterBinding>inflate(inflater, R.layout.activity_wx_user_register, null, false, bindingComponent);
  }

  public static ActivityWxUserRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWxUserRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree instead of inflating one. The view should be the root of
    // activity_wx_user_register, since the lookup is keyed by that layout id.
    return (ActivityWxUserRegisterBinding)bind(bindingComponent, view, R.layout.activity_wx_user_register);
  }
}
