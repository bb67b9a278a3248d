/*
 * Binds the view_chat_image_menu layout to three TextView handles and gives static ways to create
 * or attach that binding. Each inflate overload ends in DataBindingUtil.inflate with this layout
 * id, and each bind overload ends in the base class bind with the same id. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and
 * hands them to the protected constructor.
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
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ViewChatImageMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView scanQRCode;

  @NonNull
  public final TextView sendMsg;

  /**
   * Takes views the subclass has already located; _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected ViewChatImageMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView saveImage, TextView scanQRCode, TextView sendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveImage = saveImage;
    this.scanQRCode = scanQRCode;
    this.sendMsg = sendMsg;
  }

  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; root and attachToRoot are passed on unchanged, so with attachToRoot
   * false the root only supplies layout parameters.
   */
  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewChatImageMenuBinding>inflate(inflater, R.layout.view_chat_image_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is detached and
   * has no parent layout parameters.
   */
  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewChatImageMenuBinding>inflate(inflater, R.layout.view_chat_image_menu, null, false, component);
  }

  public static ViewChatImageMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup for this layout id to this binding type.
   */
  public static ViewChatImageMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewChatImageMenuBinding)bind(component, view, R.layout.view_chat_image_menu);
  }
}
