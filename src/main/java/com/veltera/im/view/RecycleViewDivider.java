/*
 * Draws a solid divider after every row of a vertical list, or after every column of any other
 * orientation. getItemOffsets reserves mDividerHeight px below or to the right of each child, and
 * onDraw paints that exact strip. The colour is an ARGB int used as is. setLeft only shifts where
 * vertical dividers start.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid line of a given thickness (px) and colour (ARGB) after every row of a linear list;
 * setLeft indents the lines of a vertical list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mOrientation;
    private final int mDividerHeight;
    /**
     * Defaults to 0. It adds to the list's left padding only for vertical lists, so a horizontal
     * list ignores it.
     */
    private int mLeft;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setLeft(int left) {
        mLeft = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than vertical is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every row gets the space, including the last one, so a divider also follows the
            // final row.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin, which is where the reserved offset
                // begins. Example: with a bottom of 100, no margin and a height of 2, it paints
                // from 100 to 102.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list between its horizontal paddings, minus the left indent, whatever
                // the child's own width.
                c.drawRect(parent.getPaddingLeft() + mLeft, top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                // The same idea turned sideways: a strip right of the child's right margin,
                // between the list's top and bottom paddings.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
