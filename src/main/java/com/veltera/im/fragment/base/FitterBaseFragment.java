package com.veltera.im.fragment.base;

import android.support.v4.app.Fragment;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * AutoSize scales these fragments from a 667dp design height, like FitterBaseActivity.
 */
public class FitterBaseFragment extends Fragment implements CustomAdapt {

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
