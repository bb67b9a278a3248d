/*
 * Exposes the views of a selectable friend row, together with a UserInfo variable that the
 * concrete subclass observes to keep the remark text current. Callers create the binding through
 * the static inflate or bind overloads, all of which go through DataBindingUtil with this layout's
 * resource id. Callers then call setUserinfo; the getter returns whatever that setter last stored.
 * The view fields are final and are filled once by the subclass constructor.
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
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ItemChoiceFriendListBinding extends ViewDataBinding {
  /**
   * Row area exposed separately from the root so callers can attach a click handler to it.
   */
  @NonNull
  public final LinearLayout clickableLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivStateRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout viewLayout;

  @Bindable
  protected UserInfo mUserinfo;

  /**
   * The subclass passes 1 for _localFieldCount, giving it one observer slot for the UserInfo
   * object.
   */
  protected ItemChoiceFriendListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clickableLayout, TextView header, ImageView ivAvatar,
      ImageView ivState, ImageView ivStateRight, TextView tvName, TextView tvRemark,
      LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableLayout = clickableLayout;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.ivStateRight = ivStateRight;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.viewLayout = viewLayout;
  }

  /**
   * Implementations must register the new object for change callbacks and schedule a rebind, not
   * just store the field.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return DataBindingUtil.<ItemChoiceFriendListBinding>inflate(inflater, R.layout.item_choice_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent; userinfo stays null until setUserinfo is called.
    return DataBindingUtil.<ItemChoiceFriendListBinding>inflate(inflater, R.layout.item_choice_friend_list, null, false, component);
  }

  public static ItemChoiceFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Valid only for the root view of this friend-choice layout, because the result is cast to this
   * type.
   */
  public static ItemChoiceFriendListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemChoiceFriendListBinding)bind(component, view, R.layout.item_choice_friend_list);
  }
}
