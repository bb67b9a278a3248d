/*
 * Compresses a chat message's video, uploads it with its thumbnail to a video-on-demand service,
 * then hands the updated message on through a sticky EventBus event. A task is started with start
 * or init, which runs DownLoadThread on the shared pool. The thread compresses the file, and
 * doSendMsg stores the paths and asks the server for temporary upload credentials. The credential
 * response fills the credential fields and then calls startVodsVideoUpload, whose SDK callbacks
 * post progress and the final message. Status codes go through handler to the registered
 * listeners, and the success notice also calls back the manager so it can start the next task.
 */
package com.veltera.im.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.iceteck.silicompressorr.SiliCompressor;
import com.misarex.asynchttp.ResultData;
import com.misarex.asynchttp.ResultManager;
import com.misarex.utils.FileUtils;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoader{

    private ChatMessage chatMessage;
    private HashMap<String, DownLoadListener> listenerMap;
    private ThreadPoolExecutor pool;
    private Context context;
    private DownLoadThread downLoadThread;
    private DownLoadSuccess downloadsuccess;
    /**
     * Message codes for handler; each maps to one notice method that calls the matching listener
     * method.
     */
    private int TASK_START = 0;
    private int TASK_STOP = 1;
    private int TASK_PROGESS = 2;
    private int TASK_ERROR = 3;
    private int TASK_SUCCESS = 4;
    private OkHttpClient client;

    /**
     * True from start or init until stop; read through isDownLoading.
     */
    private boolean ondownload = false;
    private static final String TAG = "DownLoader";

    public DownLoader(Context context, ChatMessage chatMessage,
                      ThreadPoolExecutor pool) {
        this.context = context;
        this.chatMessage = chatMessage;
        this.pool = pool;
        listenerMap = new HashMap<String, DownLoadListener>();

        // The verifier accepts one fixed host name, or any name that the platform's default
        // verifier accepts.
        client = new OkHttpClient.Builder()
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return "demo-vod.cn-shanghai.aliyuncs.com".equals(hostname)
                                || HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                }).build();
        /**注册**/
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(context.getApplicationContext());
        /**初始化创建临时session**/
        vodsVideoUploadClient.init();
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the DownLoader. Every notice runs on that thread, including the manager's success callback
     * that edits its task list.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == TASK_START) {
                startNotice();
            } else if (msg.what == TASK_STOP) {
                stopNotice();
            } else if (msg.what == TASK_PROGESS) {
                onProgressNotice();
            } else if (msg.what == TASK_ERROR) {
                errorNotice();
            } else if (msg.what == TASK_SUCCESS) {
                successNotice();
            }
        }
    };

    /**
     * Compresses the message's video and then starts its upload. Each branch ends in doSendMsg
     * followed by a success message, so the manager moves on once the upload has been requested,
     * not when it finishes.
     */
    private void execFFmpegBinary(ChatMessage chatMessage) {
        final String ClientId = chatMessage.getClientId();
        String url = chatMessage.getUrl();
        String outFileUrl;
        String[] cmd;
        String outputContent = FileUtils.getMediaPath();
        // The output name is the last path segment of the message URL under the media directory.
        // For example, a URL ending in /clips/a.mp4 gives the media path plus a.mp4.
        outFileUrl = outputContent + url.substring(url.lastIndexOf("/") + 1);

        LogUtil.d(TAG, "execFFmpegBinary: outFileUrl " + outFileUrl + " clientId " + ClientId);

        File file = new File(outFileUrl);
        // Clearing an earlier output lets the existence check below take the compression branch.
        if (file.exists()) {
            file.delete();
        }
        if (!new File(outFileUrl).exists()) {
            LogUtil.i(TAG, "file not found, start download...");
            FileUtils.createMediaoFile(outFileUrl);
            StringBuilder cmdBuilder = new StringBuilder();
            cmdBuilder.append("-i");
            cmdBuilder.append(" ");
            cmdBuilder.append(url);
            cmdBuilder.append(" ");
            cmdBuilder.append("-vcodec libx264");
            cmdBuilder.append(" ");
            cmdBuilder.append("-preset superfast");
            cmdBuilder.append(" ");
            cmdBuilder.append("-crf 30");
            cmdBuilder.append(" ");
            cmdBuilder.append("-BaseDiffBeanInter");
            cmdBuilder.append(" ");
            cmdBuilder.append(outFileUrl);
            LogUtil.d(TAG, "execFFmpegBinary: " + cmdBuilder.toString() + " clientId " + ClientId);
            String cmd1 = cmdBuilder.toString();
            // The command text is split on single spaces into one argument per token.
            cmd = cmd1.split(" ");
            /** 获取当前文件**/
            File mOldMediaFile = new File(chatMessage.getUrl());
            /** 文件压缩**/
            try {
                File dir = new File(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "phoenix");
                dir.mkdir();
                // The compressed copy goes to a temp file named compress…mp4 in a phoenix folder
                // under the public DCIM directory; mkdir creates only that last folder.
                File outFile = File.createTempFile("compress", ".mp4", dir);
                String filePath = null ;
                try {
                    filePath = SiliCompressor.with(ImApplication.mContext).compressVideo(
                                            chatMessage.getUrl(), outFile.getAbsolutePath());
                    // A null result means no compressed file was produced, so the temp file is
                    // removed and the original URL is uploaded.
                    if (filePath == null) {
                        filePath = chatMessage.getUrl();
                        FileUtils.delete(outFile.getPath());
                        doSendMsg(chatMessage);
                        handler.sendEmptyMessage(TASK_SUCCESS);
                    } else {
                        // Replacing the message URL makes doSendMsg upload the compressed file
                        // instead of the original.
                        chatMessage.setUrl(filePath);
                        doSendMsg(chatMessage);
                        handler.sendEmptyMessage(TASK_SUCCESS);
                    }
                } catch (Exception  e) {
                    // If compression throws, the temp file is removed and the original is
                    // uploaded.
                    FileUtils.delete(outFile.getPath());
                    doSendMsg(chatMessage);
                    handler.sendEmptyMessage(TASK_SUCCESS);
                }
            } catch (IOException e) {
                // If the folder or the temp file cannot be created, the original is uploaded
                // uncompressed.
                doSendMsg(chatMessage);
                handler.sendEmptyMessage(TASK_SUCCESS);
            }

        } else {
            Log.i(TAG, "压缩文件路径" + null);
            /**发送*/
            doSendMsg(chatMessage);
            handler.sendEmptyMessage(TASK_SUCCESS);

        }


    }

    /**
     * Does nothing for a null message. Otherwise it records the video and thumbnail paths that
     * startVodsVideoUpload reads later, then starts the credential request.
     */
    private void doSendMsg(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        videoPath = chatMessage.getUrl();
        imagePath = chatMessage.getThumbnailUrl();
        aliyunUploadMediaFile(chatMessage);

    }

/**************************阿里云上传中操作**********************************/

    private String imagePath;
    /**
     * Video and thumbnail paths for the current upload, shared between doSendMsg and
     * startVodsVideoUpload.
     */
    private String videoPath;
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Temporary credentials and their expiry. getVodUploadInfo writes them from the server
     * response, and they are checked before each upload.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private String expriedTime = "";
    /**
     * Prefix joined with the video id to form the uploaded video's URL.
     */
    private String returnUrl = "";
    /**
     * Passed to the session as the request id; nothing in this class assigns it.
     */
    private String requestID = null;

    /**
     * Type "1" makes the credential response start the upload; any exception while setting up the
     * request is only printed.
     */
    private void aliyunUploadMediaFile(ChatMessage ChatMessage) {
        try {
            videoPath = ChatMessage.getUrl();
            imagePath = ChatMessage.getThumbnailUrl();
            getVodUploadInfo("1", ChatMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the HTTP callback thread after credentials arrive. Each check below shows a toast
     * and returns without uploading, and no status message is posted in that case.
     */
    private void startVodsVideoUpload(final ChatMessage cm) {


        LogUtil.d(TAG, "startVodsVideoUpload: videoPath " + videoPath);
        LogUtil.d(TAG, "startVodsVideoUpload: imagePath " + imagePath);

        Log.i(TAG, "" + new File(imagePath).length());

        //检测是否有提交的参数为空
        if (StringUtil.isEmpty(accessKeyId)) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter accessKeyId cannot be null");
            ToastUtils.showLong(context, "The specified parameter accessKeyId cannot be null");
            return;
        }
        if (StringUtil.isEmpty(accessKeySecret)) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"accessKeySecret\" cannot be null");
            ToastUtils.showLong(context, "The specified parameter \"accessKeySecret\" cannot be null");
            return;
        }
        if (StringUtil.isEmpty(securityToken)) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"securityToken\" cannot be null");
            ToastUtils.showLong(context, "The specified parameter \"securityToken\" cannot be null");
            return;
        }
        if (StringUtil.isEmpty(expriedTime)) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"expriedTime\" cannot be null");
            ToastUtils.showLong(context, "The specified parameter \"expriedTime\" cannot be null");
            return;
        }
        //文件是否存在
        if (!new File(videoPath).exists()) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"videoPath\" file not exists");
            ToastUtils.showLong(context, "The specified parameter \"videoPath\" file not exists");
            return;
        }
        if (!new File(imagePath).exists()) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"imagePath\" file not exists");
            ToastUtils.showLong(context, "The specified parameter \"imagePath\" file not exists");
            return;
        }

        //上传参数设置
        VodHttpClientConfig config = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();
        // Video metadata: the title is the video file name and the category id is 1.
        SvideoInfo svideoInfoBuilder = (new SvideoInfo());
        svideoInfoBuilder.setTitle((new File(videoPath)).getName()); //标题
        svideoInfoBuilder.setDesc("");//描述
        svideoInfoBuilder.setCateId(1);//分类（必填参数）

        // Uploads in 512000-byte parts (1024 * 500) with transcoding on. The client config above
        // allows two retries and 15000 ms connect and socket timeouts.
        VodSessionCreateInfo info = new VodSessionCreateInfo.Builder()
                .setImagePath(imagePath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setRequestID(requestID)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)   //是否转码
                .setSvideoInfo(svideoInfoBuilder)
                .setPartSize(1024 * 500)
                .setVodHttpClientConfig(config)
                .build();

        Log.e(TAG, "startVodsVideoUpload: updata");

        // The callbacks below are invoked by the upload SDK.
        vodsVideoUploadClient.uploadWithVideoAndImg(info, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                LogUtil.d(TAG, "onUploadSucceedvideoId: " + videoId + "  imageUrl " + imageUrl);
                LogUtil.d(TAG, "onUploadSucceed: 1 " + cm.getUrl());
                ChatMessage message = new ChatMessage();
                // The new object is replaced by cm, so the URL and thumbnail changes below apply
                // to cm itself.
                message = cm;
                // The final URL is returnUrl plus the video id plus ".mp4".
                message.setUrl(returnUrl + videoId + ".mp4");
                message.setThumbnailUrl(imageUrl);
                LogUtil.d(TAG, "onUploadSucceed: 2 " + cm.getUrl());
                cm.setSendMsgState("proceedSucceed");
                cm.setUpprogress(1);
                // The finished message is posted under the "send_chatmessage" key.
                sendBroadcast(cm);
            }

            @Override
            public void onUploadFailed(String code, String message) {
                LogUtil.d(TAG, "onUploadFailedcode" + code + "message" + message);
            }

            @Override
            public void onUploadProgress(long uploadSize, long totalSize) {
                // Integer percent. For example, 512000 of 2048000 bytes gives 25, which becomes
                // 0.25 below; exactly 100 gives 1.
                long progress = uploadSize * 100 / totalSize;
                LogUtil.d(TAG, "onUploadProgress" + progress);
                float num = 0;
                /**发送到页面**/
                if (!(progress + "").equals("100")) {
                    num = progress / 100f;
                } else {
                    num = 1;
                }
                LogUtil.d(TAG, "onUploadProgress" + num);
                cm.setUpprogress(num);
                cm.setSendMsgState("proceed_In");
                UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                updateDataModel.setKey("proceed_In");
                updateDataModel.setValue(updateDataModel.toJson(cm));
                // Posted as a sticky "proceed_In" event carrying the message JSON, so a subscriber
                // that registers later still gets the latest progress.
                EventBus.getDefault().postSticky(updateDataModel);
            }

            @Override
            public void onSTSTokenExpried() {
                //此时SecurityToken已经过期，需要刷新
                LogUtil.d(TAG, "onSTSTokenExpried");
                try {
                    // Type "2" only refreshes the client's token, so the blank message passed here
                    // is never uploaded.
                    getVodUploadInfo("2", new ChatMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadRetry(String code, String message) {
                //上传重试开始的回调
                LogUtil.d(TAG, "onUploadRetrycode" + code + "message" + message);

            }

            @Override
            public void onUploadRetryResume() {
                //上传重试成功的回调
                LogUtil.d(TAG, "onUploadRetryResume");

            }
        });

    }

    /**
     * Fetches temporary upload credentials for the current user asynchronously. Type "1" then
     * starts the upload with cm, and type "2" refreshes the SDK token; any other type only stores
     * the credentials.
     */
    public void getVodUploadInfo(final String type, final ChatMessage cm) throws Exception {
        Request request = new Request.Builder()
                .url(com.misarex.asynchttp.APIUrls.URL_STORAGE_CreateSecurityToken + getUserInfo().getId())
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                org.json.JSONObject json = null;
                ResponseBody body = response.body();
                // A non-success status closes the response and throws inside the callback, so no
                // credentials are stored and nothing is uploaded.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                try {
                    json = new JSONObject(body.string());

                    LogUtil.d(TAG, "onResponse: json received");
                    // The credentials sit under a "data" object. If it is missing, a request-error
                    // toast is shown and nothing proceeds.
                    JSONObject data = json.optJSONObject("data");
                    if (!CommonUtil.isBlank(data)) {
                        accessKeyId = data.optString("AccessKeyId");
                        accessKeySecret = data.optString("AccessKeySecret");
                        securityToken = data.optString("SecurityToken");
                        // The server's Expiration value becomes the expriedTime passed to the SDK.
                        expriedTime = data.optString("Expiration");
                        returnUrl = data.optString("returnUrl");
                        if (type.equals("1")) {
                            startVodsVideoUpload(cm);
                        } else if (type.equals("2")) {
                            vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
                        }
                    } else {
                        ToastUtils.showShort(context, R.string.str_request_error);
                    }


                } catch (JSONException e) {
                    // Malformed JSON is only printed, leaving the earlier credential values in
                    // place.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the cached user under "user_info", or a new UserInfo when none is cached; its id is
     * appended to the credential request URL.
     */
    public UserInfo getUserInfo() {

        UserInfo info = (UserInfo) MsgCache.get(ImApplication.getInstance())
                .getAsObject("user_info");

        if (!CommonUtil.isBlank(info)) {
            return info;
        }

        return new UserInfo();
    }

    /**
     * Uploads the file on a new thread through FileUtils.uploadFile and expects JSON whose "ok"
     * field holds the file URL. A non-blank URL replaces the message URL and is broadcast; any
     * other outcome goes to unsend.
     */
    private void uploadMediaFile(final ChatMessage cm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File mOldMediaFile = new File(cm.getUrl());
                ResultData result = ResultManager.createSuccessData(null);
                try {
                    result = FileUtils.uploadFile(mOldMediaFile);
                    if (ResultManager.isOk(result)) {
                        LogUtil.d(TAG, "onPostExecute: " + (String) result.getData() + " clientId " + cm.getClientId());
                        try {
                            JSONObject jsonObject = new JSONObject((String) result.getData());
                            String url = jsonObject.getString("ok");
                            /** 发送操作**/
                            if (!CommonUtil.isBlank(url)) {
                                ChatMessage chatMessage = new ChatMessage();
                                chatMessage = cm;
                                chatMessage.setUrl(url);
                                sendBroadcast(chatMessage);
                            } else {
                                unsend(cm);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            unsend(cm);
                        }
                    } else {
                        unsend(cm);
                    }
                } catch (FileNotFoundException e) {
                    // A missing file is only printed; unsend is not called in that case.
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Posts the message only while CommonUtil.isWorked reports the named socket service running;
     * otherwise nothing is posted. Synchronized, so concurrent upload callbacks post one at a
     * time.
     */
    private synchronized void sendBroadcast(ChatMessage chatMessage) {
        LogUtil.d(TAG, "sendBroadcast: ClientId " + chatMessage.getClientId());
        if (CommonUtil.isWorked(context, "com.veltera.baseim.service.brag.ImSocketService")) {
            UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
            updateDataModel.setKey("send_chatmessage");
            updateDataModel.setValue(updateDataModel.toJson(chatMessage));
            EventBus.getDefault().postSticky(updateDataModel);
        }
    }

    /**
     * Manager-side callback, called with the task's client id after the success notice reaches the
     * listeners.
     */
    public interface DownLoadSuccess {
        public void onTaskSeccess(String id);
    }

    public String getTaskID() {
        return chatMessage.getClientId();
    }

    /**
     * Like start, but also posts TASK_START so listeners get onStart. Does nothing while a thread
     * already exists.
     */
    public void init(ChatMessage chatMessage) {
        if (downLoadThread == null) {
            ondownload = true;
            handler.sendEmptyMessage(TASK_START);
            downLoadThread = new DownLoadThread(chatMessage);
            pool.execute(downLoadThread);
        }
    }

    /**
     * Starts at most once: while downLoadThread is set, further calls are ignored. stop clears it
     * so the task can run again.
     */
    public void start(ChatMessage chatMessage) {
        if (downLoadThread == null) {
            ondownload = true;
            downLoadThread = new DownLoadThread(chatMessage);
            pool.execute(downLoadThread);
        }
    }

    public void stop() {
        if (downLoadThread != null) {
            ondownload = false;
            downLoadThread.stopDownLoad();
            // ThreadPoolExecutor.remove drops the runnable only if it is still queued; a
            // compression already running is not interrupted.
            pool.remove(downLoadThread);
            downLoadThread = null;
        }
    }

    /**
     * Holds one listener per key, so a second put under the same key replaces the first; a null
     * listener removes the key.
     */
    public void setDownLoadListener(String key, DownLoadListener listener) {
        if (listener == null) {
            removeDownLoadListener(key);
        } else {
            listenerMap.put(key, listener);
        }
    }

    public void removeDownLoadListener(String key) {
        if (listenerMap.containsKey(key)) {
            listenerMap.remove(key);
        }
    }

    public void setDownLodSuccesslistener(DownLoadSuccess downloadsuccess) {
        this.downloadsuccess = downloadsuccess;
    }

    /**
     * Unlike stop, this leaves the pool queue and the ondownload flag unchanged.
     */
    public void destroy() {
        if (downLoadThread != null) {
            downLoadThread.stopDownLoad();
            downLoadThread = null;
        }

    }

    private void unsend(ChatMessage cm) {

    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public boolean isDownLoading() {
        return ondownload;
    }

    /**
     * Its constructor argument is not stored; run always works on the outer task's message.
     */
    class DownLoadThread extends Thread {

        private boolean isdownloading;

        public DownLoadThread(ChatMessage chatMessage) {
            LogUtil.d(TAG, "DownLoadThread: ");
            isdownloading = true;
        }

        public void run() {
            LogUtil.d(TAG, "run: ");
            execFFmpegBinary(chatMessage);
        }

        /**
         * Posts TASK_STOP so listeners get onStop.
         */
        public void stopDownLoad() {
            isdownloading = false;
            handler.sendEmptyMessage(TASK_STOP);
        }
    }

    /**
     * Calls onStart on each listener with this task's message; the other notice methods below
     * follow the same pattern.
     */
    private void startNotice() {
        if (!listenerMap.isEmpty()) {
            Iterator<DownLoadListener> iter = listenerMap.values().iterator();
            while (iter.hasNext()) {
                DownLoadListener listener = iter.next();
                listener.onStart(chatMessage);
            }
        }
    }

    private void stopNotice() {
        if (!listenerMap.isEmpty()) {
            Iterator<DownLoadListener> iter = listenerMap.values().iterator();
            while (iter.hasNext()) {
                DownLoadListener listener = iter.next();
                listener.onStop(chatMessage);
            }
        }
    }

    private void onProgressNotice() {
        if (!listenerMap.isEmpty()) {
            Iterator<DownLoadListener> iter = listenerMap.values().iterator();
            while (iter.hasNext()) {
                DownLoadListener listener = iter.next();
                listener.onProgress(chatMessage);
            }
        }
    }

    private void errorNotice() {
        if (!listenerMap.isEmpty()) {
            Iterator<DownLoadListener> iter = listenerMap.values().iterator();
            while (iter.hasNext()) {
                DownLoadListener listener = iter.next();
                listener.onError(chatMessage);
            }
        }
    }

    private void successNotice() {
        if (!listenerMap.isEmpty()) {
            Iterator<DownLoadListener> iter = listenerMap.values().iterator();
            while (iter.hasNext()) {
                DownLoadListener listener = iter.next();
                listener.onSuccess(chatMessage);
            }
        }
        // The manager callback comes after the listeners; the manager then removes this task and
        // starts the next one.
        if (downloadsuccess != null) {
            downloadsuccess.onTaskSeccess(chatMessage.getClientId());
        }

    }

}
