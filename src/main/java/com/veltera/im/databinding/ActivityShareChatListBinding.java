/*
 * Abstract binding for activity_share_chat_list, exposing the share screen's views as final
 * fields, among them two RecyclerViews, a search EditText and a RelativeLayout named topBar. Two
 * fields, licensedLayout and loginLayout, are bindings of included layouts, and the constructor
 * registers both as contained bindings of this one. Static inflate overloads build the view tree
 * through DataBindingUtil from the layout id, and bind overloads wrap a view already inflated from
 * it. The default DataBindingComponent is supplied when none is passed.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ActivityShareChatListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final EditText etSearch;

  /**
   * A child binding object, so its own views are reached through its fields rather than through
   * this class.
   */
  @NonNull
  public final ViewGameLicensedLoginBinding licensedLayout;

  @NonNull
  public final ViewGameLoginBinding loginLayout;

  @NonNull
  public final TextView menu;

  @NonNull
  public final RecyclerView selectedListView;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RecyclerView shareUserList;

  @NonNull
  public final TextView title;

  /**
   * A plain RelativeLayout here, unlike the topBar in the group announcement binding, which is an
   * included binding.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvMorefriend;

  @NonNull
  public final LinearLayout users;

  /**
   * The parameters arrive in alphabetical field order and are assigned one to one to the matching
   * fields.
   */
  protected ActivityShareChatListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout back, EditText etSearch,
      ViewGameLicensedLoginBinding licensedLayout, ViewGameLoginBinding loginLayout, TextView menu,
      RecyclerView selectedListView, RelativeLayout shareLayout, RecyclerView shareUserList,
      TextView title, RelativeLayout topBar, TextView tvMorefriend, LinearLayout users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSearch = etSearch;
    this.licensedLayout = licensedLayout;
    // Each included binding is tied to this parent right after it is assigned, so its rebind
    // requests go through this binding rather than being scheduled separately.
    setContainedBinding(this.licensedLayout);
    this.loginLayout = loginLayout;
    setContainedBinding(this.loginLayout);
    this.menu = menu;
    this.selectedListView = selectedListView;
    this.shareLayout = shareLayout;
    this.shareUserList = shareUserList;
    this.title = title;
    this.topBar = topBar;
    this.tvMorefriend = tvMorefriend;
    this.users = users;
  }

  @NonNull
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is attached to root; false with a non-null root only borrows
    // its layout params.
    return (ActivityShareChatListBinding)DataBindingUtil.<ActivityShareChatListBinding>inflate(inflater, R.layout.activity_share_chat_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false leave the returned view detached from any hierarchy.
    return (ActivityShareChatListBinding)DataBindingUtil.<ActivityShareChatListBinding>inflate(inflater, R.layout.activity_share_chat_list, null, false, bindingComponent);
  }

  public static ActivityShareChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareChatListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityShareChatListBinding)bind(bindingComponent, view, R.layout.activity_share_chat_list);
  }
}
