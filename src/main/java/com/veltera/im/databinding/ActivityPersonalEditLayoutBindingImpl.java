/*
 * Connects the personal-edit layout's views to five bindable variables: titleText, sex, type, temp
 * and user. Each setter stores its value, ORs in its own dirty bit, notifies listeners of that
 * property id and requests a rebind. executeBindings takes and clears the bits under the lock. It
 * writes titleText into the type TextView when bit 0x1 or the catch-all 0x20 is set, and temp as
 * the hint of valueEdit when bit 0x8 or 0x20 is set.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivityPersonalEditLayoutBindingImpl extends ActivityPersonalEditLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nine id-only views get fixed slots 1 to 9 in the array mapBindings fills, and slot 0 is
        // the root, so the array size below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.generalLayout, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.valueEdit, 4);
        sViewsWithIds.put(R.id.sex_layout, 5);
        sViewsWithIds.put(R.id.sex_male_layout, 6);
        sViewsWithIds.put(R.id.sexMale, 7);
        sViewsWithIds.put(R.id.sex_female_layout, 8);
        sViewsWithIds.put(R.id.sexFemale, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalEditLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order:
        // generalLayout from slot 2 comes first, then sexFemale from slot 9, and titlebar from
        // slot 1 is seventh.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.veltera.im.view.ClearEditText) bindings[4]
            );
        // The root LinearLayout is held only here, because it is not passed to the parent
        // constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and it matches both masks in executeBindings, so a
                // full invalidation resets the title text and the hint.
                mDirtyFlags = 0x20L;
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
        // Each branch casts to its setter's parameter type, so a value of another type throws
        // ClassCastException; an id matching no branch leaves this false.
        boolean variableSet = true;
        // 30: variable id of titleText
        if (30 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        // 3: variable id of sex
        else if (3 == variableId) {
            setSex((java.lang.Integer) variable);
        }
        // 9: variable id of type
        else if (9 == variableId) {
            setType((java.lang.String) variable);
        }
        // 37: variable id of temp
        else if (37 == variableId) {
            setTemp((java.lang.String) variable);
        }
        // 44: variable id of user
        else if (44 == variableId) {
            setUser((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // value.
        this.mTitleText = TitleText;
        synchronized(this) {
            // ORing keeps bits that other setters set since the last pass; for example, setTemp
            // after setTitleText leaves 0x9.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 30 are told of the change before super.requestRebind schedules the
        // view update.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSex(@Nullable java.lang.Integer Sex) {
        // Sex is a boxed Integer, so null is a valid value here.
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTemp(@Nullable java.lang.String Temp) {
        // Stored for executeBindings, which uses it as valueEdit's hint.
        this.mTemp = Temp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.veltera.baseim.model.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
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
            // Copy-and-clear under the lock means a setter called during this pass sets a fresh
            // bit that the next pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so a value stored just before this point is
        // the one applied.
        java.lang.String titleText = mTitleText;

        // 0x21 is titleText's bit 0x1 plus the catch-all 0x20; for example, flags 0x5 from
        // setTitleText and setType give 0x5 & 0x21 = 0x1, so the text is written.
        if ((dirtyFlags & 0x21L) != 0) {
            // TextViewBindingAdapter.setText compares with the current text and skips the call
            // when nothing changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.type, titleText);
        }
        java.lang.String temp = mTemp;

        // 0x28 is temp's bit 0x8 plus 0x20; after only setTitleText the flags are 0x1, 0x1 & 0x28
        // = 0, and the hint is left as it was.
        if ((dirtyFlags & 0x28L) != 0) {
            // temp is the prompt (or the current value) shown in the empty edit field.
            this.valueEdit.setHint(temp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): sex
        flag 2 (0x4L): type
        flag 3 (0x8L): temp
        flag 4 (0x10L): user
        flag 5 (0x20L): null
    flag mapping end*/
}
