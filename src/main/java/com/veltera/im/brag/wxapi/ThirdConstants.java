/*
 * Holds string constants that the app reads for third-party services: SDK ids and keys for several
 * push, analytics and calling services, the WeChat app id and secret, and one preference-style key
 * string.
 */
package com.veltera.im.brag.wxapi;

public class ThirdConstants {

    public static final String BuglyAppID = "YOUR_BUGLY_APP_ID";
    public static final String UMENG_APP_KEY = "";


    /**
     * The same id is passed to createWXAPI in both WXManager and WXPayEntryActivity, and to
     * registerApp and the token URL in WXManager.
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Sent as the secret query parameter when fetchToken builds the token URL.
     */
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String QQ_APP_ID = "";


    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";


    public static final String agora_app_id = "YOUR_AGORA_APP_ID";


    public static final String wechat_get_token_success = "third_wechat_get_token_success";

}
