/*
 * Binds the views of R.layout.activity_group_voice_video_choicefriendlist_layout, holding a
 * ClearEditText, a RelativeLayout, a RecyclerView and a TitleBar in final fields. inflate builds
 * that layout through DataBindingUtil and casts the result, while bind attaches to a tree already
 * inflated from it. The overloads without a component use DataBindingUtil's default component.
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
import android.widget.RelativeLayout;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ClearEditText;

public abstract class ActivityGroupVoiceVideoChoicefriendlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Called only from subclasses once the four views are located; a subclass must pass them in this
   * exact order.
   */
  protected ActivityGroupVoiceVideoChoicefriendlistLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ClearEditText etSearch, RelativeLayout selectedLayout,
      RecyclerView selectedList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.selectedLayout = selectedLayout;
    this.selectedList = selectedList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and is otherwise the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; with false it only borrows root's layout
    // parameters. The cast is sound because this layout id produces a subclass of this type.
    return (ActivityGroupVoiceVideoChoicefriendlistLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_voice_video_choicefriendlist_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the tree unattached, so no layout parameters come from a
    // container.
    return (ActivityGroupVoiceVideoChoicefriendlistLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_voice_video_choicefriendlist_layout, null, false, bindingComponent);
  }

  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Valid only for a view from this layout; a view from another layout would fail the cast.
    return (ActivityGroupVoiceVideoChoicefriendlistLayoutBinding)bind(bindingComponent, view, R.layout.activity_group_voice_video_choicefriendlist_layout);
  }
}
