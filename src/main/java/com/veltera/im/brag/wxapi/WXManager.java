/*
 * Drives the WeChat login flow and keeps its results in one private SharedPreferences file.
 * startAuth registers the app with the WeChat SDK and sends an authorization request. fetchToken
 * reads a code saved earlier by setCode, formats it into the access-token URL and hands that URL
 * to SendRequest together with the caller's callback. setCode must run before fetchToken;
 * otherwise the URL carries the getter's empty default as its code. reset wipes every stored value
 * at once.
 */
package com.veltera.im.brag.wxapi;

import android.content.Context;

import com.misarex.SendRequest;
import com.misarex.callbacks.Callback;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.im.application.ImApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXManager {

    private static final String TAG = "WXManager";

    /**
     * A new IWXAPI is created on each call and registered with the same app id before the request
     * goes out. This method does not return the authorization result.
     */
    public static void startAuth(Context context) {
        LogUtil.d(TAG, "startAuth: ");
        IWXAPI api = WXAPIFactory.createWXAPI(context, ThirdConstants.WECHAT_APP_ID, false);

        api.registerApp(ThirdConstants.WECHAT_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for a code that can later be exchanged for a token
        // with access to the user's profile.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /**
     * code 换取 access_token
     */
    public static final String URL_GET_TOKEN =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    /**
     * The three %s slots are filled in order with the app id, the secret and the stored code. The
     * request and its outcome are left to SendRequest and the given callback.
     */
    public static void fetchToken(Callback callback) {
        final String url = String.format(URL_GET_TOKEN, ThirdConstants.WECHAT_APP_ID, ThirdConstants.WECHAT_APP_SECRET, getCode());
        SendRequest.fetchToken(url, callback);
    }

    /**
     * 获取用户个人信息
     */
    public static final String URL_GET_USER_INFO =
            "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    /**
     * key for SharedPreferences
     */
    private static final String SP_WECHAT_INFO = "third_wechat_info";
    /**
     * The code, nickname, token and openid all live in the file named by SP_WECHAT_INFO, which is
     * why a single clear in reset removes all of them.
     */
    private static final String SP_WECHAT_CODE = "third_wechat_code";
    private static final String SP_WECHAT_NICKNAME = "third_wechat_nickname";
    private static final String SP_WECHAT_TOKEN = "third_wechat_token";
    private static final String SP_WECHAT_OPENID = "third_wechat_openid";

    /**
     * apply writes to disk asynchronously, but the in-memory preferences update at once, so a
     * getCode that follows in the same process sees the new value.
     */
    public static void setCode(String code) {
        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .edit().putString(SP_WECHAT_CODE, code).apply();
    }

    /**
     * Falls back to the empty-string default when no code has been saved, so callers get that
     * default rather than null.
     */
    public static String getCode() {
        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .getString(SP_WECHAT_CODE, "");
    }

    public static void setNickname(String nickname) {
        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .edit().putString(SP_WECHAT_NICKNAME, nickname).apply();
    }

    public static String getNickname() {
        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .getString(SP_WECHAT_NICKNAME, "");
    }

    public static void setToken(String token) {
        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .edit().putString(SP_WECHAT_TOKEN, token).apply();
    }

    public static String getToken() {
        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .getString(SP_WECHAT_TOKEN, "");
    }

    public static void setOpenid(String openid) {
        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .edit().putString(SP_WECHAT_OPENID, openid).apply();
    }

    public static String getOpenid() {
        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .getString(SP_WECHAT_OPENID, "");
    }

    /**
     * Clears every key in the file, so each getter afterwards returns its empty default until a
     * setter runs again.
     */
    public static void reset() {
        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

}
