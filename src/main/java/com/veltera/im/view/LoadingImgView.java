/*
 * An AppCompatImageView subclass that adds no behaviour of its own. Its three constructors simply
 * pass through to the parent, so the view can be created from code or inflated from layout XML.
 */
package com.veltera.im.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Picture of an image message bubble (message_image_layout).
 */
public class LoadingImgView extends AppCompatImageView {

    public LoadingImgView(Context context) {
        super(context);
    }

    public LoadingImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
