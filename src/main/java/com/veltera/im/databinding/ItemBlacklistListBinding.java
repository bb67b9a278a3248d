/*
 * Typed holder for a blacklist row from item_blacklist_list: three TextViews and one bindable
 * UserInfo variable. The variable lives in the protected mUserinfo field. The abstract setUserinfo
 * is implemented by the subclass, which also refreshes the name and remark views, while
 * getUserinfo only reads the field. Instances come from the static inflate overloads, which
 * inflate the layout through DataBindingUtil, or from bind, which wraps a view already inflated
 * from it. Overloads without a component argument pass the default one.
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
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ItemBlacklistListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @Bindable
  protected UserInfo mUserinfo;

  protected ItemBlacklistListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDelete, TextView tvName, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  /**
   * The subclass stores the value, listens to it for property changes and schedules a rebind.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  /**
   * Returns null until setUserinfo has been called, or after it was called with null.
   */
  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id lets DataBindingUtil choose the concrete binding. When attachToRoot is true,
    // the row is also added to root.
    return DataBindingUtil.<ItemBlacklistListBinding>inflate(inflater, R.layout.item_blacklist_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must add getRoot() to a hierarchy itself.
    return DataBindingUtil.<ItemBlacklistListBinding>inflate(inflater, R.layout.item_blacklist_list, null, false, component);
  }

  public static ItemBlacklistListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBlacklistListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_blacklist_list for the cast to the returned type to hold.
    return (ItemBlacklistListBinding)bind(component, view, R.layout.item_blacklist_list);
  }
}
