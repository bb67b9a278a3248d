/*
 * Linear layout manager that keeps a reference to the adapter so its scroll requests can jump to
 * the last item.
 */
package com.veltera.im.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomLayoutManager extends LinearLayoutManager {

    private RecyclerView.Adapter mAdapter;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        // With items present, position and offset are ignored: it scrolls to the last item only
        // when at most two items lie past the last visible one, e.g. 50 items with item 48 visible
        // gives 2 and scrolls to 49.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            if ((mAdapter.getItemCount() - findLastVisibleItemPosition()) <= 2)
                super.scrollToPosition(mAdapter.getItemCount() - 1);
        } else super.scrollToPositionWithOffset(position, offset);
    }

    /**
     * When toLast is true, scrolls to the last item with the given offset, doing nothing if no
     * adapter is set or it is empty.
     */
    public void scrollToPositionWithOffset(int position, int offset, boolean toLast) {
        if (toLast) {
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                super.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, offset);
            }
        } else super.scrollToPositionWithOffset(position, offset);
    }
}
