/*
 * Gives typed access to the five identified views of the view_im_imageview layout and offers
 * static entry points that produce a binding for it. The inflate overloads create the view tree
 * through DataBindingUtil, and the bind overloads wrap a tree that is already inflated. Each
 * overload without a DataBindingComponent passes DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the views to the constructor, which fixes them in final fields.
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
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ViewImImageviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ivSelectLayout;

  @NonNull
  public final TextView videoTime;

  protected ViewImImageviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottom, ImageView ivImageView, ImageView ivSelect,
      LinearLayout ivSelectLayout, TextView videoTime) {
    // _localFieldCount is the number of observable fields the base class tracks, and the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivImageView = ivImageView;
    this.ivSelect = ivSelect;
    this.ivSelectLayout = ivSelectLayout;
    this.videoTime = videoTime;
  }

  @NonNull
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new tree is added to root, and root may be null.
    return DataBindingUtil.<ViewImImageviewBinding>inflate(inflater, R.layout.view_im_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return DataBindingUtil.<ViewImImageviewBinding>inflate(inflater, R.layout.view_im_imageview, null, false, component);
  }

  public static ViewImImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewImImageviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast to this type.
    return (ViewImImageviewBinding)bind(component, view, R.layout.view_im_imageview);
  }
}
