/*
 * Binds one observable UserInfo to the views of the user-info screen through a bit set of dirty
 * flags. setUserInfo, or a property change reported through onFieldChange and onChangeUserInfo,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the object's lock. It reads only the UserInfo properties whose bits are set, and writes
 * only to the views that depend on them. invalidateAll sets flag 9, which every mask includes, to
 * force one full pass.
 */
package com.veltera.im.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivityUserInfoLayoutBindingImpl extends ActivityUserInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 9 to 23. Slots 0 to 8 hold the root and the
        // eight views that carry binding expressions and are found through their tags.
        sViewsWithIds.put(R.id.titlebar, 9);
        sViewsWithIds.put(R.id.view_layout, 10);
        sViewsWithIds.put(R.id.user_layout, 11);
        sViewsWithIds.put(R.id.nickname, 12);
        sViewsWithIds.put(R.id.setNickname, 13);
        sViewsWithIds.put(R.id.inviter_layout, 14);
        sViewsWithIds.put(R.id.inviter, 15);
        sViewsWithIds.put(R.id.send_news, 16);
        sViewsWithIds.put(R.id.send_voice, 17);
        sViewsWithIds.put(R.id.add_layout, 18);
        sViewsWithIds.put(R.id.add, 19);
        sViewsWithIds.put(R.id.voice_video_rl, 20);
        sViewsWithIds.put(R.id.voice_tv, 21);
        sViewsWithIds.put(R.id.video_tv, 22);
        sViewsWithIds.put(R.id.cancel, 23);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityUserInfoLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slots 0 through 23, one for each view cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0, which setUserInfo uses to observe
        // the UserInfo object.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            );
        // Clears the tag each bound view carried, so that the view's tag is free once mapping is
        // done.
        this.NicknameLayout.setTag(null);
        this.autograph.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 has no id and no public field; it receives UserInfo.phone.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.sendLayout.setTag(null);
        this.sex.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        // Forces a full first pass; the views show the no-user values until a UserInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and it falls inside every mask in executeBindings (for example
                // 0x200 & 0x205 is nonzero), so every view is recomputed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id this binding answers to; setUserInfo passes the same id to
        // notifyPropertyChanged.
        if (26 == variableId) {
            setUserInfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.veltera.baseim.model.UserInfo UserInfo) {
        // Moves the property-change listener on local field 0 to the new object, so its later
        // changes reach onFieldChange; passing null only removes the old registration.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Flag 0x1 is part of every mask, so a new user refreshes all views in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id is ignored and returns false.
                return onChangeUserInfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(com.veltera.baseim.model.UserInfo UserInfo, int fieldId) {
        // Field id 0 means the whole object changed and sets flag 0x1; each other known property
        // id sets its own bit, for example 4 sets 0x2 (icon) and 2 sets 0x20 (isFriends). A true
        // result asks for a rebind.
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
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids with no bit here affect no view, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoName = null;
        int userInfoIsFriends = 0;
        java.lang.String stringValueOfUserId = null;
        java.lang.String userInfoPhone = null;
        java.lang.String stringUserId = null;
        java.lang.String resourcesGetStringIdCurrent = null;
        java.lang.String userInfoName1 = null;
        java.lang.String userInfoInfo = null;
        // The field is read once into a local, so every expression in this pass sees the same
        // object even if setUserInfo runs meanwhile.
        com.veltera.baseim.model.UserInfo userInfo = mUserInfo;
        java.lang.String stringValueOfInfo = null;
        boolean userInfoNumberIsEmpty = false;
        int androidViewVisibilityGone = 0;
        int userInfoSex = 0;
        java.lang.String userInfoNumber = null;
        java.lang.String userInfoIcon = null;

        // 0x3ff covers flags 0 to 9, the inputs that come from UserInfo; if none is set, the reads
        // below are skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x205 means flags 0, 2 or 9: the whole user, its name, or a full pass.
            if ((dirtyFlags & 0x205L) != 0) {

                    // read userInfo.name
                    userInfoName = (userInfo != null) ? userInfo.getName() : null;
                    // read nickname label + (": ") + (userInfo.name)
                    stringValueOfUserId = "\u6635\u79f0"+": " + userInfoName;
            }
            // 0x219 covers flags 0, 3, 4 and 9. For example, if fieldId 11 alone fired, dirtyFlags
            // is 0x8 and only this group and the userId text are redone.
            if ((dirtyFlags & 0x219L) != 0) {

                    // read userInfo.number
                    userInfoNumber = (userInfo != null) ? userInfo.getNumber() : null;
                    // read userInfo.number.isEmpty()
                    userInfoNumberIsEmpty = (userInfoNumber != null) ? userInfoNumber.isEmpty() : false;
                // Only the local copy gets the branch bit: 0x2000 when the number is empty, 0x1000
                // otherwise. The blocks below use it to compute only the side that will be shown.
                if((dirtyFlags & 0x219L) != 0) {
                    if(userInfoNumberIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x241 means flags 0, 6 or 9, which feed only the phone text in slot 5.
            if ((dirtyFlags & 0x241L) != 0) {

                    // read userInfo.phone
                    userInfoPhone = (userInfo != null) ? userInfo.getPhone() : null;
            }
            // 0x221 means flags 0, 5 or 9; with no user, isFriends reads as 0.
            if ((dirtyFlags & 0x221L) != 0) {

                    // read userInfo.isFriends
                    userInfoIsFriends = (userInfo != null) ? userInfo.getIsFriends() : 0;

                    // read userInfo.isFriends == 1
                    boolean userInfoIsFriendsGetTrue1 = false;

                    // Only the exact value 1 counts as a friend; 0 and any other value lead to
                    // GONE below.
                    userInfoIsFriendsGetTrue1 = (userInfoIsFriends==1) ? true : false;
                if((dirtyFlags & 0x221L) != 0) {
                    if(userInfoIsFriendsGetTrue1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read userInfo.isFriends == 1 ? View.VISIBLE : View.GONE
                    androidViewVisibilityGone = ((userInfoIsFriendsGetTrue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x203 means flags 0, 1 or 9; a null icon is still passed on to the image loader.
            if ((dirtyFlags & 0x203L) != 0) {

                    // read userInfo.icon
                    userInfoIcon = (userInfo != null) ? userInfo.getIcon() : null;
            }
            // 0x301 means flags 0, 8 or 9, which feed the autograph text.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read userInfo.info
                    userInfoInfo = (userInfo != null) ? userInfo.getInfo() : null;
            }
            // 0x281 means flags 0, 7 or 9; with no user, sex reads as 0 and the sex_nv string is
            // chosen.
            if ((dirtyFlags & 0x281L) != 0) {

                    // read userInfo.sex
                    userInfoSex = (userInfo != null) ? userInfo.getSex() : 0;

                    // read userInfo.sex == 1
                    boolean userInfoSexGetTrue = false;

                    // Only the value 1 selects sex_nan; every other value selects sex_nv.
                    userInfoSexGetTrue = (userInfoSex==1) ? true : false;
                if((dirtyFlags & 0x281L) != 0) {
                    if(userInfoSexGetTrue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read userInfo.sex == 1 ? @string/sex_nan : @string/sex_nv
                    resourcesGetStringIdCurrent = ((userInfoSexGetTrue) ? (sex.getResources().getString(R.string.sex_nan)) : (sex.getResources().getString(R.string.sex_nv)));
            }
        }
        // Set only when the number is not empty, including when it is null, in which case the text
        // below ends in ": null".
        if ((dirtyFlags & 0x1000L) != 0) {

                // read (@string/app_name_num)
                stringValueOfInfo = userId.getResources().getString(R.string.app_name_num);
        }
        // Set only when the number is exactly empty; the id is read here directly because no flag
        // tracks it on its own.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read ("ID: ") + (userInfo.id)
                stringUserId = "ID: " + ((userInfo != null) ? userInfo.getId() : null);
        }

        // Only one branch string was computed above, so the chosen side is never null from being
        // skipped.
        if ((dirtyFlags & 0x219L) != 0) {

                // read userInfo.number.isEmpty() ? ("ID: ") + (userInfo.id) : (@string/app_name_num) + (": ") + (userInfo.number)
                userInfoName1 = ((userInfoNumberIsEmpty) ? (stringUserId) : (stringValueOfInfo + ": " + userInfoNumber));
        }

        // Both layouts share one visibility value, so they always show or hide together.
        if ((dirtyFlags & 0x221L) != 0) {

            this.NicknameLayout.setVisibility(androidViewVisibilityGone);
            this.sendLayout.setVisibility(androidViewVisibilityGone);
        }
        // Each write below uses the same mask as its read above, so a view changes only when one
        // of its inputs was marked dirty.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.autograph, userInfoInfo);
        }
        // Reloads the avatar only on an icon change, a new user or a full pass, not on unrelated
        // property changes.
        if ((dirtyFlags & 0x203L) != 0) {

            com.veltera.im.utils.ImageUtil.loadImage(this.avatar, userInfoIcon);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, userInfoPhone);
        }
        // The name view gets the label-plus-name string built in the 0x205 block.
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.name, stringValueOfUserId);
        }
        // The sex view gets the resource string chosen in the 0x281 block.
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.sex, resourcesGetStringIdCurrent);
        }
        // The userId view gets either "ID: " and the id, or the app_name_num string with the
        // number.
        if ((dirtyFlags & 0x219L) != 0) {

            TextViewBindingAdapter.setText(this.userId, userInfoName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): userInfo.icon
        flag 2 (0x4L): userInfo.name
        flag 3 (0x8L), flag 4 (0x10L): userInfo number/id properties
        flag 5 (0x20L): userInfo.isFriends
        flag 6 (0x40L): userInfo.phone
        flag 7 (0x80L): userInfo.sex
        flag 8 (0x100L): userInfo.info
        flag 9 (0x200L): null
        flag 10 (0x400L), flag 11 (0x800L): userInfo.isFriends == 1 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L), flag 13 (0x2000L): userInfo.number.isEmpty() ? ("ID: ") + (userInfo.id) : (@string/app_name_num) + (": ") + (userInfo.number)
        flag 14 (0x4000L), flag 15 (0x8000L): userInfo.sex == 1 ? @string/sex_nan : @string/sex_nv
    flag mapping end*/
}
