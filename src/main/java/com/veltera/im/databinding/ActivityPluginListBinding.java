/*
 * Exposes a RecyclerView named pluginList and a TitleBar from R.layout.activity_plugin_list as
 * public final fields for callers. A concrete subclass locates both views and hands them to the
 * constructor. Overloads that take no component fill in DataBindingUtil's default component, then
 * forward to the overload that inflates or binds with this layout id and casts the result.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityPluginListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView pluginList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The subclass must pass pluginList before titlebar to match this parameter order.
   */
  protected ActivityPluginListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView pluginList, TitleBar titlebar) {
    // _localFieldCount is forwarded so ViewDataBinding can size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pluginList = pluginList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only contributes layout parameters and the new view stays
    // detached.
    return (ActivityPluginListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_plugin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return (ActivityPluginListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_plugin_list, null, false, component);
  }

  public static ActivityPluginListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPluginListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout rather than creating one.
    return (ActivityPluginListBinding)bind(component, view, R.layout.activity_plugin_list);
  }
}
