/*
 * Typed entry point for the layout R.layout.activity_map_position, which exposes no views or
 * variables to callers. Each inflate or bind overload that takes no component fills in
 * DataBindingUtil's default component. It then forwards to the overload that calls the library
 * with this layout id, and the returned binding is cast to this type.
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

public abstract class ActivityMapPositionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches, handed
   * straight to ViewDataBinding.
   */
  protected ActivityMapPositionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return (ActivityMapPositionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map_position, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached view that has no parent layout
    // parameters.
    return (ActivityMapPositionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map_position, null, false, component);
  }

  public static ActivityMapPositionBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so any custom binding adapters registered there
    // apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMapPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view that was already inflated from this layout, instead of inflating a new
    // one.
    return (ActivityMapPositionBinding)bind(component, view, R.layout.activity_map_position);
  }
}
