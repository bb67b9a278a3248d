/*
 * Defines the group-creation screen's binding: nine view references fixed at construction. They
 * are the EditTexts groupName and etSearch, the RecyclerViews friendList and selectedListView, a
 * SidebarTemp, three TextViews and a TitleBar. Static factories inflate
 * R.layout.activity_create_chat_group or bind an existing view from it. Callers then use the
 * public final fields instead of id lookups. Overloads lacking a component use DataBindingUtil's
 * default component.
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
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;

public abstract class ActivityCreateChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView floatingHeader;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final TextView groupLiset;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final RecyclerView selectedListView;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Parameters run in alphabetical field-name order. Three TextViews, two EditTexts and two
   * RecyclerViews share types, so a subclass that swaps two of them would still compile but bind
   * the wrong view to a field.
   */
  protected ActivityCreateChatGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView delete, EditText etSearch, TextView floatingHeader,
      RecyclerView friendList, TextView groupLiset, EditText groupName,
      RecyclerView selectedListView, SidebarTemp sidebar, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.etSearch = etSearch;
    this.floatingHeader = floatingHeader;
    this.friendList = friendList;
    this.groupLiset = groupLiset;
    this.groupName = groupName;
    this.selectedListView = selectedListView;
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null, to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on this layout id producing an ActivityCreateChatGroupBinding.
    return (ActivityCreateChatGroupBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_chat_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Builds the tree without a parent, so the caller must attach the root, for example through
    // setContentView.
    return (ActivityCreateChatGroupBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_chat_group, null, false, component);
  }

  public static ActivityCreateChatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateChatGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout, so no second inflation happens.
    return (ActivityCreateChatGroupBinding)bind(component, view, R.layout.activity_create_chat_group);
  }
}
