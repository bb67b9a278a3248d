// Stand-in for com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl (Aliyun VOD upload SDK).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.misarex.asynchttp.ServerHost;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The VOD service is stood in for by the server's "vod/upload" (address from ServerHost): the
 * video and its cover go up in one multipart request, and the server names them after the
 * video id it gives. Callbacks come from a worker thread, as the SDK's do.
 */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private static final String UPLOAD_URL = ServerHost.url("http://vod.example/vod/upload");

    /**
     * The context is ignored, and init, release, pause, resume and cancel do nothing, so a started
     * upload runs to its end; the SDK's client can pause, resume and cancel its upload.
     */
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
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject data = new JSONObject(upload(info, callback)).getJSONObject("data");
                    callback.onUploadSucceed(data.getString("VideoId"), data.getString("CoverURL"));
                } catch (Exception e) {
                    callback.onUploadFailed("UploadFailed", String.valueOf(e));
                }
            }
        }).start();
    }

    /** Posts both files, reporting the bytes sent; returns the server's reply. */
    private String upload(VodSessionCreateInfo info, VODSVideoUploadCallback callback) throws Exception {
        File video = new File(info.getVideoPath()), image = new File(info.getImagePath());
        if (!video.isFile() || !image.isFile()) {
            throw new FileNotFoundException(video.isFile() ? image.getPath() : video.getPath());
        }
        String boundary = "vod" + System.currentTimeMillis();
        byte[] videoHead = head(boundary, "video", video, "");
        byte[] imageHead = head(boundary, "image", image, "\r\n");
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
        long total = videoHead.length + video.length() + imageHead.length + image.length() + tail.length;
        HttpURLConnection connection = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(total);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try {
            OutputStream out = connection.getOutputStream();
            long sent = 0;
            for (Object part : new Object[]{videoHead, video, imageHead, image, tail}) {
                InputStream in = part instanceof File ? new FileInputStream((File) part) : new ByteArrayInputStream((byte[]) part);
                byte[] buffer = new byte[64 * 1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sent += len;
                    callback.onUploadProgress(sent, total);
                }
                in.close();
            }
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                reply.write(buffer, 0, len);
            }
            in.close();
            return reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] head(String boundary, String name, File file, String before) throws Exception {
        return (before + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8");
    }

    /**
     * Ignored here: the request carries no STS credentials, so this stub never calls
     * onSTSTokenExpried, onUploadRetry or onUploadRetryResume, which the SDK uses on token expiry
     * and retries.
     */
    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
    }
}
