/*
 * Declares typed references to the views of activity_user_info_layout, plus the UserInfo bound to
 * them, for screens to use without looking up ids. The static inflate and bind methods go through
 * DataBindingUtil, which builds the concrete subclass for this layout and returns it under this
 * type. That subclass implements setUserInfo and turns UserInfo fields into the text, image and
 * visibility of these views.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.baseim.model.UserInfo;

public abstract class ActivityUserInfoLayoutBinding extends ViewDataBinding {

    /**
     * Holds the last UserInfo passed to setUserInfo; getUserInfo returns it, and it is null until
     * one is set.
     */
    @Bindable
    protected UserInfo mUserInfo;
    // views
    @NonNull
    public final android.widget.LinearLayout NicknameLayout;
    @NonNull
    public final android.widget.TextView add;
    @NonNull
    public final android.widget.LinearLayout addLayout;
    @NonNull
    public final android.widget.TextView autograph;
    /**
     * Filled by passing UserInfo.icon to ImageUtil.loadImage whenever the icon or the whole user
     * changes.
     */
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView inviter;
    @NonNull
    public final android.widget.LinearLayout inviterLayout;
    /**
     * Shows a fixed label, ": " and UserInfo.name; with no user, the text becomes the label
     * followed by ": null".
     */
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView nickname;
    /**
     * Shares the same isFriends visibility rule as NicknameLayout, so the two appear and disappear
     * together.
     */
    @NonNull
    public final android.widget.LinearLayout sendLayout;
    @NonNull
    public final android.widget.TextView sendNews;
    @NonNull
    public final android.widget.TextView sendVoice;
    @NonNull
    public final android.widget.LinearLayout setNickname;
    /**
     * Shows the sex_nan string when UserInfo.sex is 1, and sex_nv for any other value, including
     * when there is no user.
     */
    @NonNull
    public final android.widget.TextView sex;
    @NonNull
    public final com.hjq.bar.TitleBar titlebar;
    /**
     * Shows "ID: " and the id when UserInfo.number is empty; otherwise it shows the app_name_num
     * string, ": " and the number.
     */
    @NonNull
    public final android.widget.TextView userId;
    @NonNull
    public final android.widget.LinearLayout userLayout;
    @NonNull
    public final android.widget.TextView videoTv;
    @NonNull
    public final android.widget.LinearLayout viewLayout;
    @NonNull
    public final android.widget.TextView voiceTv;
    @NonNull
    public final android.widget.RelativeLayout voiceVideoRl;

    /**
     * The views arrive already cast by the subclass from its mapBindings array, and
     * _localFieldCount is the number of observable objects the subclass can register.
     */
    protected ActivityUserInfoLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout NicknameLayout
        , android.widget.TextView add
        , android.widget.LinearLayout addLayout
        , android.widget.TextView autograph
        , android.widget.ImageView avatar
        , android.widget.TextView cancel
        , android.widget.TextView inviter
        , android.widget.LinearLayout inviterLayout
        , android.widget.TextView name
        , android.widget.TextView nickname
        , android.widget.LinearLayout sendLayout
        , android.widget.TextView sendNews
        , android.widget.TextView sendVoice
        , android.widget.LinearLayout setNickname
        , android.widget.TextView sex
        , com.hjq.bar.TitleBar titlebar
        , android.widget.TextView userId
        , android.widget.LinearLayout userLayout
        , android.widget.TextView videoTv
        , android.widget.LinearLayout viewLayout
        , android.widget.TextView voiceTv
        , android.widget.RelativeLayout voiceVideoRl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.NicknameLayout = NicknameLayout;
        this.add = add;
        this.addLayout = addLayout;
        this.autograph = autograph;
        this.avatar = avatar;
        this.cancel = cancel;
        this.inviter = inviter;
        this.inviterLayout = inviterLayout;
        this.name = name;
        this.nickname = nickname;
        this.sendLayout = sendLayout;
        this.sendNews = sendNews;
        this.sendVoice = sendVoice;
        this.setNickname = setNickname;
        this.sex = sex;
        this.titlebar = titlebar;
        this.userId = userId;
        this.userLayout = userLayout;
        this.videoTv = videoTv;
        this.viewLayout = viewLayout;
        this.voiceTv = voiceTv;
        this.voiceVideoRl = voiceVideoRl;
    }
    /**
     * Implementations must store the value in mUserInfo and schedule a rebind so the views pick up
     * its fields.
     */
    public abstract void setUserInfo(@Nullable UserInfo UserInfo);
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static ActivityUserInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; with attachToRoot true, the new view
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class mapped to this layout
        // id.
        return (ActivityUserInfoLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veltera.im.R.layout.activity_user_info_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so layout params that need a parent are not
        // applied.
        return (ActivityUserInfoLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veltera.im.R.layout.activity_user_info_layout, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree that is already inflated from this layout, instead of inflating a new one.
     */
    public static ActivityUserInfoLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calls the inherited ViewDataBinding.bind with this layout's id, so DataBindingUtil can
        // choose the matching binding class.
        return (ActivityUserInfoLayoutBinding)bind(bindingComponent, view, com.veltera.im.R.layout.activity_user_info_layout);
    }

}
