/*
 * Gives typed access to the return ImageView of the chat_top_bar_layout layout. Static factories
 * either inflate that layout or bind a view already inflated from it, always casting the result to
 * this type. Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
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

import com.veltera.im.R;

public abstract class ChatTopBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSelectReturn;

  /**
   * The subclass supplies the ImageView already cast; it is stored once in a final field after the
   * base constructor runs.
   */
  protected ChatTopBarLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSelectReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelectReturn = imageSelectReturn;
  }

  @NonNull
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is valid only because chat_top_bar_layout is tied to this binding type.
    return (ChatTopBarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.chat_top_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned view is detached and has no parent layout params.
    return (ChatTopBarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.chat_top_bar_layout, null, false, component);
  }

  public static ChatTopBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatTopBarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already-inflated chat_top_bar_layout view; the layout id selects the binding class.
    return (ChatTopBarLayoutBinding)bind(component, view, R.layout.chat_top_bar_layout);
  }
}
