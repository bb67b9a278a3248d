/*
 * Typed handle on the activity_add_phone_contacts layout. It exposes its seven views with ids: the
 * back and ivmenu header controls, the title text, the search row (searchContainer, searchBack,
 * search) and the phoneContacts list. The four inflate overloads resolve to
 * DataBindingUtil.inflate on this one layout. Overloads without a component pass the library
 * default, and overloads without a parent produce a detached tree. The two bind overloads attach a
 * binding to a view hierarchy inflated elsewhere. Instances come from a concrete subclass that
 * supplies every view reference through the protected constructor.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ActivityAddPhoneContactsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView ivmenu;

  @NonNull
  public final RecyclerView phoneContacts;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchBack;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView title;

  /**
   * All seven references are final and annotated non-null. The subclass must pass each one in this
   * parameter order, which differs from the order the views appear in the layout.
   */
  protected ActivityAddPhoneContactsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout back, ImageView ivmenu, RecyclerView phoneContacts,
      EditText search, RelativeLayout searchBack, RelativeLayout searchContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivmenu = ivmenu;
    this.phoneContacts = phoneContacts;
    this.search = search;
    this.searchBack = searchBack;
    this.searchContainer = searchContainer;
    this.title = title;
  }

  @NonNull
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree becomes a child of root. When it is false, root,
    // if given, only contributes layout parameters.
    return (ActivityAddPhoneContactsBinding)DataBindingUtil.<ActivityAddPhoneContactsBinding>inflate(inflater, R.layout.activity_add_phone_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller decides where the returned root view goes.
    return (ActivityAddPhoneContactsBinding)DataBindingUtil.<ActivityAddPhoneContactsBinding>inflate(inflater, R.layout.activity_add_phone_contacts, null, false, component);
  }

  public static ActivityAddPhoneContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddPhoneContactsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of activity_add_phone_contacts. The cast narrows the generic
    // ViewDataBinding that the inherited helper returns.
    return (ActivityAddPhoneContactsBinding)bind(component, view, R.layout.activity_add_phone_contacts);
  }
}
