/*
 * Declares typed view handles for the activity_my_collection_list_ltem_info layout and the static
 * factories that produce them. Callers get an instance either by inflating the layout (the inflate
 * overloads) or by attaching to a view already inflated from it (the bind overloads). Both routes
 * go through DataBindingUtil with the same layout id. The concrete subclass fills in the sixteen
 * view fields through the constructor. The class holds no bindable values, only final view
 * references.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityMyCollectionListLtemInfoBinding extends ViewDataBinding {

    /**
     * One of sixteen final view references, each set once by the constructor and marked non-null.
     */
    @NonNull
    public final ImageView audio;

    @NonNull
    public final LinearLayout audioLayout;

    @NonNull
    public final TextView audioTime;

    @NonNull
    public final TextView collectionTime;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView location;

    @NonNull
    public final RelativeLayout locationLayout;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final ImageView pictures;

    @NonNull
    public final RelativeLayout picturesLayout;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final ImageView videoPlay;

    /**
     * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields;
     * the view arguments follow alphabetical order of field name, and callers must match that
     * order exactly.
     */
    protected ActivityMyCollectionListLtemInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView audio, LinearLayout audioLayout, TextView audioTime, TextView collectionTime,
        TextView content, ImageView location, RelativeLayout locationLayout, LinearLayout messageLayout,
        ImageView pictures, RelativeLayout picturesLayout, TitleBar titlebar, ImageView userIcon,
        TextView userName, ImageView videoCover, RelativeLayout videoLayout, ImageView videoPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audio = audio;
        this.audioLayout = audioLayout;
        this.audioTime = audioTime;
        this.collectionTime = collectionTime;
        this.content = content;
        this.location = location;
        this.locationLayout = locationLayout;
        this.messageLayout = messageLayout;
        this.pictures = pictures;
        this.picturesLayout = picturesLayout;
        this.titlebar = titlebar;
        this.userIcon = userIcon;
        this.userName = userName;
        this.videoCover = videoCover;
        this.videoLayout = videoLayout;
        this.videoPlay = videoPlay;
    }

    @NonNull
    public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params, and the returned binding's
        // root is not added to it.
        return (ActivityMyCollectionListLtemInfoBinding)DataBindingUtil.<ActivityMyCollectionListLtemInfoBinding>inflate(inflater, R.layout.activity_my_collection_list_ltem_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form, with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the inflated root gets no layout params from a container.
        return (ActivityMyCollectionListLtemInfoBinding)DataBindingUtil.<ActivityMyCollectionListLtemInfoBinding>inflate(inflater, R.layout.activity_my_collection_list_ltem_info, null, false, bindingComponent);
    }
    public static ActivityMyCollectionListLtemInfoBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCollectionListLtemInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind looks up the layout id to pick the binding class; the cast relies on the view
        // having come from activity_my_collection_list_ltem_info.
        return (ActivityMyCollectionListLtemInfoBinding)bind(bindingComponent, view, R.layout.activity_my_collection_list_ltem_info);
    }
}
