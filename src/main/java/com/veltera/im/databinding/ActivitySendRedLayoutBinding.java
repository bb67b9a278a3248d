/*
 * Abstract view binding for the activity_send_red_layout layout, holding its two EditTexts, two
 * TextViews and TitleBar as final public fields. The static inflate overloads build the view tree
 * from that layout id through DataBindingUtil, and the bind overloads wrap a view already inflated
 * from it. Every overload that takes no DataBindingComponent delegates with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them
 * into the protected constructor.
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

public abstract class ActivitySendRedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText Description;

  @NonNull
  public final EditText hongbaoEdit;

  @NonNull
  public final TextView hongbaoText;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TitleBar titlebar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0 because this layout binds no variables.
   */
  protected ActivitySendRedLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText Description, EditText hongbaoEdit, TextView hongbaoText,
      TextView sendBtn, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Description = Description;
    this.hongbaoEdit = hongbaoEdit;
    this.hongbaoText = hongbaoText;
    this.sendBtn = sendBtn;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with a non-null root and false,
    // root only supplies the layout params.
    return (ActivitySendRedLayoutBinding)DataBindingUtil.<ActivitySendRedLayoutBinding>inflate(inflater, R.layout.activity_send_red_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false leaves the returned view detached, so the caller adds it to
    // a hierarchy itself.
    return (ActivitySendRedLayoutBinding)DataBindingUtil.<ActivitySendRedLayoutBinding>inflate(inflater, R.layout.activity_send_red_layout, null, false, bindingComponent);
  }

  public static ActivitySendRedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySendRedLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands this layout's id to ViewDataBinding's static bind, so the view is expected to be the
    // root inflated from that layout.
    return (ActivitySendRedLayoutBinding)bind(bindingComponent, view, R.layout.activity_send_red_layout);
  }
}
