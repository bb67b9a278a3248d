/*
 * Holds final references to thirteen views of R.layout.activity_hong_bao_details: text views,
 * image views, linear layouts, a RecyclerView, a RelativeLayout and a TitleBar. It also offers
 * inflate and bind entry points. Each inflate overload ends in DataBindingUtil.inflate with this
 * layout id and casts the concrete binding it returns, while bind wraps a tree inflated earlier.
 * The overloads without a component pass DataBindingUtil's default one.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityHongBaoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RelativeTemp;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView getMoney;

  @NonNull
  public final LinearLayout getMoneyLayout;

  @NonNull
  public final TextView hongbaoSenderTv;

  @NonNull
  public final TextView hongbaoStatusDescription;

  @NonNull
  public final ImageView hongbaoTopImg;

  @NonNull
  public final TextView ping;

  @NonNull
  public final LinearLayout receiveListLayout;

  @NonNull
  public final RecyclerView receiveListRl;

  @NonNull
  public final ImageView senderAvatarImg;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The thirteen views arrive in the sorted order of their field names, not in layout order. A
   * subclass that swapped two views of the same type would still compile but would fill the wrong
   * fields.
   */
  protected ActivityHongBaoDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout RelativeTemp, TextView content, TextView getMoney,
      LinearLayout getMoneyLayout, TextView hongbaoSenderTv, TextView hongbaoStatusDescription,
      ImageView hongbaoTopImg, TextView ping, LinearLayout receiveListLayout,
      RecyclerView receiveListRl, ImageView senderAvatarImg, LinearLayout textLayout,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeTemp = RelativeTemp;
    this.content = content;
    this.getMoney = getMoney;
    this.getMoneyLayout = getMoneyLayout;
    this.hongbaoSenderTv = hongbaoSenderTv;
    this.hongbaoStatusDescription = hongbaoStatusDescription;
    this.hongbaoTopImg = hongbaoTopImg;
    this.ping = ping;
    this.receiveListLayout = receiveListLayout;
    this.receiveListRl = receiveListRl;
    this.senderAvatarImg = senderAvatarImg;
    this.textLayout = textLayout;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root may be null and
    // only lends layout parameters. The cast holds because this layout id yields a subclass of
    // this type.
    return (ActivityHongBaoDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_hong_bao_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the tree is returned unattached and without container layout parameters.
    return (ActivityHongBaoDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_hong_bao_details, null, false, bindingComponent);
  }

  public static ActivityHongBaoDetailsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  public static ActivityHongBaoDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from this layout, or the cast fails.
    return (ActivityHongBaoDetailsBinding)bind(bindingComponent, view, R.layout.activity_hong_bao_details);
  }
}
