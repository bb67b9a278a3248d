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

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.R;

/**
 * Binding for item_main_message_layout. It exposes twelve views and one variable, chatMessage.
 */
public abstract class ItemMainMessageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView chatHint;
    @NonNull
    public final TextView draft;
    @NonNull
    public final TextView mes;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView noMsgTip;
    @NonNull
    public final ImageView progress;
    @NonNull
    public final TextView remarks;
    @NonNull
    public final TextView sendtime;
    @NonNull
    public final TextView unreadCount;
    @NonNull
    public final TextView unreadCount1;
    @NonNull
    public final LinearLayout viewLayout;
    // variables
    @Bindable
    protected ChatMessage mChatMessage;

    /**
     * Views arrive in field order, and subclasses must cast their slots to match this order
     * exactly. localFieldCount reserves observer slots for observable variables.
     */
    protected ItemMainMessageLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView avatar, TextView chatHint, TextView draft, TextView mes, TextView nickname, ImageView noMsgTip, ImageView progress, TextView remarks, TextView sendtime, TextView unreadCount, TextView unreadCount1, LinearLayout viewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.chatHint = chatHint;
        this.draft = draft;
        this.mes = mes;
        this.nickname = nickname;
        this.noMsgTip = noMsgTip;
        this.progress = progress;
        this.remarks = remarks;
        this.sendtime = sendtime;
        this.unreadCount = unreadCount;
        this.unreadCount1 = unreadCount1;
        this.viewLayout = viewLayout;
    }
    /**
     * Implementations store the value that getChatMessage reads back. Null is allowed.
     */
    public abstract void setChatMessage(@Nullable ChatMessage chatMessage);

    @Nullable
    public ChatMessage getChatMessage() {
        // Returns null until setChatMessage has been given a value.
        return mChatMessage;
    }

    @NonNull
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because this layout produces this binding type. When attachToRoot is
        // true, root must not be null.
        return (ItemMainMessageLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_message_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return (ItemMainMessageLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_message_layout, null, false, bindingComponent);
    }

    public static ItemMainMessageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    public static ItemMainMessageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated item_main_message_layout.
        return (ItemMainMessageLayoutBinding)bind(bindingComponent, view, R.layout.item_main_message_layout);
    }
}
