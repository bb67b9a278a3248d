/*
 * Gives typed access to the views of the fragment_main_message_layout resource: a RecyclerView and
 * a TitleBar, held as final public fields. The static inflate overloads build the view tree
 * through DataBindingUtil. The bind overloads wrap a view that was already inflated from this
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass supplies both view references through the protected constructor.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class FragmentMainMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ChatList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The subclass passes the views it found while mapping the tree, so both fields are set once and
   * never change.
   */
  protected FragmentMainMessageLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ChatList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatList = ChatList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets DataBindingUtil pick the matching concrete binding. When attachToRoot is
   * true, the inflated root is also added to root.
   */
  @NonNull
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMainMessageLayoutBinding>inflate(inflater, R.layout.fragment_main_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMainMessageLayoutBinding>inflate(inflater, R.layout.fragment_main_message_layout, null, false, component);
  }

  public static FragmentMainMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of fragment_main_message_layout, and the layout id tells
   * the base bind which binding class to create.
   */
  public static FragmentMainMessageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentMainMessageLayoutBinding)bind(component, view, R.layout.fragment_main_message_layout);
  }
}
