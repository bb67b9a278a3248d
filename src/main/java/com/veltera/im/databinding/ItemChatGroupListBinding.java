/*
 * Typed holder for a group chat row from item_chat_group_list, exposing its name TextView, an
 * inner LinearLayout and the group image as final public fields. It has no variables, so it only
 * gives access to these views. The static inflate overloads create the row through
 * DataBindingUtil, and the bind overloads wrap a view already inflated from this layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChatGroupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupChatName;

  @NonNull
  public final LinearLayout imTvLayout;

  @NonNull
  public final ImageView ivGroupChatImage;

  /**
   * The subclass passes the three views found while mapping the row, so the fields are set once
   * and never change.
   */
  protected ItemChatGroupListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView groupChatName, LinearLayout imTvLayout,
      ImageView ivGroupChatImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupChatName = groupChatName;
    this.imTvLayout = imTvLayout;
    this.ivGroupChatImage = ivGroupChatImage;
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id selects the concrete binding. When attachToRoot is true, the row is also added
    // to root.
    return DataBindingUtil.<ItemChatGroupListBinding>inflate(inflater, R.layout.item_chat_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<ItemChatGroupListBinding>inflate(inflater, R.layout.item_chat_group_list, null, false, component);
  }

  public static ItemChatGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatGroupListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of item_chat_group_list, and the layout id tells the
    // base bind which binding to create.
    return (ItemChatGroupListBinding)bind(component, view, R.layout.item_chat_group_list);
  }
}
