/*
 * Gives typed access to eleven identified views of view_open_hongbao_layout, a mix of
 * LinearLayouts, TextViews and ImageViews, and offers static factories that produce a binding for
 * that layout. The inflate overloads build the view tree through DataBindingUtil, optionally under
 * a parent, and the bind overloads wrap a tree that already exists. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent(). A concrete subclass hands all
 * eleven views to the constructor, which fixes them in final fields, so callers read them directly
 * after inflate or bind.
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

public abstract class ViewOpenHongbaoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exclusiveLyaout;

  @NonNull
  public final TextView exclusiveSendName;

  @NonNull
  public final ImageView exclusiveSenderAvatarImg;

  @NonNull
  public final TextView hongbaoDetails;

  @NonNull
  public final ImageView hongbaoSenderAvatarImg;

  @NonNull
  public final TextView hongbaoSenderTv;

  @NonNull
  public final TextView hongbaoStatus;

  @NonNull
  public final ImageView hongbaoStatusImg;

  @NonNull
  public final TextView hongbaoZhufu;

  @NonNull
  public final ImageView shutImg;

  @NonNull
  public final LinearLayout statusLayout;

  protected ViewOpenHongbaoLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout exclusiveLyaout, TextView exclusiveSendName,
      ImageView exclusiveSenderAvatarImg, TextView hongbaoDetails, ImageView hongbaoSenderAvatarImg,
      TextView hongbaoSenderTv, TextView hongbaoStatus, ImageView hongbaoStatusImg,
      TextView hongbaoZhufu, ImageView shutImg, LinearLayout statusLayout) {
    // The eleven view parameters come in the order the fields are declared, so a subclass must
    // pass its slots in that order rather than by slot number.
    super(_bindingComponent, _root, _localFieldCount);
    this.exclusiveLyaout = exclusiveLyaout;
    this.exclusiveSendName = exclusiveSendName;
    this.exclusiveSenderAvatarImg = exclusiveSenderAvatarImg;
    this.hongbaoDetails = hongbaoDetails;
    this.hongbaoSenderAvatarImg = hongbaoSenderAvatarImg;
    this.hongbaoSenderTv = hongbaoSenderTv;
    this.hongbaoStatus = hongbaoStatus;
    this.hongbaoStatusImg = hongbaoStatusImg;
    this.hongbaoZhufu = hongbaoZhufu;
    this.shutImg = shutImg;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null, and when attachToRoot is true the inflated tree is added to it.
    return DataBindingUtil.<ViewOpenHongbaoLayoutBinding>inflate(inflater, R.layout.view_open_hongbao_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to attach the
    // returned root.
    return DataBindingUtil.<ViewOpenHongbaoLayoutBinding>inflate(inflater, R.layout.view_open_hongbao_layout, null, false, component);
  }

  public static ViewOpenHongbaoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewOpenHongbaoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class the library creates for view, and the result is cast
    // to this type.
    return (ViewOpenHongbaoLayoutBinding)bind(component, view, R.layout.view_open_hongbao_layout);
  }
}
