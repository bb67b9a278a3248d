/*
 * Concrete binding for item_main_message_layout with one variable, chatMessage. A static table
 * numbers twelve views. mapBindings collects them, with the root at slot 0, into a thirteen-slot
 * array, and the private constructor passes them to the base class in that class's argument order.
 * setVariable routes BR.chatMessage to setChatMessage, which only stores the object. The dirty
 * flags are read and zeroed by executeBindings under a lock on this, but no view is updated from
 * chatMessage there.
 */
package com.veltera.im.databinding;
import com.veltera.im.R;
import com.veltera.im.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemMainMessageLayoutBindingImpl extends ItemMainMessageLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_layout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.unreadCount, 3);
        sViewsWithIds.put(R.id.unreadCount1, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.remarks, 6);
        sViewsWithIds.put(R.id.sendtime, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.chatHint, 9);
        sViewsWithIds.put(R.id.draft, 10);
        sViewsWithIds.put(R.id.mes, 11);
        sViewsWithIds.put(R.id.noMsgTip, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMainMessageLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 for the root and slots 1 to 12 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMainMessageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base constructor's, not slot order: avatar (slot 2) comes first, and
        // the view_layout LinearLayout (slot 1) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2) only; bit 0 belongs to chatMessage, which this method leaves
                // clear.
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
        // Only BR.chatMessage is accepted. Any other id returns false so the caller knows the
        // variable does not exist here. The cast throws ClassCastException for an object that is
        // not a ChatMessage, while null passes through.
        if (BR.chatMessage == variableId) {
            setChatMessage((com.veltera.baseim.model.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatMessage(@Nullable com.veltera.baseim.model.ChatMessage ChatMessage) {
        // Stores the message without setting a dirty bit or calling requestRebind, so setting it
        // schedules no binding pass.
        this.mChatMessage = ChatMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock; the copied value is not read afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMessage
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
