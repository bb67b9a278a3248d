/*
 * Declares the typed view handles and the UserInfo variable for the fragment_main_my_layout
 * screen, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory goes through DataBindingUtil with
 * R.layout.fragment_main_my_layout and uses the default DataBindingComponent unless one is passed.
 * The result is cast to this abstract type, so the object returned must be the concrete binding
 * that DataBindingUtil holds for that layout id. The subclass passes in the located views through
 * the constructor and implements setUserinfo, which stores mUserinfo and starts the rebind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;

public abstract class FragmentMainMyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MenuItemLayout blacklist;

  @NonNull
  public final MenuItemLayout collection;

  @NonNull
  public final MenuItemLayout groupChat;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView myQrCode;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final MenuItemLayout pluginlist;

  @NonNull
  public final MenuItemLayout purse;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final MenuItemLayout setting;

  @NonNull
  public final TextView userId;

  /**
   * The user info that the subclass reads in executeBindings for the avatar, nickname and ID line.
   * It is null until setUserinfo is called, and getUserinfo returns it unchanged.
   */
  @Bindable
  protected UserInfo mUserinfo;

  /**
   * The subclass passes in views it has already located. _localFieldCount tells ViewDataBinding
   * how many observable slots to track for field-change callbacks.
   */
  protected FragmentMainMyLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, MenuItemLayout blacklist, MenuItemLayout collection,
      MenuItemLayout groupChat, RelativeLayout infoLayout, ImageView myQrCode, TextView nickname,
      MenuItemLayout pluginlist, MenuItemLayout purse, LinearLayout qrCodeLayout,
      MenuItemLayout setting, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.blacklist = blacklist;
    this.collection = collection;
    this.groupChat = groupChat;
    this.infoLayout = infoLayout;
    this.myQrCode = myQrCode;
    this.nickname = nickname;
    this.pluginlist = pluginlist;
    this.purse = purse;
    this.qrCodeLayout = qrCodeLayout;
    this.setting = setting;
    this.userId = userId;
  }

  /**
   * The shown implementation registers the object for field callbacks, stores it in mUserinfo,
   * marks it dirty and schedules a rebind.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  /**
   * This is a shortcut that uses the default component. root supplies layout parameters, and it
   * only receives the inflated view as a child when attachToRoot is true.
   */
  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMainMyLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_main_my_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMainMyLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_main_my_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_main_my_layout instead of inflating a new one, and
   * uses the default component.
   */
  public static FragmentMainMyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainMyLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMainMyLayoutBinding)bind(bindingComponent, view, R.layout.fragment_main_my_layout);
  }
}
