/*
 * Holds typed references to the views of the activity_im_image_view_details layout: a back
 * ImageView, a RelativeLayout and a ViewPager, so callers reach them without looking them up by
 * id. The static inflate overloads build a view tree from that layout, and the bind overloads wrap
 * a tree that already exists. Each overload without a DataBindingComponent passes
 * DataBindingUtil's default component to its sibling. A concrete subclass finds the views and
 * hands them to the protected constructor.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltera.im.R;

public abstract class ActivityImImageViewDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout viewLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views the subclass has already located. The fields are final, so the set of views
   * cannot change after construction.
   */
  protected ActivityImImageViewDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RelativeLayout viewLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.viewLayout = viewLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given and attachToRoot is false, root only supplies layout params; the new tree
   * is not added to it.
   */
  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityImImageViewDetailsBinding)DataBindingUtil.<ActivityImImageViewDetailsBinding>inflate(inflater, R.layout.activity_im_image_view_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root view,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityImImageViewDetailsBinding)DataBindingUtil.<ActivityImImageViewDetailsBinding>inflate(inflater, R.layout.activity_im_image_view_details, null, false, bindingComponent);
  }

  public static ActivityImImageViewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only views inflated from this layout fit here; the layout id lets the binding library pick the
   * matching implementation.
   */
  public static ActivityImImageViewDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityImImageViewDetailsBinding)bind(bindingComponent, view, R.layout.activity_im_image_view_details);
  }
}
