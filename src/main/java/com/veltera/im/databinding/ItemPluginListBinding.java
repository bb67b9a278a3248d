/*
 * Gives typed access to the views of the item_plugin_list layout: a LinearLayout container, an
 * ImageView icon, a ProgressBar and two TextViews, held in final fields. A concrete subclass finds
 * these views and passes them to the constructor, which sets each field once. The static inflate
 * overloads create the layout through DataBindingUtil, and the bind overloads wrap a view that
 * already holds it. Each overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ItemPluginListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUpdata;

  /**
   * A subclass must pass the views in this order (container, icon, progress, title, tvUpdata),
   * since each parameter fills the field of the same name.
   */
  protected ItemPluginListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView icon, ProgressBar progress,
      TextView title, TextView tvUpdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
    this.tvUpdata = tvUpdata;
  }

  @NonNull
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaving out the component uses the global default from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemPluginListBinding>inflate(inflater, R.layout.item_plugin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false attachToRoot leave the root detached, and the caller adds
    // getRoot() to a parent.
    return DataBindingUtil.<ItemPluginListBinding>inflate(inflater, R.layout.item_plugin_list, null, false, component);
  }

  public static ItemPluginListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPluginListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes the layout id to ViewDataBinding.bind and casts its untyped result to this type.
    return (ItemPluginListBinding)bind(component, view, R.layout.item_plugin_list);
  }
}
