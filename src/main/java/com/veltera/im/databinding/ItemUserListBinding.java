/*
 * Exposes the userIcon ImageView and userName TextView of the item_user_list layout, with static
 * factories that inflate or bind that layout. The inflate overloads all lead to
 * DataBindingUtil.inflate and pass the default DataBindingComponent when none is given. The bind
 * overloads wrap a view that already exists.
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
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ItemUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * The subclass locates both views and passes them in; the fields are final and non-null, so they
   * stay fixed for the life of the binding.
   */
  protected ItemUserListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUserListBinding>inflate(inflater, R.layout.item_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given here, so LayoutInflater does not resolve the root's layout parameters
    // against a container and does not attach the view.
    return DataBindingUtil.<ItemUserListBinding>inflate(inflater, R.layout.item_user_list, null, false, component);
  }

  public static ItemUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemUserListBinding)bind(component, view, R.layout.item_user_list);
  }
}
