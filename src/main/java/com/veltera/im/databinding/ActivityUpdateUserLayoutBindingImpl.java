/*
 * Keeps the activity_update_user_layout screen in step with a UserInfo model in both directions.
 * setUserInfo registers the model as observed object 0. The model's property notifications reach
 * onFieldChange, which sets one dirty bit per property. executeBindings later copies only the
 * affected values into four text views. Text typed into the name and info views flows back into
 * the current model through two inverse listeners. Every read and write of the dirty bits happens
 * under the binding's own lock.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public class ActivityUpdateUserLayoutBindingImpl extends ActivityUpdateUserLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the four text views that show model values and are found by tag, so id
        // lookups start at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.icon_layout, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.nickname_layout, 8);
        sViewsWithIds.put(R.id.id_layout, 9);
        sViewsWithIds.put(R.id.qr_code_layout, 10);
        sViewsWithIds.put(R.id.my_qr_code, 11);
        sViewsWithIds.put(R.id.initialLetter_layout, 12);
        sViewsWithIds.put(R.id.sex_layout, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView numberView;
    @NonNull
    private final TextView infoView;
    @NonNull
    private final TextView sexView;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of nameView once the watcher is installed; with no model set,
        // the typed text stays only in the view.
        @Override
        public void onChange() {
            // writes the edited name back into userInfo
            String name = TextViewBindingAdapter.getTextString(nameView);
            UserInfo userInfo = mUserInfo;
            if (userInfo != null) {
                userInfo.setName(name);
            }
        }
    };
    private InverseBindingListener infoTextAttrChanged = new InverseBindingListener() {
        // Same path for infoView, ending in setInfo; numberView and sexView get no such listener,
        // so their text never reaches the model.
        @Override
        public void onChange() {
            // writes the edited info back into userInfo
            String info = TextViewBindingAdapter.getTextString(infoView);
            UserInfo userInfo = mUserInfo;
            if (userInfo != null) {
                userInfo.setInfo(info);
            }
        }
    };

    public ActivityUpdateUserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, four bound text views and nine views known by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateUserLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observer slot, the one setUserInfo fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (TitleBar) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.numberView = (TextView) bindings[2];
        this.numberView.setTag(null);
        this.infoView = (TextView) bindings[3];
        this.infoView.setTag(null);
        this.sexView = (TextView) bindings[4];
        this.sexView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: every mask in executeBindings includes it, so all
                // four texts are rewritten, and only this bit causes the text watchers to be
                // installed.
                mDirtyFlags = 0x20L;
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
        // 26 is the binding id of the userInfo variable
        if (26 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // Moves observation from the previous model to this one under slot 0, so notifications
        // from the old object stop reaching onChangeUserInfo.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // 0x1 means the whole model changed; every read mask contains it, so a new model
            // refreshes all four texts but leaves the watchers as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 26 changed, before the rebind is
        // requested.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfo UserInfo, int fieldId) {
        // Field id 0 is the library's all-properties id, so it sets the same bit as replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown ids set no bit and return false, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock; a change arriving during the pass sets fresh
        // bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        int userInfoSex = 0;
        boolean userInfoSexInt1 = false;
        String userInfoName = null;
        String userInfoId = null;
        String userInfoInfo = null;
        String sexInt2StringUserInfoSexNanResoUserInfoSexN = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask combines the whole-model bit 0x1, the refresh bit 0x20 and one property
            // bit. A value is re-read only when its own property, the model or everything changed.
            if ((dirtyFlags & 0x23L) != 0) {
                if (userInfo != null) {
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (userInfo != null) {
                    // read userInfo.number
                    userInfoId = userInfo.getNumber();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (userInfo != null) {
                    // read userInfo.info
                    userInfoInfo = userInfo.getInfo();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (userInfo != null) {
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                }
                // A null model leaves userInfoSex at 0, so the comparison is false and sex_nv is
                // chosen.
                userInfoSexInt1 = userInfoSex == 1;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (userInfoSexInt1) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // sex 1 shows sex_nan, anything else sex_nv
                sexInt2StringUserInfoSexNanResoUserInfoSexN = userInfoSexInt1
                        ? sexView.getResources().getString(R.string.sex_nan)
                        : sexView.getResources().getString(R.string.sex_nv);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, userInfoName);
        }
        // Watchers are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees. Later model swaps keep the same listeners, which read mUserInfo at the
        // moment of each change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.infoView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, infoTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.numberView, userInfoId);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.infoView, userInfoInfo);
        }
        // Example: setUserInfo with sex 2 sets 0x1, which matches 0x31; 2 == 1 is false, so
        // sexView shows the sex_nv string.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.sexView, sexInt2StringUserInfoSexNanResoUserInfoSexN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): userInfo.name
        flag 2 (0x4L): userInfo.number
        flag 3 (0x8L): userInfo.info
        flag 4 (0x10L): userInfo.sex
        flag 5 (0x20L): null
        flag 6 (0x40L): userInfo.sex == 1 ? @string/sex_nan : @string/sex_nv
        flag 7 (0x80L): userInfo.sex == 1 ? @string/sex_nan : @string/sex_nv
    flag mapping end*/
}
