/*
 * Activity base that opts into AutoSize custom adaptation, scaling every screen against a 667 dp
 * design measured along the height, since isBaseOnWidth returns false.
 */
package com.veltera.im.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import me.jessyan.autosize.internal.CustomAdapt;

public class FitterBaseActivity extends BaseActivity implements CustomAdapt {
    private static final String TAG = "FitterBaseActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设计稿尺寸
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }
    /**
     * 适配维度，宽 or 高
     * @return true宽
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
