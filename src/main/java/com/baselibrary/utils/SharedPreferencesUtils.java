/*
 * Wraps the private "sp_web" preferences behind a lazily created singleton. It takes its Context
 * from BaseApplication, so getInstance must not run before the application's onCreate has stored
 * the instance. It holds the path of a downloaded widget awaiting install and an advertising
 * string, each written synchronously.
 */
package com.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baselibrary.BaseApplication;

/**
 * The web container's preferences. Unlike com.veltera.baseim.utils.SharedPreferencesUtils this
 * one is an instance singleton.
 */
public class SharedPreferencesUtils {

    private static final String SP_WEB = "sp_web";
    private static final String KEY_DOWNLOAD_WIDGET = "download_widget";
    private static final String KEY_ADVERTISING = "advertising";

    private static SharedPreferencesUtils sInstance;

    private final SharedPreferences mSp;

    private SharedPreferencesUtils(Context context) {
        mSp = context.getSharedPreferences(SP_WEB, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized SharedPreferencesUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesUtils(BaseApplication.getInstance());
        }
        return sInstance;
    }

    /**
     * Folder of a downloaded widget still to be installed; "" when there is none.
     */
    public String getDownloadWidget() {
        return mSp.getString(KEY_DOWNLOAD_WIDGET, "");
    }

    public void setDownloadWidget(String path) {
        // commit blocks until the value is written, unlike apply; its boolean result is ignored.
        mSp.edit().putString(KEY_DOWNLOAD_WIDGET, path).commit();
    }

    public void setAdvertising(String advertising) {
        mSp.edit().putString(KEY_ADVERTISING, advertising).commit();
    }
}
