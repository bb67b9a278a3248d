/*
 * Binding for the activity_map_location layout that exposes no views of its own. It only offers
 * inflate overloads that create the layout and bind overloads that wrap an existing root, and each
 * of them hands the layout id to the data binding library to get the concrete subclass.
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

public abstract class ActivityMapLocationBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because this binding has no typed view fields; only the base class
   * state is set.
   */
  protected ActivityMapLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent has
    // been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the layout is added under root.
    return (ActivityMapLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root has no parent and stays detached.
    return (ActivityMapLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map_location, null, false, component);
  }

  public static ActivityMapLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMapLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing root view of activity_map_location.
    return (ActivityMapLocationBinding)bind(component, view, R.layout.activity_map_location);
  }
}
