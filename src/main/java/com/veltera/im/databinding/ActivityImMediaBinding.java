/*
 * Typed view holder for activity_im_media. It covers a RecyclerView, the bottom bar views, an
 * original-image toggle and two included layouts. Those includes are exposed as their own
 * bindings, ChatTopBarLayoutBinding and ImagDetailsPagerBinding, and not as plain views. The
 * inflate and bind overloads build or wrap the tree for this layout id and fall back to the
 * default DataBindingComponent when none is given. The protected constructor takes every view from
 * the subclass and registers both included bindings as contained bindings of this one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ActivityImMediaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView carryOut;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RecyclerView gvMain;

  /**
   * Binding of the included imag_details_pager layout. Its own fields give access to the views
   * inside that include.
   */
  @NonNull
  public final ImagDetailsPagerBinding imagDetailsPager;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final LinearLayout originalImageLayout;

  @NonNull
  public final TextView preview;

  /**
   * Binding of the included chat_top_bar_layout, used the same way as imagDetailsPager.
   */
  @NonNull
  public final ChatTopBarLayoutBinding topBar;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the media subclass
   * passes 2, one for each included binding.
   */
  protected ActivityImMediaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottom, TextView carryOut, LinearLayout detailsLayout,
      RecyclerView gvMain, ImagDetailsPagerBinding imagDetailsPager, ImageView originalImage,
      LinearLayout originalImageLayout, TextView preview, ChatTopBarLayoutBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.carryOut = carryOut;
    this.detailsLayout = detailsLayout;
    this.gvMain = gvMain;
    this.imagDetailsPager = imagDetailsPager;
    // Registering the child sends its rebind requests through this binding, so parent and child
    // are bound in the same pass.
    setContainedBinding(this.imagDetailsPager);
    this.originalImage = originalImage;
    this.originalImageLayout = originalImageLayout;
    this.preview = preview;
    this.topBar = topBar;
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps DataBindingUtil.inflate for this layout. With attachToRoot false and a non-null root,
    // root only provides layout params.
    return (ActivityImMediaBinding)DataBindingUtil.<ActivityImMediaBinding>inflate(inflater, R.layout.activity_im_media, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a tree with no parent; the caller must attach the root view.
    return (ActivityImMediaBinding)DataBindingUtil.<ActivityImMediaBinding>inflate(inflater, R.layout.activity_im_media, null, false, bindingComponent);
  }

  public static ActivityImMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImMediaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_im_media, or the binding library has no matching
    // implementation to return.
    return (ActivityImMediaBinding)bind(bindingComponent, view, R.layout.activity_im_media);
  }
}
