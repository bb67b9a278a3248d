/*
 * Stores small settings in private SharedPreferences files obtained from the application instance:
 * plugin config strings, on/off flags and versions, push identifiers, the account, emotion
 * counters and versions, city choices, notice indexes and the SP_REDBOMB_NUM values. Each getter
 * opens a file and returns a fixed default when the key is absent; each setter opens the same
 * file, puts one value and commits. A value round-trips only when the getter and setter agree on
 * both the file name and the key.
 */
package com.veltera.baseim.utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veltera.baseim.BaseApplication;

public class SharedPreferencesUtils {
    /**
     * Each constant is used as a preferences file name; some also serve as the key inside their
     * own file.
     */
    public static final String SP_ACCOUNT = "sp_cccount";
    public static final String SP_EMOTION_UP = "emotion_up";
    public static final String SP_EMOTION_NEWTU = "emotion_newtu";
    public static final String SP_EMOTION_TU = "emotion_tu";
    public static final String SP_EMOTION_UPDATE = "emotion_update";

    public static final String SP_Notice_Friends = "Notice_Friends_Index";
    public static final String SP_Notice_Apply = "Notice_Apply_Index";
    public static final String SP_Notice_System = "Notice_System_Index";
    public static final String SP_Club_Apply = "Notice_Club_Index";

    public static final String SP_PLUGIN_CONFIG = "sp_plugin_config";
    public static final String SP_PLUGIN_VERSION = "sp_plugin_version";

    public static final String SP_CITY = "sp_city";
    public static final String SP_REDBOMB_NUM = "sp_redbomb_num";
    public static final String SP_MEIZUPUSHID = "sp_meiZuPushId";
    public static final String SP_HUAWEITOKEN = "sp_huaWeiToken";
    /**
     * Reads the same file as getPluginOpen and setPluginOpen; returns "" when no config has been
     * saved for key.
     */
    public static String getPluginConfig(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_PLUGIN_CONFIG, MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * commit() writes synchronously on the calling thread before returning, and every setter here
     * follows this pattern.
     */
    public static void setPluginConfig(String key, String pluginConfig) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_PLUGIN_CONFIG, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(key, pluginConfig);
        edit.commit();
    }

    public static boolean getPluginOpen(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_PLUGIN_CONFIG, MODE_PRIVATE);
        // The "pluginOpen" suffix keeps the boolean under a different key from the config string
        // stored under the bare key in the same file, since reading a key as the wrong type makes
        // SharedPreferences throw ClassCastException. Example: key "voice" reads
        // "voicepluginOpen". A plugin with no saved flag counts as open, because the default is
        // true.
        return sp.getBoolean(key + "pluginOpen", true);
    }

    public static void setPluginOpen(String key, boolean open) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_PLUGIN_CONFIG, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean(key + "pluginOpen", open);
        edit.commit();
    }

    public static String getPluginVersion(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_PLUGIN_VERSION, MODE_PRIVATE);
        // Versions are kept in their own file, and a plugin with no saved version reports "1.0".
        return sp.getString(key, "1.0");
    }

    public static void setPluginVersion(String key, String pluginVersion) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_PLUGIN_VERSION, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(key, pluginVersion);
        edit.commit();
    }

    public static String getMeizuPushId() {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_MEIZUPUSHID, MODE_PRIVATE);
        // The file name and the key are the same constant; an id that was never saved reads as "".
        return sp.getString(SP_MEIZUPUSHID, "");
    }

    public static void setMeizuPushId(String meizuPushId) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_MEIZUPUSHID, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(SP_MEIZUPUSHID, meizuPushId);
        edit.commit();
    }

    public static String getHuaWeiToken() {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_HUAWEITOKEN, MODE_PRIVATE);
        // Same layout as the push id, with SP_HUAWEITOKEN as both the file name and the key.
        return sp.getString(SP_HUAWEITOKEN, "");
    }

    public static void setHuaWeiToken(String huaWeiToken) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_HUAWEITOKEN, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(SP_HUAWEITOKEN, huaWeiToken);
        edit.commit();
    }

    public static String getAccount() {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_ACCOUNT, MODE_PRIVATE);
        // The account sits under a fixed literal key in the SP_ACCOUNT file, and setAccount must
        // write with the same literal.
        return sp.getString("welvorioIm", "");
    }

    public static void setAccount(String account) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_ACCOUNT, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString("welvorioIm", account);
        edit.commit();
    }

    /**
     * spName names both the file and the key, so each counter lives in its own file; a missing
     * counter reads as 0.
     */
    public static int getUpdateEmotionSP(String spName) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(spName, MODE_PRIVATE);
        return sp.getInt(spName, 0);
    }

    public static void setUpdateEmotionSP(String spName, int value) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(spName, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putInt(spName, value);
        edit.commit();
    }

    /**
     * Here the spName file holds one string per id, defaulting to "0". When this method and
     * getUpdateEmotionSP share a file, ids must differ from spName, because reading the int entry
     * as a string throws ClassCastException.
     */
    public static String getEmotionSP(String spName, String id) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(spName, MODE_PRIVATE);
        return sp.getString(id, "0");
    }

    public static void setEmotionSP(String spName, String id, String version) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(spName, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(id, version);
        edit.commit();
    }

    /**
     * getScreen and getSpCity read the same SP_CITY file with the same default, so a given key
     * returns the same value from either; "北京" comes back when nothing is stored.
     */
    public static String getScreen(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_CITY, MODE_PRIVATE);
        return sp.getString(key, "北京");
    }

    public static void setScreen(String key, String value) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_CITY, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getSpCity(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_CITY, MODE_PRIVATE);
        return sp.getString(key, "北京");
    }

    public static void setSpCity(String key, String value) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_CITY, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * The caller picks the file through SP_KEY and the entry through key; an index that was never
     * stored reads as the string "0".
     */
    public static String getNoticeFriendsIndex(String key, String SP_KEY) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_KEY, MODE_PRIVATE);
        return sp.getString(key, "0");
    }

    /**
     * The argument order differs from the getter, with value coming before the file name.
     */
    public static void setNoticeFriendsIndex(String key, String value, String SP_KEY) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_KEY, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getSpRedbombNum(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_REDBOMB_NUM, MODE_PRIVATE);
        // A missing count reads as "", not "0", so callers that parse a number must handle the
        // empty string.
        return sp.getString(key, "");
    }

    public static void setSpRedbombNum(String key, String value) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_REDBOMB_NUM, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * clear() followed by commit removes every entry in the SP_REDBOMB_NUM file and leaves the
     * other files untouched.
     */
    public static void clearRedbombNum() {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_REDBOMB_NUM, MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

}
