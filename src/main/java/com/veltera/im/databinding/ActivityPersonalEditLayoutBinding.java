/*
 * Abstract binding for the personal edit layout, with nine view handles and five bindable values:
 * title text, sex, type, temp and user. A concrete subclass turns those values into view updates.
 * Callers get an instance from the inflate or bind factories, then push values through the
 * abstract setters. Each getter returns the protected field the subclass writes. The view fields
 * are final and fixed at construction.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.view.ClearEditText;

public abstract class ActivityPersonalEditLayoutBinding extends ViewDataBinding {

    /**
     * One of nine final view references, set once by the constructor in alphabetical order of
     * name.
     */
    @NonNull
    public final LinearLayout generalLayout;

    @NonNull
    public final ImageView sexFemale;

    @NonNull
    public final RelativeLayout sexFemaleLayout;

    @NonNull
    public final LinearLayout sexLayout;

    @NonNull
    public final ImageView sexMale;

    @NonNull
    public final RelativeLayout sexMaleLayout;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView type;

    @NonNull
    public final ClearEditText valueEdit;

    @Bindable
    protected String mTitleText;

    /**
     * Boxed Integer, so null is a possible value distinct from every number and must be checked
     * before unboxing.
     */
    @Bindable
    protected Integer mSex;

    @Bindable
    protected String mType;

    @Bindable
    protected String mTemp;

    @Bindable
    protected UserInfo mUser;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged and counts the observable fields the
     * subclass tracks.
     */
    protected ActivityPersonalEditLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout generalLayout, ImageView sexFemale, RelativeLayout sexFemaleLayout,
        LinearLayout sexLayout, ImageView sexMale, RelativeLayout sexMaleLayout,
        TitleBar titlebar, TextView type, ClearEditText valueEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generalLayout = generalLayout;
        this.sexFemale = sexFemale;
        this.sexFemaleLayout = sexFemaleLayout;
        this.sexLayout = sexLayout;
        this.sexMale = sexMale;
        this.sexMaleLayout = sexMaleLayout;
        this.titlebar = titlebar;
        this.type = type;
        this.valueEdit = valueEdit;
    }
    /**
     * Subclasses supply the setter; getTitleText reads the protected field directly, so it
     * reflects whatever the setter stored.
     */
    public abstract void setTitleText(@Nullable String TitleText);
    @Nullable
    public String getTitleText() {
        return mTitleText;
    }

    /**
     * The getter returns the boxed value; null means no sex has been set, or it was cleared.
     */
    public abstract void setSex(@Nullable Integer Sex);
    @Nullable
    public Integer getSex() {
        return mSex;
    }

    /**
     * Same contract as setTitleText, for type.
     */
    public abstract void setType(@Nullable String Type);
    @Nullable
    public String getType() {
        return mType;
    }

    /**
     * Same contract as setTitleText, for temp.
     */
    public abstract void setTemp(@Nullable String Temp);
    @Nullable
    public String getTemp() {
        return mTemp;
    }

    /**
     * Same contract as setTitleText, for the user model object.
     */
    public abstract void setUser(@Nullable UserInfo User);
    @Nullable
    public UserInfo getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // params.
        return (ActivityPersonalEditLayoutBinding)DataBindingUtil.<ActivityPersonalEditLayoutBinding>inflate(inflater, R.layout.activity_personal_edit_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalEditLayoutBinding)DataBindingUtil.<ActivityPersonalEditLayoutBinding>inflate(inflater, R.layout.activity_personal_edit_layout, null, false, bindingComponent);
    }
    public static ActivityPersonalEditLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from activity_personal_edit_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalEditLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind resolves the binding class from the layout id; the cast assumes the view came from
        // this layout.
        return (ActivityPersonalEditLayoutBinding)bind(bindingComponent, view, R.layout.activity_personal_edit_layout);
    }
}
