/*
 * Concrete binding for the friend-list layout, which embeds item_contact_list_header as an
 * included layout with its own binding. mapBindings fills a seven-slot array: the root at slot 0,
 * the included header binding at slot 1, and five id-mapped views at slots 2 to 6. Two dirty bits
 * are kept: 0x1 for a whole-object change reported by the header, and 0x2 for full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * header, so this binding's state covers the header as well as itself.
 */
package com.veltera.im.databinding;
import com.veltera.im.R;
import com.veltera.im.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMainFriendListLayoutBindingImpl extends FragmentMainFriendListLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 7 slots. setIncludes(0, ...) records that the root at slot 0 contains one
        // include of item_contact_list_header, whose binding is placed in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_contact_list_header"},
            new int[] {1},
            new int[] {R.layout.item_contact_list_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 2 because slot 1 is taken by the include. For example, R.id.Friend_List
        // maps to slot 3 and is passed as the RecyclerView field FriendList.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.Friend_List, 3);
        sViewsWithIds.put(R.id.floating_header, 4);
        sViewsWithIds.put(R.id.sidebar, 5);
        sViewsWithIds.put(R.id.FriendChatsum, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainFriendListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the seven-slot array using both the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainFriendListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the header binding is watched as local field 0, and
        // onFieldChange dispatches on that index.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.veltera.im.databinding.ItemContactListHeaderBinding) bindings[1]
            , (com.veltera.im.view.SidebarTemp) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[2]
            );
        // Clears the root's tag, then stores this binding on the root so a later bind can find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for full invalidation; the header is reset separately on the next
                // line.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header too makes both bindings rebind after a full reset.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending is true if either this binding or the included header has work. The lock is
        // released before the header is asked.
        if (header.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the header so both bindings observe the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding, watched because of the local field count of
                // 1 given to the parent constructor.
                return onChangeHeader((com.veltera.im.databinding.ItemContactListHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltera.im.databinding.ItemContactListHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears both bits under the lock. executeBindingsOn then runs the header's pending
            // pass, so the header is flushed whenever this binding is.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
