/*
 * Gives typed access to the message_hongbao_layout layout: inflate overloads build a new view tree
 * together with its binding, and bind overloads attach a binding to a tree that was already
 * inflated. Shorter overloads supply the default component or a null parent and delegate, so each
 * path ends in a call keyed by R.layout.message_hongbao_layout.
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

import com.veltera.im.R;

public abstract class MessageHongbaoLayoutBinding extends ViewDataBinding {
  protected MessageHongbaoLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.setDefaultComponent; it is null when no default was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is false, root contributes only layout parameters and the view stays
    // detached.
    return DataBindingUtil.<MessageHongbaoLayoutBinding>inflate(inflater, R.layout.message_hongbao_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false leaves the returned root unattached, with no parent layout parameters
    // applied.
    return DataBindingUtil.<MessageHongbaoLayoutBinding>inflate(inflater, R.layout.message_hongbao_layout, null, false, component);
  }

  public static MessageHongbaoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MessageHongbaoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MessageHongbaoLayoutBinding)bind(component, view, R.layout.message_hongbao_layout);
  }
}
