package com.veltera.im.IMSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltera.baseim.model.UserInfo;

import org.json.JSONObject;

/**
 * Login state of the IM: the current user ("nowUserInfo") and the previously used account, both
 * stored as UserInfo JSON. init must run once before any other call (ImApplication.onCreate).
 */
public class ImSharedPreferences {
    private static final String SP_NAME = "im_shared_preferences";
    private static final String KEY_NOW_USER = "nowUserInfo";
    private static final String KEY_HISTORY_USER = "historyUserInfo";

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public static String getValue(String key) {
        return sp.getString(key, "");
    }

    public static void setHistoryUserInfo(String userJson) {
        setValue(KEY_HISTORY_USER, userJson);
    }

    /**
     * The account used before the current one, or null when there is none or it cannot be read.
     */
    public static UserInfo getHistoryUserInfo() {
        String json = getValue(KEY_HISTORY_USER);
        if (json.length() == 0) {
            return null;
        }
        try {
            return UserInfo.getInstanceFromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Forgets the logged-in user; the history account stays for SwitchAccountActivity.
     */
    public static void exitLogin() {
        sp.edit().remove(KEY_NOW_USER).commit();
    }
}
