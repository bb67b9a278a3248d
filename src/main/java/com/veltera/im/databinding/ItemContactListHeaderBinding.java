/*
 * Gives typed access to the views of the item_contact_list_header layout: two LinearLayouts and a
 * TextView held in final fields. A concrete subclass finds these views and passes them to the
 * constructor, which sets each field once. The static inflate overloads create the layout through
 * DataBindingUtil. The bind overloads wrap a view that already holds the layout. Each overload
 * without a component argument forwards to its twin with DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ItemContactListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout newFriend;

  @NonNull
  public final TextView newFriendPrompt;

  protected ItemContactListHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout group, LinearLayout newFriend, TextView newFriendPrompt) {
    // The local field count goes to ViewDataBinding; the subclass in this package passes 0,
    // matching its empty onFieldChange switch.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.newFriend = newFriend;
    this.newFriendPrompt = newFriendPrompt;
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemContactListHeaderBinding>inflate(inflater, R.layout.item_contact_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root is inflated detached (null root, attachToRoot false), so the caller
    // must add getRoot() to a parent itself.
    return DataBindingUtil.<ItemContactListHeaderBinding>inflate(inflater, R.layout.item_contact_list_header, null, false, component);
  }

  public static ItemContactListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemContactListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind returns an untyped binding for this layout id; the cast narrows it to
    // this type.
    return (ItemContactListHeaderBinding)bind(component, view, R.layout.item_contact_list_header);
  }
}
