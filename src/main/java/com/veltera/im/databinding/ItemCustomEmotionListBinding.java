/*
 * Gives typed access to the views of the item_custom_emotion_list layout: a RelativeLayout
 * container and two ImageViews held in final fields. A concrete subclass finds these views and
 * passes them to the constructor, which sets each field once. The static inflate overloads create
 * the layout through DataBindingUtil, and the bind overloads wrap a view that already holds the
 * layout. Each overload without a component argument forwards to its twin with the default
 * component from DataBindingUtil.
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
import android.widget.RelativeLayout;

import com.veltera.im.R;

public abstract class ItemCustomEmotionListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSelect;

  protected ItemCustomEmotionListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, ImageView icon, ImageView ivSelect) {
    // The subclass in this package passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCustomEmotionListBinding>inflate(inflater, R.layout.item_custom_emotion_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The layout is inflated with a null parent and attachToRoot false; the caller attaches
    // getRoot() where it is needed.
    return DataBindingUtil.<ItemCustomEmotionListBinding>inflate(inflater, R.layout.item_custom_emotion_list, null, false, component);
  }

  public static ItemCustomEmotionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCustomEmotionListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding for view; the cast narrows the untyped result to this
    // type.
    return (ItemCustomEmotionListBinding)bind(component, view, R.layout.item_custom_emotion_list);
  }
}
