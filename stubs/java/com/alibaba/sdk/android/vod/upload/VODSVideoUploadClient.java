// Stand-in for com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient (Aliyun VOD upload SDK).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

/** Uploads a short video and its cover image to Aliyun VOD. */
public interface VODSVideoUploadClient {
    void init();

    void release();

    void pause();

    void resume();

    void cancel();

    void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback);

    void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime);
}
