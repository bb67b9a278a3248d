/*
 * Typed holder for a group member row from item_chat_group_user_list, exposing the member name
 * TextView, an inner LinearLayout and the member image as final public fields. It has no
 * variables, so it only gives access to these views. The static inflate overloads create the row
 * through DataBindingUtil, and the bind overloads wrap a view already inflated from this layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChatGroupUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupUserName;

  @NonNull
  public final LinearLayout imTvLayout;

  @NonNull
  public final ImageView ivGroupUserImage;

  /**
   * The subclass passes the three views found while mapping the row, so the fields are set once
   * and never change.
   */
  protected ItemChatGroupUserListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView groupUserName, LinearLayout imTvLayout,
      ImageView ivGroupUserImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupUserName = groupUserName;
    this.imTvLayout = imTvLayout;
    this.ivGroupUserImage = ivGroupUserImage;
  }

  @NonNull
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id selects the concrete binding. When attachToRoot is true, the row is also added
    // to root.
    return DataBindingUtil.<ItemChatGroupUserListBinding>inflate(inflater, R.layout.item_chat_group_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<ItemChatGroupUserListBinding>inflate(inflater, R.layout.item_chat_group_user_list, null, false, component);
  }

  public static ItemChatGroupUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatGroupUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of item_chat_group_user_list, and the layout id tells
    // the base bind which binding to create.
    return (ItemChatGroupUserListBinding)bind(component, view, R.layout.item_chat_group_user_list);
  }
}
