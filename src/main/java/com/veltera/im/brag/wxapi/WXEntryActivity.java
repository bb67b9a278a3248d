/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls onResp. A successful SendAuth response stores its code in
 * WXManager and starts fetchToken. When the token response JSON has "openid", the access token and
 * openid are stored and a local broadcast announces success. The activity finishes right after
 * onResp without waiting for the fetch.
 */
package com.veltera.im.brag.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.misarex.callbacks.StringCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 微信登录授权回调：保存 code，换取 access_token 与 openid 后发本地广播 "third_wechat_get_token_success"
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ThirdConstants.WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this latest intent, which is also the one
        // handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types, and denied or cancelled authorisation, go straight to finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXManager.setCode(((SendAuth.Resp) resp).code);
            WXManager.fetchToken(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Without "openid" nothing is stored and no broadcast goes out, so
                        // listeners simply never hear back.
                        if (json.has("openid")) {
                            WXManager.setToken(json.optString("access_token"));
                            WXManager.setOpenid(json.optString("openid"));
                            // The application context is used because the activity has usually
                            // finished by the time the response arrives.
                            LocalBroadcastManager.getInstance(getApplicationContext())
                                    .sendBroadcast(new Intent(ThirdConstants.wechat_get_token_success));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        finish();
    }
}
