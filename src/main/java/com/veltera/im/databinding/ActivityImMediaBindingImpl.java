/*
 * Concrete binding for the media screen. It watches its two included bindings as observed fields
 * and keeps their state in step with its own. A change in either child sets that child's bit in
 * mDirtyFlags. invalidateAll sets the self bit and invalidates both children, and executeBindings
 * clears the flags and then runs each child's pending bindings. The lifecycle owner and the
 * pending-bindings check are passed on to both children, so callers deal only with this object.
 */
package com.veltera.im.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivityImMediaBindingImpl extends ActivityImMediaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots, 0 to 10. Slot 2, detailsLayout, hosts the pager include in slot
        // 4, and slot 0, the root, hosts the top bar include in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"imag_details_pager"},
            new int[] {4},
            new int[] {R.layout.imag_details_pager});
        sIncludes.setIncludes(0, 
            new String[] {"chat_top_bar_layout"},
            new int[] {3},
            new int[] {R.layout.chat_top_bar_layout});
        // Plain views with ids take slots 5 to 10, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gv_main, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.preview, 7);
        sViewsWithIds.put(R.id.original_image_layout, 8);
        sViewsWithIds.put(R.id.original_image, 9);
        sViewsWithIds.put(R.id.carry_out, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityImMediaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must match the IncludedLayouts size and equals the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityImMediaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two watched includes: field 0 is topBar and field 1
        // is imagDetailsPager, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.veltera.im.databinding.ImagDetailsPagerBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.veltera.im.databinding.ChatTopBarLayoutBinding) bindings[3]
            );
        this.detailsLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is this binding's own flag. The children are invalidated directly,
                // and their bits 0x1 and 0x2 are set only when they report a change.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        imagDetailsPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole screen pending, even when this binding's own
        // flags are zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (imagDetailsPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so their lifecycle-aware observation follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        imagDetailsPager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is the top bar and 1 is the pager. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.veltera.im.databinding.ChatTopBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeImagDetailsPager((com.veltera.im.databinding.ImagDetailsPagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.veltera.im.databinding.ChatTopBarLayoutBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id for a whole-object change, marks the child dirty. For example,
            // flags of 0x0 become 0x1, and returning true lets the library request a rebind. Any
            // other field id returns false and sets nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImagDetailsPager(com.veltera.im.databinding.ImagDetailsPagerBinding ImagDetailsPager, int fieldId) {
        switch (fieldId) {
            // Same rule as onChangeTopBar, but it sets bit 0x2 for the pager.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // The flags are swapped out under the lock first. The child passes run outside the
            // lock, so a child can mark this binding dirty again without waiting.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings before the pager's, in the order the includes are
        // declared.
        executeBindingsOn(topBar);
        executeBindingsOn(imagDetailsPager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): imagDetailsPager
        flag 2 (0x4L): null
    flag mapping end*/
}
