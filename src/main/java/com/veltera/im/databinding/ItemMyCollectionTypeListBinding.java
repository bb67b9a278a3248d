/*
 * Gives typed access to eleven views of the item_my_collection_type_list layout: TextViews for
 * names, times, text and voice duration, ImageViews for image, play and location, and four
 * LinearLayouts that group them. A concrete subclass finds these views and hands them to the
 * constructor, which sets each final field once. The static inflate overloads create the layout
 * through DataBindingUtil, and the bind overloads wrap a view that already holds that layout. Each
 * overload without a component argument forwards to its twin with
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
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ItemMyCollectionTypeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionTime;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout imTvLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView initiatorName;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * The parameter order is alphabetical by field name, and a subclass must pass views in this
   * order whatever slots they occupy in its own array.
   */
  protected ItemMyCollectionTypeListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView collectionTime, TextView contentText, LinearLayout imTvLayout,
      LinearLayout imageLayout, TextView initiatorName, ImageView ivImage, ImageView ivLocation,
      ImageView ivPlay, TextView tvVoiceDuration, LinearLayout viewLayout,
      LinearLayout voiceLayout) {
    // The local field count is forwarded unchanged; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionTime = collectionTime;
    this.contentText = contentText;
    this.imTvLayout = imTvLayout;
    this.imageLayout = imageLayout;
    this.initiatorName = initiatorName;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.ivPlay = ivPlay;
    this.tvVoiceDuration = tvVoiceDuration;
    this.viewLayout = viewLayout;
    this.voiceLayout = voiceLayout;
  }

  @NonNull
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters come from the one set globally on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemMyCollectionTypeListBinding>inflate(inflater, R.layout.item_my_collection_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated root stays detached until the caller
    // adds it.
    return DataBindingUtil.<ItemMyCollectionTypeListBinding>inflate(inflater, R.layout.item_my_collection_type_list, null, false, component);
  }

  public static ItemMyCollectionTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyCollectionTypeListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding that ViewDataBinding.bind builds for this layout id, cast to this type.
    return (ItemMyCollectionTypeListBinding)bind(component, view, R.layout.item_my_collection_type_list);
  }
}
