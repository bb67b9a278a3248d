/*
 * Gives typed access to the two ImageViews of item_voice_chat_layout, userAvatar and
 * userAvatarShadow, and the static ways to obtain them. inflate builds a new view tree through
 * DataBindingUtil, while bind wraps a tree that already exists. Overloads without a
 * DataBindingComponent use DataBindingUtil's default.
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

import com.veltera.im.R;

public abstract class ItemVoiceChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarShadow;

  /**
   * The subclass supplies both views after locating them; the fields are final, so they are never
   * reassigned.
   */
  protected ItemVoiceChatLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView userAvatar, ImageView userAvatarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
    this.userAvatarShadow = userAvatarShadow;
  }

  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemVoiceChatLayoutBinding>inflate(inflater, R.layout.item_voice_chat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The result is not attached to a parent, so the caller adds the root view to a container.
    return DataBindingUtil.<ItemVoiceChatLayoutBinding>inflate(inflater, R.layout.item_voice_chat_layout, null, false, component);
  }

  public static ItemVoiceChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls ViewDataBinding.bind with this layout's id and narrows the returned binding to this
   * type.
   */
  public static ItemVoiceChatLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemVoiceChatLayoutBinding)bind(component, view, R.layout.item_voice_chat_layout);
  }
}
