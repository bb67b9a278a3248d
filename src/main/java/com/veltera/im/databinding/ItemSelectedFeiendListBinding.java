/*
 * Declares typed view handles for the item_selected_feiend_list layout, an icon ImageView and a
 * LinearLayout, along with the static entry points that create them. Every inflate overload ends
 * in DataBindingUtil.inflate with that layout id and uses the default DataBindingComponent when
 * none is given. Both bind overloads attach to a view that is already inflated. The concrete
 * subclass supplies the views through the protected constructor.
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

import com.veltera.im.R;

public abstract class ItemSelectedFeiendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * The views arrive already located, and _localFieldCount goes straight to ViewDataBinding; the
   * shown subclass passes 0.
   */
  protected ItemSelectedFeiendListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFriendIcon, LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFriendIcon = ivFriendIcon;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent and leaves the work to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSelectedFeiendListBinding>inflate(inflater, R.layout.item_selected_feiend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSelectedFeiendListBinding>inflate(inflater, R.layout.item_selected_feiend_list, null, false, component);
  }

  public static ItemSelectedFeiendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectedFeiendListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemSelectedFeiendListBinding)bind(component, view, R.layout.item_selected_feiend_list);
  }
}
