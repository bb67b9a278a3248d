/*
 * Bridges an HTML5 mini-program page to native features: the page sends a named action with an
 * "extra" JSON object to onHtml5AccessRequest, and the activity replies by sending named events
 * back with sendEventToHtml5. Actions either work here directly (voice recording, location, file
 * uploads, widget download and unzip, an overlay video player) or start another activity whose
 * answer comes back through onActivityResult, keyed by the RESULT_* request codes. Most replies
 * are built and sent on short-lived background threads, several after a short sleep. State is
 * shared through fields: the plugin descriptor and "friend" come from the launch extras, crop and
 * outputImage carry the photo flow across activity results, the STS fields carry upload
 * credentials from getVodUploadInfo to startVodsVideoUpload, and setPlaySource must fill the video
 * geometry and URL before showVideoView reads them.
 */
package com.veltera.im.activity;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.baselibrary.utils.GlideLoader;
import com.baselibrary.utils.PermissionUtils;
import com.baselibrary.utils.SharedPreferencesUtils;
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
import com.misarex.SendRequest;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.misarex.utils.FileUtils;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.FileSizeUtil;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.manager.LoadingManager;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.model.PluginsInfoEntity;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zxing.CommonScanActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

import me.jessyan.autosize.AutoSizeCompat;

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

public class PluginsModule extends ExternalActivity implements
        LocationSource,
        AMapLocationListener {

    /**
     * Request codes for activities started from here; onActivityResult tells the flows apart by
     * these values. RESULT_GALLERY and RESULT_CAMERA are also reused as permission request codes,
     * so onRequestPermissionsResult can resume the same flow once access is granted.
     */
    private static final int RESULT_GALLERY = 100;
    private static final int RESULT_CAMERA = 200;
    private static final int RESULT_CROP = 300;
    private static final int RESULT_SCAN = 400;
    private static final int RESULT_MEDIA = 500;
    private static final int RESULT_WXCAMERA = 600;
    private static final int RESULT_PASSWORD = 700;
    private static final int RESULT_ZHUANFA_MESSAGE = 800;

    /**
     * Plugin descriptor read from the "plugins" launch extra in onCreate; its id scopes the stored
     * plugin config keys and is sent when asking for user info or sharing the plugin card.
     */
    private PluginsEntity.DataBean dataBean;

    //调起城市列表
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private static final String TAG = "PluginsModule";

    /**
     * HTTP client used only by getVodUploadInfo to fetch temporary upload credentials; uploads and
     * other requests go through OkHttpUtils instead.
     */
    private OkHttpClient client;
    /**
     * Completion receiver for the APK download; downLoadApk registers it at most once per
     * activity, and onDestroy unregisters it only when it was created.
     */
    private DownloadBroadcast mDownloadBroadcast;

    //分享链接
    private String url;
    //链接标题
    private String title;
    //链接描述
    private String desc;
    //链接图标
    private String icon = "";
    //链接显示名称
    private String name = "";
    //链接缩略图
    private String thumbnail;

    /**
     * Chat target taken from the launch extras and passed to the share list when forwarding the
     * plugin card; shareMsg passes "0" instead.
     */
    private String friend = "";

    private AMap mAMap;//地图对象
    //声明mlocationClient对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    private OnLocationChangedListener mListener;

    //播放语音和录音对象
    private MediaPlayer mediaPlayer = null;
    private MediaRecorder mediaRecorder = null;
    /**
     * Path of the file that startRecordSound is writing, read back by stopRecordSound to check the
     * size and report it to the page.
     */
    private String curSoundPath = "";

    /**
     * Share kind last read by shareMsg: 0 sends an image message, any other value sends a link
     * card.
     */
    private int type;
    // 小程序声明
    private View rootView;
    /**
     * Spacer at the top of the toolbar layout; setStatusBarHeightAPI21 sizes it to the status bar
     * or hides it.
     */
    private View statusBar;
    private View topView;
    private ImageView thumbnails;

    //视频时间和ID
    private int time, vid;
    //当前播放位置（秒）
    private int curPosition;

    private TextView positionTxt;
    private TextView durationTxt;
    /**
     * Number of uploads in the current uploadFiles batch that have finished, counting successes
     * and failures alike; the batch is done when it equals the list size.
     */
    private int progress = 0;
    private SeekBar progressBar;
    private ImageView videoPlay;
    private ProgressBar loading;
    private View videoContentView;
    private View playView;
    private View fullscreen;
    private View back;
    private View webBack;
    private View menu;
    private View videoContainer;

    /**
     * State for the recording started through the "recordSound" action, kept apart from
     * mediaRecorder so the two recording flows do not release each other's recorder.
     */
    private MediaPlayer webMediaPlayer = null;
    private MediaRecorder webMediaRecorder = null;
    /**
     * Guards the amplitude polling loop in initVoiceRecorderView; webStopRecordSound clears it so
     * that loop ends.
     */
    private boolean webIsRecording = false;
    /**
     * Path of the file the web recorder is writing, uploaded by webStopRecordSound when it is not
     * empty.
     */
    private String webCurSoundPath = "";
    private View voiceContentView;

    private WebVoiceRecorderView webVoiceRecorderView;
    /**
     * Message codes for handler: WHAT_START begins a web recording and WHAT_STOP ends it.
     */
    private static final int WHAT_START = 1;
    private static final int WHAT_STOP = 2;
    private static final int WHAT_TIME = 3;

    /**
     * Runs the web recording on the looper of the thread that created the activity. WHAT_START
     * posts a delayed WHAT_STOP of maxTime seconds before it starts recording, so a recording ends
     * by itself; with maxTime 60 the stop arrives after 60000 ms. Because the start runs inside
     * this same handleMessage call, even maxTime 0 delivers the stop only after recording has
     * begun. webStopRecordSound removes any pending WHAT_STOP, so an early manual stop does not
     * end a later recording.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_START:
                    int minTime = msg.arg1;
                    int maxTime = msg.arg2;
                    // The permission check passes -1 as request code, which
                    // onRequestPermissionsResult does not handle, so a denied request simply
                    // starts no recording.
                    if (checkPermissionsAll(PermissionUtils.STORAGE, -1)) {
                        handler.sendEmptyMessageDelayed(WHAT_STOP, maxTime * 1000);
                        webStartRecordSound();
                    }
                    break;

                case WHAT_STOP:
                    webStopRecordSound();
                    break;
                case WHAT_TIME:
                    break;
            }
        }
    };

    //多图上传回调集合
    private List<String> list;
    //多文件下载任务队列
    private List<String> downloadTask = Collections.synchronizedList(new ArrayList<>());
    //是否裁剪图片
    private int crop = 0;
    //相机输出文件
    private File outputImage;

    /**
     * Temporary VOD credentials copied from the "data" object of the security-token response;
     * startVodsVideoUpload refuses to upload when any of the first four is empty, and a token
     * refresh reuses them.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private String expriedTime = "";
    /**
     * Base address that onUploadSucceed puts in front of the returned video id to build the video
     * URL sent to the page.
     */
    private String returnUrl = "";
    /**
     * Passed as the request id of every upload session; nothing in this class assigns it.
     */
    private String requestID = null;
    /**
     * Overlay video position and size in dp, set by setPlaySource; showVideoView and smallScreen
     * convert them to pixels for the video container.
     */
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * Address handed to prepareToPlay each time start() runs; coverUrl is shown as the thumbnail
     * until the first frame arrives.
     */
    private String mUrl;
    private String coverUrl;
    private int againTime;
    //上传视频
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Progress dialog shared by the multi-file upload and the video upload; dismissing it also
     * cancels the VOD upload through the listener set in onCreate.
     */
    private ProgressView progressView;
    // 视频播放声明

    //视频播放View
    private SurfaceView mSurfaceView;
    //播放器Api对象
    private AliVcMediaPlayer mPlayer;
    //是否正在拖动进度
    private boolean inSeek = false;
    //视频播放完成
    private boolean isCompleted = false;
    //网络监视器
    private NetWatchdog netWatchdog;
    //网络切换提示框
    private AlertDialog netChangeDialog = null;

    /**
     * Reads the launch extras, inflates the toolbar and voice overlay views once so later calls
     * only attach and detach those same instances, builds the HTTP and VOD upload clients, and
     * registers for EventBus events; onDestroy undoes the client and bus setup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LogUtil.i(TAG, "onCreate: ");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            friend = extras.getString("friend");
            dataBean = (PluginsEntity.DataBean) extras.getSerializable("plugins");
        }
        // Inflated without a parent, so nothing shows until initView attaches it with
        // addContentView.
        rootView = getLayoutInflater().inflate(R.layout.activity_plugin_module, null);
        voiceContentView = getLayoutInflater().inflate(R.layout.web_view_voice_play, null);

        // The verifier hands every check to the platform default verifier, so host name checking
        // matches an unconfigured HttpsURLConnection.
        client = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        }).build();
        // init runs before any upload, and onResume, onPause and onDestroy later drive resume,
        // pause and release on this same client.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();

        progressView = new ProgressView(this, R.style.ProgressDialogTheme);
        // Any dismissal of the progress dialog cancels the running VOD upload, including the
        // dismissals done in code when an upload finishes.
        progressView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                vodsVideoUploadClient.cancel();
            }
        });

        // Needed so onEvent receives the player time messages; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        SharedPreferencesUtils.getInstance().setAdvertising("");

        baiduSearch("某某网络工作室");
    }

    /**
     * Entry point for every call from the page: "name" picks the action and "extra" carries its
     * arguments. Screen density is reapplied on each call before dispatch, and the method returns
     * true whatever the action, including names it does not know.
     */
    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider webViewProvider, UZModuleContext uzModuleContext) {
        String action = uzModuleContext.optString("name");
        LogUtil.i(TAG, "onHtml5AccessRequest: name " + action);
        JSONObject extra = uzModuleContext.optJSONObject("extra");
        // The extra payload is logged for every action except "login", whose payload carries the
        // IM token.
        if (!CommonUtil.isBlank(extra) && !"login".equals(action)) {
            LogUtil.i(TAG, "onHtml5AccessRequest: extra " + extra.toString());
        }
        // AutoSize's last argument false applies the size to the screen height: 375 dp in
        // landscape and 667 dp in portrait, so both orientations scale to the same 375 by 667
        // design.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏状态
            AutoSizeCompat.autoConvertDensity(this.getResources(), 375, false);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏状态
            AutoSizeCompat.autoConvertDensity(this.getResources(), 667, false);
        }
        // Shows a consent dialog about the plugin and, once accepted, sends a mini-program token
        // to the page through userInfoListener.
        if ("getUserInfo".equals(action)) {
            getPluginsInfo(dataBean);
        } else if ("share".equals(action)) {
            shareMsg(extra);
        } else if ("sharePlugin".equals(action)) {
            sharePlugin(extra.optString("title"), extra.optString("desc"), extra.optString("image"), extra.optString("extra"));
        } else if ("startRecord".equals(action)) {
            startRecordSound();
        } else if ("stopRecord".equals(action)) {
            stopRecordSound();
        } else if ("openLocation".equals(action)) {
            initLocation();
        } else if ("showView".equals(action)) {
            showView();
        } else if ("hideView".equals(action)) {
            hideView();
        } else if ("setPluginConfig".equals(action)) {
            // Config values are stored under userId_pluginId_key, so each user and plugin keeps
            // its own values; user "12", plugin 7 and key "theme" give the key "12_7_theme".
            com.veltera.baseim.utils.SharedPreferencesUtils.setPluginConfig(getUserInfo().getId() + "_" + dataBean.getId()+"_"+extra.optString("key"), extra.optString("value"));
        } else if ("getPluginConfig".equals(action)) {
            // The stored value is not returned from this call; it goes back to the page as a
            // "pluginConfigListener" event.
            String value = com.veltera.baseim.utils.SharedPreferencesUtils.getPluginConfig(getUserInfo().getId() + "_" + dataBean.getId()+"_"+extra.optString("key"));
            pluginConfigListener(value);
        } else if ("getPluginExtra".equals(action)) {
            getPluginExtra();
        } else if (action.equals("login")) {
            String imToken = extra.optString("token");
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
            String name = extra.optString("name");
            WebUserInfo webUserInfo = new WebUserInfo();
            webUserInfo.setToken(imToken);
            webUserInfo.setId(id);
            webUserInfo.setChatid(chatid);
            webUserInfo.setNoticeId(noticeId);
            webUserInfo.setIcon(icon);
            // Field names differ from the page's keys: chatServerUrl becomes HOST, pushPort
            // becomes TzPoint and serverUrl becomes Domain.
            webUserInfo.setHOST(chatServerUrl);
            webUserInfo.setChatPort(chatPort);
            webUserInfo.setPushServerUrl(pushServerUrl);
            webUserInfo.setTzPoint(pushPort);
            webUserInfo.setUploadImgUrl(uploadImgUrl);
            webUserInfo.setDomain(serverUrl);
            webUserInfo.setName(name);
            // Resolves to the WebUserInfo overload, not the UserInfo one, so the data lands under
            // "web_user_info".
            setUserInfo(webUserInfo);
        } else if ("openVideoPlay".equals(action)) {
            // setPlaySource must run first: showVideoView posts work to the UI thread that reads
            // the geometry and URL it stores.
            setPlaySource(extra.optJSONObject("param"));
            showVideoView();
        } else if ("paseVideo".equals(action)) {
            // Reports the last known position with type 2 to the page; the player itself keeps its
            // state.
            sendVideoTimeToHtml5(2);
        } else if ("closeVideo".equals(action)) {
            // Closes the overlay player and reports its position with type 2, the same type a
            // page-initiated pause uses.
            removeVideoView(2);
        } else if (action.equals("openAlbum")) {
            int crop = extra.optInt("crop");
            // crop decides whether the picked or taken photo goes through the 1:1 cropper before
            // upload; 0 uploads it as it is.
            PhotoAlertDialog(crop);
        } else if ("appVersions".equals(action)) {
            // The version name is sent as "aVersions" after a 500 ms pause on a new thread;
            // failures are only printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject extra1 = new JSONObject();
                        Thread.sleep(500);
                        extra1.put("Version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                        sendEventToHtml5("aVersions", extra1);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                    }
                }
            }).start();
        } else if (action.equals("hotUpdate")) {
            JSONObject extran = uzModuleContext.optJSONObject("extra");
            String url = extran.optString("url");
            // The widget archive is downloaded and unpacked on its own thread, and the outcome
            // reaches the page as a "hotUpdateListener" event with status true or false.
            new Thread(new DownloadWidget(url)).start();
        } else if (action.equals("DownloadNewVersion")) {
            String url = extra.optString("url");
            // Queues the APK with the system download manager; installation starts from
            // DownloadBroadcast when the download completes.
            downLoadApk(getApplication(), url);
        } else if (action.equals("scanning")) {
            Intent intent = new Intent(PluginsModule.this, CommonScanActivity.class);
            intent.putExtra("ScanMode", 768);
            // The decoded text comes back under RESULT_SCAN and is sent to the page as
            // "scanningListener".
            startActivityForResult(intent, RESULT_SCAN);

        } else if (action.equals("uploadImgs")) {
            // Each path is uploaded separately, and the page receives one "uploadImgsListener"
            // event listing the resulting URLs in input order.
            uploadFiles(extra.optJSONArray("files"));
        } else if (action.equals("uploadVideo")) {
            //访问权限授权
            try {
                // Type "1" fetches credentials and then starts the upload; the page hears back
                // through "uploadVideoListener" only on success.
                getVodUploadInfo("1",extra.optString("cover"), extra.optString("video"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equals("openMedia")) {
            // The page's limit and media type are forwarded as they are, with compression turned
            // off; the picker's JSON result is relayed by openMediaListener.
            int maxstr = extra.optInt("maxstr");
            String string = extra.optString("type");
            Intent intent = new Intent(PluginsModule.this, MediaActivity.class);
            intent.putExtra("maxstr", maxstr);
            intent.putExtra("type", string);
            intent.putExtra("compressor",false);
            startActivityForResult(intent, RESULT_MEDIA);
        } else if (action.equals("recordVideo")) {
            Intent intent = new Intent(PluginsModule.this, WXCameraActivity.class);
            // The recorder writes to the app temp path; its result under RESULT_WXCAMERA is either
            // a still photo or a video with a cover.
            intent.putExtra("videoFile", FileUtils.getTempPath());
            intent.putExtra("type", 258);
            startActivityForResult(intent, RESULT_WXCAMERA);
        } else if (action.equals("photoBrowser")) {
            String img = extra.optString("placeholderImg");
            JSONArray thumbnailsURL = extra.optJSONArray("thumbnails");
            JSONArray imgs = extra.optJSONArray("imgs");
            JSONArray orgImgs = extra.optJSONArray("orgImgs");
            int activeIndex = extra.optInt("activeIndex");
            // Nothing opens when "imgs" is empty; otherwise each URL becomes one ImageModel in
            // page order.
            if (imgs.length() > 0) {
                List<ImageModel> models = new ArrayList<ImageModel>();
                for (int i = 0; i < imgs.length(); i++) {
                    ImageModel item = new ImageModel.Builder()
                            .path(imgs.optString(i)).build();
                    models.add(item);
                }

                Intent intent = new Intent(PluginsModule.this, GalleryActivity.class);

                Bundle bundle = new Bundle();
                // The whole models list is stored as the single element of the parcelable list
                // "data", next to the start index.
                ArrayList data = new ArrayList<>();
                data.add(models);
                bundle.putParcelableArrayList("data", data);
                bundle.putInt("activeIndex", activeIndex);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (action.equals("videoBrowser")) {
            int crop = extra.optInt("crop");
            String videoUrl = extra.optString("url");
            String title = extra.optString("title");
            // Opens the full-screen player with just the URL and title; the crop value read above
            // is not passed on.
            Intent intent = new Intent(PluginsModule.this, AliVideoPlayActivity.class);
            intent.putExtra("url", videoUrl);
            intent.putExtra("title", title);
            startActivity(intent);
        } else if (action.equals("liguiPlay")) {
            String videoUrl = extra.optString("url");
            String title = extra.optString("title");
            int viewTime = extra.optInt("viewTime");
            int playTime = extra.optInt("playTime");
            int outh = extra.optInt("outh");
            // Same player as "videoBrowser" but with viewTime, playTime and outh forwarded; while
            // playing, its time reports arrive back through onEvent.
            Intent intent = new Intent(PluginsModule.this, AliVideoPlayActivity.class);
            intent.putExtra("url", videoUrl);
            intent.putExtra("title", title);
            intent.putExtra("viewTime", viewTime);
            intent.putExtra("playTime", playTime);
            intent.putExtra("outh", outh);
            startActivity(intent);
        } else if (action.equals("passwordPage")) {
            // Both page types return through RESULT_PASSWORD, so the entered value reaches the
            // page the same way; other type values open nothing.
            String type = extra.optString("type");
            if (type.equals("Controller")) {
                startActivityForResult(new Intent(PluginsModule.this, WebPassWordManagerActivity.class), RESULT_PASSWORD);
            } else if (type.equals("Keyboard")) {
                startActivityForResult(new Intent(PluginsModule.this, NumberKeyboardActivity.class), RESULT_PASSWORD);
            }
        } else if (action.equals("recordSound")) {
            int minTime = extra.optInt("minTime");
            int maxTime = extra.optInt("maxTime");
            // Start and stop go through handler messages so the maxTime limit can be enforced by a
            // delayed WHAT_STOP.
            Message msg = handler.obtainMessage();
            msg.what = WHAT_START;
            msg.arg1 = minTime;
            msg.arg2 = maxTime;
            handler.sendMessage(msg);
        } else if (action.equals("locationInfo")) {
            // Same path as "openLocation": one location fix, reported through locationListener and
            // locationInfoListener.
            initLocation();
        } else if (action.equals("openWin")) {
            String name = extra.optString("name");
            // Only the "videoBrowser" window name is handled, with its arguments nested under
            // "param".
            if (name.equals("videoBrowser")) {
                JSONObject param = extra.optJSONObject("param");
                String videoUrl = param.optString("url");
                String title = param.optString("title");
                int viewTime = param.optInt("viewTime");
                int playTime = param.optInt("playTime");
                int outh = param.optInt("outh");
                Intent intent = new Intent(PluginsModule.this, AliVideoPlayActivity.class);
                intent.putExtra("url", videoUrl);
                intent.putExtra("title", title);
                intent.putExtra("viewTime", viewTime);
                intent.putExtra("playTime", playTime);
                intent.putExtra("outh", outh);
                startActivity(intent);
            }
        } else if (action.equals("openMiniPage")) {

        } else if (action.equals("cityList")) {
            Intent intent = new Intent(PluginsModule.this, CityPickerActivity.class);
            // The picked city is sent to the page as "cityListListener" from onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
        } else if (action.equals("firstInstallation")) {
            // Sends the app's external files directory, with a trailing separator, as
            // "getFirstInstallation" after a 50 ms pause.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(50);
                        JSONObject extra = new JSONObject();
                        extra.put("path", getExternalFilesDir(null) + File.separator);
                        sendEventToHtml5("getFirstInstallation", extra);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (action.equals("downLoader")) {
            startActivity(new Intent(PluginsModule.this, TasksDownLoaderActivity.class));
        }
        // The call is reported as handled for every action name, known or not.
        return true;
    }

    /**
     * Attaches the toolbar only when it is not already attached, so repeated "showView" calls do
     * not stack copies; after hideView detaches it, the next call attaches the same view again and
     * rebinds its listeners.
     */
    private void initView() {
        if (rootView.getParent() == null) {
            addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            statusBar = rootView.findViewById(R.id.status_bar);
            topView = rootView.findViewById(R.id.topView);
            menu = rootView.findViewById(R.id.menu);
            back = rootView.findViewById(R.id.back);

            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createMenuPopup();
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Runs after statusBar is looked up, since it resizes or hides that view.
            setStatusBarHeightAPI21();
        }
    }

    /**
     * From API 21 the layout draws under a transparent status bar and the spacer is set to the
     * status bar height, so the toolbar content sits just below it; older versions keep the system
     * bar and drop the spacer.
     */
    public void setStatusBarHeightAPI21() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = CommonUtil.getStatusBarHeight(getApplication());
            statusBar.getLayoutParams().height = statusBarHeight;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a bottom popup whose single item forwards this plugin as a chat card; the window is
     * dimmed to 0.5 while the popup is up and restored to 1 when it closes.
     */
    private void createMenuPopup() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.view_plugins_menu, null);
        TextView sendMsg = (TextView) view.findViewById(R.id.sendMsg);
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(PluginsModule.this, ShareChatListAvtivity.class);
                intent.putExtra("type", "type_zhuanfa");
                Bundle bundle = new Bundle();
                bundle.putString("friend", friend);
                // The card's extra is a JSON object with pid, name, info, icon and image taken
                // from the plugin descriptor.
                ChatMessage message = new ChatMessage();
                    message.setContent(dataBean.getName());
                    message.setContentType("plugins");
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put("pid",dataBean.getId());
                    jObj.put("name",dataBean.getName());
                    jObj.put("info",dataBean.getInfo());
                    jObj.put("icon",dataBean.getIcon());
                    jObj.put("image",dataBean.getImage());
                    // org.json removes a key when it is put with a null value, so the serialized
                    // card has no "extra" key.
                    jObj.put("extra",null);
                    message.setExtra(jObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bundle.putSerializable("ChatMessage", message);
                intent.putExtras(bundle);
                // The share screen's result is copied into this activity's own result in
                // onActivityResult.
                startActivityForResult(intent, RESULT_ZHUANFA_MESSAGE);
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);  //设置窗口宽度
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);  //设置窗口高度
        // Focusable and outside-touchable with a background drawable set, so taps outside or the
        // back key close the popup and run the dismiss listener.
        popupWindow.setFocusable(true);  //设置窗口可聚集
        popupWindow.setOutsideTouchable(true);  //设置窗口可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable());  //设置窗口背景

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置窗口消失屏幕变亮度
                backgroundAlpha(1f);
            }
        });
        //设置窗口出现时屏幕变暗变亮度
        backgroundAlpha(0.5f);
    }

    /**
     * Fetches the plugin's company and name, then asks the user before any token is issued; only
     * the right button continues to getMiniToken. Request errors, unsuccessful responses and the
     * left button all leave the page without a reply.
     */
    private void getPluginsInfo(PluginsEntity.DataBean dataBean) {
        SendRequest.getPluginsInfo(ImApplication.userInfo.token, String.valueOf(dataBean.getId()), new GenericsCallback<PluginsInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(PluginsInfoEntity pluginsInfoEntity, int i) {
                if (pluginsInfoEntity.isSuccess()) {
                    // Density is set again here because the response arrives after
                    // onHtml5AccessRequest has already returned.
                    int orientation = PluginsModule.this.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏状态
                        AutoSizeCompat.autoConvertDensity(PluginsModule.this.getResources(), 375, false);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        //竖屏状态
                        AutoSizeCompat.autoConvertDensity(PluginsModule.this.getResources(), 667, false);
                    }
                    DialogManager.ShowConfirmDialog(PluginsModule.this, "由" + pluginsInfoEntity.getData().getCompany() + "开发的" + "小程序" + "《" + pluginsInfoEntity.getData().getName() + "》" + "，想要获取您的用户信息。", new DialogManager.Listener() {
                        @Override
                        public void onItemRight() {
                            getMiniToken(dataBean.getId());
                        }

                        @Override
                        public void onItemLeft() {

                        }
                    });
                }
            }

        });
    }

    /**
     * Sends the descriptor's extra string after 100 ms, or an empty string when there is no
     * descriptor or its extra is blank.
     */
    private void getPluginExtra() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    JSONObject jsonObject = new JSONObject();
                    if (dataBean != null && !CommonUtil.isBlank(dataBean.getExtra())) {
                        jsonObject.put("extra", dataBean.getExtra());
                    } else {
                        jsonObject.put("extra","");
                    }
                    sendEventToHtml5("pluginExtraListener", jsonObject);
                    LogUtil.i(TAG, "run: pluginExtraListener " + jsonObject.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //show底部工具栏
    private void showView() {
        // runOnUiThread runs at once on the UI thread and otherwise posts, so this works from
        // whatever thread delivers the page's call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    //hide底部工具栏
    private void hideView() {
        // Only detaches the toolbar; the view object stays in rootView so a later showView can
        // attach it again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rootView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) rootView.getParent();
                    parent.removeView(rootView);
                }
            }
        });
    }

    //获取小程序token
    private void getMiniToken(int id) {
        // Posts the user token and plugin id; on success the "data" string goes to the page as
        // miniToken, and on a business failure the server's "msg" is shown as a toast. A loading
        // dialog covers the request between onBefore and onAfter.
        OkHttpUtils
                .post()
                .url(com.misarex.asynchttp.APIUrls.URL_POST_USER_GETMINITOKEN)
                .addParams("token", getUserInfo().getToken())
                .addParams("pid", String.valueOf(id))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getBoolean("success")) {
                                String msg = object.optString("data");
                                userInfoListener(msg);
                            } else {
                                String msg = object.getString("msg");
                                ToastUtils.showShort(getApplication(), "" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onBefore(Request request, int i) {
                        LoadingManager.showLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onAfter(int i) {
                        LoadingManager.hideLoadingDialog(PluginsModule.this);
                    }

                });
    }

    //分享链接
    private void shareMsg(JSONObject extra) {
        // Builds a chat message and opens the share list with target "0". Type 0 sends the URL as
        // an image message, using it as content, URL, extra and thumbnail; any other type sends a
        // link card whose extra JSON carries title, url, desc, thumUrl, icon and name.
        Intent intent = new Intent(this, ShareChatListAvtivity.class);
        intent.putExtra("type", "type_zhuanfa");
        Bundle bundle = new Bundle();
        bundle.putString("friend", "0");
        ChatMessage message = new ChatMessage();
        // The share fields are stored on the activity and keep their values until the next share.
        type = extra.optInt("type", 0);
        if (type == 0) {
            //0:图片 1：链接
            url = extra.optString("url");
            message.setContent(url);
            message.setUrl(url);
            message.setExtra(url);
            //获得分享图片消息的消息体
            message.setThumbnailUrl(url);
            message.setContentType("pic");
        } else {
            title = extra.optString("title");
            url = extra.optString("url");
            desc = extra.optString("desc");
            thumbnail = extra.optString("thumbnail");
            icon = extra.optString("icon");
            name = extra.optString("name");
            try {
                JSONObject jObj = new JSONObject();
                jObj.put("title", title);
                jObj.put("url", url);
                jObj.put("desc", desc);
                jObj.put("thumUrl", thumbnail);
                jObj.put("icon", icon);
                jObj.put("name", name);
                message.setExtra(jObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setContentType("share");
        }
        bundle.putSerializable("ChatMessage", message);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_ZHUANFA_MESSAGE);
    }

    //转发插件
    private void sharePlugin(String title, String desc, String image, String extra) {
        // Forwards the plugin as a chat card like the menu item, but title, description, image and
        // extra come from the page while pid and icon come from the plugin descriptor.
        Intent intent = new Intent(this, ShareChatListAvtivity.class);
        intent.putExtra("type", "type_zhuanfa");
        Bundle bundle = new Bundle();
        bundle.putString("friend", friend);
        ChatMessage message = new ChatMessage();
            message.setContent(dataBean.getName());
            message.setContentType("plugins");
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("pid",dataBean.getId());
            jObj.put("name",title);
            jObj.put("info",desc);
            jObj.put("icon",dataBean.getIcon());
            jObj.put("image",image);
            jObj.put("extra",extra);
            message.setExtra(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putSerializable("ChatMessage", message);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_ZHUANFA_MESSAGE);
    }

    /**
     * 初始化地图
     */
    private void initLocation() {
        // The map object is created once from a MapView that is never shown; it is only used as
        // the location source driver, and each later call repeats setUpMap to request a new fix.
        if (mAMap == null) {
            mAMap = new MapView(this).getMap();
        }
        setUpMap();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 设置定位监听
        mAMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // One fix per start: each openLocation call starts the client again and onLocationChanged
        // fires once for that request.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        // Minimum zoom is pinned to 16 while the camera zooms to 16, then the limits are reset so
        // the fixed zoom does not stay enforced.
        mAMap.setMinZoomLevel(Float.valueOf("16"));
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(Float.valueOf("16")));
        mAMap.resetMinMaxZoomPreference();
        // 隐藏定位按钮
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Results are passed on only between activate and deactivate, while mListener is set. With
        // error code 0 the page gets both locationListener and locationInfoListener; on any other
        // code it gets only locationListener with empty names and zero coordinates, and the code
        // and message are logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener(amapLocation.getPoiName(), amapLocation.getAddress(), amapLocation.getLongitude(), amapLocation.getLatitude());
                locationInfoListener(amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getDistrict(), amapLocation.getPoiName(), amapLocation.getAddress(), amapLocation.getLongitude(), amapLocation.getLatitude(), true);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                locationListener("", "", 0, 0);
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtil.i("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client and option are built only when no client exists; deactivate destroys the
        // client and nulls it, so the next activation builds a fresh one in high-accuracy mode.
        mListener = listener;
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
        // Stops and destroys the client and drops the listener, so later fixes are not delivered.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 开始录用声音
     */
    private synchronized void startRecordSound() {
        // Stops and releases any playing player, releases any earlier recorder, then records the
        // microphone as AMR-NB into a temp file named after the current time in ms. When the temp
        // file cannot be created, the new recorder is never started and curSoundPath keeps its old
        // value.
        LogUtil.i(TAG, "startRecordSound: ");
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // MediaRecorder needs this order: source, then output format, then encoder, then output
        // file, then prepare and start; a different order throws IllegalStateException.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        File file = FileUtils.createTempFile(System.currentTimeMillis() + "_AMR.amr");
        if (file != null && file.exists()) {
            curSoundPath = file.getPath();
            mediaRecorder.setOutputFile(curSoundPath);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 结束录制音频
     */
    private synchronized void stopRecordSound() {
        // Stops and frees the recorder and, when the file exists with a positive size, sends its
        // local path to the page as a "recordSoundListener" event with key "file". Calling it with
        // no recorder does nothing.
        LogUtil.i(TAG, "stopRecordSound: ");
        if (mediaRecorder != null) {
            try {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                File file = new File(curSoundPath);
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(curSoundPath, 1);
                LogUtil.i(TAG, "stopRecordSound: size " + fileOrFilesSize);
                if (file.exists() && fileOrFilesSize > 0) {
                    recordSoundListener(curSoundPath);
                }
            } catch (IllegalStateException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
                // A stop right after the start throws; the recorder is released all the same.
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            } catch (Exception e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            }
        }
    }

    //返回插件配置参数
    private void pluginConfigListener(final String msg) {
        // Returns a stored config value to the page as "value" from a background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", msg);
                    sendEventToHtml5("pluginConfigListener", jsonObject);
                    LogUtil.i(TAG, "run: pluginConfigListener " + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //返回小程序token
    private void userInfoListener(final String msg) {
        // Hands the token from getMiniToken to the page as "miniToken" under the
        // "userInfoListener" event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("miniToken", msg);
                    sendEventToHtml5("userInfoListener", jsonObject);
                    LogUtil.i(TAG, "run: userInfoListener");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //返回录音文件路径
    private void recordSoundListener(final String str) {
        // Sends the local recording path under key "file"; webRecordSoundListener uses the same
        // event name with key "url" for the uploaded address.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("file", str);
                    sendEventToHtml5("recordSoundListener", jsonObject);
                    LogUtil.i(TAG, "run: recordSoundListener " + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //返回定位信息
    private void locationListener(final String addrName, final String detailAddr, final double longitude, final double latitude) {
        // Reports name, address and coordinates under "locationListener" after 50 ms; a failed fix
        // arrives as empty strings and zeros.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("addrName", addrName);
                    jsonObject.put("detailAddr", detailAddr);
                    jsonObject.put("latitude", latitude);
                    jsonObject.put("longitude", longitude);
                    sendEventToHtml5("locationListener", jsonObject);
                    LogUtil.i(TAG, "run: locationListener " + jsonObject);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Writes to the cache under "user_info", while getUserInfo reads the application-wide
     * ImApplication.userInfo instead of this cache.
     */
    public void setUserInfo(UserInfo userInfo) {
        MsgCache.get(getApplication()).put("user_info", userInfo);
    }

    public UserInfo getUserInfo() {
        return ImApplication.userInfo;
    }

    /**
     * Changes the alpha of the whole window with FLAG_DIM_BEHIND set; createMenuPopup uses 0.5
     * while its popup shows and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker, camera, scan or share sends
     * nothing back to the page.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册
                case RESULT_GALLERY:
                    if (null != data && null != data.getData()) {
                        // The picked image's URI is turned into a file path through the MediaStore
                        // DATA column, then uploaded as is or sent to the cropper depending on
                        // crop.
                        Uri dataUri = com.baselibrary.utils.CommonUtil.getPictureUri(data, this);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(dataUri, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imagePath = cursor.getString(columnIndex);
                        cursor.close();
                        if (crop == 0) {
                            uploadAlbum(imagePath);
                        } else {
                            startPhotoClip(imagePath);
                        }
                    }
                    break;
                //拍照
                case RESULT_CAMERA:
                    // outputImage is the file openCamera handed to the camera, and crop is the
                    // value PhotoAlertDialog stored before the camera opened.
                    if (crop == 0) {
                        uploadAlbum(outputImage.getPath());
                    } else {
                        startPhotoClip(outputImage.getPath());
                    }
                    break;
                //裁剪
                case RESULT_CROP:
                    if (null != data) {
                        // The cropper returns a file path under "clipPicture", and the cropped
                        // image is uploaded like any album image.
                        String clipPicture = data.getStringExtra("clipPicture");
                        uploadAlbum(clipPicture);
                    }
                    break;
                //二维码
                case RESULT_SCAN:
                    if (null != data) {
                        // The decoded scan text is sent to the page under key "url", whatever kind
                        // of content it holds.
                        final String result = data.getStringExtra("result");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject extra = new JSONObject();
                                    extra.put("url", result);
                                    sendEventToHtml5("scanningListener", extra);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                //多媒体回调
                case RESULT_MEDIA:
                    if (null != data) {
                        // The picker's JSON string is relayed unchanged to the page as a parsed
                        // object.
                        String resultJson = data.getStringExtra("resultJson");
                        openMediaListener(resultJson);
                    }
                    break;
                //短视频录制回调
                case RESULT_WXCAMERA:
                    if (null != data) {
                        // "capture" uploads the still image as an album photo; "record" starts the
                        // VOD upload of the video together with its cover.
                        String type = data.getStringExtra("type");
                        if (type.equals("capture")) {
                            //拍摄照片回调
                            uploadAlbum(data.getStringExtra("path"));
                        } else if (type.equals("record")) {
                            //拍摄视频回调
                            String cover = data.getStringExtra("cover");
                            String video = data.getStringExtra("path");
                            try {
                                getVodUploadInfo("1",cover, video);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                //支付密码键盘回调
                case RESULT_PASSWORD:
                    if (null != data) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject extra = new JSONObject();
                                    // The keyboard or manager screen returns the entered digits
                                    // under "number", and they reach the page as "password".
                                    extra.put("password", data.getStringExtra("number"));
                                    sendEventToHtml5("passwordPageListener", extra);
                                    LogUtil.i(TAG, "passwordPageListener");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case REQUEST_CODE_PICK_CITY:
                    if (null != data) {
                        // The page receives the picked city's toString text under "City".
                        final City userCity = (City) data.getSerializableExtra("city");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject extra = new JSONObject();
                                    extra.put("City", userCity.toString());
                                    sendEventToHtml5("cityListListener", extra);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                // The share screen's extras become this activity's result, so whoever started this
                // activity gets them when it finishes.
                case RESULT_ZHUANFA_MESSAGE:
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        if (null != bundle) {
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            PluginsModule.this.setResult(RESULT_OK, intent);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Grants are checked by index against the expected permission array; a shorter grantResults
     * array counts as denied. With a storage array of length 2 and grantResults holding one
     * GRANTED entry, index 1 is out of range, the request counts as denied and the app settings
     * page opens. When granted, the gallery or camera flow continues where PhotoAlertDialog left
     * off.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RESULT_GALLERY:
                boolean granted = true;
                for (int i = 0; i < PermissionUtils.storage.length; i++) {
                    if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, RESULT_GALLERY);
                } else {
                    PermissionUtils.openAppDetails(this, "储存");
                }
                break;

            case RESULT_CAMERA:
                granted = true;
                for (int i = 0; i < PermissionUtils.camera.length; i++) {
                    if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    openCamera();
                } else {
                    PermissionUtils.openAppDetails(this, "储存和相机");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs on the main thread for player messages; param1 holds a time in ms, which the helpers
     * send to the page in whole seconds. Both code types are checked separately, so each event is
     * handled on its own merit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBus event) {
        if (event.getCodeType().equals("playTime")) {
            int  time = (int) event.getParam1();
            playTimeListener(time);
        }
        if (event.getCodeType().equals("closePlay")) {
            int  time = (int) event.getParam1();
            closePlayListener(time);
        }
    }

    /**
     * Integer division drops the fraction: 65400 ms goes out as 65.
     */
    private void playTimeListener (final int time){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("time", time/1000);
                    sendEventToHtml5("playTime", jsonObject);
                    LogUtil.i(TAG, "playTime: " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same conversion as playTimeListener, sent under "closePlay" when the full-screen player
     * closes.
     */
    private void closePlayListener (final int time){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("time", time/1000);
                    sendEventToHtml5("closePlay", jsonObject);
                    LogUtil.i(TAG, "closePlay: " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Parses the picker's result string and forwards it as "openMediaListener"; a string that is
     * not valid JSON sends nothing.
     */
    private void openMediaListener(final String resultJson) {
        LogUtil.i(TAG, "openMediaListener: resultJson " + resultJson);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    sendEventToHtml5("openMediaListener", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Tells the page the overlay video's id and last position in seconds under "closeVIdeoListen".
     * Type 1 comes from native back actions, type 2 from page requests and from showVideoView
     * replacing an old overlay; curPosition is the value the last progress tick stored.
     */
    private void sendVideoTimeToHtml5(int type) {
        final int f_type = type;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", f_type);
                    jsonObject.put("vid", vid);
                    jsonObject.put("againTime", curPosition);
                    sendEventToHtml5("closeVIdeoListen", jsonObject);
                    LogUtil.i(TAG, "run: closeVIdeoListen " + jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onPageFinished(WebViewProvider webViewProvider, String s) {

    }

    private void baiduSearch(String str) {
        OkHttpUtils
                .get()
                .url("https://www.baidu.com/s?wd="+str)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtil.i(TAG, "onResponse: " + s);
                    }

                });
    }

    private void locationInfoListener(final String province, final String city, final String district, final String addrName, final String detailAddr, final double longitude, final double latitude, final boolean success) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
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
     * Uploads every listed file in parallel and answers once with all results in input order. Each
     * callback writes into the slot of its own index: the returned "ok" URL on success, an empty
     * string on failure. With three files where the second fails, the page receives ["u1", "",
     * "u3"] in that order whatever order the responses come in. An empty array returns at once
     * with no dialog and no event.
     */
    private void uploadFiles(JSONArray files) {
        if (files.length() == 0) {
            return;
        }
        list = new ArrayList<>();
        for (int i = 0; i < files.length(); i++) {
            // A JSON entry that cannot be read is skipped, so the list and the counter target
            // shrink by one.
            try {
                // A path outside the external storage names no file to send, so its upload fails.
                list.add(WebFileUtils.externalPath((String) files.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The counter is reset before any request starts, since both callbacks compare it with the
        // list size to spot the last finished upload.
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
            OkHttpUtils.post()
                    .addFile("file", list.get(i).substring(list.get(i).lastIndexOf("/") + 1), new File(list.get(i)))
                    .url(getWebUserInfo().uploadImgUrl)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void onAfter(int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.i(TAG, "onResponse: " + response);
                            try {
                                // The counter goes up before the response is parsed, so a finished
                                // upload counts even when its body carries no "ok" field.
                                progress += 1;
                                JSONObject jsonObject = new JSONObject(response);
                                String url = jsonObject.getString("ok");
                                list.set(finalI, url);
                                LogUtil.i(TAG, "onResponse: " + progress);
                                progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
                                if (progress == list.size()) {
                                    // On success the dialog is closed and the list sent after a
                                    // 500 ms delay; the failure path does both at once.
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

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed upload leaves an empty string in its slot, so the page can
                            // match each position to its input file.
                            list.set(finalI, "");
                            progress += 1;
                            progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
                            if (progress == list.size()) {
                                progressView.dismiss();
                                uploadImgsListener(list);
                            }
                        }
                    });
        }

    }

    /**
     * Sends the upload results as the "urls" array; an empty list sends nothing.
     */
    private void uploadImgsListener(final List<String> datas) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (datas.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        for (String s : datas) {
                            jsonArray.put(s);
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
     * 开始录用声音
     */
    private synchronized void webStartRecordSound() {
        // Same recorder setup as startRecordSound but writing to a WebFileUtils temp file. The
        // recording flag and the level overlay are set only after start succeeds, so a failed
        // start leaves no overlay and no polling loop.
        LogUtil.i(TAG, "startRecordSound: ");
        if (webMediaPlayer == null) {
            webMediaPlayer = new MediaPlayer();
        } else {
            if (webMediaPlayer != null && webMediaPlayer.isPlaying()) {
                webMediaPlayer.stop();
                webMediaPlayer.release();
                webMediaPlayer = null;
            }
        }
        if (webMediaRecorder != null) {
            webMediaRecorder.release();
            webMediaRecorder = null;
        }
        webMediaRecorder = new MediaRecorder();
        webMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
        webMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        webMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        File file = WebFileUtils.createTempFile(System.currentTimeMillis() + "_AMR.amr");
        if (file != null && file.exists()) {
            webCurSoundPath = file.getPath();
            webMediaRecorder.setOutputFile(webCurSoundPath);
            try {
                webMediaRecorder.prepare();
                webMediaRecorder.start();
                // The flag is set before the overlay is attached, because the polling loop started
                // there runs only while it is true.
                webIsRecording = true;
                initVoiceRecorderView();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 结束录制音频
     */
    private synchronized void webStopRecordSound() {
        // Clears the recording flag first so the amplitude loop ends, then stops and frees the
        // recorder, uploads the file when it is not empty and removes the overlay. Called by the
        // maxTime timer and by the back key while the overlay is shown.
        LogUtil.i(TAG, "stopRecordSound: ");
        webIsRecording = false;
        if (webMediaRecorder != null) {
            try {
                webMediaRecorder.setOnErrorListener(null);
                webMediaRecorder.setOnInfoListener(null);
                webMediaRecorder.setPreviewDisplay(null);
                webMediaRecorder.stop();
                webMediaRecorder.reset();
                webMediaRecorder.release();
                webMediaRecorder = null;
                File file = new File(webCurSoundPath);
                double fileOrFilesSize = com.baselibrary.utils.FileSizeUtil.getFileOrFilesSize(webCurSoundPath, 1);
                LogUtil.i(TAG, "stopRecordSound: size " + fileOrFilesSize);
                if (file.exists() && fileOrFilesSize > 0) {
                    uploadSound(webCurSoundPath);
                }
                removeVoiceRecorderView();
                // Drops the pending maxTime stop so it cannot end a recording started later.
                handler.removeMessages(WHAT_STOP);
            } catch (IllegalStateException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
                // A stop right after the start throws; the recorder is released all the same.
                if (webMediaRecorder != null) {
                    webMediaRecorder.release();
                    webMediaRecorder = null;
                }
                removeVoiceRecorderView();
            } catch (Exception e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            }
        }
    }

    //显示录音
    public void initVoiceRecorderView() {
        // Attaches the level overlay only when it is not already attached, then polls on a
        // background thread every 100 ms while recording, handing each reading to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceContentView != null && voiceContentView.getParent() == null) {
                    addContentView(voiceContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    webVoiceRecorderView = (WebVoiceRecorderView) voiceContentView.findViewById(R.id.voice_recorder);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (webIsRecording) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (webVoiceRecorderView != null && webMediaRecorder != null) {
                                                // getMaxAmplitude gives at most 32767, so
                                                // multiplying by 7 and dividing by 0x8000 (32768)
                                                // maps it to a level from 0 to 6; an amplitude of
                                                // 16384 becomes 3.
                                                int recordLevel = webMediaRecorder.getMaxAmplitude() * 7 / 0x8000;
                                                webVoiceRecorderView.startRecorder(recordLevel);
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
        });
    }

    //移除录音控件
    private void removeVoiceRecorderView() {
        // Detaches the level overlay on the UI thread; the view object stays for the next
        // recording.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceContentView != null && voiceContentView.getParent() != null) {
                    LogUtil.i(TAG, "removeVoiceRecorderView: ");
                    ViewGroup parent = (ViewGroup) voiceContentView.getParent();
                    parent.removeView(voiceContentView);
                }
            }
        });
    }

    /**
     * Posts the recording to the cached upload URL, using the part after the last "/" as file
     * name; the server's "ok" address is forwarded to the page, and a failed upload is not
     * reported.
     */
    private void uploadSound(String url) {
        LogUtil.i(TAG, "uploadSound: " + url);
        String temp = url.substring(url.lastIndexOf("/") + 1);
        OkHttpUtils.post().addFile("file", temp, new File(url)).url(getWebUserInfo().uploadImgUrl).build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        com.baselibrary.manager.LoadingManager.showLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "onResponse: " + response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String url = jObj.getString("ok");
                            webRecordSoundListener(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    //发送音频的URL
    private void webRecordSoundListener(final String url) {
        // Sends the uploaded address under "url" with the same event name that recordSoundListener
        // uses for local paths under "file".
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
     * 使用系统下载器下载apk
     *
     * @param context
     * @param downloadUrl
     */
    public void downLoadApk(Context context, String downloadUrl) {
        // Queues the APK as app_name.apk with the system download manager over Wi-Fi only, after
        // deleting any earlier copy in the public download folder. The completion receiver is
        // registered only on the first call.
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request mRequest = new DownloadManager.Request(uri);
        // 指定只能通过WIFI下载
        mRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

        String name = getResources().getString(R.string.app_name) + ".apk";
        // This path is both the file deleted before the download and the file the completion
        // receiver later opens for install.
        File file = new File(Environment.getExternalStorageDirectory() + "/download", name);
        if (file.exists()) {
            //如果文件存在,则删除
            file.delete();
        }
        // 设置下载文件保存的路径和文件名
        mRequest.setDestinationInExternalFilesDir(this,
                Environment.DIRECTORY_DOWNLOADS, name);
        // 下载完存放位置
        mRequest.setDestinationInExternalPublicDir("/download", getResources().getString(R.string.app_name) + ".apk");
        // 显示下载界面
        mRequest.setVisibleInDownloadsUi(true);
        mRequest.allowScanningByMediaScanner();
        // 通知栏显示
        mRequest.setTitle(getResources().getString(R.string.app_name) + "更新下载");
        mRequest.setDescription(getResources().getString(R.string.app_name) + "更新下载");

        // The last destination set on the request is the public "/download" directory, so the APK
        // lands at the same path as file above.
        mDownloadManager.enqueue(mRequest);

        IntentFilter completeFilter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        completeFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        completeFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);

        // Later calls reuse the first receiver and its file, which points to the same path because
        // the name comes only from app_name.
        if (mDownloadBroadcast == null) {
            mDownloadBroadcast = new DownloadBroadcast(file);
            registerReceiver(mDownloadBroadcast, completeFilter);
        }
    }

    /**
     * 广播接收系统下载
     */
    private class DownloadBroadcast extends BroadcastReceiver {

        /**
         * Holds the APK location so the installer can be opened once the download completes.
         */
        private final File file;

        public DownloadBroadcast(File file) {
            this.file = file;
            LogUtil.i(TAG, "DownloadBroadcast: " + file.getAbsolutePath());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_DOWNLOAD_COMPLETE opens the installer; the notification-click and
            // view-downloads actions it also receives are ignored.
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0及以上
                    //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数三 共享的文件
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(getApplication(), getPackageName() + ".provider", file);
                    i.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(i);
            }
        }
    }

    /**
     * Downloads a widget archive on its own thread and unpacks it. The URL sits in downloadTask
     * for the duration of run, and any exception while downloading or unpacking reports status
     * false to the page.
     */
    private class DownloadWidget implements Runnable {

        private String url = "";

        public DownloadWidget(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            LogUtil.i(TAG, "downloading " + url);
            downloadTask.add(url);
            InputStream is = null;
            OutputStream os = null;
            try {
                // The archive is always written as "widget.zip", so a new download replaces the
                // previous one.
                File widgetFile = WebFileUtils.createWidgetFile("widget.zip");
                URL u = new URL(url);
                HttpURLConnection httpURLConnection = (HttpURLConnection) u.openConnection();
                httpURLConnection.setRequestMethod("GET");
                // The connection gives up after 15 s without connecting or 30 s without data, and
                // the exception path then reports failure.
                httpURLConnection.setConnectTimeout(15 * 1000);
                httpURLConnection.setReadTimeout(30 * 1000);
                is = httpURLConnection.getInputStream();
                os = new FileOutputStream(widgetFile);
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }

                // unWidgetZip opens getWidgetPath() + "widget.zip", so this works only when
                // createWidgetFile places the file in that same directory.
                unWidgetZip("widget.zip", WebFileUtils.getWidgetPath());

            } catch (Exception e) {
                e.printStackTrace();
                hotUpdateListener(false);
            } finally {
                try {
                    if (os != null) os.close();
                    if (is != null) is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            downloadTask.remove(url);
        }
    }

    /**
     * Unpacks an archive from outPutPath into outPutPath. Directory entries are created and the
     * first segment of the last one seen is kept as the widget folder; file entries are copied
     * with a 1 MB buffer. Once every entry is written the page gets status true and the widget
     * folder path is cached; an IOException skips both and reaches the caller.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public boolean unWidgetZip(String name, String outPutPath) throws IOException {
        // 解压zip到指定的路径
        File outfile = new File(outPutPath);
        if (!outfile.exists()) {
            outfile.mkdirs();
        }
        String h5widgetFileName = null;
        String widgetFile = outPutPath + name;
        LogUtil.i(TAG, "unWidgetZip: widgetFile " + widgetFile);
        FileInputStream fileInputStream = new FileInputStream(widgetFile);
        ZipInputStream inZip = new ZipInputStream(fileInputStream);
        try {
        //遍历每一个文件或文件夹，创建解压路径
        byte[] buf = new byte[1024 * 1024];
        ZipEntry zipEntry;
        String szName = "";
        // The canonical form, with a trailing separator, is the prefix every extracted path has to
        // start with.
        String outCanonicalPath = outfile.getCanonicalPath() + File.separator;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            // 跳过会解压到目标目录之外的条目
            if (!new File(outPutPath + File.separator + szName).getCanonicalPath().startsWith(outCanonicalPath)) {
                continue;
            }
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                h5widgetFileName = szName;
                // Keeps only the top folder of a directory entry: "app/" and "app/img/" both give
                // "app".
                h5widgetFileName = h5widgetFileName.substring(0, h5widgetFileName.indexOf("/"));
                LogUtil.i(TAG, "unWidgetZip: h5widgetFileName " + h5widgetFileName);
                File folder = new File(outPutPath + File.separator + szName);
                folder.mkdir();
            } else {
                File file = new File(outPutPath + File.separator + szName);
                // createNewFile needs the parent folder, which comes from a directory entry
                // earlier in the archive.
                file.createNewFile();
                //获取文件的输出流
                FileOutputStream fOut = new FileOutputStream(file);
                try {
                int len;
                //读取（字节）字节到缓冲区
                while ((len = inZip.read(buf)) > 0) {
                    //从第一个位置开始，读入len个字节
                    fOut.write(buf, 0, len);
                }
                } finally {
                    fOut.close();
                }
            }
        }
        // Reported after every entry is written; an exception before this point skips it, and
        // DownloadWidget reports false instead.
        hotUpdateListener(true);
        //将部件名缓存
        SharedPreferencesUtils.getInstance().setDownloadWidget(WebFileUtils.getWidgetPath() + h5widgetFileName + File.separator);
        } finally {
            inZip.close();
        }
        return true;
    }

    //热更新回调
    private void hotUpdateListener(final boolean status) {
        // Sends the hot-update outcome as "status" under "hotUpdateListener" from a background
        // thread.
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

    private void downLoadVideoUrl(String url) {
        try {
            //根据传入的url判断要创建的文件格式
            String string = url.substring(url.lastIndexOf("/") + 1);
            File file = WebFileUtils.createMediaoFile(WebFileUtils.getMediaPath() + string);
            //文件不存在就创建
            if (!file.exists()) {
                file.createNewFile();
            } else {
                //文件如果存在则删除再重新创建
                file.delete();
                file.createNewFile();
            }
            //连接网络
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            //设置连接超时时间
            conn.setConnectTimeout(3000);
            //设置User-Agent
            conn.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            //获取输入流
            InputStream is = conn.getInputStream();
            OutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            LogUtil.i(TAG, "downLoadVideoUrl: " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置图片上传方式
     *
     * @param i
     */
    public void PhotoAlertDialog(final int i) {
        // Stores crop for onActivityResult, then offers gallery (item 0) or camera (item 1). When
        // a permission is missing, the request uses the same request code, and
        // onRequestPermissionsResult opens the chosen source once access is granted.
        crop = i;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("");
        final int[] target = new int[1];
        builder.setItems(R.array.media_list_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target[0] = which;
                switch (target[0]) {
                    case 0: // 打开相册
                        if (checkPermissionsAll(PermissionUtils.STORAGE, RESULT_GALLERY)) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent, RESULT_GALLERY);
                        }
                        break;
                    case 1: // 拍照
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
     * 打开系统相机
     */
    private void openCamera() {
        File file = WebFileUtils.createTempFile(System.currentTimeMillis() + "_Avatar.jpg");
        if (file != null && file.exists()) {
            outputImage = file;
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(intent, RESULT_CAMERA);
        }
    }

    /**
     * 跳转图片剪切的Activity
     */
    private void startPhotoClip(String path) {
        // Opens the cropper on the given file with a fixed 1:1 ratio; its result comes back under
        // RESULT_CROP and is uploaded.
        Intent cropIntent = new Intent(PluginsModule.this, ClipPictureActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("path", path);
        bundle1.putBoolean("fixed_ratio", true);
        bundle1.putFloat("width", 1);
        bundle1.putFloat("height", 1);
        cropIntent.putExtras(bundle1);
        startActivityForResult(cropIntent, RESULT_CROP);
    }

    /**
     * Uploads one image to the cached upload URL with a loading dialog around the request; the
     * returned "ok" address goes to the page as "openAlbumListener", and a failed upload sends
     * nothing.
     */
    private void uploadAlbum(String url) {
        LogUtil.i(TAG, "uploadAlbum: " + url);
        String temp = url.substring(url.lastIndexOf("/") + 1);
        OkHttpUtils.post().addFile("file", temp, new File(url)).url(getWebUserInfo().uploadImgUrl).build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        com.baselibrary.manager.LoadingManager.showLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "onResponse: " + response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String url = jObj.getString("ok");
                            openAlbumListener(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    //相册拍照图片回调
    private void openAlbumListener(final String url) {
        // Sends the uploaded image address to the page under key "url".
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
     * 获取视频上传信息 (配置上传所需参数，并开始上传)
     *
     * @param type
     * @param coverPath
     * @param videoPath
     * @throws Exception
     */
    public void getVodUploadInfo(final String type,final String coverPath, final String videoPath) throws Exception {
        // Fetches temporary credentials for the current web user, then acts on type: "1" starts a
        // new upload with the given paths, "2" refreshes the token of the running upload and
        // ignores the null paths. The loading dialog is hidden on every outcome of the request; an
        // empty "data" object shows a failure toast.
        LogUtil.i(TAG, "getVodUploadInfo: ");
        //创建加载提醒框
        com.baselibrary.manager.LoadingManager.showLoadingDialog(this);

        //初始化请求
        Request request = new Request.Builder()
                .url(getWebUserInfo().getDomain() + "/storage/createSecurityToken?session=" + getWebUserInfo().id)
                .build();

        //加入请求队列、开始请求
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.i(TAG, "onFailure: ");
                com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read only after the status check, and a non-successful response is
                // closed before the exception leaves the callback.
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    //请求失败直接抛出异常
                    com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                    response.close();
                    throw new IOException("Unexpected code " + response);
                } else {
                    Headers responseHeaders = response.headers();
                    for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                        System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                    }
                }
                com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                //根据返回结果判断请求是否成功
                try {
                    //将返回结果转化成json
                    JSONObject jsonObject = new JSONObject(body.string());
                    LogUtil.i(TAG, "onResponse: json received");
                    // The credential names are read from the "data" object as returned by the
                    // server; missing keys become empty strings through optString.
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (!com.baselibrary.utils.CommonUtil.isBlank(data)) {
                        accessKeyId = data.optString("AccessKeyId");
                        accessKeySecret = data.optString("AccessKeySecret");
                        securityToken = data.optString("SecurityToken");
                        expriedTime = data.optString("Expiration");
                        returnUrl = data.optString("returnUrl");
                        // The same credential fetch serves both the first upload and the
                        // mid-upload token refresh, distinguished only by type.
                        if(type.equals("1")) {
                            startVodsVideoUpload(coverPath, videoPath);
                        } else if(type.equals("2")){
                            vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
                        }
                    } else {
                        com.baselibrary.utils.ToastUtils.showLong(getApplication(), "上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the VOD upload of a video and its cover once credentials are present and both files
     * exist; otherwise it shows a failure toast and hides the loading dialog. The video title is
     * the video file name.
     */
    private void startVodsVideoUpload(final String coverPath, final String videoPath) {
        if (StringUtil.isEmpty(accessKeyId) || StringUtil.isEmpty(accessKeySecret)
                || StringUtil.isEmpty(securityToken) || StringUtil.isEmpty(expriedTime)) {
            com.baselibrary.utils.ToastUtils.showLong(getApplication(), "上传失败");
            com.baselibrary.manager.LoadingManager.hideLoadingDialog(this);
            return;
        }
        if (!new File(videoPath).exists()) {
            com.baselibrary.utils.ToastUtils.showLong(getApplication(), "上传失败");
            com.baselibrary.manager.LoadingManager.hideLoadingDialog(this);
            return;
        }
        if (!new File(coverPath).exists()) {
            com.baselibrary.utils.ToastUtils.showLong(getApplication(), "上传失败");
            com.baselibrary.manager.LoadingManager.hideLoadingDialog(this);
            return;
        }
        // Two retries with 15 s connect and socket timeouts per request.
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();
        SvideoInfo svideoInfoVod = new SvideoInfo();
        svideoInfoVod.setTitle(new File(videoPath).getName());
        svideoInfoVod.setDesc("");
        svideoInfoVod.setCateId(1);
        // The video is sent in 512000-byte parts with transcoding turned on.
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(coverPath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setRequestID(requestID)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfoVod)
                .setPartSize(512000L)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        // The progress dialog starts at 0/100 and onUploadProgress updates it as a percentage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.show();
                progressView.updateProgress(String.format("正在上传 %s/%s", 0, 100));
            }
        });
        // Callbacks from the upload client report success with the new video id, failure, byte
        // progress and token expiry.
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoID, String imageUrl) {
                LogUtil.i(TAG, "onUploadSucceedvideoId: " + videoID + "  imageUrl " + imageUrl);
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The page gets returnUrl + videoID + ".mp4": returnUrl "R" and id "abc" give
                    // "Rabc.mp4".
                    jsonObject.put("video", returnUrl + videoID + ".mp4");
                    jsonObject.put("cover", imageUrl);
                    Intent data = new Intent();
                    data.putExtra("resultJson", jsonObject.toString());
                    uploadVideoListener(jsonObject);
                    // Dismissing here also runs the dialog's dismiss listener, which calls cancel
                    // on the upload client.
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
            public void onUploadFailed(String s, String s1) {
                LogUtil.i(TAG, "onUploadFailedcode" + s + "message" + s1);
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
                // Whole-number percentage: 256000 of 1024000 bytes gives 25.
                long progress = 100 * uploadedSize / totalSize;
                LogUtil.i(TAG, "onUploadProgress" + progress);
                progressView.updateProgress(String.format("正在上传 %s/%s", progress, 100));
            }

            @Override
            public void onSTSTokenExpried() {
                //此时，需要重新更新SecurityToken，不然无法继续上传。
                LogUtil.i(TAG, "onSTSTokenExpried");
                // Type "2" fetches fresh credentials and hands them to refreshSTSToken so the
                // running upload can continue.
                try {
                    getVodUploadInfo("2",null,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadRetry(String s, String s1) {
                LogUtil.i(TAG, "onUploadRetrycode" + s + "message" + s1);
            }

            @Override
            public void onUploadRetryResume() {
                LogUtil.i(TAG, "onUploadRetryResume");
            }

        });
    }

    /**
     * Sends the uploaded video and cover addresses to the page under "uploadVideoListener".
     */
    private void uploadVideoListener(final JSONObject jsonObject) {
        LogUtil.i(TAG, "uploadVideoListener: " + jsonObject.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendEventToHtml5("uploadVideoListener", jsonObject);
            }
        }).start();
    }

    //显示播放窗口
    private void showVideoView() {
        // On the UI thread, replaces any existing overlay (reporting it with type 2), inflates a
        // new one, places the container at the dp position and size from setPlaySource, binds
        // controls, shows the cover and starts the player through init. Each call therefore makes
        // a fresh player and view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeVideoView(2);
                videoContentView = getLayoutInflater().inflate(R.layout.web_view_video_play, null);
                addContentView(videoContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoContainer = videoContentView.findViewById(R.id.videoContainer);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // dip2px turns the page's dp values into pixels for the margins and size.
                layoutParams.leftMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, x);
                layoutParams.topMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, y);
                layoutParams.width = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, width);
                layoutParams.height = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, height);
                videoContainer.setLayoutParams(layoutParams);
                mSurfaceView = (SurfaceView) videoContentView.findViewById(R.id.surfaceView);
                positionTxt = (TextView) videoContentView.findViewById(R.id.currentPosition);
                durationTxt = (TextView) videoContentView.findViewById(R.id.totalDuration);
                progressBar = (SeekBar) videoContentView.findViewById(R.id.progress);
                playView = videoContentView.findViewById(R.id.playView);
                videoPlay = (ImageView) videoContentView.findViewById(R.id.videoPlay);
                thumbnails = (ImageView) videoContentView.findViewById(R.id.thumbnails);
                webBack = videoContentView.findViewById(R.id.back);
                fullscreen = videoContentView.findViewById(R.id.fullscreen);
                loading = (ProgressBar) findViewById(R.id.loading);

                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.i(TAG, "onClick: getPlayerState " + mPlayer.getPlayerState());
                        // Player state 2 pauses, 4 resumes and 3 replays from the start; taps in
                        // any other state do nothing.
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
                    public void onClick(View view) {
                        toggleOrientation();
                    }
                });
                webBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In landscape, back returns to portrait and the page-given box; otherwise
                        // it closes the overlay and reports type 1.
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            smallScreen();
                        } else {
                            removeVideoView(1);
                        }
                    }
                });
                // The cover stays visible until onFrameInfoListener hides it on the first rendered
                // frame.
                GlideLoader.LoderImage(PluginsModule.this, coverUrl, thumbnails);
                thumbnails.setVisibility(View.VISIBLE);
                init();
            }
        });
    }

    /**
     * Resets the controls to zero and a paused icon, hooks the surface to the player, creates the
     * player (which starts preparing at once) and starts the network watcher that removeVideoView
     * and onDestroy stop.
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
                // The bar's max is the duration in ms, so its progress is a position in ms. inSeek
                // pauses the bar updates until a frame or the seek completes; after playback has
                // completed it stays false.
                if (mPlayer != null) {
                    mPlayer.seekTo(seekBar.getProgress());
                    if (isCompleted) {
                        inSeek = false;
                    } else {
                        inSeek = true;
                    }
                    LogUtil.i(TAG, "onStopTrackingTouch , inSeek= " + inSeek);
                }
            }
        });

        // The surface can be created after the player, so the callback passes it to the player and
        // reports size changes, when a player exists.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                surfaceHolder.setKeepScreenOn(true);
                LogUtil.i(TAG, "surfaceCreated ");
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(surfaceHolder.getSurface());
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
                LogUtil.i(TAG, "surfaceChanged ");
                if (mPlayer != null) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                LogUtil.i(TAG, "surfaceDestroyed ");
            }
        });

        initVodPlayer();

        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        netWatchdog.startWatch();
    }

    //设置数据源
    private void setPlaySource(JSONObject jsonObject) {
        // optInt and optString give 0 and empty strings for missing keys, so an overlay without
        // geometry ends up zero-sized at the top-left.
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

    private void onWifiTo4G() {

        if (mUrl != null && new File(mUrl).exists()){
            return;
        }

        //判断是否正在播放
        if (mPlayer.isPlaying()) {
            pause();
        }
        //添加dialog显示
        if (netChangeDialog == null || !netChangeDialog.isShowing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.net_change_to_4g));
            dialog.setMessage(getString(R.string.net_change_to_continue));
            dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mPlayer.getPlayerState() == 4) {
                        //继续播放
                        resume();
                    } else {
                        //从当前进度重新播放
                        stop();
                        mPlayer.seekTo(progressBar.getProgress());
                        start();
                    }
                }
            });
            dialog.setNegativeButton(getString(R.string.no), null);
            netChangeDialog = dialog.create();
            netChangeDialog.show();
        }
        Toast.makeText(getApplicationContext(), R.string.net_change_to_4g, Toast.LENGTH_SHORT).show();
    }

    private void on4GToWifi() {
        Toast.makeText(getApplicationContext(), R.string.net_change_to_wifi, Toast.LENGTH_SHORT).show();
    }

    private void onNetDisconnected() {
        Toast.makeText(getApplicationContext(), R.string.net_disconnect, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the player on the overlay's surface view, caches playback to external storage, turns
     * looping off and wraps this activity in weak listeners. start() then begins preparing, and
     * onPrepared starts playback.
     */
    private void initVodPlayer() {
        mPlayer = new AliVcMediaPlayer(this, mSurfaceView);
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        // Caching is on with a folder on external storage; the two number arguments are passed to
        // the player as they are.
        mPlayer.setPlayingCache(true, savePath, 60 * 60, 300L); //URL播放支持边播边缓存，设置开启缓存状态。
        mPlayer.setCirclePlay(false);
        mPlayer.setPreparedListener(new MyPrepareListener(this));
        mPlayer.setPcmDataListener(new MyPcmDataListener(this));
        mPlayer.setCircleStartListener(new MyCircleStartListener(this));
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        mPlayer.setErrorListener(new MyErrorListener(this));
        mPlayer.setCompletedListener(new MyCompletedListener(this));
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        mPlayer.setStoppedListener(new MyPlayerStoppedListener(this));
        mPlayer.setRefer("http://aliyun.com");
        mPlayer.enableNativeLog();
        if (mPlayer != null) {
            mPlayer.setVideoScalingMode(com.alivc.player.MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        start();
    }

    //播放器初始化是否成功回调
    private void onPrepared() {
        LogUtil.i(TAG, "onPrepared: ");
        mPlayer.play();
        videoPlay.setImageResource(R.mipmap.ic_media_play);
        loading.setVisibility(View.GONE);
    }

    private void onPcmData(byte[] pcmData, int size) {

    }

    private void onCircleStart() {
        LogUtil.i("lfj0929", "MediaPlayerCircleStartListener onCircleStart  ");
    }

    /**
     * Called on frame info from the player: clears the seek flag, hides the cover and starts the
     * once-a-second progress loop.
     */
    private void onFrameInfoListener() {
        inSeek = false;
        thumbnails.setVisibility(View.GONE);
        showVideoProgressInfo();
        updateLogInfo();
    }

    private void updateLogInfo() {
        Map<String, String> debugInfo = mPlayer.getAllDebugInfo();
        if (debugInfo.get("create_player") != null) {
            Double.parseDouble(debugInfo.get("create_player"));
        }
        if (debugInfo.get("open-url") != null) {
            Double.parseDouble(debugInfo.get("open-url"));
        }
        if (debugInfo.get("find-stream") != null) {
            Double.parseDouble(debugInfo.get("find-stream"));
        }
        if (debugInfo.get("open-stream") != null) {
            Double.parseDouble(debugInfo.get("open-stream"));
        }
    }

    /**
     * Reads position, duration and buffer in ms and stores the position in whole seconds for
     * sendVideoTimeToHtml5 (65400 becomes 65). The text and bar are left alone while a seek is in
     * progress; in every case the next tick is scheduled, so the loop runs until stopUpdateTimer.
     */
    private void showVideoProgressInfo() {
        if (mPlayer != null) {
            int currentPosition = mPlayer.getCurrentPosition();
            int duration = mPlayer.getDuration();
            int bufferPosition = mPlayer.getBufferPosition();
            curPosition = currentPosition / 1000;
            if (!inSeek) {
                positionTxt.setText(Formatter.formatTime(currentPosition));
                durationTxt.setText(Formatter.formatTime(duration));
                // Set current time.
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(bufferPosition);
                progressBar.setProgress(currentPosition);
            }
        }
        startUpdateTimer();
    }

    /**
     * Any message runs one progress update, which schedules the next one; nulled in onDestroy
     * after its messages are removed.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    /**
     * Removing the pending tick first keeps at most one in the queue, however often this is
     * called.
     */
    private void startUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    //播放器异常回调
    private void onError(int errorCode, String errorExtra) {
        LogUtil.i(TAG, "onError: i=" + errorCode + " msg=" + errorExtra);
        pause();
        loading.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "网络连接似乎出现问题，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks completion, draws the final position, then stops the timer; the order matters because
     * showVideoProgressInfo schedules a tick that stopUpdateTimer then removes.
     */
    private void onCompleted() {
        LogUtil.i(TAG, "onCompleted: ");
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
        LogUtil.i(TAG, "onStopped: "+getString(R.string.log_play_stopped));
    }

    /**
     * Preparation runs in the background; playback begins only when onPrepared is called.
     */
    private void start() {
        LogUtil.i(TAG, "VodmodeAtivity start() mPlayer  =  " + mPlayer);
        if (mPlayer != null) {
            mPlayer.prepareToPlay(mUrl);//第一个参数是播放的Url地址
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pausing sets the ic_media_pause image and resuming sets ic_media_play.
     */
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

    /**
     * Stops and destroys the player; callers set mPlayer to null afterwards so later helpers skip
     * it.
     */
    private void videoDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
        }
    }

    /**
     * Clearing isCompleted lets later seeks set inSeek again, then preparation starts from the
     * beginning.
     */
    private void replay() {
        LogUtil.i(TAG, "VodmodeAtivity replay()");
        stop();
        isCompleted = false;
        start();
    }

    /**
     * 移除播放视图
     */
    private void removeVideoView(final int type) {
        // Does nothing unless the overlay is attached, so repeated calls are harmless. The page is
        // told the position with the given type before the player stops, so curPosition still
        // holds the last tick's value; the view and player references are then cleared.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoContentView != null && videoContentView.getParent() != null) {
                    sendVideoTimeToHtml5(type);
                    stop();
                    videoDestroy();
                    stopUpdateTimer();
                    netWatchdog.stopWatch();
                    mPlayer = null;
                    ViewGroup parent = (ViewGroup) videoContentView.getParent();
                    parent.removeView(videoContentView);
                    videoContentView = null;
                }

            }
        });

    }

    /**
     * Toggle the orientation of player's screen;
     * <p>
     * 切换竖屏和横屏
     */
    private void toggleOrientation() {
        // Decides from the requested orientation, not the current one, so it flips between the two
        // states this class sets.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            smallScreen();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreen();
        }
    }

    /**
     * Switch to full screen.
     */
    private void fullScreen() {
        // Zeroes the margins and sizes the container from the screen width and height passed
        // through dip2px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams.leftMargin = com.baselibrary.utils.CommonUtil.dip2px(this, 0);
        layoutParams.topMargin = com.baselibrary.utils.CommonUtil.dip2px(this, 0);
        layoutParams.width = com.baselibrary.utils.CommonUtil.dip2px(this, com.baselibrary.utils.CommonUtil.getScreenWidth(this));
        layoutParams.height = com.baselibrary.utils.CommonUtil.dip2px(this, com.baselibrary.utils.CommonUtil.getScreenHeight(this));
        videoContainer.setLayoutParams(layoutParams);
    }

    /**
     * Switch to small screen.
     */
    private void smallScreen() {
        // Restores the box the page asked for in setPlaySource.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams.leftMargin = com.baselibrary.utils.CommonUtil.dip2px(this, x);
        layoutParams.topMargin = com.baselibrary.utils.CommonUtil.dip2px(this, y);
        layoutParams.width = com.baselibrary.utils.CommonUtil.dip2px(this, width);
        layoutParams.height = com.baselibrary.utils.CommonUtil.dip2px(this, height);
        videoContainer.setLayoutParams(layoutParams);
    }

    /**
     * Caches the page's login data under "web_user_info", the key getWebUserInfo reads.
     */
    public void setUserInfo(WebUserInfo webUserInfo) {
        com.baselibrary.utils.MsgCache.get(getApplication()).put("web_user_info", webUserInfo);
    }

    /**
     * Never returns null: with nothing cached, callers get a fresh WebUserInfo with default
     * fields.
     */
    public WebUserInfo getWebUserInfo() {
        WebUserInfo webUserInfo = (WebUserInfo) com.baselibrary.utils.MsgCache.get(getApplication()).getAsObject("web_user_info");
        if (!com.baselibrary.utils.CommonUtil.isBlank(webUserInfo)) {
            return webUserInfo;
        } else {
            return new WebUserInfo();
        }
    }

    /**
     * 格式化时间
     */
    public static class Formatter {

        /**
         * 将毫秒显示成00:00形式
         *
         * @param timeMs
         * @return 表示时:分:秒的字符串
         */
        public static String formatTime(int timeMs) {
            // Rounds to the nearest second and shows hours only when there are any: 3725400 ms
            // becomes 3725 s, which is 1 h 2 min 5 s, giving "01:02:05"; 59500 ms rounds to 60 s
            // and gives "01:00"; 0 gives "00:00".
            String result = "";
            int seconds = (timeMs + 500) / 1000;
            int minutes = seconds / 60;
            seconds = seconds % 60;
            int hours = minutes / 60;
            minutes = minutes % 60;
            if (hours > 9) {
                result = hours + ":";
            } else if (hours > 0) {
                result = "0" + hours + ":";
            }

            if (minutes > 9) {
                result = result + minutes + ":";
            } else if (minutes > 0) {
                result = result + "0" + minutes + ":";
            } else {
                result = result + "00:";
            }

            if (seconds > 9) {
                result = result + seconds;
            } else if (seconds > 0) {
                result = result + "0" + seconds;
            } else {
                result = result + "00";
            }
            return result;
        }

        /**
         * 将秒数显示成00:00:00形式
         *
         * @param timeMs 秒数
         * @return 表示时:分:秒的字符串
         */
        public String formatDate(long timeMs) {
            // Reads the seconds as a time of day through the default Calendar, so the hour part
            // follows the device time zone; in a UTC zone 3661 gives "01:01:01".
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMs * 1000);
            String result = "";
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            result = result + "" + (hours < 10 ? "0" + hours : hours) + ":";
            int minutes = calendar.get(Calendar.MINUTE);
            result = result + "" + (minutes < 10 ? "0" + minutes : minutes) + ":";
            int seconds = calendar.get(Calendar.SECOND);
            result = result + "" + (seconds < 10 ? "0" + seconds : seconds);
            return result;
        }

    }

    /**
     * Below Android M permissions are granted at install and true is returned. Otherwise a missing
     * permission is requested with the given code and false is returned, so the caller stops and
     * onRequestPermissionsResult continues the flow.
     */
    public boolean checkPermissionsAll(String per, int requestCode) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean allGranted = PermissionUtils.checkPermissionAllGranted(this, per);
        if(!allGranted) {
            PermissionUtils.requestPermissions(this, per, requestCode);
        }
        return allGranted;
    }

    /**
     * Resumes a VOD upload paused by onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        vodsVideoUploadClient.resume();
    }

    @Override
    protected void onPause() {
        // Pauses the overlay video only while it is attached, and pauses any running VOD upload.
        super.onPause();
        if (videoContentView != null && videoContentView.getParent() != null) {
            pause();
        }
        vodsVideoUploadClient.pause();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait, restores the overlay box if it is shown
        // and posts a "fullScreen" event on the default bus. In portrait it closes an attached
        // overlay with type 1 before leaving the activity.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoContentView != null && videoContentView.getParent() != null) {
                smallScreen();
            }
            MessageBus messageBus = new MessageBus.Builder()
                    .codeType("fullScreen")
                    .build();
            EventBus.getDefault().post(messageBus);
        } else {
            if (videoContentView != null && videoContentView.getParent() != null) {
                removeVideoView(1);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Tears down the player, progress timer, network watcher, download receiver, upload client and
     * bus registration before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        videoDestroy();
        mPlayer = null;
        stopUpdateTimer();
        // stopUpdateTimer must run first, because it uses progressUpdateTimer.
        progressUpdateTimer = null;

        if (videoContentView != null && netWatchdog != null) {
            netWatchdog.stopWatch();
        }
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
        // While the voice overlay is shown, back ends and uploads the recording and consumes the
        // key, so onBackPressed does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && voiceContentView != null && voiceContentView.getParent() != null) {
            webStopRecordSound();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The player callbacks go through static classes that hold only a weak reference, so the
     * player does not keep the activity reachable; each forwards the call only while the activity
     * still exists. The other listener classes below follow the same pattern.
     */
    private static class MySeekCompleteListener implements com.alivc.player.MediaPlayer.MediaPlayerSeekCompleteListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MySeekCompleteListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onSeekCompleted() {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onSeekCompleted();
            }
        }
    }

    private static class MyErrorListener implements com.alivc.player.MediaPlayer.MediaPlayerErrorListener {

        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyErrorListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onError(int i, String s) {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onError(i, s);
            }
        }
    }

    private static class MyCompletedListener implements com.alivc.player.MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyCompletedListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onCompleted() {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onCompleted();
            }
        }
    }

    private static class MyPlayerStoppedListener implements com.alivc.player.MediaPlayer.MediaPlayerStoppedListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyPlayerStoppedListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onStopped() {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onStopped();
            }
        }
    }

    private static class MyCircleStartListener implements com.alivc.player.MediaPlayer.MediaPlayerCircleStartListener {

        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyCircleStartListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onCircleStart() {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onCircleStart();
            }

        }
    }

    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<PluginsModule> activityWeakReference;

        public MyNetChangeListener(PluginsModule vidoPlayerActivity) {
            activityWeakReference = new WeakReference<PluginsModule>(vidoPlayerActivity);
        }

        @Override
        public void onWifiTo4G() {
            PluginsModule activity = activityWeakReference.get();
        }

        @Override
        public void on4GToWifi() {
            PluginsModule activity = activityWeakReference.get();
        }

        @Override
        public void onNetDisconnected() {
            PluginsModule activity = activityWeakReference.get();
        }
    }

    private static class MyPcmDataListener implements com.alivc.player.MediaPlayer.MediaPlayerPcmDataListener {

        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyPcmDataListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onPcmData(byte[] pcmData, int size) {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onPcmData(pcmData, size);
            }
        }
    }

    private static class MyFrameInfoListener implements com.alivc.player.MediaPlayer.MediaPlayerFrameInfoListener {

        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyFrameInfoListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onFrameInfoListener() {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onFrameInfoListener();
            }
        }
    }

    private static class MyPrepareListener implements com.alivc.player.MediaPlayer.MediaPlayerPreparedListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyPrepareListener(PluginsModule vodModeBaseActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeBaseActivity);
        }

        @Override
        public void onPrepared() {
            PluginsModule vodModeBaseActivity = vodModeActivityWeakReference.get();
            if (vodModeBaseActivity != null) {
                vodModeBaseActivity.onPrepared();
            }
        }
    }
}
