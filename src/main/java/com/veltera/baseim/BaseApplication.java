/*
 * Extends the library application class and keeps static handles to itself, a main-thread Handler
 * and the main thread id, all set once in onCreate, plus a reader for the cached user profile.
 */
package com.veltera.baseim;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.MsgCache;

public class BaseApplication extends com.baselibrary.BaseApplication {

    private static final String TAG = "MyApplication";

    private static Handler handler;

    private static BaseApplication myApplication;

    private static int mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        handler = new Handler(Looper.getMainLooper());
        // onCreate runs on the main thread, so this is that thread's id; until onCreate has run,
        // the static getters return null or 0.
        mainThreadId = Process.myTid();
    }

    public static BaseApplication getInstance(){
        return myApplication;
    }


    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Reads the object stored under "user_info" in MsgCache and returns a new empty UserInfo when
     * CommonUtil.isBlank reports the cached value as blank.
     */
    public static UserInfo getUserInfo(){
        UserInfo userInfo = (UserInfo) MsgCache.get(BaseApplication.getInstance()).getAsObject("user_info");
        if(!CommonUtil.isBlank(userInfo)){
            return userInfo;
        }
        return new UserInfo();
    }
}
