/*
 * Abstract binding for the activity_setting_chat_groupa_announ layout, exposing its views as final
 * fields. It also holds topBar, which is the binding of an included personal_top_bar_layout rather
 * than a plain view. The constructor registers topBar as a contained binding, tying it to this
 * parent for rebinding. Static inflate overloads build the tree through DataBindingUtil from the
 * layout id, and bind overloads wrap an existing view; the default DataBindingComponent is filled
 * in when none is given.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltera.im.R;

public abstract class ActivitySettingChatGroupaAnnounBinding extends ViewDataBinding {
  @NonNull
  public final TextView announ;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView time;

  /**
   * Holds the child binding object, so its views are reached through its own fields rather than
   * through this class.
   */
  @NonNull
  public final PersonalTopBarLayoutBinding topBar;

  @NonNull
  public final RelativeLayout txtContainer;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * The subclass passes 1 as _localFieldCount, reserving one observed slot that its onFieldChange
   * maps to topBar.
   */
  protected ActivitySettingChatGroupaAnnounBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView announ, ScrollView container, EditText content,
      TextView hintView, TextView time, PersonalTopBarLayoutBinding topBar,
      RelativeLayout txtContainer, ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announ = announ;
    this.container = container;
    this.content = content;
    this.hintView = hintView;
    this.time = time;
    this.topBar = topBar;
    // Called right after the field is set so the child knows its containing binding. The child's
    // rebind requests then go through this parent instead of being scheduled separately.
    setContainedBinding(this.topBar);
    this.txtContainer = txtContainer;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot follow LayoutInflater rules: true adds the tree to root, while false
    // with a non-null root only borrows its layout params.
    return (ActivitySettingChatGroupaAnnounBinding)DataBindingUtil.<ActivitySettingChatGroupaAnnounBinding>inflate(inflater, R.layout.activity_setting_chat_groupa_announ, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false leave the returned root view unattached.
    return (ActivitySettingChatGroupaAnnounBinding)DataBindingUtil.<ActivitySettingChatGroupaAnnounBinding>inflate(inflater, R.layout.activity_setting_chat_groupa_announ, null, false, bindingComponent);
  }

  public static ActivitySettingChatGroupaAnnounBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingChatGroupaAnnounBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySettingChatGroupaAnnounBinding)bind(bindingComponent, view, R.layout.activity_setting_chat_groupa_announ);
  }
}
