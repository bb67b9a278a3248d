/*
 * Holds the views and the UserInfo model for the activity_update_user_layout screen. The model
 * lives in mUserInfo, which the subclass sets through setUserInfo and getUserInfo reads back. The
 * final fields give direct access to the two image views, the six row layouts and the TitleBar.
 * The static inflate and bind methods pass the layout id to DataBindingUtil, which builds the
 * subclass and supplies the views to the protected constructor.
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
import android.widget.RelativeLayout;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityUpdateUserLayoutBinding extends ViewDataBinding {
    /**
     * Null until setUserInfo runs; the subclass stores the model here before announcing the
     * property change.
     */
    @Bindable
    protected UserInfo mUserInfo;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout iconLayout;
    @NonNull
    public final RelativeLayout idLayout;
    @NonNull
    public final RelativeLayout initialLetterLayout;
    @NonNull
    public final ImageView myQrCode;
    @NonNull
    public final RelativeLayout nicknameLayout;
    @NonNull
    public final RelativeLayout qrCodeLayout;
    @NonNull
    public final RelativeLayout sexLayout;
    @NonNull
    public final TitleBar titlebar;

    /**
     * Nine views arrive in the same order as the fields; _localFieldCount is how many observable
     * objects the subclass watches.
     */
    protected ActivityUpdateUserLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, RelativeLayout iconLayout, RelativeLayout idLayout, RelativeLayout initialLetterLayout
        , ImageView myQrCode, RelativeLayout nicknameLayout, RelativeLayout qrCodeLayout, RelativeLayout sexLayout
        , TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.idLayout = idLayout;
        this.initialLetterLayout = initialLetterLayout;
        this.myQrCode = myQrCode;
        this.nicknameLayout = nicknameLayout;
        this.qrCodeLayout = qrCodeLayout;
        this.sexLayout = sexLayout;
        this.titlebar = titlebar;
    }
    /**
     * Implementations store the model, watch it for changes and schedule a rebind; null is
     * accepted.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityUpdateUserLayoutBinding)DataBindingUtil.<ActivityUpdateUserLayoutBinding>inflate(inflater, R.layout.activity_update_user_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityUpdateUserLayoutBinding)DataBindingUtil.<ActivityUpdateUserLayoutBinding>inflate(inflater, R.layout.activity_update_user_layout, null, false, component);
    }
    public static ActivityUpdateUserLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view tree from this layout; the model still has to be supplied afterwards
     * through setUserInfo.
     */
    public static ActivityUpdateUserLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityUpdateUserLayoutBinding)bind(component, view, R.layout.activity_update_user_layout);
    }
}
