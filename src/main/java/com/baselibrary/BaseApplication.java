package com.baselibrary;

import android.app.Application;

/**
 * Base of the app's Application. Keeps the instance so that the library's utils
 * (preferences, paths) can reach a Context without one being passed in.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }
}
