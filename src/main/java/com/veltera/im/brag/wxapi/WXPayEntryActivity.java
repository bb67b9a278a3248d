/*
 * Receives WeChat payment results and passes them on as an app broadcast. onCreate builds the SDK
 * handle, and both the launching intent and any later one from onNewIntent are fed to it. The SDK
 * then calls onResp, which broadcasts the error code and closes the activity.
 */
package com.veltera.im.brag.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veltera.baseim.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, ThirdConstants.WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.i(TAG, "onNewIntent");
        super.onNewIntent(intent);

        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("wxPay", resp.errCode + "");
        Log.e("wxPay", resp.errStr + "");

        Intent intent = new Intent();
        intent.putExtra("errCode", resp.errCode);
        // A receiver must match this exact action, the package name followed by ".weixinpay", and
        // read the int extra "errCode".
        intent.setAction(getPackageName() + ".weixinpay");
        sendBroadcast(intent);

        finish();

    }


}
