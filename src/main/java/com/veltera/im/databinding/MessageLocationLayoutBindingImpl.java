/*
 * Concrete binding for message_location_layout, built from an inflated root. The public
 * constructor asks mapBindings for a four-slot array. The private constructor unpacks that array
 * into the fields of MessageLocationLayoutBinding and then marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag word under the instance lock.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.R;

public class MessageLocationLayoutBindingImpl extends MessageLocationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 receive aoiname, address and mes; slot 0 is kept for the root, which gives
        // the array size of 4 used below.
        sViewsWithIds.put(R.id.aoiname, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.mes, 3);
    }

    public MessageLocationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageLocationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order; for example, address comes from
        // slot 2 and aoiname from slot 1, as set in the id table above.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        // Drops the root's inflation tag before setRootTag stores this binding on the root.
        this.locationLayout.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 1 and schedules a rebind, so a new instance reports pending
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen in one synchronized block, so hasPendingBindings turns
        // false once this has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
