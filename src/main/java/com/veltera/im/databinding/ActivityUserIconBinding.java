/*
 * Gives a binding over two views of activity_user_icon, an ImageView and a TitleBar, with no model
 * variable. The inflate and bind overloads pass the layout id to DataBindingUtil, which creates
 * the concrete subclass and hands the located views to the protected constructor. Overloads
 * without a component argument use DataBindingUtil's default.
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
import android.widget.ImageView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityUserIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TitleBar titlebar;

    /**
     * Stores the two views; _localFieldCount goes to the base class to size its table of observed
     * objects.
     */
    protected ActivityUserIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titlebar = titlebar;
    }
    @NonNull
    public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityUserIconBinding)DataBindingUtil.<ActivityUserIconBinding>inflate(inflater, R.layout.activity_user_icon, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityUserIconBinding)DataBindingUtil.<ActivityUserIconBinding>inflate(inflater, R.layout.activity_user_icon, null, false, component);
    }
    /**
     * Binds views that already exist, using the default component.
     */
    public static ActivityUserIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserIconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityUserIconBinding)bind(component, view, R.layout.activity_user_icon);
    }
}
