/*
 * Lets a list row slide left to reveal a menu. onInterceptTouchEvent picks the touched row on down
 * and claims the gesture once a mainly horizontal drag passes the touch slop. onTouchEvent then
 * scrolls that row's content with the finger, and on release it snaps the row open or shut with a
 * Scroller that computeScroll advances frame by frame. The three methods share the chosen row, the
 * menu width, the slide flag and one VelocityTracker. Those fields hold only one row, so opening a
 * row or touching another one closes the previous row.
 */
package com.veltera.im.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left to reveal a menu. A row is a horizontal ViewGroup whose last
 * child (e.g. a delete button) lies beyond the right edge; one row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * A release speed in px per second. A faster fling decides open or closed regardless of how
     * far the row has slid.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * The row under the last down event, if it has at least two children. Both the drag and the
     * snap animation scroll this row.
     */
    private ViewGroup mFlingView;
    /**
     * The width of the row's last child, which is how far the row can slide. Zero means the row
     * cannot slide.
     */
    private int mMenuViewWidth;
    /**
     * mFirstX and mFirstY measure the whole drag for the slop test. mLastX tracks the previous x
     * during the slide.
     */
    private float mFirstX, mFirstY, mLastX;
    /**
     * Set when a drag is claimed and cleared on release. While it is false, onTouchEvent passes
     * everything to the normal RecyclerView handling.
     */
    private boolean mIsSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Every event of the gesture goes into the tracker, including those seen before the slide
        // is claimed, so the release velocity covers the whole movement.
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any snap still running, so the finger takes over from wherever
                // the row is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // mLastX starts at the down position. The first slide move therefore catches up
                // the distance already covered while passing the slop.
                mFirstX = mLastX = x;
                mFirstY = y;
                View row = findChildViewUnder(x, y);
                // Touching another row closes the open one.
                if (mFlingView != null && mFlingView != row && mFlingView.getScrollX() != 0) {
                    mFlingView.scrollTo(0, 0);
                }
                // Any view that is not a ViewGroup, or has fewer than two children, cannot slide
                // and leaves mFlingView null.
                mFlingView = row instanceof ViewGroup && ((ViewGroup) row).getChildCount() >= 2 ? (ViewGroup) row : null;
                mMenuViewWidth = mFlingView == null ? 0 : mFlingView.getChildAt(mFlingView.getChildCount() - 1).getWidth();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mFirstX);
                float dy = Math.abs(y - mFirstY);
                // Claims the gesture only for a horizontal drag. With a slop of 16, dx 20 and dy 5
                // claim it, while dx 20 and dy 30 leave it to vertical scrolling.
                if (mFlingView != null && mMenuViewWidth > 0 && dx > mTouchSlop && dx > dy) {
                    mIsSlide = true;
                    // Returning true sends the rest of the gesture to onTouchEvent and cancels it
                    // for the children.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture ended without a slide, so the tracker is released here. onTouchEvent
                // will not see this release.
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a claimed slide is handled here. Taps and vertical scrolls keep the normal
        // RecyclerView behaviour.
        if (!mIsSlide || mFlingView == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes x smaller, which raises the scroll and pulls the
                // hidden menu in from the right.
                int target = (int) (mFlingView.getScrollX() + mLastX - x);
                // Clamped to the range from 0 to the menu width. Example: with a menu of 200, a
                // scroll of 150 and a further 80 px to the left gives 230, which is held at 200.
                mFlingView.scrollTo(Math.max(0, Math.min(target, mMenuViewWidth)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Measured in px per second, so it can be compared with SNAP_VELOCITY. A negative
                // value means a leftward fling.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int scrollX = mFlingView.getScrollX();
                // Opens on a fast leftward fling, or on a slow release with at least half the menu
                // showing. Example: with a menu of 200 and a scroll of 120, a velocity of 0 opens
                // the row, while a velocity of 900 closes it.
                boolean open = velocity < -SNAP_VELOCITY
                        || (velocity <= SNAP_VELOCITY && scrollX >= mMenuViewWidth / 2);
                // The distance still to travel, which is negative when closing. Example: a scroll
                // of 120 with a menu of 200 that is opening gives 80.
                int dx = (open ? mMenuViewWidth : 0) - scrollX;
                // The duration in milliseconds equals the distance in pixels, so the snap always
                // moves at the same speed.
                mScroller.startScroll(scrollX, 0, dx, 0, Math.abs(dx));
                invalidate();
                // Clearing the flag here lets the next gesture start with the normal RecyclerView
                // handling.
                mIsSlide = false;
                releaseVelocity();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called during drawing. Each call applies the Scroller's current position to the row and
        // asks for another frame until the animation ends.
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Closes the open row's menu, e.g. after its delete button removed the row.
     */
    public void closeMenu() {
        // Stopping the snap first keeps computeScroll from scrolling the row open again after it
        // has been reset.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Resets the row at once, without an animation.
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
    }

    private void obtainVelocity(MotionEvent e) {
        // Obtained lazily, so each gesture after a release gets a fresh tracker.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            // Returns the tracker to the system pool. Setting it to null makes the next event
            // obtain a new one instead of touching a recycled tracker.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
