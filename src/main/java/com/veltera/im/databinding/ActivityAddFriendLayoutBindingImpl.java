/*
 * Concrete binding that keeps the add-friend screen's user id text in step with a UserInfo.
 * setUserinfo, and change events from the registered UserInfo, set bits in mDirtyFlags under a
 * lock. executeBindings later takes a snapshot of those bits, clears them, reads the number and
 * id, and writes one string to userId. The text is the number label plus the number when the
 * number is not empty; otherwise it is the id label plus the id.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public class ActivityAddFriendLayoutBindingImpl extends ActivityAddFriendLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: 0 is the root, 2 the title bar, 3 the search box, 4 the id row and 5 the result
        // list. userId at slot 1 is not listed here, yet the constructor still reads it from
        // bindings[1] and clears its tag.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.search_edit, 3);
        sViewsWithIds.put(R.id.user_id_layout, 4);
        sViewsWithIds.put(R.id.result_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddFriendLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddFriendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the UserInfo that setUserinfo registers as field 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which falls inside the 0xf mask, so the next executeBindings
                // recomputes the text even when no user has been set.
                mDirtyFlags = 0x8L;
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
        // 36: variable id of userinfo
        if (36 == variableId) {
            setUserinfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable UserInfo Userinfo) {
        // Swaps the object observed as local field 0, so later property changes on the new
        // UserInfo reach onFieldChange with localFieldId 0.
        updateRegistration(0, Userinfo);
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that userinfo changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(UserInfo Userinfo, int fieldId) {
        // fieldId 0 means all properties changed, while 11 and 20 are single UserInfo properties.
        // Each sets its own bit, and all three bits lie inside the 0xf mask, so any of them leads
        // to the same full recomputation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id is ignored, and returning false schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoNumber = null;
        java.lang.String userinfoId = null;
        java.lang.String userIdAndroidStringAppNameNumUserinfoNumber = null;
        java.lang.String userIdAndroidStringAppNameIdUserinfoId = null;
        boolean userinfoNumberIsEmpty = false;
        java.lang.String userinfoNumberIsEmptyText = null;
        com.veltera.baseim.model.UserInfo userinfo = mUserinfo;

        // A dirty bit in flags 0 to 3 means the text must be rebuilt.
        if ((dirtyFlags & 0xfL) != 0) {

                if (userinfo != null) {
                    // read userinfo.number
                    userinfoNumber = userinfo.getNumber();
                }

                if(userinfoNumber != null) {
                    // read userinfo.number.empty
                    userinfoNumberIsEmpty = userinfoNumber.isEmpty();
                }
            // Picks exactly one branch bit: 0x20 when the number is empty, and 0x10 otherwise,
            // which includes a null userinfo or a null number because isEmpty then stays false.
            if((dirtyFlags & 0xfL) != 0) {
                if(userinfoNumberIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Example: with number "12345" the text is the app_name_num string, then ": ",
                // then 12345. If userinfo or its number is null, string concatenation puts "null"
                // after the colon.
                userIdAndroidStringAppNameNumUserinfoNumber = userId.getResources().getString(R.string.app_name_num) + ": " + userinfoNumber;
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (userinfo != null) {
                    // read userinfo.id
                    userinfoId = userinfo.getId();
                }

                // userinfo is non-null on this path, because a null userinfo takes the 0x10
                // branch. A null id still concatenates as "null". Unlike the number branch, this
                // one adds no ": " separator.
                userIdAndroidStringAppNameIdUserinfoId = userId.getResources().getString(R.string.app_name_id) + userinfoId;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                userinfoNumberIsEmptyText = userinfoNumberIsEmpty ? userIdAndroidStringAppNameIdUserinfoId : userIdAndroidStringAppNameNumUserinfoNumber;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Skipped when no bit in 0xf was dirty, so a pass that only carries branch bits leaves
            // the TextView untouched.
            TextViewBindingAdapter.setText(this.userId, userinfoNumberIsEmptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): userinfo property 11
        flag 2 (0x4L): userinfo property 20
        flag 3 (0x8L): null
        flag 4 (0x10L): userinfo.number not empty, text shows the number
        flag 5 (0x20L): userinfo.number empty, text shows the id
    flag mapping end*/
}
