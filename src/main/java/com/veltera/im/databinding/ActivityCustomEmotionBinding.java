/*
 * Declares the custom-emotion screen's binding and its static factories over
 * R.layout.activity_custom_emotion. The binding holds four views fixed at construction: a
 * LinearLayout bottomView, a TextView delete, a RecyclerView emotionList and a TitleBar. Inflate
 * overloads build a new tree, and bind overloads wrap one already built. Every overload without a
 * component reaches DataBindingUtil with its default component.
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
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityCustomEmotionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView emotionList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Every parameter has a different view type, so passing the views out of order fails to compile
   * rather than binding the wrong view.
   */
  protected ActivityCustomEmotionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomView, TextView delete, RecyclerView emotionList,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.delete = delete;
    this.emotionList = emotionList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot true, the new tree is added to root during inflation.
    return (ActivityCustomEmotionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_custom_emotion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false returns a detached root, ready for setContentView or a manual
    // addView.
    return (ActivityCustomEmotionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_custom_emotion, null, false, component);
  }

  public static ActivityCustomEmotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCustomEmotionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binding an existing view avoids inflating the layout again. The cast assumes the view came
    // from this layout.
    return (ActivityCustomEmotionBinding)bind(component, view, R.layout.activity_custom_emotion);
  }
}
