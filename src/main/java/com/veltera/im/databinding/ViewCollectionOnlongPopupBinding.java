/*
 * Binds the view_collection_onlong_popup layout, exposing three TextViews and an inner
 * LinearLayout named menuView, and gives static entry points to inflate or bind it. Each inflate
 * path ends in DataBindingUtil.inflate, and each bind path ends in the base class bind, with
 * R.layout.view_collection_onlong_popup. Component-less overloads substitute
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the four views to the
 * protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ViewCollectionOnlongPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deleteCollection;

  @NonNull
  public final TextView forwardCollection;

  /**
   * This is a separate LinearLayout from the layout's root, which the subclass keeps in slot 0.
   */
  @NonNull
  public final LinearLayout menuView;

  /**
   * The views must arrive in the order cancel, deleteCollection, forwardCollection, menuView, and
   * the subclass reads their slots in that order.
   */
  protected ViewCollectionOnlongPopupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView deleteCollection, TextView forwardCollection,
      LinearLayout menuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteCollection = deleteCollection;
    this.forwardCollection = forwardCollection;
    this.menuView = menuView;
  }

  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A null component is allowed; attachToRoot decides whether the inflated view is added to
    // root.
    return DataBindingUtil.<ViewCollectionOnlongPopupBinding>inflate(inflater, R.layout.view_collection_onlong_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and attachToRoot false.
    return DataBindingUtil.<ViewCollectionOnlongPopupBinding>inflate(inflater, R.layout.view_collection_onlong_popup, null, false, component);
  }

  public static ViewCollectionOnlongPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCollectionOnlongPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the base lookup for this popup layout id to this type.
    return (ViewCollectionOnlongPopupBinding)bind(component, view, R.layout.view_collection_onlong_popup);
  }
}
