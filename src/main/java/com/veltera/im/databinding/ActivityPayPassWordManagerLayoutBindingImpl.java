/*
 * Concrete binding for the pay password manager layout; it keeps two strings, title and info, on
 * screen. Each setter stores its value, raises its own dirty bit, notifies listeners and schedules
 * a rebind. executeBindings then copies title into two text views and info into two others. It
 * touches a pair only when that pair's bit or the invalidate-all bit is set. Views are found once,
 * by id or by tag, through mapBindings, and the constructor triggers a full first pass.
 */
package com.veltera.im.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltera.im.R;

public class ActivityPayPassWordManagerLayoutBindingImpl extends ActivityPayPassWordManagerLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 5 to 8; slots 1 to 4 are text views located by tag, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.type_modify, 6);
        sViewsWithIds.put(R.id.type_Setting, 7);
        sViewsWithIds.put(R.id.et_paypwd, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A text view with no id, reached only through its binding slot; it shows the same value as
     * title or tvHint.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityPayPassWordManagerLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, four tagged views and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayPassWordManagerLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes title and slot 2 becomes tvHint, which the parent exposes; slots 3 and 4
        // stay private here.
        super(bindingComponent, root, 0
            , (com.veltera.im.view.PayPwdEditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared on every tag-found view after mapping, including the two passed up to
        // the parent.
        this.title.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills both text pairs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the setters raise title (0x1) and info (0x2).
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
        // 27 is the generated id of "title", 21 of "info"
        if (27 == variableId) {
            // A non-String value fails here with ClassCastException.
            setTitle((String) variable);
        }
        else if (21 == variableId) {
            setInfo((String) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // The field is written before the bit is raised, so the pass that clears the bit reads the
        // new value.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks; requestRebind then queues executeBindings
        // instead of updating views here.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setInfo(@Nullable String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter that runs after this reset raises a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String info = mInfo;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when title's bit or the invalidate-all bit is set: after construction the flags
            // are 0x4, and 0x4 & 0x5 = 0x4, so both title views are filled.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 = info bit | invalidate-all bit; after only setTitle the flags are 0x1, and
            // 0x1 & 0x6 = 0, so these views are left alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, info);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, info);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so no field change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
