/*
 * Gives typed access to the two text views of the item_chat_list_notice_layout row and creates
 * that binding by inflation or by attaching to an existing view. Each factory overload ends in
 * DataBindingUtil with this layout's resource id. The component defaults to DataBindingUtil's
 * default when none is passed. Both view fields are final and are filled by the subclass
 * constructor.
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

public abstract class ItemChatListNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  /**
   * The subclass passes 0 for _localFieldCount because this row observes no object.
   */
  protected ItemChatListNoticeLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.time = time;
  }

  @NonNull
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the inflated row.
   */
  @NonNull
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemChatListNoticeLayoutBinding>inflate(inflater, R.layout.item_chat_list_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemChatListNoticeLayoutBinding>inflate(inflater, R.layout.item_chat_list_notice_layout, null, false, component);
  }

  public static ItemChatListNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Succeeds only when view is the root of a notice-row layout, since the result is cast to this
   * type.
   */
  public static ItemChatListNoticeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemChatListNoticeLayoutBinding)bind(component, view, R.layout.item_chat_list_notice_layout);
  }
}
