/*
 * Gives typed access to the views of the activity_test_main2 layout: a TitleBar, a RelativeLayout
 * holding a RecyclerView, and a ChatEdittextView. The static inflate and bind methods all go
 * through DataBindingUtil with that layout id. DataBindingUtil builds the concrete subclass, which
 * finds the views and hands them to the protected constructor. Callers either inflate a fresh tree
 * or bind one already inflated from the layout, then reach the views through the final fields.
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
import com.veltera.im.view.ChatEdittextView;

public abstract class ActivityTestMain2Binding extends ViewDataBinding {
    @NonNull
    public final ChatEdittextView ChatEdittextView;
    @NonNull
    public final RelativeLayout chatListLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TitleBar titlebar;

    /**
     * Only receives views the subclass has already located; _localFieldCount tells the base class
     * how many observed objects to reserve slots for.
     */
    protected ActivityTestMain2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ChatEdittextView ChatEdittextView, RelativeLayout chatListLayout, RecyclerView list, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ChatEdittextView = ChatEdittextView;
        this.chatListLayout = chatListLayout;
        this.list = list;
        this.titlebar = titlebar;
    }
    @NonNull
    public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityTestMain2Binding)DataBindingUtil.<ActivityTestMain2Binding>inflate(inflater, R.layout.activity_test_main2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityTestMain2Binding)DataBindingUtil.<ActivityTestMain2Binding>inflate(inflater, R.layout.activity_test_main2, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from activity_test_main2 instead of creating new views.
     */
    public static ActivityTestMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestMain2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityTestMain2Binding)bind(component, view, R.layout.activity_test_main2);
    }
}
