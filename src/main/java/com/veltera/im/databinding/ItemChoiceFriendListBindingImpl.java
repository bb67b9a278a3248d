/*
 * Binds a UserInfo to a friend-choice row and keeps tvRemark in step with the object's remark.
 * setUserinfo registers the object in observer slot 0, stores it, sets dirty bit 0x1 and schedules
 * a rebind. Remark-change callbacks set bit 0x2 through onFieldChange. invalidateAll sets bit 0x4.
 * executeBindings takes the accumulated bits under the lock, reads getRemark when any of the three
 * bits is set, and writes the result to tvRemark.
 */
package com.veltera.im.databinding;
import com.veltera.im.R;
import com.veltera.im.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemChoiceFriendListBindingImpl extends ItemChoiceFriendListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slot 0 is the root and slot 1 is tvRemark, which has no id here
        // and is found through the tag it carries for its bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.view_layout, 3);
        sViewsWithIds.put(R.id.ivState, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.ivStateRight, 7);
        sViewsWithIds.put(R.id.clickableLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemChoiceFriendListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, tvRemark and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChoiceFriendListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the single observer slot that setUserinfo registers at index
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the expression tag on tvRemark once it has been located; the root is then tagged
        // with this binding.
        this.tvRemark.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it sits inside the 0x7 mask that executeBindings
                // tests, so the next pass reads the remark again.
                mDirtyFlags = 0x4L;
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
        // Any other variable id is rejected, and the method returns false so the caller knows
        // nothing was set.
        if (BR.userinfo == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Registers before storing, which moves the change listener from the old object to the new
        // one. With null, the old object is only unregistered.
        updateRegistration(0, Userinfo);
        this.mUserinfo = Userinfo;
        synchronized(this) {
            // Bit 0x1 means the whole object was replaced, so every expression that depends on it
            // is recomputed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own userinfo property; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        // BR._all signals that the whole object changed, which is treated like a replacement: bit
        // 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.remark) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property changes on the object return false and request no rebind, because no view
        // depends on them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Left null when userinfo is null, so tvRemark is set to null text in that case.
        java.lang.String userinfoRemark = null;
        com.veltera.baseim.model.UserInfo userinfo = mUserinfo;

        // 0x7 combines object replaced (0x1), remark changed (0x2) and invalidate all (0x4); all
        // three lead to the same remark read.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    // A null userinfo skips the read, so no call is made on a null object.
                    if (userinfo != null) {
                        // read userinfo.remark
                        userinfoRemark = userinfo.getRemark();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, userinfoRemark);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): userinfo.remark
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
