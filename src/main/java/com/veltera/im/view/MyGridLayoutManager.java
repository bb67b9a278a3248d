/*
 * Grid layout manager whose scrolling can be switched off as a whole or per axis for the
 * RecyclerView it lays out. An axis scrolls only when the global flag, that axis's flag and the
 * base grid's own check all return true. setScrollEnabled writes all three flags together, while
 * the per-axis setters change only their own flag.
 */
package com.veltera.im.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;//设置RecyclerView是否可以滚动
    private boolean isHorizontaScrollEnabled = true;//设置RecyclerView在水平方向上是否可以滚动
    private boolean isVerticaScrollEnabled = true;//设置RecyclerView在垂直方向上是否可以滚动

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置RecyclerView是否可以滚动
     *
     * @param isEnabled true 可以滚动, false 禁用滚动
     */
    public void setScrollEnabled(boolean isEnabled) {
        this.isScrollEnabled = isEnabled;
        // Both axis flags are overwritten here, so any earlier per-axis setting is lost.
        this.isHorizontaScrollEnabled = isEnabled;
        this.isVerticaScrollEnabled = isEnabled;
    }

    /**
     * 设置RecyclerView在水平方向上是否可以滚动
     *
     * @param isEnabled true 可以滚动, false 禁用滚动
     */
    public void setHorizontaScrollEnabled(boolean isEnabled) {
        // This has no effect while the global flag is false, because canScrollHorizontally
        // requires both.
        this.isHorizontaScrollEnabled = isEnabled;
    }

    /**
     * 设置RecyclerView在垂直方向上是否可以滚动
     *
     * @param isEnabled true 可以滚动, false 禁用滚动
     */
    public void setVerticaScrollEnabled(boolean isEnabled) {
        this.isVerticaScrollEnabled = isEnabled;
    }

    /**
     * 重写canScrollHorizontally方法
     */
    @Override
    public boolean canScrollHorizontally() {
        //先执行canScrollHorizontally方法，然后同时判断是否可以滚动和水平是否可以滚动
        return isScrollEnabled && isHorizontaScrollEnabled && super.canScrollHorizontally();
    }

    /**
     * 重写canScrollVertically方法
     */
    @Override
    public boolean canScrollVertically() {
        // In a horizontal grid the base check returns false, so vertical scrolling stays off
        // whatever the flags hold.
        return isScrollEnabled && isVerticaScrollEnabled && super.canScrollVertically();
    }
}
