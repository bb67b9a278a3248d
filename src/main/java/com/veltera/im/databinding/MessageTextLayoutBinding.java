/*
 * Gives typed access to message_text_layout, with one TextView, mes, and one bindable
 * MessageAdapter variable held in mMessage. getMessage returns whatever the concrete subclass
 * stored through its setMessage. Every static inflate and bind overload calls DataBindingUtil with
 * the message_text_layout id and casts the result to this type. When no component is passed,
 * getDefaultComponent() is used.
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
import android.widget.TextView;

import com.veltera.im.R;
import com.veltera.im.model.MessageAdapter;

public abstract class MessageTextLayoutBinding extends ViewDataBinding {
  /**
   * Final and assigned once, in the constructor, from the view the subclass found.
   */
  @NonNull
  public final TextView mes;

  /**
   * Protected so that the subclass can assign it in setMessage; it starts null, so getMessage
   * returns null until a message is set.
   */
  @Bindable
  protected MessageAdapter mMessage;

  protected MessageTextLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView mes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mes = mes;
  }

  /**
   * Abstract, so storing the value and scheduling the view update are left to the subclass; null
   * is accepted.
   */
  public abstract void setMessage(@Nullable MessageAdapter Message);

  @Nullable
  public MessageAdapter getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's parent and attachToRoot unchanged; the cast throws ClassCastException if
   * another binding type is returned for this id.
   */
  @NonNull
  public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (MessageTextLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, so the caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MessageTextLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_text_layout, null, false, component);
  }

  public static MessageTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from message_text_layout instead of inflating a
   * new one.
   */
  public static MessageTextLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MessageTextLayoutBinding)bind(component, view, R.layout.message_text_layout);
  }
}
