/*
 * Concrete binding for the chat input bar, which also drives the two included panel bindings. A
 * static table records that slot 1 hosts sub_panel_content as slot 3 and slot 2 hosts
 * merge_panel_content as slot 4, and it maps twelve view ids to slots 5 to 16. mapBindings fills a
 * 17-slot array, and the constructor hands the slots to the parent by position. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to pane1 and pane2, so
 * the children follow this binding. Local field ids 0 and 1 watch pane1 and pane2.
 */
package com.veltera.im.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veltera.im.R;

public class ChatEdittextLayoutBindingImpl extends ChatEdittextLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 equals the slot array size passed to mapBindings below, covering slots 0 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 2 (otherPane2Layout) contains the merge_panel_content include, whose binding lands
        // in slot 4 and becomes pane2.
        sIncludes.setIncludes(2, 
            new String[] {"merge_panel_content"},
            new int[] {4},
            new int[] {R.layout.merge_panel_content});
        // In the same way, slot 1 (emotionPanelLayout) contains sub_panel_content, which is bound
        // into slot 3 as pane1.
        sIncludes.setIncludes(1, 
            new String[] {"sub_panel_content"},
            new int[] {3},
            new int[] {R.layout.sub_panel_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_layout, 5);
        sViewsWithIds.put(R.id.edit_type_layout, 6);
        sViewsWithIds.put(R.id.edit_yuyin, 7);
        sViewsWithIds.put(R.id.edit_input_layout, 8);
        sViewsWithIds.put(R.id.edit_text_input, 9);
        sViewsWithIds.put(R.id.voice_text, 10);
        sViewsWithIds.put(R.id.emotion_message_layout, 11);
        sViewsWithIds.put(R.id.edit_emotion, 12);
        sViewsWithIds.put(R.id.edit_jianpan2, 13);
        sViewsWithIds.put(R.id.other_message, 14);
        sViewsWithIds.put(R.id.sendText, 15);
        sViewsWithIds.put(R.id.pane_layout, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChatEdittextLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ChatEdittextLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per included binding; their ids 0 and 1 are the cases in
        // onFieldChange. The casts must line up with the table: for example, bindings[9] is
        // edit_text_input, so it is cast to MsgEditText.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.veltera.im.view.MsgEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.veltera.im.databinding.SubPanelContentBinding) bindings[3]
            , (com.veltera.im.databinding.MergePanelContentBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.veltera.im.view.AudioRecorderButton) bindings[10]
            );
        // These three views were found through their layout tags rather than the id table, so
        // their tags are cleared once they are mapped.
        this.emotionPanelLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherPane2Layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies outside the pane flags 0x1 and 0x2. It marks a full invalidation
                // without claiming that either child changed, and each child gets its own
                // invalidateAll below.
                mDirtyFlags = 0x8L;
        }
        pane1.invalidateAll();
        pane2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because this binding's
        // executeBindings is what runs them.
        if (pane1.hasPendingBindings()) {
            return true;
        }
        if (pane2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the generated variable id of editType
        if (33 == variableId) {
            // The cast is unchecked, so a value that is not an Integer throws ClassCastException
            // here.
            setEditType((Integer) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditType(@Nullable Integer EditType) {
        // Only stores the value. No dirty bit is set and requestRebind is not called.
        this.mEditType = EditType;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so all three bindings observe against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        pane1.setLifecycleOwner(lifecycleOwner);
        pane2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field: 0 is pane1 and 1 is pane2. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePane1((com.veltera.im.databinding.SubPanelContentBinding) object, fieldId);
            case 1 :
                return onChangePane2((com.veltera.im.databinding.MergePanelContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePane1(SubPanelContentBinding Pane1, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the catch-all property id, meaning the whole child changed. It sets
            // flag 0x1, following the flag mapping below.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePane2(MergePanelContentBinding Pane2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        // The children run their pending bindings right after this one, so a single pass updates
        // the whole bar.
        executeBindingsOn(pane1);
        executeBindingsOn(pane2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pane1
        flag 1 (0x2L): pane2
    flag mapping end*/
}
