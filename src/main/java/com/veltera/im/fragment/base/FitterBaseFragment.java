package com.veltera.im.fragment.base;

import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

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

    /**
     * Unregisters the fragment from the default EventBus, as BaseActivity does for activities, so
     * the tabs of an ended main screen no longer answer events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
