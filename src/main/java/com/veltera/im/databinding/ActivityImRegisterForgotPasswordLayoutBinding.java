/*
 * Typed access to the register and forgot-password form: account, code and password inputs with
 * their rows, a send-code text, a determine button and a TitleBar. Unlike the other bindings here,
 * it also declares two @Bindable variables, a UserInfo and a String type. Their setters are
 * abstract, so the concrete binding controls how a new value is applied, and the getters return
 * the stored field. The static inflate and bind overloads create or wrap the view tree, using
 * DataBindingUtil's default component when none is passed.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityImRegisterForgotPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final Button determine;

  @NonNull
  public final EditText password;

  /**
   * Stored as a TextInputLayout, not an EditText, so callers use that widget's API on it.
   */
  @NonNull
  public final TextInputLayout passwordHint;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Holds the user value for the layout. It is null until a value is set, and getUserinfo returns
   * it unchanged.
   */
  @Bindable
  protected UserInfo mUserinfo;

  /**
   * Holds the type value for the layout. It is null until a value is set, and getType returns it
   * unchanged.
   */
  @Bindable
  protected String mType;

  /**
   * None of these views comes from an included layout, so nothing is registered as a contained
   * binding.
   */
  protected ActivityImRegisterForgotPasswordLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EditText account, LinearLayout accountLayout, EditText code,
      LinearLayout codeLayout, LinearLayout dataLayout, Button determine, EditText password,
      TextInputLayout passwordHint, LinearLayout passwordLayout, TextView sendCode,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLayout = accountLayout;
    this.code = code;
    this.codeLayout = codeLayout;
    this.dataLayout = dataLayout;
    this.determine = determine;
    this.password = password;
    this.passwordHint = passwordHint;
    this.passwordLayout = passwordLayout;
    this.sendCode = sendCode;
    this.titlebar = titlebar;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when the layout is
   * rebound. The annotation allows null.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  /**
   * Abstract for the same reason as setUserinfo; null is allowed.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false and a non-null root, root only supplies layout params.
    return (ActivityImRegisterForgotPasswordLayoutBinding)DataBindingUtil.<ActivityImRegisterForgotPasswordLayoutBinding>inflate(inflater, R.layout.activity_im_register_forgot_password_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the returned root must be attached by the caller.
    return (ActivityImRegisterForgotPasswordLayoutBinding)DataBindingUtil.<ActivityImRegisterForgotPasswordLayoutBinding>inflate(inflater, R.layout.activity_im_register_forgot_password_layout, null, false, bindingComponent);
  }

  public static ActivityImRegisterForgotPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImRegisterForgotPasswordLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on a view inflated from activity_im_register_forgot_password_layout.
    return (ActivityImRegisterForgotPasswordLayoutBinding)bind(bindingComponent, view, R.layout.activity_im_register_forgot_password_layout);
  }
}
