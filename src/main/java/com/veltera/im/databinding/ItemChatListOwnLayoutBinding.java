/*
 * Gives typed access to the six views of the item_chat_list_own_layout row, the same set of view
 * types as the incoming-message row, and builds that binding by inflation or from an existing
 * view. Every factory overload ends in DataBindingUtil with this layout's resource id. Overloads
 * without a component use DataBindingUtil's default. The subclass supplies all six views through
 * the protected constructor, so the final fields never change after creation.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ItemChatListOwnLayoutBinding extends ViewDataBinding {
  /**
   * FrameLayout that holds the message body of this row, taken from the subclass's bindings array.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sendFail;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * Receives views in a fixed parameter order; the subclass picks each from whichever array slot
   * its id table assigns, which differs from the incoming row.
   */
  protected ItemChatListOwnLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, ImageView icon, ProgressBar progress,
      TextView sendFail, TextView time, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.progress = progress;
    this.sendFail = sendFail;
    this.time = time;
    this.userName = userName;
  }

  @NonNull
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the row is added under root or root only shapes its layout
   * parameters.
   */
  @NonNull
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemChatListOwnLayoutBinding>inflate(inflater, R.layout.item_chat_list_own_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the root view to a container.
   */
  @NonNull
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemChatListOwnLayoutBinding>inflate(inflater, R.layout.item_chat_list_own_layout, null, false, component);
  }

  public static ItemChatListOwnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when view is the root of this own-message layout.
   */
  public static ItemChatListOwnLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemChatListOwnLayoutBinding)bind(component, view, R.layout.item_chat_list_own_layout);
  }
}
