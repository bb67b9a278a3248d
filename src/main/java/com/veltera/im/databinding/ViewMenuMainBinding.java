/*
 * Presents the three identified TextViews of view_menu_main as final fields and supplies static
 * factories for the binding. Inflate overloads build the layout through DataBindingUtil,
 * optionally under a parent, and bind overloads wrap an existing view. Overloads that omit a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). A concrete subclass sets the
 * fields through the constructor.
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

public abstract class ViewMenuMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFriend;

  @NonNull
  public final TextView openGroupChat;

  @NonNull
  public final TextView openScan;

  protected ViewMenuMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addFriend, TextView openGroupChat, TextView openScan) {
    // The base class gets the root and the number of observable fields to track before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.openGroupChat = openGroupChat;
    this.openScan = openScan;
  }

  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return DataBindingUtil.<ViewMenuMainBinding>inflate(inflater, R.layout.view_menu_main, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewMenuMainBinding>inflate(inflater, R.layout.view_menu_main, null, false, component);
  }

  public static ViewMenuMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMenuMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast after the library creates the binding chosen by the layout id.
    return (ViewMenuMainBinding)bind(component, view, R.layout.view_menu_main);
  }
}
