/*
 * Declares the complaint screen's binding: an EditText, a TextView and a TitleBar, each fixed at
 * construction, plus static factories over R.layout.activity_complaints. Inflate overloads build a
 * new view tree, and bind overloads wrap one that already exists. Callers reach the views as
 * public final fields instead of looking them up by id. Overloads without a component delegate
 * with DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityComplaintsBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it refers to the same view for the whole life
   * of the binding.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView textSum;

  @NonNull
  public final TitleBar titlebar;

  /**
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityComplaintsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText content, TextView textSum, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.textSum = textSum;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil producing this binding type for
    // R.layout.activity_complaints.
    return (ActivityComplaintsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_complaints, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout
    // params are not resolved against any parent.
    return (ActivityComplaintsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_complaints, null, false, component);
  }

  public static ActivityComplaintsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityComplaintsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was inflated from this layout without inflating it a second time.
    return (ActivityComplaintsBinding)bind(component, view, R.layout.activity_complaints);
  }
}
