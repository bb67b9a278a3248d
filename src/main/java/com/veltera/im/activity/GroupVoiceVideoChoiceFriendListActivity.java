/*
 * Activity that only runs the base class's onCreate; it sets no layout or behaviour of its own.
 */
package com.veltera.im.activity;

import android.os.Bundle;

import com.veltera.im.activity.base.FitterBaseActivity;

public class GroupVoiceVideoChoiceFriendListActivity extends FitterBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
