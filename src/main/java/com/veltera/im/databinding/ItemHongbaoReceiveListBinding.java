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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.im.R;

/**
 * Holds the six views with ids from item_hongbao_receive_list. The layout declares no variables,
 * so there is nothing to set and the views must be filled by hand.
 */
public abstract class ItemHongbaoReceiveListBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountTv;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView best;
    @NonNull
    public final RelativeLayout imTvLayout;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView receiveTimeTv;

    /**
     * Subclasses pass every view already cast to its widget type. localFieldCount is how many
     * observable fields the base class tracks, and is zero for this layout.
     */
    protected ItemHongbaoReceiveListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView amountTv, ImageView avatarImage, ImageView best, RelativeLayout imTvLayout
        , TextView nameTv, TextView receiveTimeTv) {
        super(bindingComponent, root, localFieldCount);
        this.amountTv = amountTv;
        this.avatarImage = avatarImage;
        this.best = best;
        this.imTvLayout = imTvLayout;
        this.nameTv = nameTv;
        this.receiveTimeTv = receiveTimeTv;
    }

    @NonNull
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because this layout resource produces this binding type. When
        // attachToRoot is true, root must not be null.
        return (ItemHongbaoReceiveListBinding)DataBindingUtil.inflate(inflater, R.layout.item_hongbao_receive_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    @NonNull
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return (ItemHongbaoReceiveListBinding)DataBindingUtil.inflate(inflater, R.layout.item_hongbao_receive_list, null, false, bindingComponent);
    }

    public static ItemHongbaoReceiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use it when
     * binding adapters of this layout uses the passed DataBindingComponent
     * instance to get the binding class instances of other dependent layouts
     */
    public static ItemHongbaoReceiveListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated item_hongbao_receive_list layout.
        return (ItemHongbaoReceiveListBinding)bind(bindingComponent, view, R.layout.item_hongbao_receive_list);
    }
}
