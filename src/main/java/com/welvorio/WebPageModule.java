/*
 * Hosts the HTML5 side of a hybrid app as an activity. onHtml5AccessRequest receives named
 * requests from the page and runs the matching native feature: photo picking and cropping, file,
 * sound and video uploads, scanning, location, widget hot updates, APK download and an inline
 * video player. Results go back to the page through sendEventToHtml5 under listener event names,
 * mostly from short-lived background threads. Results from launched pages return through
 * onActivityResult, keyed by the request-code constants, and permission answers return through
 * onRequestPermissionsResult. Shared fields carry state between steps: crop and outputImage link
 * the picker to its result, the credential fields link the token fetch to the video upload, and
 * the player fields link the overlay, its callbacks and the one-second progress timer.
 */
package com.welvorio;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.alilibrary.AliVideoPlayActivity;
import com.alilibrary.NetWatchdog;
import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.baselibrary.MessageBus;
import com.baselibrary.WebUserInfo;
import com.baselibrary.manager.LoadingManager;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileSizeUtil;
import com.baselibrary.utils.GlideLoader;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.PermissionUtils;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.ToastUtils;
import com.baselibrary.utils.WebFileUtils;
import com.baselibrary.view.ProgressView;
import com.baselibrary.view.WebVoiceRecorderView;
import com.fenmevex.CityPickerActivity;
import com.fenmevex.model.City;
import com.downloader.TasksDownLoaderActivity;
import com.edmodo.cropper.ClipPictureActivity;
import com.keyboard.NumberKeyboardActivity;
import com.keyboard.WebPassWordManagerActivity;
import com.media.GalleryActivity;
import com.media.MediaActivity;
import com.media.image.ImageModel;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zxing.CommonScanActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the page host and the map's LocationSource and AMapLocationListener. The AMap
 * location layer calls activate and deactivate here, and location fixes arrive in
 * onLocationChanged.
 */
public class WebPageModule extends ExternalActivity implements LocationSource, AMapLocationListener {


    /**
     * Used only for the security-token request in getVodUploadInfo. Its hostname verifier hands
     * each check to the platform default verifier, so hostname checking matches a plain
     * HttpsURLConnection.
     */
    private OkHttpClient client;
    /**
     * Created and initialised in onCreate and tied to the activity lifecycle: resumed in onResume,
     * paused in onPause and released in onDestroy. It is also cancelled whenever progressView is
     * dismissed.
     */
    private VODSVideoUploadClient vodsVideoUploadClient;

    /**
     * One progress dialog is shared by the multi-image batch and the video upload. Its dismiss
     * listener cancels the VOD client, so dismissing it at the end of an image batch also calls
     * cancel on that client.
     */
    private ProgressView progressView;
    /**
     * voiceContentView is inflated once in onCreate and is attached and detached for each
     * recording. videoContentView and the controls below are rebuilt each time showVideoView runs
     * and are cleared by removeVideoView.
     */
    private View voiceContentView, videoContentView, videoContainer, back, fullscreen, playView;

    private ImageView thumbnails, videoPlay;
    private SeekBar progressBar;
    private TextView durationTxt, positionTxt;
    private ProgressBar loading;

    private WebVoiceRecorderView webVoiceRecorderView;

    /**
     * Request codes let onActivityResult tell the launched pages apart; the city picker uses 0.
     * RESULT_GALLERY and RESULT_CAMERA also serve as permission request codes, so
     * onRequestPermissionsResult can resume the matching choice.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    private static final int RESULT_GALLERY = 100;

    private static final int RESULT_CAMERA = 200;

    private static final int RESULT_CROP = 300;

    private static final int RESULT_SCAN = 400;

    private static final int RESULT_MEDIA = 500;

    private static final int RESULT_WXCAMERA = 600;

    private static final int RESULT_PASSWORD = 700;


    private static final String TAG = "WebPageModule";

    /**
     * x, y, width and height are the inline player's position and size as sent by the page.
     * smallScreen reuses them to restore the inline layout after full screen. vid is echoed back
     * in every close or pause report.
     */
    private int x, y, width, height, time, againTime, vid;

    /**
     * mUrl is the playback source passed to prepareToPlay and checked as a local file in
     * onWifiTo4G. coverUrl is drawn into the thumbnail view, which stays until the first frame
     * arrives.
     */
    private String mUrl, coverUrl;

    private AMap mAMap;

    /**
     * Set by activate and cleared by deactivate. While it is null, onLocationChanged drops every
     * fix.
     */
    private LocationSource.OnLocationChangedListener mListener;

    /**
     * Created together with mLocationOption in activate, and read by setUpMap after the map's
     * location layer has been enabled.
     */
    private AMapLocationClient mlocationClient;

    private AMapLocationClientOption mLocationOption;

    private AliVcMediaPlayer mPlayer;

    private SurfaceView mSurfaceView;

    /**
     * Only startRecordSound touches it. If it is playing when a recording starts, it is stopped
     * and released first.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * At most one recorder is live: startRecordSound releases any previous one before creating a
     * new one, and stopRecordSound sets this field to null after release.
     */
    private MediaRecorder mediaRecorder = null;

    /**
     * Set to true only after the recorder has started. The amplitude-meter thread in
     * initVoiceRecorderView loops while it stays true, so stopRecordSound clears it first to end
     * that loop.
     */
    private boolean isRecording = false;

    /**
     * Path of the file being recorded. stopRecordSound reads it to check the file size and to
     * upload the file.
     */
    private String curSoundPath = "";

    /**
     * Handler message codes. WHAT_START carries minTime in arg1 and maxTime in arg2, both in
     * seconds; WHAT_STOP ends the recording.
     */
    private static final int WHAT_START = 0x01;
    private static final int WHAT_STOP = 0x02;
    /**
     * The handler is created with the activity on the main thread, so recording starts and timed
     * stops run there one after another, in message order.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_START:
                    int minTime = msg.arg1;
                    int maxTime = msg.arg2;
                    // Uses request code -1, which no branch of onRequestPermissionsResult handles.
                    // When storage permission is missing, the system prompt appears and this
                    // request ends without recording, so the page has to send recordSound again.
                    if (checkPermissionsAll(PermissionUtils.STORAGE, -1)) {
                        // The stop is queued before recording starts, so maxTime caps the length.
                        // For example, maxTime 60 delivers WHAT_STOP after 60000 ms, and
                        // stopRecordSound removes it if the recording ends sooner.
                        handler.sendEmptyMessageDelayed(WHAT_STOP, maxTime * 1000);
                        startRecordSound();
                    }
                    break;
                case WHAT_STOP:
                    stopRecordSound();
                    break;
            }

        }
    };

    /**
     * Holds one slot per file in the current uploadFiles batch. Each slot starts as a local path
     * and is overwritten in place with the uploaded URL, or with an empty string when that upload
     * fails.
     */
    private List<String> list;

    /**
     * Counts the finished uploads in the current batch, successes and failures alike. It is
     * compared with list.size() to detect the end of the batch.
     */
    private int progress = 0;

    /**
     * URLs of widget downloads in progress, added at the start of DownloadWidget.run and removed
     * at its end. The list is synchronized because each download runs on its own thread.
     */
    private List<String> downloadTask = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Crop choice stored by PhotoAlertDialog and read in onActivityResult. 0 uploads the picked or
     * captured picture directly; any other value sends it through the cropper first.
     */
    private int crop = 0;

    /**
     * The four credential strings and returnUrl are filled from the security-token response in
     * getVodUploadInfo and read by startVodsVideoUpload. They stay empty strings until the first
     * response that carries data.
     */
    private String accessKeyId = "";

    private String accessKeySecret = "";

    private String securityToken = "";

    private String expriedTime = "";

    private String returnUrl = "";

    /**
     * Temp file the camera app writes into. openCamera sets it, and the RESULT_CAMERA case reads
     * it back because that result carries no image data of its own.
     */
    private File outputImage;

    /**
     * Stays null and is passed as is to the VOD session builder.
     */
    private String requestID = null;

    private static final int WHAT_TIME = 0x03;

    /**
     * Current playback position in whole seconds, refreshed by showVideoProgressInfo. It is sent
     * as againTime when the player is paused or closed.
     */
    private int curPosition;

    /**
     * True from a user seek until the seek completes or the next frame info arrives. While true,
     * showVideoProgressInfo leaves the bar and labels alone, so they do not jump back during the
     * seek.
     */
    private boolean inSeek = false;

    /**
     * Set when playback finishes and cleared by replay. A seek made while it is true leaves inSeek
     * false.
     */
    private boolean isCompleted = false;

    private NetWatchdog netWatchdog;

    /**
     * Kept so that onWifiTo4G shows at most one network-change dialog at a time.
     */
    private AlertDialog netChangeDialog = null;

    /**
     * Posts the position report on a new thread. type comes from the caller: removeVideoView
     * passes 1 or 2, and the paseVideo request passes 2.
     */
    private void sendVideoTimeToHtml5(final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", type);
                    jsonObject.put("vid", vid);
                    // againTime is the curPosition last stored by the progress timer, not a fresh
                    // player query. For example, a last reading of 83500 ms is sent as 83.
                    jsonObject.put("againTime", curPosition);
                    sendEventToHtml5("closeVIdeoListen", jsonObject);
                    LogUtil.i(TAG, "run: closeVIdeoListen " + jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Dispatches each page request on its name. Names no branch handles fall through untouched,
     * and the method returns true for every name.
     */
    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider webView, UZModuleContext JsParam) {
        String name = JsParam.optString("name");
        LogUtil.i(TAG, "onHtml5AccessRequest: name " + name);
        // Holds the request's arguments. Branches read their keys with opt methods, which give 0
        // or an empty string when a key is missing.
        JSONObject extra = JsParam.optJSONObject("extra");
        // login data carries the user token and is not logged
        if (!CommonUtil.isBlank(extra) && !name.equals("login"))
            LogUtil.i(TAG, "onHtml5AccessRequest: extra " + extra.toString());
        // Copies the page's user fields into a WebUserInfo and caches it. Later uploads and the
        // token request read uploadImgUrl, domain and id from that cache, so they need this
        // request to have run first.
        if (name.equals("login")) {
            String token = extra.optString("token");
            String id = extra.optString("id");
            String chatid = extra.optString("chatid");
            String noticeId = extra.optString("noticeId");
            String icon = extra.optString("icon");
            String chatServerUrl = extra.optString("chatServerUrl");
            String chatPort = extra.optString("chatPort");
            String pushServerUrl = extra.optString("pushServerUrl");
            String pushPort = extra.optString("pushPort");
            String uploadImgUrl = extra.optString("uploadImgUrl");
            String serverUrl = extra.optString("serverUrl");
            String nickName = extra.optString("name");

            WebUserInfo webUserInfo = new WebUserInfo();
            webUserInfo.setToken(token);
            webUserInfo.setId(id);
            webUserInfo.setChatid(chatid);
            webUserInfo.setNoticeId(noticeId);
            webUserInfo.setIcon(icon);
            webUserInfo.setHOST(chatServerUrl);
            webUserInfo.setChatPort(chatPort);
            webUserInfo.setPushServerUrl(pushServerUrl);
            webUserInfo.setTzPoint(pushPort);
            webUserInfo.setUploadImgUrl(uploadImgUrl);
            webUserInfo.setDomain(serverUrl);
            webUserInfo.setName(nickName);

            // Stored under a single cache key, so a second login replaces the first.
            setUserInfo(webUserInfo);

        } else if ("openVideoPlay".equals(name)) {
            // Geometry and source are stored first because showVideoView reads them when it builds
            // the overlay.
            JSONObject param = extra.optJSONObject("param");
            setPlaySource(param);
            showVideoView();
        } else if ("paseVideo".equals(name)) {
            // Only reports the current position with type 2; playback itself keeps running.
            sendVideoTimeToHtml5(2);
        } else if ("closeVideo".equals(name)) {
            removeVideoView(2);
        } else if (name.equals("openAlbum")) {
            // This local crop shadows the field. PhotoAlertDialog copies it into the field so that
            // onActivityResult can read it after the picker returns.
            int crop = extra.optInt("crop");
            PhotoAlertDialog(crop);
        } else if ("appVersions".equals(name)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The reply is sent 500 ms after the request, with the version name under
                        // the Version key.
                        Thread.sleep(500);
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String version = packageInfo.versionName;
                        jsonObject.put("Version", version);
                        sendEventToHtml5("aVersions", jsonObject);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {

                    }
                }
            }).start();
        } else if (name.equals("hotUpdate")) {
            // The download and unzip block, so they run on a new thread. The outcome reaches the
            // page through hotUpdateListener.
            String url = JsParam.optJSONObject("extra").optString("url");
            Thread downloadWidget = new Thread(new DownloadWidget(url));
            downloadWidget.start();
        } else if (name.equals("DownloadNewVersion")) {
            String url = extra.optString("url");
            // The DownloadManager is looked up through the application context, while the download
            // destination and the completion receiver use this activity.
            downLoadApk(getApplication(), url);
        } else if (name.equals("scanning")) {
            Intent intent = new Intent(this, CommonScanActivity.class);
            // The ScanMode extra is passed to the scanner as given. The scanned text comes back in
            // the RESULT_SCAN case.
            intent.putExtra("ScanMode", 768);
            startActivityForResult(intent, RESULT_SCAN);
        } else if (name.equals("uploadImgs")) {
            JSONArray files = extra.optJSONArray("files");
            // Uploads every listed path and replies once, through uploadImgsListener, after the
            // whole batch has finished.
            uploadFiles(files);
        } else if (name.equals("uploadVideo")) {
            try {
                String cover = extra.optString("cover");
                String video = extra.optString("video");
                // Type "1" makes getVodUploadInfo start the upload once credentials arrive.
                // Exceptions from setting up the request are only printed.
                getVodUploadInfo("1", cover, video);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (name.equals("openMedia")) {
            int maxstr = extra.optInt("maxstr");
            String type = extra.optString("type");
            Intent intent = new Intent(this, MediaActivity.class);
            intent.putExtra("maxstr", maxstr);
            intent.putExtra("type", type);
            // The media page is asked not to compress. Its JSON result is forwarded unchanged by
            // openMediaListener.
            intent.putExtra("compressor", false);
            startActivityForResult(intent, RESULT_MEDIA);
        } else if (name.equals("recordVideo")) {

        } else if (name.equals("photoBrowser")) {
            String placeholderImg = extra.optString("placeholderImg");
            JSONArray thumbnails = extra.optJSONArray("thumbnails");
            JSONArray imgs = extra.optJSONArray("imgs");
            JSONArray orgImgs = extra.optJSONArray("orgImgs");
            int activeIndex = extra.optInt("activeIndex");
            // Each image URL becomes an ImageModel. The list of models is stored as the single
            // element of the outer ArrayList under data, together with activeIndex.
            if (imgs.length() > 0) {
                List<ImageModel> lt = new ArrayList<>();
                for (int i = 0; i < imgs.length(); i++) {
                    ImageModel imageModel = new ImageModel.Builder().path(imgs.optString(i)).build();
                    lt.add(imageModel);
                }
                Intent intent = new Intent(this, GalleryActivity.class);
                Bundle bundle = new Bundle();
                ArrayList arrs = new ArrayList<>();
                arrs.add(lt);
                bundle.putParcelableArrayList("data", arrs);
                bundle.putInt("activeIndex", activeIndex);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (name.equals("videoBrowser")) {
            int crop = extra.optInt("crop");
            String url = extra.optString("url");
            String title = extra.optString("title");
            Intent intent = new Intent(this, AliVideoPlayActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);
        } else if (name.equals("liguiPlay")) {
            String url = extra.optString("url");
            String title = extra.optString("title");
            int second = extra.optInt("viewTime");
            int time = extra.optInt("playTime");
            int outh = extra.optInt("outh");
            // Passes the page's viewTime, playTime and outh values straight through to the player
            // page.
            Intent intent = new Intent(this, AliVideoPlayActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("viewTime", second);
            intent.putExtra("playTime", time);
            intent.putExtra("outh", outh);
            startActivity(intent);
        } else if (name.equals("passwordPage")) {
            String type = extra.optString("type");
            // Both page types reply under RESULT_PASSWORD, so onActivityResult handles them the
            // same way. Any other type opens nothing.
            if (type.equals("Controller")) {
                Intent intent = new Intent(this, WebPassWordManagerActivity.class);
                startActivityForResult(intent, RESULT_PASSWORD);
            } else if (type.equals("Keyboard")) {
                Intent intent = new Intent(this, NumberKeyboardActivity.class);
                startActivityForResult(intent, RESULT_PASSWORD);
            }
        } else if (name.equals("recordSound")) {
            int minTime = extra.optInt("minTime");
            int maxTime = extra.optInt("maxTime");
            // Recording starts through the handler rather than directly, so the start and the
            // timed WHAT_STOP run on the main thread in order.
            Message msg = handler.obtainMessage();
            msg.what = WHAT_START;
            msg.arg1 = minTime;
            msg.arg2 = maxTime;
            handler.sendMessage(msg);
        } else if (name.equals("locationInfo")) {
            // The result is asynchronous: the fix reaches the page through onLocationChanged and
            // locationInfoListener.
            initLocation();
        } else if (name.equals("openWin")) {
            // Only an openWin for videoBrowser opens anything. It reads the same keys as
            // liguiPlay, but from the nested param object.
            if (extra.optString("name").equals("videoBrowser")) {
                JSONObject param = extra.optJSONObject("param");
                String url = param.optString("url");
                String title = param.optString("title");
                int second = param.optInt("viewTime");
                int time = param.optInt("playTime");
                int outh = param.optInt("outh");
                Intent intent = new Intent(this, AliVideoPlayActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("viewTime", second);
                intent.putExtra("playTime", time);
                intent.putExtra("outh", outh);
                startActivity(intent);
            }
        } else if (name.equals("openMiniPage")) {

        } else if (name.equals("cityList")) {
            Intent intent = new Intent(this, CityPickerActivity.class);
            startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
        } else if (name.equals("firstInstallation")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(50);
                        JSONObject jsonObject = new JSONObject();
                        // Sends the app's external files directory with a trailing separator,
                        // after a 50 ms pause.
                        jsonObject.put("path", getExternalFilesDir(null) + File.separator);
                        sendEventToHtml5("getFirstInstallation", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (name.equals("downLoader")) {
            Intent intent = new Intent(this, TasksDownLoaderActivity.class);
            startActivity(intent);
        }
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // Inflated once with no parent. initVoiceRecorderView adds it with addContentView and
        // removeVoiceRecorderView detaches it, so the same view is reused for every recording.
        voiceContentView = getLayoutInflater().inflate(R.layout.web_view_voice_play, null);
        client = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        }).build();
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        progressView = new ProgressView(this, R.style.ProgressDialogTheme);
        // Dismissing this dialog cancels any VOD upload, whichever upload showed the dialog.
        progressView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                vodsVideoUploadClient.cancel();
            }
        });
        // Pairs with the unregister call in onDestroy. Without this registration, onEvent never
        // receives playTime or closePlay messages.
        EventBus.getDefault().register(this);
        // Clears the advertising value each time this page is created.
        SharedPreferencesUtils.getInstance().setAdvertising("");

        //百度搜索
        baiduSearch("示例企业");
    }


    //拍照跟相册请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the gallery and camera codes are handled. The -1 used for recording matches
        // neither, so that prompt resumes nothing.
        if (requestCode == RESULT_GALLERY) {
            boolean flag = true;
            for (int i = 0; i < PermissionUtils.storage.length; i++) {
                // A grantResults array shorter than the permission list counts as a denial. For
                // example, the empty array returned when the prompt is dismissed leaves flag
                // false, so the picker never opens on partial results.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // Same picker intent as the gallery item in PhotoAlertDialog, so a grant resumes
                // the user's original choice.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, RESULT_GALLERY);
            } else {
                // After a refusal the user is sent to the app's details screen to grant the
                // permission by hand.
                PermissionUtils.openAppDetails(this, "储存");
            }
        } else if (requestCode == RESULT_CAMERA) {
            boolean flag = true;
            // Checks as many results as PermissionUtils.camera has entries; a missing or refused
            // entry sends the user to the details screen.
            for (int i = 0; i < PermissionUtils.camera.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                openCamera();
            } else {
                PermissionUtils.openAppDetails(this, "储存和相机");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code, so the page gets no
        // reply in those cases.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_CITY:
                    if (data != null) {
                        // The selected City is sent to the page as its toString text under the
                        // City key.
                        final City userCity = (City) data.getSerializableExtra("city");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("City", userCity.toString());
                                    sendEventToHtml5("cityListListener", jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case RESULT_GALLERY:
                    if (data != null && data.getData() != null) {
                        // Resolves the picture Uri and queries its DATA column to get a file path,
                        // which both the upload and the cropper need.
                        Uri selectedImage = CommonUtil.getPictureUri(data, this);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        // crop holds the value from the last PhotoAlertDialog call.
                        if (crop == 0) {
                            uploadAlbum(picturePath);
                        } else {
                            startPhotoClip(picturePath);
                        }
                    }
                    break;
                case RESULT_CAMERA:
                    // This result carries no data because the picture went to outputImage through
                    // EXTRA_OUTPUT. The path is read from that field instead.
                    if (crop == 0) {
                        uploadAlbum(outputImage.getPath());
                    } else {
                        startPhotoClip(outputImage.getPath());
                    }
                    break;
                case RESULT_CROP:
                    if (data != null) {
                        // The cropper returns the cropped file's path under clipPicture, and only
                        // that file is uploaded.
                        String pictureUrl = data.getStringExtra("clipPicture");
                        uploadAlbum(pictureUrl);
                    }
                    break;
                case RESULT_SCAN:
                    if (data != null) {
                        final String result = data.getStringExtra("result");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("url", result);
                                    sendEventToHtml5("scanningListener", jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case RESULT_MEDIA:
                    if (data != null) {
                        String resultJson = data.getStringExtra("resultJson");
                        openMediaListener(resultJson);
                    }
                    break;
                case RESULT_WXCAMERA:
                    if (data != null) {
                        String type = data.getStringExtra("type");
                        // capture uploads the picture the same way as an album pick; record
                        // uploads the cover and video through the VOD path.
                        if (type.equals("capture")) {
                            String picturePath = data.getStringExtra("picturePath");
                            String thumbnailPath = data.getStringExtra("thumbnailPath");
                            uploadAlbum(picturePath);
                        } else if (type.equals("record")) {
                            String coverPath = data.getStringExtra("coverPath");
                            String videoPath = data.getStringExtra("videoPath");
                            try {
                                getVodUploadInfo("1", coverPath, videoPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case RESULT_PASSWORD:
                    if (data != null) {
                        // The number extra is read on the background thread and sent to the page
                        // as password; only a fixed line is logged.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("password", data.getStringExtra("number"));
                                    sendEventToHtml5("passwordPageListener", object);
                                    LogUtil.i(TAG, "passwordPageListener : sent");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the main thread. Both message types carry a millisecond Integer in param1, and a
     * message matching neither code type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBus messageBus) {
        if (messageBus.getCodeType().equals("playTime")) {
            int time = (Integer) messageBus.getParam1();
            playTimeListener(time);
        }
        if (messageBus.getCodeType().equals("closePlay")) {
            int time = (Integer) messageBus.getParam1();
            closePlayListener(time);
        }
    }

    private void playTimeListener(final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Integer division turns milliseconds into whole seconds; for example, 65999
                    // becomes 65.
                    jsonObject.put("time", time / 1000);
                    sendEventToHtml5("playTime", jsonObject);
                    LogUtil.i(TAG, "playTime: " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void closePlayListener(final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Uses the same truncation to whole seconds as playTimeListener.
                    jsonObject.put("time", time / 1000);
                    sendEventToHtml5("closePlay", jsonObject);
                    LogUtil.i(TAG, "closePlay: " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void openMediaListener(final String resultJson) {
        LogUtil.i(TAG, "openMediaListener: resultJson " + resultJson);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parses the media page's JSON string and sends it unchanged. A string that is
                    // not a JSON object is only printed, and no event is sent.
                    JSONObject jsonObject = new JSONObject(resultJson);
                    sendEventToHtml5("openMediaListener", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends an asynchronous GET with the term appended to the query string. The response is only
     * logged, and errors are ignored.
     */
    private void baiduSearch(String searchStr) {
        OkHttpUtils.get().url("https://www.baidu.com/s?wd=" + searchStr).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "onResponse: " + response);
                    }
                });
    }

    /**
     * The MapView is never attached to a layout; it only supplies an AMap whose location layer
     * drives the location client. It is created on the first request and reused after that.
     */
    private void initLocation() {
        if (mAMap == null) {
            MapView mapView = new MapView(this);
            mAMap = mapView.getMap();
        }
        setUpMap();
    }

    private void setUpMap() {
        // Registering this activity as the location source lets the map call activate, which
        // creates mlocationClient and mLocationOption. The steps below use both, so they rely on
        // activate having created them.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // One-shot mode: the client stops after the next fix, so each locationInfo request yields
        // a single reply.
        mLocationOption.setOnceLocation(true);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        String textSize = "16";
        // Forces zoom level 16 in three steps: raise the minimum to 16, move the camera there,
        // then lift the limit. The map ends at zoom 16 with no lasting floor.
        mAMap.setMinZoomLevel(Float.valueOf(textSize));//设置地图缩放限制
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(Float.valueOf(textSize)));//移动地图缩放比例
        mAMap.resetMinMaxZoomPreference();//地图限制取消
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtil.i(TAG, "onLocationChanged: ");
        // Fixes that arrive after deactivate, when mListener is null, are dropped.
        if (mListener != null && amapLocation != null) {
            // Error code 0 marks a valid fix. Any other code is reported with empty fields, zero
            // coordinates and success set to false.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                locationInfoListener(amapLocation.getProvince(), amapLocation.getCity(),
                        amapLocation.getDistrict(), amapLocation.getPoiName(), amapLocation.getAddress(),
                        amapLocation.getLongitude(), amapLocation.getLatitude(), true);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtil.i(TAG, "AmapErr: " + errText);
                locationInfoListener("", "",
                        "", "", "",
                        0, 0, false);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        LogUtil.i(TAG, "activate: ");
        mListener = listener;
        // The client is built only once per activate/deactivate cycle, so a repeated activate call
        // only replaces the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        LogUtil.i(TAG, "deactivate: ");
        // mListener is cleared first so that fixes still in flight are dropped. Setting the client
        // to null lets the next activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void locationInfoListener(final String province, final String city, final String district,
                                      final String addrName, final String detailAddr,
                                      final double longitude, final double latitude, final boolean success) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends 50 ms later. Coordinates are doubles, and success tells the page
                    // whether the other fields hold real values.
                    Thread.sleep(50);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("province", province);
                    jsonObject.put("city", city);
                    jsonObject.put("district", district);
                    jsonObject.put("addrName", addrName);
                    jsonObject.put("detailAddr", detailAddr);
                    jsonObject.put("latitude", latitude);
                    jsonObject.put("longitude", longitude);
                    jsonObject.put("success", success);
                    sendEventToHtml5("locationInfoListener", jsonObject);
                    LogUtil.i(TAG, "locationInfoListener: " + jsonObject.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uploads each file as its own POST, with all requests started at once, and gathers the
     * returned URLs in list in input order. An empty array returns at once, without showing a
     * dialog or sending any event.
     */
    private void uploadFiles(JSONArray files) {
        if (files.length() == 0) {
            return;
        }
        // Each batch gets a new list and a reset counter. A batch started before the previous one
        // ends replaces both, and the earlier batch's callbacks then work on the same fields.
        list = new ArrayList<>();
        for (int i = 0; i < files.length(); i++) {
            try {
                // A path outside the external storage names no file to send, so its upload fails.
                list.add(WebFileUtils.externalPath((String) files.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        progress = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.show();
                progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
            }
        });

        for (int i = 0; i < list.size(); i++) {
            final int finalI = i;
            // The form file name is the text after the last slash; for example, /sdcard/DCIM/a.jpg
            // is sent as a.jpg. Each request captures its index finalI, so every reply lands in
            // its own slot whatever order replies arrive in.
            OkHttpUtils.post().addFile("file", list.get(i).substring(list.get(i).lastIndexOf("/") + 1), new File(list.get(i)))
                    .url(getUserInfo().uploadImgUrl).build().execute(new StringCallback() {

                @Override
                public void onBefore(Request request, int id) {

                }

                @Override
                public void onAfter(int id) {

                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed file leaves an empty string in its slot, so the page still gets one
                    // entry per input. Three files with the second failing give [url1, "", url3].
                    list.set(finalI, "");
                    progress++;
                    progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
                    // Whichever callback finishes last, success or failure, closes the batch and
                    // sends the result.
                    if (progress == list.size()) {
                        progressView.dismiss();
                        uploadImgsListener(list);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.i(TAG, "onResponse: " + response);
                    try {
                        // The counter is incremented before parsing, so a reply without an ok
                        // field still counts as finished, and its slot keeps the local path.
                        progress++;
                        JSONObject jsonObject = new JSONObject(response);
                        String str = jsonObject.getString("ok");
                        list.set(finalI, str);
                        LogUtil.i(TAG, "onResponse: " + progress);
                        progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
                        if (progress == list.size()) {
                            // After the last success the reply waits 500 ms. Then the dialog is
                            // dismissed on the UI thread and the URL list is sent.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressView != null) {
                                                progressView.dismiss();
                                            }
                                        }
                                    });
                                    uploadImgsListener(list);
                                }
                            }, 500);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    /**
     * Sends the slots as the urls array, in input order. An empty list sends nothing.
     */
    private void uploadImgsListener(final List<String> list) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (list.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        for (String str : list) {
                            jsonArray.put(str);
                        }
                        jsonObject.put("urls", jsonArray);
                        sendEventToHtml5("uploadImgsListener", jsonObject);
                        LogUtil.i(TAG, "run: uploadImgsListener " + jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Synchronized with stopRecordSound, so a start and a stop never interleave on the recorder
     * fields.
     */
    private synchronized void startRecordSound() {
        LogUtil.i(TAG, "startRecordSound: ");
        // A player that is already playing is stopped and released before recording starts, so its
        // audio does not run during the recording.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // Uses AMR narrow-band for both the output format and the encoder; the temp file name ends
        // in _AMR.amr to match.
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        File tempFile = WebFileUtils.createTempFile(System.currentTimeMillis() + "_AMR.amr");
        // If the temp file could not be created, nothing is started: isRecording stays false and
        // no overlay appears.
        if (tempFile != null && tempFile.exists()) {
            curSoundPath = tempFile.getPath();
            mediaRecorder.setOutputFile(curSoundPath);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                // isRecording is set before the overlay is shown because the meter thread started
                // there loops only while it is true.
                isRecording = true;
                initVoiceRecorderView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized void stopRecordSound() {
        LogUtil.i(TAG, "stopRecordSound: ");
        // Cleared first, so the meter thread leaves its loop even if stopping the recorder throws
        // below.
        isRecording = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                // Tears the recorder down in the order stop, reset, release. The recorded file is
                // complete only after stop returns, which is why the size check comes afterwards.
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                File file = new File(curSoundPath);
                double length = FileSizeUtil.getFileOrFilesSize(curSoundPath, 1);
                LogUtil.i(TAG, "stopRecordSound: size " + length);
                // Only a file that exists and has a size above zero is uploaded, so an aborted
                // recording sends nothing to the page.
                if (file.exists() && length > 0) {
                    uploadSound(curSoundPath);
                }
                removeVoiceRecorderView();
                // Removes the queued timed stop. An early stop, such as the one from the back key,
                // is then not followed by another stop when maxTime runs out.
                handler.removeMessages(WHAT_STOP);
            } catch (IllegalStateException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
                // A stop right after the start throws; the recorder is released all the same.
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
                removeVoiceRecorderView();
            } catch (Exception e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Attaches the overlay only when it is not already attached, so a second start during a
     * recording does not start a second meter thread.
     */
    public void initVoiceRecorderView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceContentView != null) {
                    if (voiceContentView.getParent() == null) {
                        addContentView(voiceContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        webVoiceRecorderView = (WebVoiceRecorderView) voiceContentView.findViewById(R.id.voice_recorder);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (isRecording) {
                                    try {
                                        // The meter polls the recorder on the UI thread every 100
                                        // ms while isRecording is true.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (webVoiceRecorderView != null && mediaRecorder != null) {
                                                    // Scales the peak amplitude since the previous call
                                                    // (0 to 32767) to a level from 0 to 6. For example,
                                                    // 16384 * 7 / 32768 gives 3.
                                                    int ratio = mediaRecorder.getMaxAmplitude() * 7 / 0x8000;
                                                    webVoiceRecorderView.startRecorder(ratio);
                                                }
                                            }
                                        });
                                        Thread.sleep(100);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                }
            }
        });
    }

    private void removeVoiceRecorderView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceContentView != null) {
                    // Detaches the overlay only if it is attached, and keeps the view for the next
                    // recording. onKeyDown checks the same parent to tell whether a recording
                    // overlay is showing.
                    if (voiceContentView.getParent() != null) {
                        LogUtil.i(TAG, "removeVoiceRecorderView: ");
                        ((ViewGroup) voiceContentView.getParent()).removeView(voiceContentView);
                    }
                }
            }
        });
    }

    /**
     * Uploads the recording as one multipart file to the cached uploadImgUrl, with a loading
     * dialog from request start to finish. Only a reply carrying an ok URL reaches the page; a
     * failure sends nothing.
     */
    private void uploadSound(String path) {
        LogUtil.i(TAG, "uploadSound: " + path);
        String name = path.substring(path.lastIndexOf("/") + 1);
        OkHttpUtils.post().addFile("file", name, new File(path)).url(getUserInfo().uploadImgUrl).build().
                execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        LoadingManager.showLoadingDialog(WebPageModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        LoadingManager.hideLoadingDialog(WebPageModule.this);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String url = jsonObject.getString("ok");
                            recordSoundListener(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void recordSoundListener(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", url);
                    sendEventToHtml5("recordSoundListener", jsonObject);
                    LogUtil.i(TAG, "run: recordSoundListener " + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Queues the APK with the system DownloadManager, limited to Wi-Fi, and starts the install
     * when the completion broadcast arrives.
     */
    public void downLoadApk(Context context, String url) {

        Uri uri = Uri.parse(url);
        //创建下载任务
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        String fileName = getResources().getString(R.string.app_name) + ".apk";
        // Any old APK at this path is deleted first so the new download can take this exact name,
        // which DownloadBroadcast then opens.
        File file = new File(Environment.getExternalStorageDirectory() + "/download", fileName);
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
        // This later destination call replaces the one just above, so the APK lands in the public
        // download folder at the same path as file.
        request.setDestinationInExternalPublicDir("/download", getResources().getString(R.string.app_name) + ".apk");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        // Title and description show in the system download notification and in the Downloads app,
        // which setVisibleInDownloadsUi enables.
        request.setTitle(getResources().getString(R.string.app_name) + "更新下载");
        request.setDescription(getResources().getString(R.string.app_name) + "更新下载");
        downloadManager.enqueue(request);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // The receiver is created and registered only for the first download. Later calls reuse it
        // along with its original file, and onDestroy unregisters it.
        if (mDownloadBroadcast == null) {
            mDownloadBroadcast = new DownloadBroadcast(file);
            registerReceiver(mDownloadBroadcast, intentFilter);
        }

    }

    private DownloadBroadcast mDownloadBroadcast;

    /**
     * Opens the package installer for the downloaded APK when DownloadManager reports a completed
     * download. The other actions in the filter reach onReceive but start nothing.
     */
    private class DownloadBroadcast extends BroadcastReceiver {

        private final File file;

        public DownloadBroadcast(File file) {
            this.file = file;
            LogUtil.i(TAG, "DownloadBroadcast: " + file.getAbsolutePath());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 24, a file Uri given to another app throws, so a FileProvider content
                // Uri with a read grant is used. The authority is the package name plus .provider
                // and has to match the provider the app declares.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(getApplication(), getPackageName() + ".provider", file);
                    intent1.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent1.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(intent1);
            }
        }
    }

    /**
     * Extracts the archive at website+zipName into website, one entry at a time, after checking
     * that each target stays inside website. It then reports success and stores the widget folder
     * path. Any IOException propagates to DownloadWidget, which reports failure.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public boolean unWidgetZip(String zipName, String website) throws IOException {
        File dirFile = new File(website);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        LogUtil.i(TAG, "unWidgetZip: widgetFile " + website + zipName);
        // website and zipName are joined directly, so website needs a trailing separator; for
        // example, /w/ and widget.zip give /w/widget.zip.
        FileInputStream fInstream = new FileInputStream(website + zipName);
        ZipInputStream zfile = new ZipInputStream(fInstream);
        try {
        ZipEntry zList = zfile.getNextEntry();
        String h5widgetFileName = null;
        // A single 1 MiB buffer is reused for every entry.
        byte[] data = new byte[1024 * 1024];
        while (zList != null) {
            if (!zList.isDirectory()) {
                File createFile = new File(website + File.separator + zList.getName());
                // The check runs before the file is created, so an entry named ../x is rejected
                // before anything is written outside website.
                checkInsideDir(dirFile, createFile, zList.getName());
                createFile.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(createFile);
                try {
                int len;
                // ZipInputStream.read returns data for the current entry only, so this loop copies
                // exactly one entry.
                while ((len = zfile.read(data)) > 0) {
                    outputStream.write(data, 0, len);
                }
                } finally {
                    outputStream.close();
                }
            } else {
                String directory = zList.getName();
                int firstIndex = directory.indexOf("/");
                // The widget folder name is the part of a directory entry before its first slash;
                // for example, app/css/ gives app. The last directory entry seen sets the final
                // value.
                h5widgetFileName = directory.substring(0, firstIndex);
                LogUtil.i(TAG, "unWidgetZip: h5widgetFileName " + h5widgetFileName);
                File createDir = new File(website + File.separator + zList.getName());
                checkInsideDir(dirFile, createDir, zList.getName());
                createDir.mkdir();
            }
            zList = zfile.getNextEntry();
        }
        // Success is reported only after every entry has been extracted. The folder path is then
        // saved as the downloaded-widget setting.
        hotUpdateListener(true);
        SharedPreferencesUtils.getInstance().setDownloadWidget(WebFileUtils.getWidgetPath() + h5widgetFileName + File.separator);
        } finally {
            zfile.close();
        }
        return true;
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The
     * separator in the prefix test stops a sibling such as /data/widgetX from passing for the base
     * /data/widget.
     */
    private static void checkInsideDir(File baseDir, File target, String entryName) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
    }

    private void hotUpdateListener(final boolean status) {
        LogUtil.i(TAG, "hotUpdateListener: status " + status);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", status);
                    sendEventToHtml5("hotUpdateListener", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runnable behind the hotUpdate request. It downloads the zip to widget.zip, unzips it into
     * the widget path and reports the outcome through hotUpdateListener.
     */
    private class DownloadWidget implements Runnable {

        private String url = "";

        public DownloadWidget(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            LogUtil.i(TAG, "downloading " + url);
            // Recorded before any network work, and removed after the finally block closes the
            // streams.
            downloadTask.add(url);
            InputStream fis = null;
            FileOutputStream fos = null;
            try {
                File widgetFile = WebFileUtils.createWidgetFile("widget.zip");
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                // Waits up to 15 s to connect and 30 s between reads. A timeout ends in the catch
                // block and reports status false.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                fis = conn.getInputStream();
                fos = new FileOutputStream(widgetFile);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                // Unzipping runs inside the try block, so an extraction error also reports status
                // false.
                unWidgetZip("widget.zip", WebFileUtils.getWidgetPath());
            } catch (Exception e) {
                e.printStackTrace();
                hotUpdateListener(false);
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                    if (fis != null)
                        fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //delete from downloading set
            downloadTask.remove(url);
        }
    }

    private void downLoadVideoUrl(String urlStr) {
        try {
            String name = urlStr.substring(urlStr.lastIndexOf("/") + 1);
            File mediaFilePath = WebFileUtils.createMediaoFile(WebFileUtils.getMediaPath() + name);
            if (!mediaFilePath.exists()) {
                mediaFilePath.createNewFile();
            } else {
                mediaFilePath.delete();
                mediaFilePath.createNewFile();
            }
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //设置超时间为3秒
            conn.setConnectTimeout(3 * 1000);
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            //得到输入流
            InputStream inStream = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(mediaFilePath);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            LogUtil.i(TAG, "downLoadVideoUrl: " + mediaFilePath.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the two choices from media_list_dialog: item 0 picks from the gallery and item 1
     * takes a photo. Each first checks its permission; a missing permission is requested with the
     * same code, so onRequestPermissionsResult can resume the choice.
     */
    public void PhotoAlertDialog(int crop) {
        // Stored in the field because onActivityResult runs after this call has returned.
        this.crop = crop;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setItems(R.array.media_list_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (checkPermissionsAll(PermissionUtils.STORAGE, RESULT_GALLERY)) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent, RESULT_GALLERY);
                        }
                        break;
                    case 1:
                        if (checkPermissionsAll(PermissionUtils.CAMERA, RESULT_CAMERA)) {
                            openCamera();
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * The temp file has to exist before the camera starts, because its path is read back through
     * outputImage when the result arrives. If it cannot be created, no camera is launched.
     */
    private void openCamera() {
        File tempFile = WebFileUtils.createTempFile(System.currentTimeMillis() + "_Avatar.jpg");
        if (tempFile != null && tempFile.exists()) {
            outputImage = tempFile;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From API 24, a file Uri passed to the camera app throws. The temp path is therefore
            // registered in MediaStore, and its content Uri is passed instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            startActivityForResult(intent, RESULT_CAMERA);
        }
    }

    /**
     * Asks the cropper for a fixed 1:1 ratio; the cropped file's path comes back in the
     * RESULT_CROP case.
     */
    private void startPhotoClip(String picturePath) {
        Intent intent = new Intent(this, ClipPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", picturePath);
        bundle.putBoolean("fixed_ratio", true);
        bundle.putFloat("width", 1.0F);
        bundle.putFloat("height", 1.0F);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_CROP);
    }

    /**
     * Same single-file upload as uploadSound, but the returned URL is sent to the page as
     * openAlbumListener.
     */
    private void uploadAlbum(String path) {
        LogUtil.i(TAG, "uploadAlbum: " + path);
        String name = path.substring(path.lastIndexOf("/") + 1);
        OkHttpUtils.post().addFile("file", name, new File(path)).url(getUserInfo().uploadImgUrl).build().
                execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        LoadingManager.showLoadingDialog(WebPageModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        LoadingManager.hideLoadingDialog(WebPageModule.this);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String url = jsonObject.getString("ok");
                            openAlbumListener(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    private void openAlbumListener(final String url) {
        LogUtil.i(TAG, "openAlbumListener: url " + url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", url);
                    sendEventToHtml5("openAlbumListener", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fetches temporary upload credentials for the cached user id. Type "1" then starts a new
     * upload with both paths; type "2" refreshes the running upload's token and ignores the paths.
     * The OkHttp callback runs on a background thread.
     */
    public void getVodUploadInfo(final String type, final String coverPath, final String videoPath) throws Exception {
        LogUtil.i(TAG, "getVodUploadInfo: ");
        LoadingManager.showLoadingDialog(this);
        // The URL is built from the cached domain and user id, so it needs a prior login.
        Request request = new Request.Builder().url(getUserInfo().getDomain() + "/storage/createSecurityToken?session=" + getUserInfo().id).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.i(TAG, "onFailure: ");
                LoadingManager.hideLoadingDialog(WebPageModule.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    LoadingManager.hideLoadingDialog(WebPageModule.this);
                    response.close();
                    // Thrown inside the callback after the dialog is hidden and the response
                    // closed; no credentials are stored in that case.
                    throw new IOException("Unexpected code " + response);
                }

                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                // Hidden before parsing; for type "1", startVodsVideoUpload shows progressView
                // next.
                LoadingManager.hideLoadingDialog(WebPageModule.this);
                JSONObject json = null;
                try {
                    json = new JSONObject(body.string());
                    // the body carries STS credentials and is not logged
                    LogUtil.i(TAG, "onResponse: json received");
                    JSONObject data = json.optJSONObject("data");
                    // A missing or blank data object gives a failure toast and no upload.
                    if (!CommonUtil.isBlank(data)) {
                        accessKeyId = data.optString("AccessKeyId");
                        accessKeySecret = data.optString("AccessKeySecret");
                        securityToken = data.optString("SecurityToken");
                        expriedTime = data.optString("Expiration");
                        returnUrl = data.optString("returnUrl");
                        if (type.equals("1")) {
                            startVodsVideoUpload(coverPath, videoPath);
                        } else if (type.equals("2")) {
                            vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
                        }
                    } else {
                        ToastUtils.showLong(getApplication(), "上传失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks that all four credential strings are set and both files exist before building the
     * session. If not, it shows a failure toast and hides the loading dialog.
     */
    private void startVodsVideoUpload(String coverPath, String videoPath) {
        if (StringUtil.isEmpty(accessKeyId) || StringUtil.isEmpty(accessKeySecret) || StringUtil.isEmpty(securityToken) || StringUtil.isEmpty(expriedTime) ||
                !new File(videoPath).exists() || !new File(coverPath).exists()) {
            ToastUtils.showLong(getApplication(), "上传失败");
            LoadingManager.hideLoadingDialog(this);
            return;
        }
        // Each request times out after 15 s and is retried up to 2 times.
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder().setMaxRetryCount(2).setConnectionTimeout(15 * 1000).setSocketTimeout(15 * 1000).build();
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);
        // Parts are 512 * 1000 = 512000 bytes each. The title is the video's file name, and
        // transcoding is requested.
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(coverPath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setRequestID(requestID)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setPartSize(512 * 1000) //单位byte
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.show();
                // Starts the dialog at 0/100 so that it reads as a percentage; onUploadProgress
                // keeps the same format.
                progressView.updateProgress(String.format("正在上传 %s/%s", 0, 100));
            }
        });
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {


            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                LogUtil.i(TAG, "onUploadSucceedvideoId: " + videoId + "  imageUrl " + imageUrl);
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The public video URL is returnUrl, then the video id, then .mp4; for
                    // example, a returnUrl of base/ and the id abc give base/abc.mp4.
                    jsonObject.put("video", returnUrl + videoId + ".mp4");
                    jsonObject.put("cover", imageUrl);
                    Intent intent = new Intent();
                    intent.putExtra("resultJson", jsonObject.toString());
                    uploadVideoListener(jsonObject);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressView != null) {
                                progressView.dismiss();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadFailed(String code, String message) {
                // A failure only closes the dialog; the page gets no uploadVideoListener event.
                LogUtil.i(TAG, "onUploadFailedcode" + code + "message" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressView != null) {
                            progressView.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Computes a whole percentage with long arithmetic; for example, 256000 of 1024000
                // bytes gives 25.
                long percent = uploadedSize * 100 / totalSize;

                LogUtil.i(TAG, "onUploadProgress" + percent);
                progressView.updateProgress(String.format("正在上传 %s/%s", percent, 100));
            }

            @Override
            public void onSTSTokenExpried() {
                LogUtil.i(TAG, "onSTSTokenExpried");
                try {
                    // Type "2" only refreshes the token on the running client, so null paths are
                    // passed.
                    getVodUploadInfo("2", null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadRetry(String code, String message) {
                LogUtil.i(TAG, "onUploadRetrycode" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                LogUtil.i(TAG, "onUploadRetryResume");
            }
        });
    }

    private void uploadVideoListener(final JSONObject jsonObject) {
        LogUtil.i(TAG, "uploadVideoListener: " + jsonObject.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sent on a new thread, like the other page events.
                sendEventToHtml5("uploadVideoListener", jsonObject);
            }
        }).start();
    }

    /**
     * Builds a fresh inline player overlay on the UI thread at the page's coordinates. Any earlier
     * overlay is first removed with a type 2 report.
     */
    private void showVideoView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeVideoView(2);
                videoContentView = getLayoutInflater().inflate(R.layout.web_view_video_play, null);
                addContentView(videoContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoContainer = videoContentView.findViewById(R.id.videoContainer);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The page's values are passed through dip2px before being used as margins and
                // size.
                params.leftMargin = CommonUtil.dip2px(WebPageModule.this, x);
                params.topMargin = CommonUtil.dip2px(WebPageModule.this, y);
                params.width = CommonUtil.dip2px(WebPageModule.this, width);
                params.height = CommonUtil.dip2px(WebPageModule.this, height);
                videoContainer.setLayoutParams(params);

                mSurfaceView = (SurfaceView) videoContentView.findViewById(R.id.surfaceView);
                positionTxt = (TextView) videoContentView.findViewById(R.id.currentPosition);
                durationTxt = (TextView) videoContentView.findViewById(R.id.totalDuration);
                progressBar = (SeekBar) videoContentView.findViewById(R.id.progress);
                playView = videoContentView.findViewById(R.id.playView);
                videoPlay = (ImageView) videoContentView.findViewById(R.id.videoPlay);
                thumbnails = (ImageView) videoContentView.findViewById(R.id.thumbnails);
                back = videoContentView.findViewById(R.id.back);
                fullscreen = videoContentView.findViewById(R.id.fullscreen);
                loading = (ProgressBar) findViewById(R.id.loading);
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.i(TAG, "onClick: getPlayerState " + mPlayer.getPlayerState());
                        // 2: 播放中, 4: 暂停, 3: 播放完成
                        if (mPlayer.getPlayerState() == 2) {
                            pause();
                        } else if (mPlayer.getPlayerState() == 4) {
                            resume();
                        } else if (mPlayer.getPlayerState() == 3) {
                            replay();
                        }
                    }
                });
                fullscreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleOrientation();
                    }
                });
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In landscape, the back control first returns to portrait and the inline
                        // size. Only in portrait does it close the player, reporting type 1.
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            smallScreen();
                        } else {
                            removeVideoView(1);
                        }
                    }
                });
                // The cover stays visible until onFrameInfoListener hides it at the first frame.
                GlideLoader.LoderImage(WebPageModule.this, coverUrl, thumbnails);
                thumbnails.setVisibility(View.VISIBLE);
                init();
            }
        });
    }

    /**
     * Resets the controls, wires up the seek bar and the surface, creates and starts the player,
     * and then starts the network watchdog, which removeVideoView stops.
     */
    private void init() {
        progressBar.setProgress(0);
        positionTxt.setText(Formatter.formatTime(0));
        durationTxt.setText(Formatter.formatTime(0));
        videoPlay.setImageResource(R.mipmap.ic_media_pause);
        progressBar.setEnabled(false);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    mPlayer.seekTo(seekBar.getProgress());
                    // After completion inSeek stays false. Otherwise it holds back progress
                    // updates until the seek completes or the next frame info arrives.
                    if (isCompleted) {
                        inSeek = false;
                    } else {
                        inSeek = true;
                    }
                    LogUtil.i(TAG, "onStopTrackingTouch , inSeek= " + inSeek);
                }
            }
        });
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                holder.setKeepScreenOn(true);
                LogUtil.i(TAG, "surfaceCreated ");
                if (mPlayer != null) {
                    // The surface is handed to the player when it is created, because the player
                    // can only draw once the surface exists.
                    mPlayer.setVideoSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtil.i(TAG, "surfaceChanged ");
                if (mPlayer != null) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtil.i(TAG, "surfaceDestroyed ");
            }
        });
        initVodPlayer();
        // 网络监听器初始化
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        netWatchdog.startWatch();
    }

    /**
     * Missing keys read as 0 or an empty string, so a request without geometry gives a 0 by 0
     * player at the top left.
     */
    private void setPlaySource(JSONObject jsonObject) {
        LogUtil.i(TAG, "setPlaySource: ");
        x = jsonObject.optInt("x");
        y = jsonObject.optInt("y");
        width = jsonObject.optInt("width");
        height = jsonObject.optInt("height");
        mUrl = jsonObject.optString("url");
        coverUrl = jsonObject.optString("coverUrl");
        time = jsonObject.optInt("time");
        againTime = jsonObject.optInt("againTime");
        vid = jsonObject.optInt("vid");
    }

    /**
     * wifi切换到4g回调
     */
    private void onWifiTo4G() {
        // A local file source needs no network, so nothing is shown. A network source is paused,
        // and the user is asked whether to continue over mobile data.
        if (mUrl != null && new File(mUrl).exists()) {

        } else {
            if (mPlayer.isPlaying()) {
                pause();
            }
            if (netChangeDialog == null || !netChangeDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.net_change_to_4g));
                builder.setMessage(getString(R.string.net_change_to_continue));
                builder.setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 4: 暂停
                                if (mPlayer.getPlayerState() == 4) {
                                    resume();
                                } else {
                                    // When the player is not paused, the source is stopped and
                                    // prepared again at the seek bar's position.
                                    stop();
                                    mPlayer.seekTo(progressBar.getProgress());
                                    start();
                                }
                            }
                        });
                builder.setNegativeButton(getString(R.string.no), null);
                netChangeDialog = builder.create();
                netChangeDialog.show();
            }
            Toast.makeText(getApplicationContext(), R.string.net_change_to_4g, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 4g切换到wifi回调
     */
    private void on4GToWifi() {
        Toast.makeText(getApplicationContext(), R.string.net_change_to_wifi, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络断开
     */
    private void onNetDisconnected() {
        Toast.makeText(getApplicationContext(), R.string.net_disconnect, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each overlay gets a new player bound to its surface view. Every listener below holds the
     * activity only through a WeakReference.
     */
    private void initVodPlayer() {
        mPlayer = new AliVcMediaPlayer(this, mSurfaceView);

        //缓存路径
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";

        //开启播放缓存到文件
        mPlayer.setPlayingCache(true, cachePath, 60 * 60, 300);


        mPlayer.setCirclePlay(false);//设置循环播放
        mPlayer.setPreparedListener(new MyPrepareListener(this));
        mPlayer.setPcmDataListener(new MyPcmDataListener(this));
        mPlayer.setCircleStartListener(new MyCircleStartListener(this));
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));

        mPlayer.setErrorListener(new MyErrorListener(this));
        mPlayer.setCompletedListener(new MyCompletedListener(this));
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        mPlayer.setStoppedListener(new MyPlayerStoppedListener(this));

        mPlayer.setRefer("http://aliyun.com");//设置refer
        mPlayer.enableNativeLog();//开启本地log


        if (mPlayer != null) {
            mPlayer.setVideoScalingMode(com.alivc.player.MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        // Preparation starts immediately, and onPrepared begins playback.
        start();


    }

    private void start() {
        LogUtil.i(TAG, "VodmodeAtivity start() mPlayer  =  " + mPlayer);
        if (mPlayer != null) {
            // Preparation is asynchronous; the loading spinner stays visible until onPrepared or
            // onError hides it.
            mPlayer.prepareToPlay(mUrl);
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 准备成功
     */
    private void onPrepared() {
        LogUtil.i(TAG, "onPrepared: ");
        mPlayer.play();
        // Icon resources are set as the code has them: playing shows ic_media_play, while paused
        // or finished shows ic_media_pause.
        videoPlay.setImageResource(R.mipmap.ic_media_play);
        loading.setVisibility(View.GONE);
    }

    private void onCircleStart() {
        LogUtil.i("lfj0929", "MediaPlayerCircleStartListener onCircleStart  ");
    }

    private void pause() {
        if (mPlayer != null) {
            VcPlayerLog.i("lfj0927", "mPlayer.pause start");
            mPlayer.pause();
            videoPlay.setImageResource(R.mipmap.ic_media_pause);
            VcPlayerLog.i("lfj0927", "mPlayer.pause end");
        }
    }

    private void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    private void resume() {
        if (mPlayer != null) {
            VcPlayerLog.i("lfj0927", "mPlayer.play start");
            mPlayer.play();
            videoPlay.setImageResource(R.mipmap.ic_media_play);
            VcPlayerLog.i("lfj0927", "mPlayer.play end");
        }
    }

    private void videoDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
        }
    }

    /*
     *重播
     */
    private void replay() {
        // Replays by stopping and then preparing the same source from the start. isCompleted is
        // cleared so that a later seek sets inSeek again.
        LogUtil.i(TAG, "VodmodeAtivity replay()");
        stop();
        isCompleted = false;
        start();
    }

    /**
     * 音频数据回调
     *
     * @param buffer 音频数据
     * @param length 音频数据长度
     */
    private void onPcmData(byte[] buffer, int length) {
    }

    /**
     * Called when frame info arrives. It clears inSeek, hides the cover and runs
     * showVideoProgressInfo, which starts the one-second timer.
     */
    private void onFrameInfoListener() {
        inSeek = false;
        thumbnails.setVisibility(View.GONE);
        //设置进度条seek信息
        showVideoProgressInfo();
        updateLogInfo();
    }

    /**
     * 读取播放器调试信息
     */
    private void updateLogInfo() {

        double create_player = 0.0;
        double open_url = 0.0;
        double find_stream = 0.0;
        double open_stream = 0.0;


        Map<String, String> infos = mPlayer.getAllDebugInfo();

        if (infos.get("create_player") != null) {
            create_player = Double.parseDouble(infos.get("create_player"));
        }

        if (infos.get("open-url") != null) {
            open_url = Double.parseDouble(infos.get("open-url"));
        }

        if (infos.get("find-stream") != null) {
            find_stream = Double.parseDouble(infos.get("find-stream"));
        }

        if (infos.get("open-stream") != null) {
            open_stream = Double.parseDouble(infos.get("open-stream"));
        }
    }

    // 进度条相关(VOD)
    private void showVideoProgressInfo() {
        // Player positions are in milliseconds. curPosition keeps whole seconds for
        // sendVideoTimeToHtml5; for example, 83500 ms is stored as 83.
        if (mPlayer != null) {
            int curPosition = mPlayer.getCurrentPosition();
            int duration = mPlayer.getDuration();
            int bufferPosition = mPlayer.getBufferPosition();
            this.curPosition = curPosition / 1000;
            // While a seek is pending, the bar and labels keep the user's chosen position, but the
            // timer keeps running.
            if (!inSeek) {
                positionTxt.setText(Formatter.formatTime(curPosition));
                durationTxt.setText(Formatter.formatTime(duration));
                // Bar units are milliseconds: the maximum is the duration, and the secondary
                // progress is the buffered position.
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(bufferPosition);// 含有两个进度条
                progressBar.setProgress(curPosition);
            }
        }

        //视频进度信息(秒)和 UI 界面显示
        startUpdateTimer();
    }

    //启动更新progressBar信息的timer
    private void startUpdateTimer() {
        // Removes any pending tick before posting, so only one tick is ever queued however often
        // this is called.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }


    //进度条刷新的Timer
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick refreshes the display and reposts itself through showVideoProgressInfo.
            // The result is a one-second loop that only stopUpdateTimer ends.
            showVideoProgressInfo();
        }
    };

    //停止更新progressBar信息的Timer
    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    /**
     * A playback error pauses the player, hides the spinner and shows a toast; the overlay stays
     * in place.
     */
    private void onError(int i, String s) {
        LogUtil.i(TAG, "onError: i=" + i + " msg=" + s);
        pause();
        loading.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "网络连接似乎出现问题，请重试", Toast.LENGTH_SHORT).show();
    }

    private void onCompleted() {
        LogUtil.i(TAG, "onCompleted: ");
        // isCompleted is set before the final refresh. stopUpdateTimer has to come after
        // showVideoProgressInfo, because that call queues another tick.
        isCompleted = true;
        showVideoProgressInfo();
        stopUpdateTimer();
        videoPlay.setImageResource(R.mipmap.ic_media_pause);
        loading.setVisibility(View.GONE);
    }

    private void onSeekCompleted() {
        inSeek = false;
        LogUtil.i(TAG, "MediaPlayerSeekCompleteListener inSeek = " + inSeek);

    }

    private void onStopped() {
        LogUtil.i(TAG, "onStopped: " + getString(R.string.log_play_stopped));
    }

    /**
     * Tears down an attached overlay on the UI thread in this order: report the position, stop and
     * destroy the player, stop the timer and the watchdog, then detach. Back actions pass type 1;
     * page requests and replacements pass type 2.
     */
    private void removeVideoView(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoContentView != null) {
                    if (videoContentView.getParent() != null) {
                        sendVideoTimeToHtml5(type);
                        stop();
                        videoDestroy();
                        stopUpdateTimer();
                        netWatchdog.stopWatch();
                        // With the player set to null, the null checks in pause, stop, resume and
                        // start skip any late calls.
                        mPlayer = null;
                        ((ViewGroup) videoContentView.getParent()).removeView(videoContentView);
                        videoContentView = null;
                    }
                }
            }
        });
    }

    /**
     * Each player listener class holds only a WeakReference and forwards to the activity while it
     * is still reachable, so the player does not keep a finished activity alive.
     */
    private static class MyPrepareListener implements com.alivc.player.MediaPlayer.MediaPlayerPreparedListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MyPrepareListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onPrepared() {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onPrepared();
            }
        }
    }

    private static class MyPcmDataListener implements com.alivc.player.MediaPlayer.MediaPlayerPcmDataListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MyPcmDataListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onPcmData(byte[] buffer, int length) {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onPcmData(buffer, length);
            }
        }
    }

    // 播放器相关回调控制
    private static class MyCircleStartListener implements com.alivc.player.MediaPlayer.MediaPlayerCircleStartListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MyCircleStartListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onCircleStart() {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onCircleStart();
            }

        }
    }

    private static class MyFrameInfoListener implements com.alivc.player.MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MyFrameInfoListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onFrameInfoListener() {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onFrameInfoListener();
            }
        }
    }

    private static class MyErrorListener implements com.alivc.player.MediaPlayer.MediaPlayerErrorListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MyErrorListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onError(int i, String s) {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onError(i, s);
            }
        }
    }

    private static class MyCompletedListener implements com.alivc.player.MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MyCompletedListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onCompleted() {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();

            if (vodModeActivity != null) {
                vodModeActivity.onCompleted();
            }
        }
    }

    /**
     * 播放器相关回调控制
     */
    private static class MySeekCompleteListener implements com.alivc.player.MediaPlayer.MediaPlayerSeekCompleteListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MySeekCompleteListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onSeekCompleted() {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onSeekCompleted();
            }
        }
    }

    /**
     * 播放停止回调
     */
    private static class MyPlayerStoppedListener implements com.alivc.player.MediaPlayer.MediaPlayerStoppedListener {
        private WeakReference<WebPageModule> vodModeActivityWeakReference;

        public MyPlayerStoppedListener(WebPageModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }


        @Override
        public void onStopped() {
            WebPageModule vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onStopped();
            }
        }
    }

    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<WebPageModule> activityWeakReference;

        public MyNetChangeListener(WebPageModule vodModeActivity) {
            activityWeakReference = new WeakReference<WebPageModule>(vodModeActivity);
        }

        @Override
        public void onWifiTo4G() {
            WebPageModule activity = activityWeakReference.get();
        }

        @Override
        public void on4GToWifi() {
            WebPageModule activity = activityWeakReference.get();
        }

        @Override
        public void onNetDisconnected() {
            WebPageModule activity = activityWeakReference.get();
        }
    }

    /**
     * Chooses between portrait at the inline size and landscape full screen, based on the
     * orientation currently requested.
     */
    private void toggleOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            smallScreen();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreen();
        }
    }

    private void fullScreen() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        params.leftMargin = CommonUtil.dip2px(this, 0);
        params.topMargin = CommonUtil.dip2px(this, 0);
        // Takes the screen size from CommonUtil and passes it through dip2px, the same conversion
        // used for the inline geometry.
        params.width = CommonUtil.dip2px(this, CommonUtil.getScreenWidth(this));
        params.height = CommonUtil.dip2px(this, CommonUtil.getScreenHeight(this));
        videoContainer.setLayoutParams(params);
    }

    private void smallScreen() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        params.leftMargin = CommonUtil.dip2px(this, x);
        params.topMargin = CommonUtil.dip2px(this, y);
        params.width = CommonUtil.dip2px(this, width);
        params.height = CommonUtil.dip2px(this, height);
        videoContainer.setLayoutParams(params);
    }

    public void setUserInfo(WebUserInfo userInfo) {
        MsgCache.get(getApplication()).put("web_user_info", userInfo);
    }

    /**
     * Returns the cached login info, or a new empty WebUserInfo when none is cached. Callers never
     * get null, but before login they may get empty URLs and ids.
     */
    public WebUserInfo getUserInfo() {
        Object object = MsgCache.get(this.getApplication()).getAsObject("web_user_info");
        if (!CommonUtil.isBlank(object))
            return (WebUserInfo) object;
        else
            return new WebUserInfo();
    }

    /**
     * Below Android M, permissions are granted at install time, so it returns true. From M it
     * returns true only when every permission is granted; otherwise it requests them and returns
     * false, and the answer arrives in onRequestPermissionsResult with requestCode.
     */
    public boolean checkPermissionsAll(String permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean flag = PermissionUtils.checkPermissionAllGranted(this, permissions);
            if (!flag) {
                PermissionUtils.requestPermissions(this, permissions, requestCode);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        vodsVideoUploadClient.resume();
    }

    /**
     * Pauses an attached player and the VOD upload. onResume resumes only the upload, so the video
     * stays paused until the user taps play.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoContentView != null) {
            if (videoContentView.getParent() != null) {
                pause();
            }
        }
        vodsVideoUploadClient.pause();
    }

    /**
     * Handles back in order: first leave landscape and post a fullScreen message, then close an
     * attached player with type 1, and only then leave the page.
     */
    @Override
    public void onBackPressed() {
        // 设置为竖屏
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoContentView != null) {
                if (videoContentView.getParent() != null) {
                    smallScreen();
                }
            }
            MessageBus messageBus = new MessageBus.Builder().codeType("fullScreen").build();
            EventBus.getDefault().post(messageBus);
            return;
        }
        if (videoContentView != null) {
            if (videoContentView.getParent() != null) {
                removeVideoView(1);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before its handler is dropped, so no tick runs after destruction.
        // The download receiver is unregistered only if a download registered it.
        stopUpdateTimer();
        progressUpdateTimer = null;
        netWatchdog = null;
        if (mDownloadBroadcast != null) {
            unregisterReceiver(mDownloadBroadcast);
        }
        LogUtil.i(TAG, "onDestroy()");
        vodsVideoUploadClient.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the recording overlay is attached stops the recording, which uploads a
        // non-empty file. The key is consumed, so the page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (voiceContentView != null) {
                if (voiceContentView.getParent() != null) {
                    stopRecordSound();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class Formatter {

        /**
         * Rounds to the nearest second and prints [hh:]mm:ss, leaving out the hour part when it is
         * 0. For example, 59600 ms gives 01:00, 3725400 ms gives 01:02:05 and 0 gives 00:00.
         */
        public static String formatTime(int msec) {
            // 四舍五入到秒
            int totalSeconds = (msec + 500) / 1000;

            long hour = totalSeconds / 3600;
            long minute = (totalSeconds / 60) % 60;
            long second = totalSeconds % 60;

            StringBuilder strBuilder = new StringBuilder();

            if (hour > 9) {
                strBuilder.append(hour).append(":");
            } else if (hour > 0) {
                strBuilder.append("0").append(hour).append(":");
            }
            if (minute > 9) {
                strBuilder.append(minute).append(":");
            } else if (minute > 0) {
                strBuilder.append("0").append(minute).append(":");
            } else {
                strBuilder.append("00:");
            }
            if (second > 9) {
                strBuilder.append(second);
            } else if (second > 0) {
                strBuilder.append("0").append(second);
            } else {
                strBuilder.append("00");
            }
            return strBuilder.toString();
        }

        /**
         * Reads time as seconds since the epoch and prints the local time of day as HH:mm:ss; in a
         * UTC time zone, 3600 gives 01:00:00.
         */
        public String formatDate(long time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time * (long) 1000);
            StringBuilder strBuilder = new StringBuilder();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            strBuilder.append(hour < 10 ? "0" + hour : hour).append(":");
            int minute = calendar.get(Calendar.MINUTE);
            strBuilder.append(minute < 10 ? "0" + minute : minute).append(":");
            int second = calendar.get(Calendar.SECOND);
            strBuilder.append(second < 10 ? "0" + second : second);
            return strBuilder.toString();
        }

    }

}
