/*
 * Exposes the share-group-list layout's back view and group chat RecyclerView as public final
 * fields. It also provides static factories that inflate or bind that layout. Every inflate and
 * bind overload funnels into DataBindingUtil with R.layout.activity_share_group_list, and the
 * overloads without a component fill in the default DataBindingComponent.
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
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ActivityShareGroupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView groupChatList;

  /**
   * Subclasses pass in views already located in the inflated tree; because the fields are final,
   * they stay fixed for the binding's lifetime.
   */
  protected ActivityShareGroupListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView back, RecyclerView groupChatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.groupChatList = groupChatList;
  }

  @NonNull
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The returned root is added to root only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return (ActivityShareGroupListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_share_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the returned root view stays detached until
    // the caller adds it to a hierarchy.
    return (ActivityShareGroupListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_share_group_list, null, false, component);
  }

  public static ActivityShareGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareGroupListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout; the layout id tells the library which
    // binding to build for the cast.
    return (ActivityShareGroupListBinding)bind(component, view, R.layout.activity_share_group_list);
  }
}
