/*
 * Exposes the pay-password layout's two TextViews and its PayPwdEditText as final fields, and
 * offers static ways to inflate that layout or bind an existing view of it. Each overload without
 * a component forwards with DataBindingUtil's default component. The rest pass the layout id to
 * DataBindingUtil or ViewDataBinding.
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
import android.widget.TextView;

import com.veltera.im.R;
import com.veltera.im.view.PayPwdEditText;

public abstract class ViewRedPayPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final PayPwdEditText etPaypwd;

  /**
   * Parameter order is amountTv, cancel, etPaypwd, so the concrete binding passes its slots 2, 1
   * and 3 in that order.
   */
  protected ViewRedPayPasswordLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView amountTv, TextView cancel, PayPwdEditText etPaypwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.cancel = cancel;
    this.etPaypwd = etPaypwd;
  }

  @NonNull
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the layout to root; false uses root only for layout params.
    return DataBindingUtil.<ViewRedPayPasswordLayoutBinding>inflate(inflater, R.layout.view_red_pay_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the view stays unattached and the root's XML layout params are
    // not applied.
    return DataBindingUtil.<ViewRedPayPasswordLayoutBinding>inflate(inflater, R.layout.view_red_pay_password_layout, null, false, component);
  }

  public static ViewRedPayPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewRedPayPasswordLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of a view_red_pay_password_layout inflation.
    return (ViewRedPayPasswordLayoutBinding)bind(component, view, R.layout.view_red_pay_password_layout);
  }
}
