/*
 * Gives typed access to five views of message_name_card_layout. They are the TextViews cardIdTv
 * and nameCardNameTv, the ImageView nameCardAvatarImg, and the LinearLayouts nameCardAvatarLayout
 * and nameCardLayout. Every static inflate and bind overload passes the message_name_card_layout
 * id to DataBindingUtil and casts the returned binding to this type. When no component is given,
 * getDefaultComponent() is used. The protected constructor only stores views that a concrete
 * subclass has already found.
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

public abstract class MessageNameCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardIdTv;

  @NonNull
  public final ImageView nameCardAvatarImg;

  @NonNull
  public final LinearLayout nameCardAvatarLayout;

  /**
   * Filled from slot 0 by the subclass, which is the root of the inflated layout, while
   * nameCardAvatarLayout is a view nested inside it.
   */
  @NonNull
  public final LinearLayout nameCardLayout;

  @NonNull
  public final TextView nameCardNameTv;

  /**
   * Parameters follow alphabetical field order. Two LinearLayouts and two TextViews share types,
   * so swapped arguments would still compile, and the caller must keep slots and parameters
   * aligned.
   */
  protected MessageNameCardLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cardIdTv, ImageView nameCardAvatarImg,
      LinearLayout nameCardAvatarLayout, LinearLayout nameCardLayout, TextView nameCardNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIdTv = cardIdTv;
    this.nameCardAvatarImg = nameCardAvatarImg;
    this.nameCardAvatarLayout = nameCardAvatarLayout;
    this.nameCardLayout = nameCardLayout;
    this.nameCardNameTv = nameCardNameTv;
  }

  @NonNull
  public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's parent and attachToRoot unchanged; if a binding of another class is returned
   * for this id, the cast fails.
   */
  @NonNull
  public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (MessageNameCardLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_name_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, so the caller must place the returned root in a hierarchy.
   */
  @NonNull
  public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MessageNameCardLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_name_card_layout, null, false, component);
  }

  public static MessageNameCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from message_name_card_layout.
   */
  public static MessageNameCardLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MessageNameCardLayoutBinding)bind(component, view, R.layout.message_name_card_layout);
  }
}
