/*
 * Gives typed access to the title bar and WebView of the activity_web_view layout. The binding is
 * created either by inflating that layout or by binding a view already inflated from it. Every
 * factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_web_view
 * and casts the result. Overloads without a component use the default one.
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
import android.webkit.WebView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final WebView webView;

  /**
   * The subclass passes titlebar and webView already cast, and this constructor stores each in a
   * final field after the base constructor runs.
   */
  protected ActivityWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleBar titlebar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is true, the new view becomes a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_web_view being tied to this binding type.
    return (ActivityWebViewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false, the view comes back detached and without parent
    // layout params.
    return (ActivityWebViewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_web_view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
