/*
 * Exposes the four identified ImageViews of the view_im_selecte_imageview layout as final fields
 * and provides static factories for the binding. Inflate overloads build the layout through
 * DataBindingUtil, either under a given parent or detached, while bind overloads wrap an already
 * inflated view. Every overload lacking a DataBindingComponent falls back to
 * DataBindingUtil.getDefaultComponent(). The fields are set once, by the constructor a concrete
 * subclass calls.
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

import com.veltera.im.R;

public abstract class ViewImSelecteImageviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVideo;

  protected ViewImSelecteImageviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, ImageView ivImageView, ImageView ivSelect,
      ImageView ivVideo) {
    // The base class receives the root view and the count of observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivImageView = ivImageView;
    this.ivSelect = ivSelect;
    this.ivVideo = ivVideo;
  }

  @NonNull
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree stays
    // detached.
    return DataBindingUtil.<ViewImSelecteImageviewBinding>inflate(inflater, R.layout.view_im_selecte_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewImSelecteImageviewBinding>inflate(inflater, R.layout.view_im_selecte_imageview, null, false, component);
  }

  public static ViewImSelecteImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewImSelecteImageviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class the library creates for view, and the result is cast
    // to this type.
    return (ViewImSelecteImageviewBinding)bind(component, view, R.layout.view_im_selecte_imageview);
  }
}
