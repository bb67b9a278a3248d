/*
 * Concrete binding for message_plugin_layout. mapBindings fills a seven-slot array from the
 * inflated tree, with the root in slot 0 and six views with ids after it. The private constructor
 * casts and reorders those slots for the parent constructor. One dirty flag word under the
 * instance lock ties invalidateAll, hasPendingBindings and executeBindings together.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.R;

public class MessagePluginLayoutBindingImpl extends MessagePluginLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pluginsIcon, 1);
        sViewsWithIds.put(R.id.pluginsName, 2);
        sViewsWithIds.put(R.id.pluginsInfo, 3);
        sViewsWithIds.put(R.id.pluginsImage, 4);
        sViewsWithIds.put(R.id.gameIcon, 5);
        // pluginsIcon through gameName take slots 1 to 6 in that order; with the root in slot 0,
        // the array needs 7 entries.
        sViewsWithIds.put(R.id.gameName, 6);
    }

    public MessagePluginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessagePluginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the reordering: gameIcon, the first parameter, is slot 5, and pluginsName, the
        // last, is slot 2. A wrong index here causes a ClassCastException or silently swaps views
        // of the same type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the root's inflation tag before setRootTag stores this binding on the root.
        this.pluginsContainer.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so a new instance reports pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value counts as pending; after construction the value is 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one synchronized block, so a concurrent invalidateAll
        // either comes before the reset or sets the flag again afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
