/*
 * Exposes fourteen views of R.layout.activity_send_red_group_layout as public final fields: three
 * EditTexts, six TextViews, two LinearLayouts, two ImageViews and a TitleBar. A concrete subclass
 * looks up each view and passes them to the constructor. The constructor stores each view once, in
 * the alphabetical parameter order it declares. The static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given, call the library with this layout id and
 * cast the result.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivitySendRedGroupLayoutBinding extends ViewDataBinding {
  /**
   * Capitalised, unlike the other fields; it holds the view whose id is Description.
   */
  @NonNull
  public final EditText Description;

  @NonNull
  public final TextView groupPeopleNumberTv;

  /**
   * Holds the view whose layout id is hongbao_edit.
   */
  @NonNull
  public final EditText hongbaoEdit;

  @NonNull
  public final EditText hongbaoNumberEdit;

  @NonNull
  public final LinearLayout hongbaoNumberLayout;

  @NonNull
  public final LinearLayout hongbaoSpecificLayout;

  /**
   * Holds the view whose layout id is hongbao_text.
   */
  @NonNull
  public final TextView hongbaoText;

  @NonNull
  public final ImageView hongbaoTypeImg;

  @NonNull
  public final TextView hongbaoTypeTv;

  /**
   * Typed as TextView, so callers can use only TextView methods on it; it holds the view whose id
   * is send_btn.
   */
  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final ImageView specificAvatarImg;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Views arrive in alphabetical field order, with Description first because an uppercase letter
   * sorts before lowercase; the subclass must match this order exactly, since several parameters
   * share a type and a swap would still compile.
   */
  protected ActivitySendRedGroupLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText Description, TextView groupPeopleNumberTv,
      EditText hongbaoEdit, EditText hongbaoNumberEdit, LinearLayout hongbaoNumberLayout,
      LinearLayout hongbaoSpecificLayout, TextView hongbaoText, ImageView hongbaoTypeImg,
      TextView hongbaoTypeTv, TextView sendBtn, ImageView specificAvatarImg, TitleBar titlebar,
      TextView tv1, TextView tv2) {
    // _localFieldCount goes to ViewDataBinding unchanged to size observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.Description = Description;
    this.groupPeopleNumberTv = groupPeopleNumberTv;
    this.hongbaoEdit = hongbaoEdit;
    this.hongbaoNumberEdit = hongbaoNumberEdit;
    this.hongbaoNumberLayout = hongbaoNumberLayout;
    this.hongbaoSpecificLayout = hongbaoSpecificLayout;
    this.hongbaoText = hongbaoText;
    this.hongbaoTypeImg = hongbaoTypeImg;
    this.hongbaoTypeTv = hongbaoTypeTv;
    this.sendBtn = sendBtn;
    this.specificAvatarImg = specificAvatarImg;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return (ActivitySendRedGroupLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_send_red_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false return a detached view with no parent layout parameters.
    return (ActivitySendRedGroupLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_send_red_group_layout, null, false, component);
  }

  public static ActivitySendRedGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySendRedGroupLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivitySendRedGroupLayoutBinding)bind(component, view, R.layout.activity_send_red_group_layout);
  }
}
