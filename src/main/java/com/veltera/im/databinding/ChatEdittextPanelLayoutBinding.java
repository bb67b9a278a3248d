/*
 * Wraps chat_edittext_panel_layout, whose only field is a custom ChatEdittextView, and provides
 * the static inflate and bind factories for that layout. Each factory ends in DataBindingUtil with
 * R.layout.chat_edittext_panel_layout, and overloads without a DataBindingComponent use the
 * default component. A subclass sets the field once through the protected constructor.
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
import com.veltera.im.view.ChatEdittextView;

public abstract class ChatEdittextPanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChatEdittextView ChatEdittextView;

  protected ChatEdittextPanelLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ChatEdittextView ChatEdittextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatEdittextView = ChatEdittextView;
  }

  @NonNull
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this short form matches the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ChatEdittextPanelLayoutBinding)DataBindingUtil.<ChatEdittextPanelLayoutBinding>inflate(inflater, R.layout.chat_edittext_panel_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root is returned detached, and the caller must add it to a
    // container.
    return (ChatEdittextPanelLayoutBinding)DataBindingUtil.<ChatEdittextPanelLayoutBinding>inflate(inflater, R.layout.chat_edittext_panel_layout, null, false, bindingComponent);
  }

  public static ChatEdittextPanelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatEdittextPanelLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an existing chat_edittext_panel_layout view tree instead of inflating one.
    return (ChatEdittextPanelLayoutBinding)bind(bindingComponent, view, R.layout.chat_edittext_panel_layout);
  }
}
