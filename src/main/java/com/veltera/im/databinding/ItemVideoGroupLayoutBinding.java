/*
 * Describes the item_video_group_layout binding: a videoLayout FrameLayout handle plus a bindable
 * user of type UserInfo. Callers create it through the inflate or bind factories, which pass the
 * layout id and a DataBindingComponent to the library, using DataBindingUtil's default when none
 * is given. The subclass stores the user through setUser, and getUser reads the shared protected
 * field.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ItemVideoGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Stays null until setUser runs; subclasses write it, and getUser returns it unchanged.
   */
  @Bindable
  protected UserInfo mUser;

  protected ItemVideoGroupLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoLayout = videoLayout;
  }

  /**
   * Accepts null; the concrete class decides whether setting it schedules any view update.
   */
  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root, but the returned binding still
    // refers to the layout's own root view.
    return DataBindingUtil.<ItemVideoGroupLayoutBinding>inflate(inflater, R.layout.item_video_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemVideoGroupLayoutBinding>inflate(inflater, R.layout.item_video_group_layout, null, false, component);
  }

  public static ItemVideoGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoGroupLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemVideoGroupLayoutBinding)bind(component, view, R.layout.item_video_group_layout);
  }
}
