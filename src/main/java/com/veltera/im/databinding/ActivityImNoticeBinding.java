/*
 * Typed view references for activity_im_notice: a RecyclerView and a TitleBar from the com.hjq.bar
 * library. The static inflate overloads create this layout's view tree, and bind wraps a tree that
 * is already inflated. Overloads without a DataBindingComponent use DataBindingUtil's default.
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

public abstract class ActivityImNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Title bar widget from com.hjq.bar, stored with its library type so its own API can be used
   * directly.
   */
  @NonNull
  public final TitleBar titlebar;

  /**
   * Stores the two views the subclass located. The count passed for observed fields is 0 for this
   * layout.
   */
  protected ActivityImNoticeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false and a non-null root, root only supplies layout params; the tree is
    // not added to it.
    return (ActivityImNoticeBinding)DataBindingUtil.<ActivityImNoticeBinding>inflate(inflater, R.layout.activity_im_notice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a tree with no parent; the caller must attach it, for example through
    // setContentView.
    return (ActivityImNoticeBinding)DataBindingUtil.<ActivityImNoticeBinding>inflate(inflater, R.layout.activity_im_notice, null, false, bindingComponent);
  }

  public static ActivityImNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImNoticeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_im_notice.
    return (ActivityImNoticeBinding)bind(bindingComponent, view, R.layout.activity_im_notice);
  }
}
