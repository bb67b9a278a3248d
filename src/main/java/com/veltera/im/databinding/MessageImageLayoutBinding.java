/*
 * Gives typed access to the views of the message_image_layout layout, whose one exposed view is
 * the LoadingImgView mes. Every static factory either inflates that layout or wraps a view already
 * inflated from it. Each one calls DataBindingUtil with the message_image_layout id and casts the
 * result back to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them to the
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

import com.veltera.im.R;
import com.veltera.im.view.LoadingImgView;

public abstract class MessageImageLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view found under the mes id, and final after that.
   */
  @NonNull
  public final LoadingImgView mes;

  /**
   * Passes the root and local field count to ViewDataBinding and stores a view that is already
   * located, so only subclasses that did the lookup can build an instance.
   */
  protected MessageImageLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoadingImgView mes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mes = mes;
  }

  @NonNull
  public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent and attachToRoot go to DataBindingUtil.inflate unchanged; the cast throws
   * ClassCastException if another binding type comes back for this layout id.
   */
  @NonNull
  public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (MessageImageLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MessageImageLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_image_layout, null, false, component);
  }

  public static MessageImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from message_image_layout instead of inflating a new one,
   * looking the binding up by that layout id.
   */
  public static MessageImageLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MessageImageLayoutBinding)bind(component, view, R.layout.message_image_layout);
  }
}
