/*
 * Gives typed access to the five views of the activity_login_layout layout: account and password
 * EditTexts, a login Button, and register and forgetPassword text views. Callers get an instance
 * from inflate, which creates the layout, or from bind, which wraps an existing root view. The
 * data binding library then builds the concrete subclass, which passes these views to the
 * protected constructor.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ActivityLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  protected ActivityLoginLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText account, TextView forgetPassword, Button login,
      EditText password, TextView register) {
    // The final fields are set here once and never reassigned, so they stay tied to the views of
    // this inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.password = password;
    this.register = register;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the layout is added under root as soon as it is inflated.
    return (ActivityLoginLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root has to be added to a container by the caller.
    return (ActivityLoginLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_layout, null, false, component);
  }

  public static ActivityLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to an already inflated view, which must be the root of activity_login_layout.
    return (ActivityLoginLayoutBinding)bind(component, view, R.layout.activity_login_layout);
  }
}
