/*
 * Binds a friend list row to a MessageAdapter in both directions. setMessage registers for the
 * adapter's change notifications, marks a dirty bit and schedules a rebind. executeBindings then
 * reads nickname and remarks and writes them into the two TextViews, choosing which to refresh
 * from the dirty bits. When the user edits either TextView, the two InverseBindingListener fields
 * copy the text back into the adapter. Bits: 0x1 message replaced or changed as a whole, 0x2
 * adapter property 32 changed, 0x4 full rebind.
 */
package com.veltera.im.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ItemMainFriendListLayoutBindingImpl extends ItemMainFriendListLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only avatar is looked up by id, in slot 3; nickname and remarks take slots 1 and 2
        // through their binding tags, and the root takes slot 0.
        sViewsWithIds.put(R.id.avatar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMainFriendListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMainFriendListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the two bound TextViews once they have been mapped to their slots.
        this.nickname.setTag(null);
        this.remarks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 24 is the generated id of the "message" variable
        if (24 == variableId) {
            setMessage((com.veltera.im.model.MessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.veltera.im.model.MessageAdapter Message) {
        // Registers the new adapter in observed slot 0, so its property notifications reach
        // onFieldChange with localFieldId 0; passing null drops the earlier registration.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its message variable changed, using the same id 24
        // that setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((com.veltera.im.model.MessageAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(com.veltera.im.model.MessageAdapter Message, int fieldId) {
        // Field id 0 means the whole adapter changed and sets the same bit as setMessage; property
        // 32 sets its own bit 0x2; any other property returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageRemarks = null;
        com.veltera.im.model.MessageAdapter message = mMessage;
        java.lang.String messageNickname = null;

        // Example: a notification with field id 32 sets only 0x2, so 0x2 & 0x7 is nonzero and the
        // nickname is reread and set, while 0x2 & 0x5 is zero and remarks keep their old text.
        // With a null message both strings stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (message != null) {
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read message.remarks
                        messageRemarks = message.getRemarks();
                    }
                    // read message.nickname
                    messageNickname = message.getNickname();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, messageNickname);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The text watchers are attached only under bit 0x4, which invalidateAll sets, so they
            // are installed on the first pass rather than on every message change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarks, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarks, messageRemarks);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener nicknameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of message.nickname
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickname);
            // Runs after the user edits nickname: the current text is written back into whichever
            // adapter is bound at that moment, and nothing is written while no message is set.
            com.veltera.im.model.MessageAdapter message = mMessage;
            // message != null
            boolean messageJavaLangObjectNull = false;



            messageJavaLangObjectNull = (message) != (null);
            if (messageJavaLangObjectNull) {




                message.setNickname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the nickname listener for the remarks TextView, calling setRemarks on the bound
     * adapter.
     */
    private android.databinding.InverseBindingListener remarksandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of message.remarks
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(remarks);
            com.veltera.im.model.MessageAdapter message = mMessage;
            // message != null
            boolean messageJavaLangObjectNull = false;



            messageJavaLangObjectNull = (message) != (null);
            if (messageJavaLangObjectNull) {




                message.setRemarks(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
