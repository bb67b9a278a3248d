/*
 * Binds the group-info layout. A static table maps 17 view ids to slots 1 to 17, mapBindings fills
 * an 18-slot array with the root LinearLayout in slot 0, and the private constructor hands each
 * view to its superclass field. The layout has no variables or observed fields, so the dirty-flag
 * methods only set and clear one bit: a rebind is requested once, and executeBindings has nothing
 * to apply.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivityChatGroupInfoBindingImpl extends ActivityChatGroupInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a resource id to its index in the bindings array. These indices follow
        // the table, not the superclass parameter order, which is why the constructor below reads
        // slots 13, 14, 12 and so on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.view_layout, 2);
        sViewsWithIds.put(R.id.groupUserList, 3);
        sViewsWithIds.put(R.id.userList_layout, 4);
        sViewsWithIds.put(R.id.groupName, 5);
        sViewsWithIds.put(R.id.groupCode, 6);
        sViewsWithIds.put(R.id.groupaAnnoun, 7);
        sViewsWithIds.put(R.id.menuItemRedHint, 8);
        sViewsWithIds.put(R.id.groupManager, 9);
        sViewsWithIds.put(R.id.groupMakeOver, 10);
        sViewsWithIds.put(R.id.userName, 11);
        sViewsWithIds.put(R.id.chatShield, 12);
        sViewsWithIds.put(R.id.chatDestroy, 13);
        sViewsWithIds.put(R.id.chatScreen, 14);
        sViewsWithIds.put(R.id.complaint, 15);
        sViewsWithIds.put(R.id.deleteChat, 16);
        sViewsWithIds.put(R.id.exit_group, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatGroupInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 mapped views; the count must grow with the table, or a new id
        // would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChatGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields. The arguments follow the superclass parameter order:
        // chatDestroy from slot 13, then chatScreen from 14, chatShield from 12, and so on.
        super(bindingComponent, root, 0
            , (com.veltera.im.view.ViewItemLayout) bindings[13]
            , (com.veltera.im.view.ViewItemLayout) bindings[14]
            , (com.veltera.im.view.ViewItemLayout) bindings[12]
            , (com.veltera.im.view.ViewItemLayout) bindings[15]
            , (com.veltera.im.view.ViewItemLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.veltera.im.view.ViewItemLayout) bindings[6]
            , (com.veltera.im.view.ViewItemLayout) bindings[10]
            , (com.veltera.im.view.ViewItemLayout) bindings[9]
            , (com.veltera.im.view.ViewItemLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.veltera.im.view.ViewItemLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.veltera.im.view.ViewItemLayout) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root that mapBindings used, then setRootTag attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. The field's all-ones starting value also counts as pending
                // until executeBindings first clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the other methods use; with no
            // expressions in the layout, nothing else runs.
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
