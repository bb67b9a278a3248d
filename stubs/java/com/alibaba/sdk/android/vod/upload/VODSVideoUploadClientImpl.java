// Stand-in for com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl (Aliyun VOD upload SDK).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

/**
 * The upload goes to Aliyun's servers, which the stand-in cannot reach: each upload ends with
 * onUploadFailed, called from a worker thread as the SDK's callbacks are.
 */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onUploadFailed("NetworkError", "VOD upload service not reachable");
            }
        }).start();
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
    }
}
