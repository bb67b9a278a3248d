/*
 * Typed holder for a chat bottom icon item from item_chat_bottom_iocn_layout: one ImageView field
 * and a bindable ChatBottomIocnModel variable. The model is kept in the protected mModel field.
 * The abstract setModel is implemented by the subclass, which also refreshes the item's text,
 * while getModel only reads the field. Instances come from the static inflate overloads, which
 * inflate through DataBindingUtil, or from bind, which wraps a view already inflated from this
 * layout. Overloads without a component pass the default one.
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

import com.veltera.im.R;
import com.veltera.im.model.ChatBottomIocnModel;

public abstract class ItemChatBottomIocnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected ChatBottomIocnModel mModel;

  protected ItemChatBottomIocnLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * The subclass stores the model and schedules a rebind so the item text follows it.
   */
  public abstract void setModel(@Nullable ChatBottomIocnModel model);

  /**
   * Returns null until setModel has been called, or after it was called with null.
   */
  @Nullable
  public ChatBottomIocnModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id selects the concrete binding. When attachToRoot is true, the item is also
    // added to root.
    return DataBindingUtil.<ItemChatBottomIocnLayoutBinding>inflate(inflater, R.layout.item_chat_bottom_iocn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<ItemChatBottomIocnLayoutBinding>inflate(inflater, R.layout.item_chat_bottom_iocn_layout, null, false, component);
  }

  public static ItemChatBottomIocnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatBottomIocnLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_chat_bottom_iocn_layout for the cast to the returned type to
    // hold.
    return (ItemChatBottomIocnLayoutBinding)bind(component, view, R.layout.item_chat_bottom_iocn_layout);
  }
}
