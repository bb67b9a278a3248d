/*
 * Binds the view_friend_card_layout layout, exposing two ImageViews, four TextViews and one
 * EditText, and provides static inflate and bind entry points. Each of them reaches
 * DataBindingUtil.inflate or the base class bind with R.layout.view_friend_card_layout. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent(). The subclass locates the views
 * and passes them in the parameter order of the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ViewFriendCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancel;

  /**
   * This is the one editable view in the binding; the others are ImageView and TextView handles.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView nameCardAvatarImg;

  @NonNull
  public final TextView nameCardNameTv;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView sendMsg;

  /**
   * The parameter order is alphabetical: avatar, cancel, content, nameCardAvatarImg,
   * nameCardNameTv, nickname, sendMsg. The subclass must supply its slots in this order.
   */
  protected ViewFriendCardLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView cancel, EditText content,
      ImageView nameCardAvatarImg, TextView nameCardNameTv, TextView nickname, TextView sendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancel = cancel;
    this.content = content;
    this.nameCardAvatarImg = nameCardAvatarImg;
    this.nameCardNameTv = nameCardNameTv;
    this.nickname = nickname;
    this.sendMsg = sendMsg;
  }

  @NonNull
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The component may be null; with attachToRoot true, the inflated view is added to root.
    return DataBindingUtil.<ViewFriendCardLayoutBinding>inflate(inflater, R.layout.view_friend_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent, so the returned root is not attached and has no parent layout
    // parameters.
    return DataBindingUtil.<ViewFriendCardLayoutBinding>inflate(inflater, R.layout.view_friend_card_layout, null, false, component);
  }

  public static ViewFriendCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFriendCardLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the base lookup for this layout id to this binding type.
    return (ViewFriendCardLayoutBinding)bind(component, view, R.layout.view_friend_card_layout);
  }
}
