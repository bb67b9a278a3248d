/*
 * Concrete binding for item_my_collection_type_list with no variables. A static table gives the
 * eleven views with ids the slots 1 to 11. The public constructor asks mapBindings for a
 * twelve-slot array with the root at slot 0. The private constructor reorders those slots into the
 * base constructor's parameter order. The only state is a dirty bit that invalidateAll sets and
 * executeBindings clears while holding a lock on this. No view is written.
 */
package com.veltera.im.databinding;
import com.veltera.im.R;
import com.veltera.im.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemMyCollectionTypeListBindingImpl extends ItemMyCollectionTypeListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_layout, 1);
        sViewsWithIds.put(R.id.initiatorName, 2);
        sViewsWithIds.put(R.id.collection_time, 3);
        sViewsWithIds.put(R.id.voiceLayout, 4);
        sViewsWithIds.put(R.id.tvVoiceDuration, 5);
        sViewsWithIds.put(R.id.im_tv_layout, 6);
        sViewsWithIds.put(R.id.imageLayout, 7);
        sViewsWithIds.put(R.id.ivImage, 8);
        sViewsWithIds.put(R.id.ivPlay, 9);
        sViewsWithIds.put(R.id.ivLocation, 10);
        // The slot numbers follow the order of these ids, not the order of the base fields; the
        // constructor below maps one to the other.
        sViewsWithIds.put(R.id.contentText, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMyCollectionTypeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above; this count and the table must stay in
        // step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMyCollectionTypeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the base parameter order. For example, collectionTime comes first
        // from slot 3, contentText second from slot 11, and voiceLayout last from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is bit 0 (0x1), so every invalidation sets the same value.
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
        boolean variableSet = true;
            // Claims success for every variableId but stores nothing.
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
        // Swaps the flags to zero under the lock; with nothing bound, that is the whole pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
