/*
 * Gives typed access to the gallery item layout's ImageView and PhotoView, and offers static entry
 * points that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the ones that take one. Those
 * then call DataBindingUtil or ViewDataBinding with the layout id.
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

import co.senab.photoview.PhotoView;
import com.veltera.im.R;

public abstract class ViewPageGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgVideo;

  @NonNull
  public final PhotoView img;

  /**
   * Both fields are final and set once here, from the views the concrete binding found in the
   * tree.
   */
  protected ViewPageGalleryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView bgVideo, PhotoView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgVideo = bgVideo;
    this.img = img;
  }

  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewPageGalleryItemBinding>inflate(inflater, R.layout.view_page_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated root stays unattached, and
    // LayoutInflater ignores the root's layout params from the XML.
    return DataBindingUtil.<ViewPageGalleryItemBinding>inflate(inflater, R.layout.view_page_gallery_item, null, false, component);
  }

  public static ViewPageGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPageGalleryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from view_page_gallery_item.
    return (ViewPageGalleryItemBinding)bind(component, view, R.layout.view_page_gallery_item);
  }
}
