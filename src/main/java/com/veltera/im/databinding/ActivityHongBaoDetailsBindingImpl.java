/*
 * Finds the thirteen identified views of the layout plus its root RelativeLayout, passes them to
 * the abstract parent and tracks pending rebinds with one flag. mapBindings walks the tree and
 * stores each view at the slot that sViewsWithIds assigns its id, so slots run from 0 for the root
 * up to 13. executeBindings changes no view, and a rebind only resets the flag.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veltera.im.R;

public class ActivityHongBaoDetailsBindingImpl extends ActivityHongBaoDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Relative_temp, 1);
        sViewsWithIds.put(R.id.hongbao_top_img, 2);
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.text_layout, 4);
        sViewsWithIds.put(R.id.sender_avatar_img, 5);
        sViewsWithIds.put(R.id.hongbao_sender_tv, 6);
        sViewsWithIds.put(R.id.ping, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.getMoney_layout, 9);
        sViewsWithIds.put(R.id.getMoney, 10);
        sViewsWithIds.put(R.id.receive_list_layout, 11);
        sViewsWithIds.put(R.id.hongbao_status_description, 12);
        // Each id gets its own slot; for example R.id.getMoney takes slot 10, which becomes the
        // getMoney TextView.
        sViewsWithIds.put(R.id.receive_list_rl, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityHongBaoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13, so every listed view has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHongBaoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameter order: slot 1 comes first
        // for RelativeTemp, slot 8 for content, slot 10 for getMoney, and so on.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        // Slot 0 is the root, a RelativeLayout in this layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found again from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, and setting it replaces any earlier value.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
