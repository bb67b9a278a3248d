/*
 * Concrete binding for the settings layout. mapBindings fills ten slots, slot 0 being the root
 * ConstraintLayout and slots 1 to 9 the views in the id table, and the private constructor casts
 * them into the parent's fields. The only variable, userinfo, enters through setVariable or
 * setUserinfo and is stored without touching any view. executeBindings only snapshots and clears
 * the dirty flags. Bit 0x2 comes from invalidateAll and bit 0x1 from a whole-object change on
 * local field 0.
 */
package com.veltera.im.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivitySettingsLayoutBindingImpl extends ActivitySettingsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the constructor. For example, out_login is
        // slot 9, and bindings[9] is cast to TextView for outLogin.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.menu_layout, 2);
        sViewsWithIds.put(R.id.systemNotice, 3);
        sViewsWithIds.put(R.id.add_friend_settings, 4);
        sViewsWithIds.put(R.id.clear_cache, 5);
        sViewsWithIds.put(R.id.about, 6);
        sViewsWithIds.put(R.id.version, 7);
        sViewsWithIds.put(R.id.switch_user, 8);
        sViewsWithIds.put(R.id.out_login, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySettingsLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange maps to userinfo.
        super(bindingComponent, root, 1
            , (com.veltera.im.view.MenuItemLayout) bindings[6]
            , (com.veltera.im.view.ViewItemLayout) bindings[4]
            , (com.veltera.im.view.MenuItemLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.veltera.im.view.MenuItemLayout) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (com.veltera.im.view.MenuItemLayout) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted; every other id returns false so the caller can tell the variable
        // was not set.
        if (36 == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Stores the reference only; no dirty bit is set and no rebind is requested here.
        this.mUserinfo = Userinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        switch (fieldId) {
            // Any field id other than BR._all returns false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        // The OR keeps bit 0x2 if invalidateAll has already set it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a flag set by another thread lands either
            // in this snapshot or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): null
    flag mapping end*/
}
