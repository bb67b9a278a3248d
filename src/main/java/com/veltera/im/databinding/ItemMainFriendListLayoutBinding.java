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
import android.widget.TextView;

import com.veltera.im.R;
import com.veltera.im.model.MessageAdapter;

/**
 * Binding for item_main_friend_list_layout. It exposes avatar, nickname and remarks, and one
 * variable, message.
 */
public abstract class ItemMainFriendListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView remarks;
    // variables
    @Bindable
    protected MessageAdapter mMessage;

    /**
     * Subclasses pass each view already cast. localFieldCount reserves observer slots for
     * observable variables.
     */
    protected ItemMainFriendListLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView avatar, TextView nickname, TextView remarks) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nickname = nickname;
        this.remarks = remarks;
    }
    /**
     * Implementations store the value that getMessage reads back. Null is allowed.
     */
    public abstract void setMessage(@Nullable MessageAdapter message);

    @Nullable
    public MessageAdapter getMessage() {
        // Returns null until setMessage has been given a value.
        return mMessage;
    }

    @NonNull
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because this layout produces this binding type. When attachToRoot is
        // true, root must not be null.
        return (ItemMainFriendListLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_friend_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return (ItemMainFriendListLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_friend_list_layout, null, false, bindingComponent);
    }

    public static ItemMainFriendListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    public static ItemMainFriendListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated item_main_friend_list_layout.
        return (ItemMainFriendListLayoutBinding)bind(bindingComponent, view, R.layout.item_main_friend_list_layout);
    }
}
