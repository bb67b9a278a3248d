/*
 * Holds typed handles for the nine views of the imag_details_pager layout, among them a ViewPager,
 * a TitleBar and a RecyclerView, and provides static factories that inflate that layout or wrap
 * one that is already inflated. No bindable variable is declared, so this binding only locates
 * views, and callers reach them through the public final fields. All factories go through
 * DataBindingUtil with R.layout.imag_details_pager and cast the result to this type. They use the
 * default component unless one is passed.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ImagDetailsPagerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout detailsButton;

  @NonNull
  public final TextView imageEdit;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ivSelectLayout;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final LinearLayout originalImageLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The subclass passes in each view after mapBindings has found it. The fields are final, so they
   * keep the same views for the binding's lifetime.
   */
  protected ImagDetailsPagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout detailsButton, TextView imageEdit, ImageView ivSelect,
      LinearLayout ivSelectLayout, ImageView originalImage, LinearLayout originalImageLayout,
      ViewPager pager, RecyclerView selectedList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsButton = detailsButton;
    this.imageEdit = imageEdit;
    this.ivSelect = ivSelect;
    this.ivSelectLayout = ivSelectLayout;
    this.originalImage = originalImage;
    this.originalImageLayout = originalImageLayout;
    this.pager = pager;
    this.selectedList = selectedList;
    this.titlebar = titlebar;
  }

  /**
   * A shortcut that uses the default component; the four-argument form does the inflating.
   */
  @NonNull
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and it receives the inflated view as a child only when
   * attachToRoot is true.
   */
  @NonNull
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ImagDetailsPagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.imag_details_pager, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument form.
   */
  @NonNull
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ImagDetailsPagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.imag_details_pager, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from imag_details_pager instead of inflating a new one.
   */
  public static ImagDetailsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning the binding class registered for this layout id.
   */
  public static ImagDetailsPagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ImagDetailsPagerBinding)bind(bindingComponent, view, R.layout.imag_details_pager);
  }
}
