/*
 * Gives typed access to four views of the message_location_layout layout, held as public final
 * fields. They are two TextViews, address and aoiname, the LinearLayout locationLayout and the
 * ImageView mes. Every static inflate and bind overload goes through DataBindingUtil with the
 * message_location_layout id and casts the result to this type. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used. A concrete subclass finds the views and passes
 * them to the protected constructor.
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

public abstract class MessageLocationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView aoiname;

  /**
   * Filled by the subclass from slot 0 of its view array, which is the root of the inflated
   * layout.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ImageView mes;

  /**
   * Takes the views in alphabetical parameter order, not in layout order, so the caller must match
   * each slot to the right parameter.
   */
  protected MessageLocationLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView aoiname, LinearLayout locationLayout,
      ImageView mes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.aoiname = aoiname;
    this.locationLayout = locationLayout;
    this.mes = mes;
  }

  @NonNull
  public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's parent and attachToRoot as given; the cast fails with ClassCastException if
   * a binding of another class is returned for this id.
   */
  @NonNull
  public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (MessageLocationLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_location_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout parameters of the root are not resolved against one
   * and the root stays detached.
   */
  @NonNull
  public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MessageLocationLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_location_layout, null, false, component);
  }

  public static MessageLocationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from message_location_layout.
   */
  public static MessageLocationLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MessageLocationLayoutBinding)bind(component, view, R.layout.message_location_layout);
  }
}
