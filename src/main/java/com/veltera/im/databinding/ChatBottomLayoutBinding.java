/*
 * Gives typed access to the views of chat_bottom_layout: two RecyclerViews, plus the LinearLayout
 * root, which is exposed as typeLayout. Every static factory routes to DataBindingUtil with
 * R.layout.chat_bottom_layout and fills in the default DataBindingComponent when the caller
 * supplies none. The protected constructor takes the views by position from a subclass, after
 * which the fields are fixed.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltera.im.R;

public abstract class ChatBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView emotionList;

  @NonNull
  public final RecyclerView iconList;

  /**
   * Holds the layout's root view (slot 0 in the subclass), not a child of it.
   */
  @NonNull
  public final LinearLayout typeLayout;

  /**
   * The three views must be passed in this exact order, because each parameter is assigned to the
   * field of the same position.
   */
  protected ChatBottomLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView emotionList, RecyclerView iconList,
      LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emotionList = emotionList;
    this.iconList = iconList;
    this.typeLayout = typeLayout;
  }

  @NonNull
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form uses the process-wide default component, so adapters registered there apply
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ChatBottomLayoutBinding)DataBindingUtil.<ChatBottomLayoutBinding>inflate(inflater, R.layout.chat_bottom_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return (ChatBottomLayoutBinding)DataBindingUtil.<ChatBottomLayoutBinding>inflate(inflater, R.layout.chat_bottom_layout, null, false, bindingComponent);
  }

  public static ChatBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatBottomLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated chat_bottom_layout tree rather than inflating a new one.
    return (ChatBottomLayoutBinding)bind(bindingComponent, view, R.layout.chat_bottom_layout);
  }
}
