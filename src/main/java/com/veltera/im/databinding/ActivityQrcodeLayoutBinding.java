/*
 * Exposes four views of R.layout.activity_qrcode_layout as public final fields: two ImageViews,
 * avatar and myQrcode, a TextView name and a TitleBar. A concrete subclass finds these views and
 * passes them to the constructor. The static inflate and bind overloads add DataBindingUtil's
 * default component when none is given, call the library with this layout id and cast what it
 * returns to this type.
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
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityQrcodeLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned once in the constructor and never changed.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView myQrcode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The parameters run in alphabetical field order, avatar, myQrcode, name and titlebar, and the
   * subclass must pass views in that order.
   */
  protected ActivityQrcodeLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ImageView myQrcode, TextView name,
      TitleBar titlebar) {
    // Forwards _localFieldCount so ViewDataBinding knows how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.myQrcode = myQrcode;
    this.name = name;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return (ActivityQrcodeLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false produce a detached view without parent layout parameters.
    return (ActivityQrcodeLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_layout, null, false, component);
  }

  public static ActivityQrcodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQrcodeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityQrcodeLayoutBinding)bind(component, view, R.layout.activity_qrcode_layout);
  }
}
