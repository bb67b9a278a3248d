/*
 * Abstract binding for activity_settings_layout, exposing as final fields the title bar, the menu
 * LinearLayout, four MenuItemLayouts, one ViewItemLayout and two TextViews. It also has one
 * bindable variable, the UserInfo stored in mUserinfo. The setter for that variable is abstract,
 * so the concrete subclass decides what setting it does, while the getter here returns the stored
 * reference. Static inflate and bind overloads create or wrap the view tree for this layout id,
 * supplying the default DataBindingComponent when none is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivitySettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemLayout about;

  @NonNull
  public final ViewItemLayout addFriendSettings;

  @NonNull
  public final MenuItemLayout clearCache;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView outLogin;

  @NonNull
  public final TextView switchUser;

  @NonNull
  public final MenuItemLayout systemNotice;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final MenuItemLayout version;

  /**
   * Backs the layout variable userinfo; the subclass's setVariable routes one numeric id to
   * setUserinfo, which writes this field.
   */
  @Bindable
  protected UserInfo mUserinfo;

  /**
   * The subclass passes 1 as _localFieldCount, the one observed slot that its onFieldChange maps
   * to userinfo.
   */
  protected ActivitySettingsLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MenuItemLayout about, ViewItemLayout addFriendSettings,
      MenuItemLayout clearCache, LinearLayout menuLayout, TextView outLogin, TextView switchUser,
      MenuItemLayout systemNotice, TitleBar titlebar, MenuItemLayout version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.addFriendSettings = addFriendSettings;
    this.clearCache = clearCache;
    this.menuLayout = menuLayout;
    this.outLogin = outLogin;
    this.switchUser = switchUser;
    this.systemNotice = systemNotice;
    this.titlebar = titlebar;
    this.version = version;
  }

  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    // Null until setUserinfo or setVariable stores a value, since the constructor never assigns
    // it.
    return mUserinfo;
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; false with a non-null root only takes its
    // layout params.
    return (ActivitySettingsLayoutBinding)DataBindingUtil.<ActivitySettingsLayoutBinding>inflate(inflater, R.layout.activity_settings_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false leave the returned view detached from any hierarchy.
    return (ActivitySettingsLayoutBinding)DataBindingUtil.<ActivitySettingsLayoutBinding>inflate(inflater, R.layout.activity_settings_layout, null, false, bindingComponent);
  }

  public static ActivitySettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated root of this layout using the given component.
    return (ActivitySettingsLayoutBinding)bind(bindingComponent, view, R.layout.activity_settings_layout);
  }
}
