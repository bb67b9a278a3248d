package com.veltera.im.manager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scrolls a list so that a row becomes its first visible row.
 */
public class RecycleViewManager {

    /**
     * Smooth variant (BlacklistActivity's algorithm without its second pass): rows above or inside
     * the visible range end at the top; a row below is scrolled into view. A position past the
     * last row means "the end".
     */
    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            return;
        }
        position = Math.min(position, recyclerView.getAdapter().getItemCount() - 1);
        if (recyclerView.getChildCount() == 0) {
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem || position > lastItem) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            int moveItem = position - firstItem;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null && manager.canScrollHorizontally()) {
                recyclerView.smoothScrollBy(recyclerView.getChildAt(moveItem).getLeft(), 0);
            } else {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(moveItem).getTop());
            }
        }
    }

    /**
     * Jump variant for the side letter bar: the row is put at the top at once.
     */
    public static void smoothMoveToPosition1(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
