/*
 * Gives typed access to three views of the activity_imchat_layout layout: the ChatEdittextView,
 * the chatList RecyclerView and the TitleBar. An instance comes either from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view that is already inflated. Every path
 * ends in the data binding library, which builds the concrete subclass and passes the views to the
 * protected constructor.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ChatEdittextView;

public abstract class ActivityImchatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChatEdittextView ChatEdittextView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityImchatLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ChatEdittextView ChatEdittextView, RecyclerView chatList,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatEdittextView = ChatEdittextView;
    this.chatList = chatList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityImchatLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_imchat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root view is left detached.
    return (ActivityImchatLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_imchat_layout, null, false, component);
  }

  public static ActivityImchatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImchatLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Hands this layout's id to ViewDataBinding's static bind, so the view must be the root of
    // that layout.
    return (ActivityImchatLayoutBinding)bind(component, view, R.layout.activity_imchat_layout);
  }
}
