/*
 * Typed binding base for the about-us layout. It exposes the title bar, the version text and two
 * menu items as final fields, and offers static inflate and bind entry points. Each overload that
 * takes no component passes DataBindingUtil's default component to the matching overload that
 * does. DataBindingUtil builds the concrete subclass, and the casts rely on the layout id
 * resolving to this binding type.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;

public abstract class ActivityAboutUsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemLayout policy;

  @NonNull
  public final MenuItemLayout terms;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView version;

  /**
   * Called by the concrete subclass with views already located in the inflated tree.
   * _localFieldCount is the number of observable objects the binding tracks.
   */
  protected ActivityAboutUsLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MenuItemLayout policy, MenuItemLayout terms, TitleBar titlebar, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policy = policy;
    this.terms = terms;
    this.titlebar = titlebar;
    this.version = version;
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; root also supplies the layout params for
    // the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAboutUsLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_us_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the layout's root layout params have no parent to apply to, and the view
    // is returned unattached.
    return (ActivityAboutUsLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_us_layout, null, false, component);
  }

  public static ActivityAboutUsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutUsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works on a view already inflated from activity_about_us_layout; the layout id tells
    // ViewDataBinding.bind which binding class to produce.
    return (ActivityAboutUsLayoutBinding)bind(component, view, R.layout.activity_about_us_layout);
  }
}
