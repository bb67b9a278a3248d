/*
 * Abstract binding for the pay password manager layout. It exposes six view handles and two
 * bindable strings, title and info, which the concrete subclass pushes into text views when they
 * change. Callers inflate or bind through the static factories, then set the strings. The getters
 * return the protected fields directly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.PayPwdEditText;

public abstract class ActivityPayPassWordManagerLayoutBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected String mTitle;

    @Nullable
    @Bindable
    protected String mInfo;

    /**
     * One of six final view references, supplied by the subclass constructor in alphabetical order
     * of name.
     */
    @NonNull
    public final PayPwdEditText etPaypwd;

    @NonNull
    public final TextView title;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final LinearLayout typeModify;

    @NonNull
    public final LinearLayout typeSetting;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the view parameters follow field name
     * order.
     */
    protected ActivityPayPassWordManagerLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        PayPwdEditText etPaypwd, TextView title, TitleBar titlebar, TextView tvHint,
        LinearLayout typeModify, LinearLayout typeSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPaypwd = etPaypwd;
        this.title = title;
        this.titlebar = titlebar;
        this.tvHint = tvHint;
        this.typeModify = typeModify;
        this.typeSetting = typeSetting;
    }
    /**
     * Implementations store the value and schedule a rebind; without the rebind, the views keep
     * the old text.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        // Returns null until a title has been set.
        return mTitle;
    }

    /**
     * Same contract as setTitle, for info.
     */
    public abstract void setInfo(@Nullable String Info);
    @Nullable
    public String getInfo() {
        return mInfo;
    }

    @NonNull
    public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // params.
        return (ActivityPayPassWordManagerLayoutBinding)DataBindingUtil.<ActivityPayPassWordManagerLayoutBinding>inflate(inflater, R.layout.activity_pay_pass_word_manager_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayPassWordManagerLayoutBinding)DataBindingUtil.<ActivityPayPassWordManagerLayoutBinding>inflate(inflater, R.layout.activity_pay_pass_word_manager_layout, null, false, bindingComponent);
    }
    public static ActivityPayPassWordManagerLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from activity_pay_pass_word_manager_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayPassWordManagerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells bind which binding class to build; the cast assumes it matches.
        return (ActivityPayPassWordManagerLayoutBinding)bind(bindingComponent, view, R.layout.activity_pay_pass_word_manager_layout);
    }
}
