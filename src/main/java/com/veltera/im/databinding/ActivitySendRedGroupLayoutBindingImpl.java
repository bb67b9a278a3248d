/*
 * Concrete binding for the send-red-group layout, whose fourteen id-only views sit under a root
 * LinearLayout. mapBindings fills a fifteen-slot array from the id table. The private constructor
 * passes the view slots to the parent in its parameter order, keeps slot 0 as the root, tags the
 * root and invalidates. With no variables or observed fields, each rebind only clears the one
 * dirty bit.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivitySendRedGroupLayoutBindingImpl extends ActivitySendRedGroupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order of these puts; ids with underscores, such as hongbao_edit
        // in slot 6, still feed the camel-case fields, so hongbao_edit fills hongbaoEdit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.hongbaoSpecificLayout, 2);
        sViewsWithIds.put(R.id.specificAvatarImg, 3);
        sViewsWithIds.put(R.id.hongbaoTypeImg, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.hongbao_edit, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.hongbaoTypeTv, 8);
        sViewsWithIds.put(R.id.hongbaoNumberLayout, 9);
        sViewsWithIds.put(R.id.hongbaoNumberEdit, 10);
        sViewsWithIds.put(R.id.groupPeopleNumberTv, 11);
        sViewsWithIds.put(R.id.Description, 12);
        sViewsWithIds.put(R.id.hongbao_text, 13);
        sViewsWithIds.put(R.id.send_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendRedGroupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySendRedGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, not slot order:
        // Description is slot 12 and comes first, groupPeopleNumberTv is slot 11, and sendBtn is
        // slot 14 in tenth place.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings matched on the root, before setRootTag stores this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lone catch-all flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later; executePendingBindings forces it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the flags start as all ones, until the first pass
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true, since the layout declares no variable.
        boolean variableSet = true;
            return variableSet;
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
            // Reading and zeroing under one lock keeps an invalidation that arrives during the
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
