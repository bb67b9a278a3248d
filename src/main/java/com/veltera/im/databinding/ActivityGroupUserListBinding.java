/*
 * Exposes the group user list screen's RecyclerView and TitleBar as final fields and supplies the
 * ways to obtain a binding for R.layout.activity_group_user_list. Every inflate path ends in
 * DataBindingUtil.inflate with this layout id, and bind reuses a view tree inflated earlier; calls
 * without a component use DataBindingUtil's default one.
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

public abstract class ActivityGroupUserListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupUserList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Both views arrive already located, so the fields are final and set exactly once here.
   */
  protected ActivityGroupUserListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView groupUserList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupUserList = groupUserList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument form so the cast and the layout id live in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, the returned binding's root is not yet inside root, and the
    // caller must add it later.
    return (ActivityGroupUserListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_user_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGroupUserListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_user_list, null, false, bindingComponent);
  }

  public static ActivityGroupUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  public static ActivityGroupUserListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a binding of this type only for a view inflated from this layout.
    return (ActivityGroupUserListBinding)bind(bindingComponent, view, R.layout.activity_group_user_list);
  }
}
