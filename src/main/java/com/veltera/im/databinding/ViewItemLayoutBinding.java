/*
 * Holds typed references to the five identified views of view_item_layout and offers static
 * factories that return a binding for that layout. inflate creates the views through
 * DataBindingUtil, optionally under a parent, and bind wraps views that already exist. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The references are
 * final and come from a concrete subclass's constructor call.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ViewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  /**
   * itemDivide is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View itemDivide;

  @NonNull
  public final ImageView itemIconRight;

  @NonNull
  public final ImageButton itemSwitch;

  @NonNull
  public final TextView itemTitle;

  protected ViewItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView itemContent, View itemDivide, ImageView itemIconRight,
      ImageButton itemSwitch, TextView itemTitle) {
    // Passes the root and the observable field count up before storing the child views.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemDivide = itemDivide;
    this.itemIconRight = itemIconRight;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemLayoutBinding>inflate(inflater, R.layout.view_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemLayoutBinding>inflate(inflater, R.layout.view_item_layout, null, false, component);
  }

  public static ViewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (ViewItemLayoutBinding)bind(component, view, R.layout.view_item_layout);
  }
}
