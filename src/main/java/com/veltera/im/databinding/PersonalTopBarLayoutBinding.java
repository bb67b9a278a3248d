/*
 * Gives typed access to personal_top_bar_layout and exposes its three TextViews, cancel, determine
 * and personalTitle, as final fields. Inflate overloads build a new tree with its binding, and
 * bind overloads wrap an existing one. Shorter overloads add the default component or a null
 * parent and delegate, so each path ends in a call keyed by R.layout.personal_top_bar_layout.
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
import android.widget.TextView;

import com.veltera.im.R;

public abstract class PersonalTopBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView personalTitle;

  /**
   * The subclass pulls the three views out of its mapped array and passes them here; because the
   * fields are final, they are set once and never change afterwards.
   */
  protected PersonalTopBarLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView determine, TextView personalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.determine = determine;
    this.personalTitle = personalTitle;
  }

  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one given to DataBindingUtil.setDefaultComponent, and null if
    // none was given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root supplies only layout parameters; when true, the inflated
    // view joins root.
    return DataBindingUtil.<PersonalTopBarLayoutBinding>inflate(inflater, R.layout.personal_top_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false attach return a detached root that the caller must add.
    return DataBindingUtil.<PersonalTopBarLayoutBinding>inflate(inflater, R.layout.personal_top_bar_layout, null, false, component);
  }

  public static PersonalTopBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PersonalTopBarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PersonalTopBarLayoutBinding)bind(component, view, R.layout.personal_top_bar_layout);
  }
}
