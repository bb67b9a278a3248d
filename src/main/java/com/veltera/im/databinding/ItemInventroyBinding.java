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
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

/**
 * Binding for item_inventroy. It exposes five text views and one variable, userinfo.
 */
public abstract class ItemInventroyBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvItemDesc;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvVolume;
    // variables
    @Bindable
    protected UserInfo mUserinfo;

    /**
     * Subclasses pass each view already cast. localFieldCount reserves observer slots for
     * observable variables.
     */
    protected ItemInventroyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvDelete, TextView tvDetail, TextView tvItemDesc, TextView tvQuantity
        , TextView tvVolume) {
        super(bindingComponent, root, localFieldCount);
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvItemDesc = tvItemDesc;
        this.tvQuantity = tvQuantity;
        this.tvVolume = tvVolume;
    }
    /**
     * Implementations store the value that getUserinfo reads back. Null is allowed.
     */
    public abstract void setUserinfo(@Nullable UserInfo userinfo);

    @Nullable
    public UserInfo getUserinfo() {
        // Returns null until setUserinfo has been given a value.
        return mUserinfo;
    }

    @NonNull
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because item_inventroy produces this binding type. When attachToRoot
        // is true, root must not be null.
        return (ItemInventroyBinding)DataBindingUtil.inflate(inflater, R.layout.item_inventroy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return (ItemInventroyBinding)DataBindingUtil.inflate(inflater, R.layout.item_inventroy, null, false, bindingComponent);
    }

    public static ItemInventroyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    public static ItemInventroyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated item_inventroy layout.
        return (ItemInventroyBinding)bind(bindingComponent, view, R.layout.item_inventroy);
    }
}
