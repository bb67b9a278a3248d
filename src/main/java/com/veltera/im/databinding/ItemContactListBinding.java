/*
 * Exposes the views of a contact row, together with a UserInfo variable that the concrete subclass
 * observes to keep the name and remark texts current. Instances come from the static inflate or
 * bind overloads, all of which go through DataBindingUtil with this layout's resource id.
 * setUserinfo supplies the data, and getUserinfo returns the last value set. The view fields are
 * final and are assigned once in the protected constructor.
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

public abstract class ItemContactListBinding extends ViewDataBinding {
  /**
   * Status text for the contact, located by its add_status id in the subclass's table.
   */
  @NonNull
  public final TextView addStatus;

  /**
   * Held as a plain View because only its presence or visibility matters to callers, not a
   * specific widget type.
   */
  @NonNull
  public final View division;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout viewLayout;

  @Bindable
  protected UserInfo mUserinfo;

  /**
   * The subclass passes 1 for _localFieldCount, the single observer slot it uses for UserInfo.
   */
  protected ItemContactListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addStatus, View division, TextView header, ImageView ivAvatar,
      TextView tvName, TextView tvRemark, LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStatus = addStatus;
    this.division = division;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.viewLayout = viewLayout;
  }

  /**
   * Implementations register the object for change callbacks and request a rebind as well as
   * storing it.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot selects between adding the row under root or using root only for layout
    // parameters.
    return DataBindingUtil.<ItemContactListBinding>inflate(inflater, R.layout.item_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given; name and remark stay unset until a UserInfo is bound.
    return DataBindingUtil.<ItemContactListBinding>inflate(inflater, R.layout.item_contact_list, null, false, component);
  }

  public static ItemContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires view to be the root of a contact-list layout.
   */
  public static ItemContactListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemContactListBinding)bind(component, view, R.layout.item_contact_list);
  }
}
