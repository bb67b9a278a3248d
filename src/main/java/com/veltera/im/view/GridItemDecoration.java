/*
 * Spaces the cells of a RecyclerView grid with gaps of mSize px and paints those gaps with one
 * colour. getItemOffsets reserves the gap as left, right and top offsets, and onDraw fills the
 * same areas between each child's bounds and its decorated bounds. Builder collects the colour
 * resource and the size, and the constructor resolves the colour once. Any layout manager that is
 * not a GridLayoutManager is treated as one column, so only the gaps between rows remain.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltera.im.R;
import com.veltera.im.utils.UnitUtils;

/**
 * Equal gaps between the cells of a grid (none at the outer edges), filled with a colour.
 * Default: 1dp, white.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Its colour is resolved from the resource when the decoration is built. Changing the builder
     * later has no effect on it.
     */
    private final Paint mPaint;
    private final int mSize;

    public GridItemDecoration(Builder builder) {
        mSize = builder.size;
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reads the span count on each call, so a change of column count takes effect at the next
        // layout.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view that has no adapter position yet, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example with 3 columns and mSize 3: column 0 gets left 0 and right 2, column 1 gets left
        // 1 and right 1, column 2 gets left 2 and right 0. Each pair of neighbours therefore
        // shares a gap of 3, and each cell loses 2 px in total.
        int column = position % spanCount;
        // Splits the gaps so that every cell keeps the same width.
        outRect.left = column * mSize / spanCount;
        outRect.right = mSize - (column + 1) * mSize / spanCount;
        // Every row except the first gets a gap above it. The bottom offset is never set, so the
        // last row has no gap below.
        outRect.top = position >= spanCount ? mSize : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no decorated bounds to read, so nothing is drawn.
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        // Paints only the strips that getItemOffsets reserved: a left strip, a right strip, and a
        // top strip that spans the full decorated width and so also covers the corners.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            c.drawRect(left, top, child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), top, right, child.getBottom(), mPaint);
            // Zero high for cells in the first row, because they have no top offset.
            c.drawRect(left, top, right, child.getTop(), mPaint);
        }
    }

    /**
     * Defaults: the white colour resource and a gap of 1dp converted to px for the given context.
     */
    public static class Builder {
        private final Context context;
        private int colorRes = R.color.white;
        private int size;

        public Builder(Context context) {
            this.context = context;
            size = UnitUtils.dip2px(context, 1);
        }

        /**
         * colorRes is a colour resource id.
         */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * Gap in px.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * Rounds a fractional px size to the nearest whole pixel. For example, 1.5f gives 2 and
         * 1.4f gives 1.
         */
        public Builder size(float size) {
            this.size = Math.round(size);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
