/*
 * Concrete binding for the item_add_frirnd_list_layout row. The static id table and mapBindings
 * find the avatar, name, info and status views in a five-element array whose slot 0 is the root
 * LinearLayout. The private constructor then hands them to the parent's typed fields. setAddfrirnd
 * keeps the data item in mAddfrirnd, but no dirty flag or view update follows from it, so
 * executeBindings only clears the pending flag.
 */
package com.veltera.im.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veltera.im.R;

public class ItemAddFrirndListLayoutBindingImpl extends ItemAddFrirndListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to the array order unpacked below: avatar to 1, name to 2, info to 3 and
        // add_status to 4.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.add_status, 4);
    }

    public ItemAddFrirndListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddFrirndListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so no object is registered for change callbacks and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root LinearLayout also serves as viewLayout; its binding tag is cleared after
        // mapping.
        this.viewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets. hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only the id routed to setAddfrirnd is accepted; any other id returns false.
        if (28 == variableId) {
            setAddfrirnd((com.veltera.im.model.AddFrirndQequest.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddfrirnd(@Nullable com.veltera.im.model.AddFrirndQequest.DataBean Addfrirnd) {
        // No dirty bit is set and no rebind is requested, so this call changes no view by itself.
        this.mAddfrirnd = Addfrirnd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock; no view is written in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
