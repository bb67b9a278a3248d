/*
 * Exposes the chat input bar's views as typed fields, including two nested bindings for included
 * panel layouts, and holds one bindable Integer, editType. The static factories inflate or bind
 * R.layout.chat_edittext_layout through DataBindingUtil, supplying the default
 * DataBindingComponent when none is given. The constructor registers pane1 and pane2 as contained
 * bindings, so their rebind requests go through this binding; the subclass then forwards
 * invalidation, pending checks and execution to both. setEditType is left to the subclass, and
 * getEditType reads the protected field that the subclass writes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.im.R;
import com.veltera.im.view.AudioRecorderButton;
import com.veltera.im.view.MsgEditText;

public abstract class ChatEdittextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editEmotion;

  @NonNull
  public final RelativeLayout editInputLayout;

  @NonNull
  public final ImageView editJianpan2;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final MsgEditText editTextInput;

  @NonNull
  public final RelativeLayout editTypeLayout;

  @NonNull
  public final ImageView editYuyin;

  @NonNull
  public final LinearLayout emotionMessageLayout;

  @NonNull
  public final LinearLayout emotionPanelLayout;

  @NonNull
  public final ImageView otherMessage;

  @NonNull
  public final LinearLayout otherPane2Layout;

  /**
   * A nested binding for the included sub_panel_content layout, not a view. Its root sits inside
   * emotionPanelLayout.
   */
  @NonNull
  public final SubPanelContentBinding pane1;

  /**
   * A nested binding for the included merge_panel_content layout, placed inside otherPane2Layout.
   */
  @NonNull
  public final MergePanelContentBinding pane2;

  @NonNull
  public final LinearLayout paneLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final AudioRecorderButton voiceText;

  /**
   * Null until setEditType or setVariable assigns it. getEditType returns it as is.
   */
  @Bindable
  protected Integer mEditType;

  protected ChatEdittextLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView editEmotion, RelativeLayout editInputLayout,
      ImageView editJianpan2, LinearLayout editLayout, MsgEditText editTextInput,
      RelativeLayout editTypeLayout, ImageView editYuyin, LinearLayout emotionMessageLayout,
      LinearLayout emotionPanelLayout, ImageView otherMessage, LinearLayout otherPane2Layout,
      SubPanelContentBinding pane1, MergePanelContentBinding pane2, LinearLayout paneLayout,
      TextView sendText, AudioRecorderButton voiceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmotion = editEmotion;
    this.editInputLayout = editInputLayout;
    this.editJianpan2 = editJianpan2;
    this.editLayout = editLayout;
    this.editTextInput = editTextInput;
    this.editTypeLayout = editTypeLayout;
    this.editYuyin = editYuyin;
    this.emotionMessageLayout = emotionMessageLayout;
    this.emotionPanelLayout = emotionPanelLayout;
    this.otherMessage = otherMessage;
    this.otherPane2Layout = otherPane2Layout;
    this.pane1 = pane1;
    // Registering each child makes its requestRebind go through this binding, so this binding's
    // executeBindings pass drives the child's.
    setContainedBinding(this.pane1);
    this.pane2 = pane2;
    setContainedBinding(this.pane2);
    this.paneLayout = paneLayout;
    this.sendText = sendText;
    this.voiceText = voiceText;
  }

  /**
   * The subclass implementation only stores the value, so calling it does not schedule a rebind.
   */
  public abstract void setEditType(@Nullable Integer editType);

  @Nullable
  public Integer getEditType() {
    return mEditType;
  }

  @NonNull
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this short form behaves like the full
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ChatEdittextLayoutBinding)DataBindingUtil.<ChatEdittextLayoutBinding>inflate(inflater, R.layout.chat_edittext_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root comes back detached. The caller must add it, and its layout params
    // are not resolved against any container.
    return (ChatEdittextLayoutBinding)DataBindingUtil.<ChatEdittextLayoutBinding>inflate(inflater, R.layout.chat_edittext_layout, null, false, bindingComponent);
  }

  public static ChatEdittextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatEdittextLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an already inflated chat_edittext_layout tree instead of inflating a new one.
    return (ChatEdittextLayoutBinding)bind(bindingComponent, view, R.layout.chat_edittext_layout);
  }
}
