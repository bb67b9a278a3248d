package com.veltera.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout used as a resizable chat root in TestMain2Activity (only declared there).
 */
public class RelativeLayoutHasResizeListener extends RelativeLayout {

    public RelativeLayoutHasResizeListener(Context context) {
        super(context);
    }

    public RelativeLayoutHasResizeListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
