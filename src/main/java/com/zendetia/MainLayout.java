/*
 * A RelativeLayout subclass that adds nothing beyond the single context constructor.
 */
package com.zendetia;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 插入页面的视频容器
 */
public class MainLayout extends RelativeLayout {

    public MainLayout(Context context) {
        super(context);
    }
}
