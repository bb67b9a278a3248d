/*
 * Concrete binding for message_name_card_layout. Construction runs in two stages. First,
 * mapBindings collects the root and four views with ids into a five-element array. Then the
 * private constructor casts each slot to its view type and forwards the views to the parent. A
 * dirty flag word, shared under the instance lock, records whether a rebind is pending:
 * invalidateAll raises it and executeBindings clears it.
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

public class MessageNameCardLayoutBindingImpl extends MessageNameCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_card_avatar_layout, 1);
        sViewsWithIds.put(R.id.name_card_avatar_img, 2);
        sViewsWithIds.put(R.id.name_card_name_tv, 3);
        // The ids fill slots 1 to 4 and the root takes slot 0, hence the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.card_id_tv, 4);
    }

    public MessageNameCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageNameCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: cardIdTv, the first parameter, comes from slot 4
        // (card_id_tv), while nameCardLayout comes from slot 0, the root.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the root's inflation tag; setRootTag then stores this binding on the root.
        this.nameCardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any earlier flags with 1 before asking for a rebind.
     */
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
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count is 0, so this returns false for every field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the same lock as invalidateAll; nothing else is updated
        // here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
