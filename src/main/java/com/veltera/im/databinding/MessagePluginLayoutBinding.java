/*
 * Gives typed access to seven public views of message_plugin_layout. They are the ImageViews
 * gameIcon, pluginsIcon and pluginsImage, the TextViews gameName, pluginsInfo and pluginsName, and
 * the LinearLayout pluginsContainer. Callers get an instance by inflating the layout or by binding
 * a view that already exists, using the static overloads. Those overloads call DataBindingUtil
 * with the message_plugin_layout id, use getDefaultComponent() when no component is given, and
 * cast the result to this type. A concrete subclass finds the views and passes them in.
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

import com.veltera.im.R;

public abstract class MessagePluginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * The subclass gives it slot 0, the layout root; the other six views are children found by id.
   */
  @NonNull
  public final LinearLayout pluginsContainer;

  @NonNull
  public final ImageView pluginsIcon;

  @NonNull
  public final ImageView pluginsImage;

  @NonNull
  public final TextView pluginsInfo;

  @NonNull
  public final TextView pluginsName;

  /**
   * Three ImageViews and three TextViews share types, so only argument position tells them apart;
   * the parameters follow alphabetical field order.
   */
  protected MessagePluginLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView gameIcon, TextView gameName, LinearLayout pluginsContainer,
      ImageView pluginsIcon, ImageView pluginsImage, TextView pluginsInfo, TextView pluginsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.pluginsContainer = pluginsContainer;
    this.pluginsIcon = pluginsIcon;
    this.pluginsImage = pluginsImage;
    this.pluginsInfo = pluginsInfo;
    this.pluginsName = pluginsName;
  }

  @NonNull
  public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's parent and attachToRoot through; the cast fails if another binding class
   * is returned for this layout id.
   */
  @NonNull
  public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (MessagePluginLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_plugin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root itself.
   */
  @NonNull
  public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MessagePluginLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_plugin_layout, null, false, component);
  }

  public static MessagePluginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from message_plugin_layout.
   */
  public static MessagePluginLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MessagePluginLayoutBinding)bind(component, view, R.layout.message_plugin_layout);
  }
}
