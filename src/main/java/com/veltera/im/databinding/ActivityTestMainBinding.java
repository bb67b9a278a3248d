/*
 * Exposes the three views of activity_test_main as final fields of a binding: a TitleBar, a
 * RecyclerView and a ChatEdittextView. Each inflate and bind overload routes to DataBindingUtil
 * with that layout id, which creates the concrete subclass. The subclass finds the views and
 * passes them into the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.veltera.im.view.ChatEdittextView;

public abstract class ActivityTestMainBinding extends ViewDataBinding {
    @NonNull
    public final ChatEdittextView ChatEdittextView;
    @NonNull
    public final RecyclerView chatList;
    @NonNull
    public final TitleBar titlebar;

    /**
     * Only stores the views it is given; _localFieldCount sizes the base class's table of observed
     * objects.
     */
    protected ActivityTestMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ChatEdittextView ChatEdittextView, RecyclerView chatList, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ChatEdittextView = ChatEdittextView;
        this.chatList = chatList;
        this.titlebar = titlebar;
    }
    @NonNull
    public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityTestMainBinding)DataBindingUtil.<ActivityTestMainBinding>inflate(inflater, R.layout.activity_test_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityTestMainBinding)DataBindingUtil.<ActivityTestMainBinding>inflate(inflater, R.layout.activity_test_main, null, false, component);
    }
    public static ActivityTestMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to a tree already inflated from activity_test_main instead of creating
     * views.
     */
    public static ActivityTestMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityTestMainBinding)bind(component, view, R.layout.activity_test_main);
    }
}
