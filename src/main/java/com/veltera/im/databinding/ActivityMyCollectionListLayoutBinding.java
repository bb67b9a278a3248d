/*
 * Exposes four views of R.layout.activity_my_collection_list_layout as public final fields: an
 * EditText, a RecyclerView, a LinearLayout and a TitleBar. A concrete subclass finds the view
 * instances and passes them to the constructor, which stores each one once. The static inflate and
 * bind overloads supply DataBindingUtil's default component when none is given. They then call the
 * library with this layout id and cast the result to this type.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityMyCollectionListLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerlist;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The subclass passes views in alphabetical field order: etSearch, recyclerlist, searchView and
   * then titlebar.
   */
  protected ActivityMyCollectionListLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EditText etSearch, RecyclerView recyclerlist,
      LinearLayout searchView, TitleBar titlebar) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track, and is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerlist = recyclerlist;
    this.searchView = searchView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // provides layout parameters.
    return (ActivityMyCollectionListLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_collection_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCollectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false for attaching yield a detached view without parent layout
    // parameters.
    return (ActivityMyCollectionListLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_collection_list_layout, null, false, component);
  }

  public static ActivityMyCollectionListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyCollectionListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return (ActivityMyCollectionListLayoutBinding)bind(component, view, R.layout.activity_my_collection_list_layout);
  }
}
