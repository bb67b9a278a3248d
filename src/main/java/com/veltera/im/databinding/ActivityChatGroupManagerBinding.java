/*
 * Typed access to the two views of activity_chat_group_manager, the group-manager row and the
 * title bar, held in public final fields set once in the constructor. The static inflate and bind
 * overloads resolve that layout through DataBindingUtil or ViewDataBinding.bind, fall back to the
 * default component when none is given, and cast the result to this type.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

/**
 * Abstract; ActivityChatGroupManagerBindingImpl supplies the views and binding logic.
 */
public abstract class ActivityChatGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewItemLayout groupManager;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Subclasses must pass groupManager before titlebar; _localFieldCount counts observed fields.
   */
  protected ActivityChatGroupManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout groupManager, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupManager = groupManager;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the binding for this layout id is this class's subclass.
    return (ActivityChatGroupManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chat_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with no attach returns a detached root for the caller to place.
    return (ActivityChatGroupManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chat_group_manager, null, false, component);
  }

  public static ActivityChatGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of activity_chat_group_manager.
   */
  public static ActivityChatGroupManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityChatGroupManagerBinding)bind(component, view, R.layout.activity_chat_group_manager);
  }
}
