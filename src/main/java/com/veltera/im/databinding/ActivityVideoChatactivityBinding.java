/*
 * Declares typed references to the views of activity_video_chatactivity, plus a bindable UserInfo
 * called user. The static inflate and bind methods hand the layout id to DataBindingUtil, which
 * builds the concrete subclass for this layout and returns it under this type. Subclasses fill the
 * view fields once, through the protected constructor, and implement setUser to store the user and
 * refresh the views that depend on it.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.baseim.model.UserInfo;

public abstract class ActivityVideoChatactivityBinding extends ViewDataBinding {

    /**
     * Holds the UserInfo last given to setUser; getUser returns it, and it is null until one is
     * set.
     */
    @Bindable
    protected UserInfo mUser;
    // views
    @NonNull
    public final android.widget.ImageView DisconnectImg;
    @NonNull
    public final android.widget.ImageView avatarImg;
    @NonNull
    public final android.widget.ImageView friendAvatarImg;
    @NonNull
    public final android.widget.TextView friendNameTv;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.FrameLayout localVideoViewContainer;
    @NonNull
    public final android.widget.RelativeLayout oneToOneLayout;
    @NonNull
    public final android.widget.LinearLayout receiveContainer;
    @NonNull
    public final android.widget.FrameLayout remoteVideoViewContainer;

    /**
     * Every view reference is final, so it is fixed for the life of the binding; _localFieldCount
     * is passed on to ViewDataBinding to size its observed-field slots.
     */
    protected ActivityVideoChatactivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView DisconnectImg
        , android.widget.ImageView avatarImg
        , android.widget.ImageView friendAvatarImg
        , android.widget.TextView friendNameTv
        , android.widget.ImageView imageView
        , android.widget.FrameLayout localVideoViewContainer
        , android.widget.RelativeLayout oneToOneLayout
        , android.widget.LinearLayout receiveContainer
        , android.widget.FrameLayout remoteVideoViewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DisconnectImg = DisconnectImg;
        this.avatarImg = avatarImg;
        this.friendAvatarImg = friendAvatarImg;
        this.friendNameTv = friendNameTv;
        this.imageView = imageView;
        this.localVideoViewContainer = localVideoViewContainer;
        this.oneToOneLayout = oneToOneLayout;
        this.receiveContainer = receiveContainer;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
    }
    /**
     * Implementations decide which views read fields of the user; this class only declares the
     * contract.
     */
    public abstract void setUser(@Nullable UserInfo User);
    @Nullable
    public UserInfo getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; with attachToRoot true, the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil looks up the binding class registered for this
        // layout id.
        return (ActivityVideoChatactivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veltera.im.R.layout.activity_video_chatactivity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return (ActivityVideoChatactivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veltera.im.R.layout.activity_video_chatactivity, null, false, bindingComponent);
    }
    public static ActivityVideoChatactivityBinding bind(@NonNull android.view.View view) {
        // Binds a view tree that is already inflated from this layout, using the default
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoChatactivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calls the inherited ViewDataBinding.bind with this layout's id so that the matching
        // binding class is chosen for the given view.
        return (ActivityVideoChatactivityBinding)bind(bindingComponent, view, com.veltera.im.R.layout.activity_video_chatactivity);
    }

}
