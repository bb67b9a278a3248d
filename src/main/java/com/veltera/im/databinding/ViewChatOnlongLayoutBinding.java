/*
 * Binds the view_chat_onlong_layout layout to seven TextView handles, such as copy, forward,
 * collect, recall and delete entries, and offers static inflate and bind entry points. Each path
 * reaches DataBindingUtil or the base class bind with R.layout.view_chat_onlong_layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The subclass passes the located
 * views to the protected constructor in the parameter order declared here.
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

public abstract class ViewChatOnlongLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addEmotion;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final TextView contentClipboard;

  @NonNull
  public final TextView conversionTextTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView recallMessage;

  @NonNull
  public final TextView sendMessage;

  /**
   * The parameters are in alphabetical order, not in the order the views appear in the layout, and
   * the subclass must match this order when it passes views.
   */
  protected ViewChatOnlongLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addEmotion, TextView collectionTv, TextView contentClipboard,
      TextView conversionTextTv, TextView deleteTv, TextView recallMessage, TextView sendMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmotion = addEmotion;
    this.collectionTv = collectionTv;
    this.contentClipboard = contentClipboard;
    this.conversionTextTv = conversionTextTv;
    this.deleteTv = deleteTv;
    this.recallMessage = recallMessage;
    this.sendMessage = sendMessage;
  }

  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; root and attachToRoot are forwarded, so passing true adds the
   * inflated view to root.
   */
  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewChatOnlongLayoutBinding>inflate(inflater, R.layout.view_chat_onlong_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewChatOnlongLayoutBinding>inflate(inflater, R.layout.view_chat_onlong_layout, null, false, component);
  }

  public static ViewChatOnlongLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup for R.layout.view_chat_onlong_layout to this binding type.
   */
  public static ViewChatOnlongLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewChatOnlongLayoutBinding)bind(component, view, R.layout.view_chat_onlong_layout);
  }
}
