/*
 * Builds the binding for a layout whose title bar and determine button both show a type string.
 * mapBindings fills a twelve-slot array from the eleven-entry id table; slot 0 is the root
 * LinearLayout and slots 1 to 11 go to the base class. setType and setUserinfo each store their
 * value, set a dirty bit, notify observers and request a rebind. executeBindings then copies the
 * type to the TitleBar title and the determine button when either the type bit or the full-rebind
 * bit is set.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivityImRegisterForgotPasswordLayoutBindingImpl extends ActivityImRegisterForgotPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.dataLayout, 2);
        sViewsWithIds.put(R.id.accountLayout, 3);
        sViewsWithIds.put(R.id.account, 4);
        sViewsWithIds.put(R.id.codeLayout, 5);
        sViewsWithIds.put(R.id.code, 6);
        sViewsWithIds.put(R.id.sendCode, 7);
        sViewsWithIds.put(R.id.passwordLayout, 8);
        sViewsWithIds.put(R.id.passwordHint, 9);
        sViewsWithIds.put(R.id.password, 10);
        sViewsWithIds.put(R.id.determine, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImRegisterForgotPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImRegisterForgotPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order takes slots 4, 3, 6, 5, 2, 11, 10, 9, 8, 7, 1. The four
        // LinearLayouts and three EditTexts share types, so a wrong index would compile and bind
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits and forces every expression to run. The
                // first pass therefore sets the title and the button from mType even if setType
                // was never called, in which case mType is null.
                mDirtyFlags = 0x4L;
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
        // Ids other than 36 and 9 are not handled and yield false.
        boolean variableSet = true;
        // 36: variable id of userinfo
        if (36 == variableId) {
            // A value of any other class throws ClassCastException at this cast.
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        // 9: variable id of type
        else if (9 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Stores the value, marks bit 0x1, notifies observers of property 36 on this binding and
        // schedules a rebind. executeBindings never reads userinfo, so that pass changes nothing
        // on screen.
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.String Type) {
        // Example: setType("x") sets bit 0x2. At the next pass 0x2 & 0x6 = 0x2, so both the title
        // and the determine button show "x".
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the locked block, so the title and the button receive the same value in
        // this pass.
        java.lang.String type = mType;

        // 0x6 is the type bit 0x2 plus the full-rebind bit 0x4. A change to userinfo alone (0x1)
        // gives 0x1 & 0x6 = 0, so both views keep their current text.
        if ((dirtyFlags & 0x6L) != 0) {
            // The type ("注册" or "重置密码") is both the screen title and the button label.
            this.titlebar.setTitle(type);
            // The adapter skips setText when the content is unchanged, and a null type against an
            // empty label also counts as unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.determine, type);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
