/*
 * Adds a global-layout listener to the first child of an activity's content frame. Whenever the
 * bottom of the visible window changes, it sets that child's height so the child ends above the
 * soft keyboard. The instance lives only through the listener it registers. assistActivity must
 * run after setContentView, while a child exists.
 */
package com.veltera.im.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * adjustResize does not work in full-screen / translucent-status activities (Android issue
 * 5497): the content's first child is resized to the visible window frame instead.
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Context activity) {
        // The cast fails unless an Activity is passed in.
        new AndroidBug5497Workaround((Activity) activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Only the bottom edge is used, so the keyboard covering the lower part is what changes
        // this value.
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap bigger than a quarter of the root height counts as a keyboard: root 1920 and
            // bottom 1100 give 820 > 480, so the child becomes 1100 high. A 100 px gap from a bar
            // keeps the full 1920.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Storing the bottom means later layouts with no change skip requestLayout, which
            // avoids a layout loop.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
