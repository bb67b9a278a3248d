/*
 * Exposes the account-switch layout's views as public final fields: a TitleBar, a text and icon
 * view for the current account, and a container with a text and icon view for the history account.
 * Static inflate and bind overloads create instances for R.layout.activity_switch_account_layout,
 * and each one delegates to DataBindingUtil. The overloads that take no component pass the default
 * DataBindingComponent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivitySwitchAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentAccount;

  @NonNull
  public final ImageView currentAccountIcon;

  @NonNull
  public final TextView historyAccount;

  @NonNull
  public final ImageView historyAccountIcon;

  @NonNull
  public final LinearLayout historyAccountLayout;

  /**
   * A TitleBar from the com.hjq.bar library rather than a platform widget.
   */
  @NonNull
  public final TitleBar titlebar;

  /**
   * Parameters arrive in alphabetical field order, which differs from the slot order the concrete
   * binding reads from. Any change must keep each argument matched to its field by type and
   * position.
   */
  protected ActivitySwitchAccountLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView currentAccount, ImageView currentAccountIcon,
      TextView historyAccount, ImageView historyAccountIcon, LinearLayout historyAccountLayout,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentAccount = currentAccount;
    this.currentAccountIcon = currentAccountIcon;
    this.historyAccount = historyAccount;
    this.historyAccountIcon = historyAccountIcon;
    this.historyAccountLayout = historyAccountLayout;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The root view is attached to root only when attachToRoot is true.
    return (ActivitySwitchAccountLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_switch_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, leaving the returned root detached for the caller to add.
    return (ActivitySwitchAccountLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_switch_account_layout, null, false, component);
  }

  public static ActivitySwitchAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySwitchAccountLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding for an existing view; the view must come from
    // activity_switch_account_layout for the cast to hold.
    return (ActivitySwitchAccountLayoutBinding)bind(component, view, R.layout.activity_switch_account_layout);
  }
}
