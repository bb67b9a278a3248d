/*
 * Binds the one-to-one video chat layout and shows a bound user's name and avatar. setUser
 * registers the user as observed field 0, stores it and sets bit 0x1. Any later change the user
 * reports comes back through onFieldChange and sets the same bit. executeBindings snapshots and
 * clears the mask. If the user bit or the catch-all bit 0x2 is set, it writes the name into
 * friendNameTv and passes the icon to ImageUtil.loadImage, using nulls when no user is set.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivityVideoChatactivityBindingImpl extends ActivityVideoChatactivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 8 hold the mapped views. Slot 0 is the root itself, which the superclass
        // receives as oneToOneLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remoteVideoViewContainer, 1);
        sViewsWithIds.put(R.id.localVideoViewContainer, 2);
        sViewsWithIds.put(R.id.friendAvatarImg, 3);
        sViewsWithIds.put(R.id.friendNameTv, 4);
        sViewsWithIds.put(R.id.avatarImg, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.receiveContainer, 7);
        sViewsWithIds.put(R.id.DisconnectImg, 8);
    }

    public ActivityVideoChatactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChatactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the user, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root is held in the superclass field oneToOneLayout, so its tag is cleared through
        // that field before setRootTag stores this binding on it.
        this.oneToOneLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. It alone passes the 0x3 test in executeBindings, so a
                // full invalidate rewrites the name and avatar even without a user change.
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
        // 44: variable id of user
        if (44 == variableId) {
            setUser((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            // Any other variable id is rejected by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.veltera.baseim.model.UserInfo User) {
        // Replaces whatever was registered in local field 0 with this user, so change events now
        // come from the new object.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 44 changed, then schedules a rebind.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the user registered in setUser; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.veltera.baseim.model.UserInfo UserObj, int fieldId) {
        // Any property change of the observed object rebinds the views that read it.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Returning true reports that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the rebind sets bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltera.baseim.model.UserInfo user = mUser;

        // Example: after setUser alone, dirtyFlags is 0x1, and after invalidateAll it is 0x2. In
        // both cases, masking with 0x3 gives a nonzero value, so the views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String userName = null;
            java.lang.String userIcon = null;
            // With a null user both values stay null, so the name view gets null text and the
            // image loader receives a null icon.
            if (user != null) {
                // read user.name and user.icon
                userName = user.getName();
                userIcon = user.getIcon();
            }
            // The name goes through the binding adapter, and the icon goes through the app's own
            // image loader.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.friendNameTv, userName);
            com.veltera.im.utils.ImageUtil.loadImage(this.friendAvatarImg, userIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
