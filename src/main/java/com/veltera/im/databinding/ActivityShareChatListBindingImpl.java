/*
 * Binds the share-chat-list layout. It pulls thirteen views, including two included login
 * sub-layouts, out of the inflated tree and hands them to the superclass constructor, then keeps a
 * bitmask of pending work. A whole-object change reported by either included binding sets a dirty
 * bit through onFieldChange. invalidateAll sets a separate bit and cascades to both children.
 * executeBindings clears the mask and forwards the rebind to the two included bindings, which is
 * the only work a rebind does here.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivityShareChatListBindingImpl extends ActivityShareChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots match the size of the array mapBindings fills. Inside the root at index
        // 0, the two included layouts take slots 1 and 2, which the constructor casts to the two
        // included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_game_login", "view_game_licensed_login"},
            new int[] {1, 2},
            new int[] {R.layout.view_game_login, R.layout.view_game_licensed_login});
        // Maps each plain view id to its slot in the bindings array. Slots 3 to 12 follow the two
        // include slots, so, for example, et_search is read from bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.users, 7);
        sViewsWithIds.put(R.id.selectedListView, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.tvMorefriend, 10);
        sViewsWithIds.put(R.id.shareLayout, 11);
        sViewsWithIds.put(R.id.shareUserList, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareChatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-entry array, which the private
        // constructor unpacks; the 13 here must agree with the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShareChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding, matching the two
        // cases in onFieldChange. The casts follow the superclass parameter order, not the slot
        // numbers.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (com.veltera.im.databinding.ViewGameLicensedLoginBinding) bindings[2]
            , (com.veltera.im.databinding.ViewGameLoginBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag lets setRootTag store this binding on the root view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the catch-all bit and invalidates both children so the first rebind covers
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. The child bits 0x1 and 0x2 stay clear because each
                // child is invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        loginLayout.invalidateAll();
        licensedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if this binding or either included binding has unapplied work;
            // the children are asked only after this lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginLayout.hasPendingBindings()) {
            return true;
        }
        if (licensedLayout.hasPendingBindings()) {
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
        // Passing the owner down lets the included bindings observe lifecycle-aware data on their
        // own.
        loginLayout.setLifecycleOwner(lifecycleOwner);
        licensedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 routes to the login include and 1 to the licensed include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLayout((com.veltera.im.databinding.ViewGameLoginBinding) object, fieldId);
            case 1 :
                return onChangeLicensedLayout((com.veltera.im.databinding.ViewGameLicensedLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLayout(com.veltera.im.databinding.ViewGameLoginBinding LoginLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A single-property notification
        // returns false and leaves the mask untouched.
        if (fieldId == com.veltera.im.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLicensedLayout(com.veltera.im.databinding.ViewGameLicensedLoginBinding LicensedLayout, int fieldId) {
        // Same rule as the login include, using bit 0x2.
        if (fieldId == com.veltera.im.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under one lock means a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each included binding applies its own pending bindings here, so every rebind of this
        // layout also flushes both sub-layouts.
        executeBindingsOn(loginLayout);
        executeBindingsOn(licensedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginLayout
        flag 1 (0x2L): licensedLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
