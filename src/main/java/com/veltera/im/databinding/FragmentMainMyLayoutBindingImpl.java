/*
 * Fills the fragment_main_my_layout screen from a UserInfo: it loads the avatar image, sets the
 * nickname and sets a user-ID line. setUserinfo, or a field notification from the registered
 * UserInfo, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes those
 * bits and clears them under the lock, then updates only the views whose mask the bits hit. Bit
 * 0x1 means the whole object was replaced, bits 0x2 to 0x10 each come from one field notification,
 * and bit 0x20 comes from invalidateAll. The constructor maps the views once and then calls
 * invalidateAll, so the first pass writes all three views.
 */
package com.veltera.im.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veltera.im.R;
import com.veltera.im.utils.ImageUtil;

public class FragmentMainMyLayoutBindingImpl extends FragmentMainMyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps layout ids to slots 4 to 12 of the bindings array. Slot 0 (the root) and slots 1 to
        // 3 (avatar, nickname, userId) are not listed here; they are found through their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.qr_code_layout, 5);
        sViewsWithIds.put(R.id.my_qr_code, 6);
        sViewsWithIds.put(R.id.purse, 7);
        sViewsWithIds.put(R.id.groupChat, 8);
        sViewsWithIds.put(R.id.collection, 9);
        sViewsWithIds.put(R.id.blacklist, 10);
        sViewsWithIds.put(R.id.pluginlist, 11);
        sViewsWithIds.put(R.id.setting, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMainMyLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 13-element array indexed as described
        // above. The private constructor unpacks this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMainMyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count. Slot 0 holds the UserInfo registered in setUserinfo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.veltera.im.view.MenuItemLayout) bindings[10]
            , (com.veltera.im.view.MenuItemLayout) bindings[9]
            , (com.veltera.im.view.MenuItemLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.veltera.im.view.MenuItemLayout) bindings[11]
            , (com.veltera.im.view.MenuItemLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.veltera.im.view.MenuItemLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views' tags
        // are free again.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        // Sets flag 0x20 and schedules the first executeBindings, so the views are written even if
        // setUserinfo is never called; with no user info the name and icon passed on are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 on its own hits all three view masks (0x39,
                // 0x25 and 0x23), so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any bit is set, that is, from a change until the executeBindings
        // pass that clears the flags.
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
        // Only the id that routes to setUserinfo is accepted. Any other id returns false, telling
        // the caller that the variable was not applied here.
        if (36 == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Registers the new object in observable slot 0 before storing it. Its field changes then
        // reach onFieldChange with localFieldId 0, and the previously registered object stops
        // being listened to.
        updateRegistration(0, Userinfo);
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its userinfo property changed, then schedules
        // the rebind that applies bit 0x1.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so changes from any other slot are reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id from the UserInfo into one dirty bit; id 0 stands for the whole object and
     * sets 0x1. The masks in executeBindings show which field drives which view: 4 sets 0x2 and
     * reloads only the avatar, 17 sets 0x4 and rewrites only the nickname, and 11 or 20 set 0x8 or
     * 0x10 and rewrite only the ID line. Other ids return false and change nothing.
     */
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo UserinfoObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. Bits set by another thread after this
        // point stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoName = null;
        com.veltera.baseim.model.UserInfo userinfo = mUserinfo;
        java.lang.String userinfoNumber = null;
        java.lang.String userinfoNumberJavaLangObjectNuserNumUsFormatMConstantTextOther = null;
        java.lang.String userinfoNumberIsEmptyMConstantTextIDUserinfo = null;
        java.lang.String userinfoIcon = null;
        boolean userinfoNumberIsEmpty = false;

        // 0x3f is the union of all six bits. Each inner block calls only the getters that its own
        // view needs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 is 0x1 | 0x8 | 0x10 | 0x20, so a new object, field 11, field 20 or a full
            // invalidation recomputes the ID line.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (userinfo != null) {
                        // read userinfo.number
                        userinfoNumber = userinfo.getNumber();
                    }


                    // read userinfo.number.isEmpty()
                    if (userinfoNumber != null) {
                        // If the number is null, userinfoNumberIsEmpty stays false, so the number
                        // branch below is taken.
                        userinfoNumberIsEmpty = userinfoNumber.isEmpty();
                    }
                if((dirtyFlags & 0x39L) != 0) {
                    if(userinfoNumberIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // With an empty number, the line is "ID: " followed by the user id. For
                    // example, id 1001 gives "ID: 1001".
                    userinfoNumberIsEmptyMConstantTextIDUserinfo = ((userinfoNumberIsEmpty) ? ("ID: " + ((userinfo != null) ? (userinfo.getId()) : (null))) : (null));
                    // Otherwise the line is the app_name_num string, then ": ", then the number.
                    // For number 8888 this is that string followed by ": 8888".
                    userinfoNumberJavaLangObjectNuserNumUsFormatMConstantTextOther = ((userinfoNumberIsEmpty) ? (userinfoNumberIsEmptyMConstantTextIDUserinfo) : (userId.getResources().getString(R.string.app_name_num)+": " + userinfoNumber));
            }
            // 0x25 is 0x1 | 0x4 | 0x20, so among the field bits only field 17 refreshes the
            // nickname.
            if ((dirtyFlags & 0x25L) != 0) {



                    if (userinfo != null) {
                        // read userinfo.name
                        userinfoName = userinfo.getName();
                    }
            }
            // 0x23 is 0x1 | 0x2 | 0x20, so among the field bits only field 4 reloads the avatar.
            if ((dirtyFlags & 0x23L) != 0) {



                    if (userinfo != null) {
                        // read userinfo.icon
                        userinfoIcon = userinfo.getIcon();
                    }
            }
        }
        // Each view is written under the same mask that computed its value, so a view is never set
        // from a value left null by a block that was skipped.
        if ((dirtyFlags & 0x39L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userinfoNumberJavaLangObjectNuserNumUsFormatMConstantTextOther);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userinfoName);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Image loading is handed to ImageUtil with the icon value, which is null when
            // userinfo is null.
            ImageUtil.loadImage(this.avatar, userinfoIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
