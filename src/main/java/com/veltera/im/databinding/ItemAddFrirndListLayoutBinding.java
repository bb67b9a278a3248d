/*
 * Describes the item_add_frirnd_list_layout row: typed handles for the avatar, name, info, status
 * text and the row container, plus the AddFrirndQequest.DataBean variable the row carries. Static
 * factories inflate the row, with or without a parent, or wrap a row that is already inflated. All
 * of them go through DataBindingUtil and cast the result to this type. The subclass passes in the
 * views through the constructor and implements setAddfrirnd.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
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
import com.veltera.im.model.AddFrirndQequest;

public abstract class ItemAddFrirndListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addStatus;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * The row's data item. It is null until setAddfrirnd is called, and getAddfrirnd returns it
   * unchanged.
   */
  @Bindable
  protected AddFrirndQequest.DataBean mAddfrirnd;

  /**
   * viewLayout is the row's root container; the other four views are found in its tree by the
   * subclass.
   */
  protected ItemAddFrirndListLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addStatus, ImageView avatar, TextView info, TextView name,
      LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStatus = addStatus;
    this.avatar = avatar;
    this.info = info;
    this.name = name;
    this.viewLayout = viewLayout;
  }

  /**
   * The shown implementation only stores the value in mAddfrirnd.
   */
  public abstract void setAddfrirnd(@Nullable AddFrirndQequest.DataBean addfrirnd);

  @Nullable
  public AddFrirndQequest.DataBean getAddfrirnd() {
    return mAddfrirnd;
  }

  /**
   * root supplies layout parameters. With attachToRoot false the row is returned without being
   * added to root.
   */
  @NonNull
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemAddFrirndListLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_add_frirnd_list_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemAddFrirndListLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_add_frirnd_list_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a row view already inflated from item_add_frirnd_list_layout, using the default
   * component.
   */
  public static ItemAddFrirndListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddFrirndListLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemAddFrirndListLayoutBinding)bind(bindingComponent, view, R.layout.item_add_frirnd_list_layout);
  }
}
