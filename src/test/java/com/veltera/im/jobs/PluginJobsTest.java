/*
 * Drives the plugin host and the plain H5 host under Robolectric by handing page requests to the
 * web view's "uzBridge" JavaScript interface and reading back what each host sends to the page.
 * Two host subclasses override sendEventToHtml5 to append "name extra" strings to the shared
 * EVENTS list, which event() polls by name until an entry appears. Before each test, setUp starts
 * the local TestServer, swaps OkHttpUtils' static client for one that refuses non-loopback hosts,
 * clears EVENTS and sets a logged-in user. Most tests call open() first so that host holds a
 * started plugin activity. After that, send() or module() deliver requests and idle the main
 * looper so posted work has run before the assertions.
 */
package com.veltera.im.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alilibrary.AliVideoPlayActivity;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.baselibrary.WebUserInfo;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.PermissionUtils;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.WebFileUtils;
import com.fenmevex.CityPickerActivity;
import com.google.gson.Gson;
import com.keyboard.NumberKeyboardActivity;
import com.media.GalleryActivity;
import com.media.MediaActivity;
import com.misarex.TestServer;
import com.misarex.utils.FileUtils;
import com.misarex.utils.OkHttpUtils;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.R;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.PluginListActivity;
import com.veltera.im.activity.PluginsModule;
import com.veltera.im.activity.WXCameraActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.manager.PluginsManager;
import com.veltera.im.model.PluginsEntity;
import com.welvorio.WebPageModule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: plugins (mini-programs) and the two H5 hosts. A page request goes in as the
 * stand-in engine's api.accessNative does; the hosts' events to the page are recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class PluginJobsTest {

    /**
     * Plugin entity that open() parses with Gson. Its id 1 is what installAndOpenPlugin reads back
     * through getVersionFile("1") and the share card's "pid". Its "extra" is a plain string, which
     * getPluginExtra hands back verbatim as "{k:1}".
     */
    private static final String NOTEPAD = "{\"id\":1,\"name\":\"记事本\",\"icon\":\"i.png\",\"info\":\"简单的记事插件\","
            + "\"version\":\"1.0\",\"extra\":\"{k:1}\"}";
    /**
     * Static so both host classes and the static helpers share it, which is why setUp and the
     * looping tests clear it before each host. It is a synchronized list, but iteration still
     * needs the explicit lock taken in find().
     */
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    /** The hosts as the engine runs them, with the events they send to the page recorded. */
    public static class Host extends PluginsModule {
        @Override
        public void sendEventToHtml5(String name, JSONObject extra) {
            // Entries are the event name, one space, then extra's compact JSON text. find() splits
            // on that space, so tests compare exact JSON strings.
            EVENTS.add(name + " " + extra);
        }
    }

    /**
     * Same recording for the WebPageModule host. The tests that loop over both classes check that
     * the two hosts answer alike.
     */
    public static class WebHost extends WebPageModule {
        @Override
        public void sendEventToHtml5(String name, JSONObject extra) {
            EVENTS.add(name + " " + extra);
        }
    }

    /**
     * Activity that receives requests. send() and module() search its window for the UZWebView. It
     * is reassigned by open() and on each pass of the two-host loops.
     */
    private Activity host;
    /**
     * Read only after TestServer.start(). It builds the upload, download and serverUrl values
     * whose URLs the tests then match against the page's events.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        server = "http://" + System.getProperty("im.server");
        // Runs before any activity is built, because both hosts issue requests in onCreate and
        // those must already go through the loopback-only client.
        onlyLocalHosts();
        // EVENTS outlives each test instance, so leftover entries would otherwise satisfy event()
        // in the next test.
        EVENTS.clear();
        // Sets the logged-in user the hosts read. pluginStorage later swaps in a second user to
        // show stored values are kept per user.
        ImApplication.setUserInfo(TestServer.user("13800000001"));
    }

    /** "My" tab → plugin list → a tap installs the widget zip, the next tap opens it. */
    @Test
    public void installAndOpenPlugin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the third tab (index 2), and the idle lets the tab's views settle before the
        // plugin list entry is clicked.
        main.onTabSelected(2);
        idle();
        main.findViewById(R.id.pluginlist).performClick();
        // The intent MainActivity started is used to build the list activity, so it receives
        // whatever extras the click put in.
        PluginListActivity list = Robolectric.buildActivity(PluginListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.pluginList);
        // Waits for the list to load from the TestServer with exactly one plugin row.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1);
        // First tap: nothing is installed yet, so it downloads and unpacks the zip instead of
        // opening anything.
        tapRow(rows);
        // The index.html location inside the installed folder for plugin id "1". It is checked
        // after install and compared with the startUrl of the open intent.
        File index = new File(FileUtils.getVersionFile("1"), "index.html");
        TestServer.await(() -> "更新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(index.exists());
        // Second tap: the installed version now matches the listed one, so this tap starts the
        // plugin activity.
        tapRow(rows);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PluginsModule.class.getName(), open.getComponent().getClassName());
        // The page is opened from the local install as a file URL, not from the server.
        assertEquals("file://" + index.getPath(), open.getStringExtra("startUrl"));
        assertEquals("记事本", ((PluginsEntity.DataBean) open.getSerializableExtra("plugins")).getName());
        // An installed version older than the listed one is downloaded again instead of opened.
        com.veltera.baseim.utils.SharedPreferencesUtils.setPluginVersion("1", "0.9");
        // Clears the previous toast so the await below only passes on a toast from the
        // re-download.
        ShadowToast.reset();
        tapRow(rows);
        TestServer.await(() -> "更新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1.0", com.veltera.baseim.utils.SharedPreferencesUtils.getPluginVersion("1"));
        // The outdated tap only updated the version and started no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** getUserInfo asks for consent, then the mini token goes to the page. */
    @Test
    public void authoriseIdentity() throws Exception {
        open(NOTEPAD);
        send("getUserInfo", "{}");
        // The consent dialog may appear after background work, so this polls until it is showing.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("由示例开发的小程序《记事本》，想要获取您的用户信息。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // Confirming consent is what sends userInfoListener. The regex then requires a token of
        // exactly 32 lowercase hex characters.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        assertTrue(event("userInfoListener").matches("\\{\"miniToken\":\"[0-9a-f]{32}\"\\}"));
    }

    /** a link and the plugin card go to the share screen; its RESULT_OK is passed back. */
    @Test
    public void shareIntoChat() throws Exception {
        open(NOTEPAD);
        // Type 1 shares a link. The share screen is started for a result, and the link travels in
        // its ChatMessage extra.
        send("share", "{type:1,title:'标题',url:'http://a.example/p',desc:'说明',thumbnail:'t.png'}");
        IntentForResult share = shadowOf(host).getNextStartedActivityForResult();
        ChatMessage link = (ChatMessage) share.intent.getSerializableExtra("ChatMessage");
        assertEquals("share", link.getContentType());
        assertEquals("http://a.example/p", new JSONObject(link.getExtra()).getString("url"));
        // Building the share screen from that intent shows it accepts the message and does not
        // finish at once.
        assertFalse(Robolectric.buildActivity(ShareChatListAvtivity.class, share.intent).setup().get().isFinishing());
        send("sharePlugin", "{title:'记事本',desc:'好用',image:'m.png',extra:'e'}");
        ChatMessage card = (ChatMessage) shadowOf(host).getNextStartedActivityForResult().intent.getSerializableExtra("ChatMessage");
        assertEquals("plugins", card.getContentType());
        // The card takes pid and icon from NOTEPAD, and info from the request's desc, so it mixes
        // plugin data with page data.
        assertEquals("{\"pid\":1,\"name\":\"记事本\",\"info\":\"好用\",\"icon\":\"i.png\",\"image\":\"m.png\",\"extra\":\"e\"}", card.getExtra());
        // Delivers the share screen's result to the host's onActivityResult. The next two asserts
        // show the host sets the same code and "friend" extra as its own result.
        shadowOf(host).receiveResult(share.intent, Activity.RESULT_OK, new Intent().putExtra("friend", "0"));
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("0", shadowOf(host).getResultIntent().getStringExtra("friend"));
    }

    /** values are kept per user and plugin; the plugin's extra is handed out. */
    @Test
    public void pluginStorage() throws Exception {
        open(NOTEPAD);
        // Value is written under the current user and plugin, then read back under the same key.
        send("setPluginConfig", "{key:'note',value:'买牛奶'}");
        send("getPluginConfig", "{key:'note'}");
        assertEquals("{\"value\":\"买牛奶\"}", event("pluginConfigListener"));
        send("getPluginExtra", "{}");
        assertEquals("{\"extra\":\"{k:1}\"}", event("pluginExtraListener"));
        // Assigns the field directly rather than going through setUserInfo, so the same plugin is
        // now queried as a different user.
        ImApplication.userInfo = TestServer.user("13800000002");
        EVENTS.clear();
        send("getPluginConfig", "{key:'note'}");
        // The other user's lookup of the same key gives an empty string rather than the first
        // user's value.
        assertEquals("{\"value\":\"\"}", event("pluginConfigListener"));
    }

    /** both hosts keep the page's session for the uploads. */
    @Test
    public void h5LoginContext() throws Exception {
        // Each class is built without an intent, so this covers the login path that needs no
        // plugin entity.
        for (Class<? extends Activity> type : new Class[]{Host.class, WebHost.class}) {
            host = Robolectric.buildActivity(type).setup().get();
            send("login", "{token:'t-" + type.getSimpleName() + "',id:'10001',uploadImgUrl:'U',serverUrl:'S'}");
            // The login request is stored in MsgCache under "web_user_info". Upload URL and server
            // URL come back as uploadImgUrl and getDomain().
            WebUserInfo info = (WebUserInfo) MsgCache.get(host).getAsObject("web_user_info");
            assertEquals("U", info.uploadImgUrl);
            assertEquals("S", info.getDomain());
        }
    }

    /** a location fix is reported to the page. */
    @Test
    public void locateForPage() throws Exception {
        open(NOTEPAD);
        send("locationInfo", "{}");
        // The location reading is built by hand and passed straight to the host's listener method,
        // so no location service runs.
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        fix.setDistrict("福田区");
        fix.setLatitude(22.5);
        fix.setLongitude(114.0);
        ((PluginsModule) host).onLocationChanged(fix);
        // org.json writes longitude 114.0 as 114. addrName and detailAddr are empty because the
        // reading sets no address.
        assertEquals("{\"province\":\"广东省\",\"city\":\"深圳市\",\"district\":\"福田区\",\"addrName\":\"\",\"detailAddr\":\"\","
                + "\"latitude\":22.5,\"longitude\":114,\"success\":true}", event("locationInfoListener"));
        // The same reading is also sent under a second event name, here only checked for its
        // latitude.
        assertTrue(event("locationListener").contains("\"latitude\":22.5"));
    }

    /**
     * recordSound without storage asks for it first; then it uploads the recording (back ends
     * it); startRecord/stopRecord give the file.
     */
    @Test
    public void recordAudio() throws Exception {
        open(NOTEPAD);
        h5Login();
        send("recordSound", "{minTime:1,maxTime:60}");
        // Without storage permission the first request only asks for PermissionUtils.storage and
        // does not add the recorder view (next line).
        assertArrayEquals(PermissionUtils.storage, shadowOf(host).getLastRequestedPermission().requestedPermissions);
        assertNull(host.findViewById(R.id.voice_recorder));
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Now that permission is granted, the same request adds the recorder view and starts
        // recording into web/temp under the external files folder.
        send("recordSound", "{minTime:1,maxTime:60}");
        // Gives the newest file in web/temp some bytes, as a real recording would, so the upload
        // has content.
        recorded(new File(host.getExternalFilesDir(null), "web/temp"));
        assertTrue(host.findViewById(R.id.voice_recorder).isShown());
        // Back ends the recording, which triggers the upload. The page gets a URL ending in
        // _AMR.amr, and the recorder view is removed.
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(event("recordSoundListener").matches("\\{\"url\":\"http:.*_AMR\\.amr\"\\}"));
        assertNull(host.findViewById(R.id.voice_recorder));
        // Cleared because stopRecord reports under the same recordSoundListener name, and event()
        // returns the first match.
        EVENTS.clear();
        send("startRecord", "{}");
        // startRecord writes into the temp path. The newest file there is taken to be its
        // recording, and its path is what stopRecord must report.
        File amr = recorded(new File(FileUtils.getTempPath()));
        send("stopRecord", "{}");
        assertEquals(new JSONObject().put("file", amr.getPath()).toString(), event("recordSoundListener"));
    }

    /** a photo picked in the gallery is uploaded; uploadImgs uploads each file with a progress count. */
    @Test
    public void photoAndUploads() throws Exception {
        open(NOTEPAD);
        h5Login();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        send("openAlbum", "{crop:0}");
        // Picks the first item of the chooser dialog, which the next lines show leads to an
        // ACTION_PICK gallery request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Answers the pick with a MediaStore picture that has bytes, so the host can read and
        // upload it.
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture("p.jpg")));
        // The uploaded name keeps the picture's base name behind a prefix and underscore, for
        // example "..._p.jpg".
        assertTrue(event("openAlbumListener").matches("\\{\"url\":\"http:.*_p\\w*\\.jpg\"\\}"));
        File a = recorded(new File(FileUtils.getTempPath(), "a.png")), b = recorded(new File(FileUtils.getTempPath(), "b.png"));
        send("uploadImgs", "{files:['" + a + "','" + b + "']}");
        // Taken right after the request, so this is the progress dialog uploadImgs opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls until the dialog shows the final count, 2 of 2, meaning both files were uploaded.
        TestServer.await(() -> text(progress.getWindow().getDecorView(), "正在上传 2/2") != null);
        // Advances the main looper's clock half a second so any delayed dismissal has run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(progress.isShowing());
        JSONObject urls = new JSONObject(event("uploadImgsListener"));
        // URLs come back in the order the files were sent: index 0 is a.png, index 1 is b.png.
        assertTrue(urls.getJSONArray("urls").getString(0).matches("http://.*/download/\\d+_a\\.png"));
        assertTrue(urls.getJSONArray("urls").getString(1).endsWith("_b.png"));
    }

    /** a recorded video gets an upload token from the server, is uploaded, and its URL goes to the page. */
    @Test
    public void recordAndUploadVideo() throws Exception {
        open(NOTEPAD);
        h5Login();
        send("recordVideo", "{}");
        IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(WXCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera activity is started with this exact type value; the test only checks it is
        // passed through.
        assertEquals(258, camera.intent.getIntExtra("type", 0));
        File video = recorded(new File(FileUtils.getTempPath(), "v.mp4")), cover = recorded(new File(FileUtils.getTempPath(), "v.jpg"));
        // A "record" result hands back the video and cover paths, which starts the token request
        // and the upload.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("type", "record").putExtra("path", video.getPath()).putExtra("cover", cover.getPath()));
        JSONObject urls = new JSONObject(event("uploadVideoListener"));
        assertTrue(urls.getString("video").matches(server + "/download/\\w+\\.mp4"));
        // Downloads the uploaded video and compares it with the bytes recorded() wrote, so the
        // right file content was uploaded.
        try (InputStream in = new URL(urls.getString("video")).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }

    /** the media picker's choice goes to the page. */
    @Test
    public void nativeMediaPicker() throws Exception {
        open(NOTEPAD);
        send("openMedia", "{maxstr:1,type:'image'}");
        IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // The picture is inserted before MediaActivity is built so the picker lists it; its DATA
        // path is the one expected back.
        String path = dataOf(picture("1.jpg"));
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, pick.intent).setup().get();
        ListView list = child(media.getWindow().getDecorView(), ListView.class);
        // Selects the first listed item. The first child of the list's parent is then clicked to
        // confirm the choice.
        list.performItemClick(null, 0, 0);
        ((ViewGroup) list.getParent()).getChildAt(0).performClick();
        // Forwards the picker's own result code and intent to the host, as the system would on
        // return.
        shadowOf(host).receiveResult(pick.intent, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
        assertEquals(new JSONObject().put("list", new JSONArray().put(new JSONObject().put("path", path).put("type", "image"))).toString(),
                event("openMediaListener"));
    }

    /** the inline player plays in the page's rectangle and reports its time when closed. */
    @Test
    public void inlineVideoPlayer() throws Exception {
        for (Class<? extends Activity> type : new Class[]{Host.class, WebHost.class}) {
            EVENTS.clear();
            host = Robolectric.buildActivity(type).setup().get();
            // Registers a 60000 ms clip for this URL so ShadowMediaPlayer can prepare it when the
            // host plays it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://v.example/1.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
            // The page's rectangle and clip; vid 7 is echoed back in the close event.
            send("openVideoPlay", "{param:{x:0,y:40,width:320,height:180,url:'http://v.example/1.mp4',vid:7}}");
            assertTrue(host.findViewById(R.id.videoContainer).isShown());
            ImageView play = (ImageView) host.findViewById(R.id.videoPlay);
            // Before playback starts the play icon is shown. Clicking playView swaps it for the
            // pause icon.
            assertEquals(R.mipmap.ic_media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
            host.findViewById(R.id.playView).performClick();
            assertEquals(R.mipmap.ic_media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
            send("closeVideo", "{}");
            // Closing removes the video container from the layout and reports type 2 with the
            // request's vid.
            assertNull(host.findViewById(R.id.videoContainer));
            assertEquals("{\"type\":2,\"vid\":7,\"againTime\":0}", event("closeVIdeoListen"));
        }
    }

    /** closing the page while its video plays leaves no progress tick to fail on the main looper. */
    @Test
    public void closePageWhileVideoPlays() throws Exception {
        for (Class<? extends Activity> type : new Class[]{Host.class, WebHost.class}) {
            // The controller is kept so the page can be paused, stopped and destroyed
            // mid-playback.
            ActivityController<? extends Activity> page = Robolectric.buildActivity(type).setup();
            host = page.get();
            ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(60000, 0);
            // Schedules rendering start 1 ms into playback, so a 1 ms idle on the main looper
            // makes the player report it.
            video.scheduleInfoAtOffset(1, android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://v.example/4.mp4"), video);
            send("openVideoPlay", "{param:{x:0,y:40,width:320,height:180,url:'http://v.example/4.mp4',vid:8}}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            // 60000 ms shown as minutes and seconds, 01:00, proving the host read the duration
            // after rendering started.
            assertEquals("01:00", ((TextView) host.findViewById(R.id.totalDuration)).getText().toString());
            // Destroys the page while the clip is still playing.
            page.pause().stop().destroy();
            // Running three seconds of main-looper time executes any pending progress ticks. One
            // that touched released player or views would throw here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    /** the photo viewer gets the images; the video viewer's time comes back to the page. */
    @Test
    public void fullScreenViewers() throws Exception {
        open(NOTEPAD);
        send("photoBrowser", "{imgs:['http://a.example/1.jpg','http://a.example/2.jpg'],activeIndex:1}");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // activeIndex 1 opens on the second of two images, shown as "2/2".
        assertTrue(text(gallery.getWindow().getDecorView(), "2/2") != null);
        send("liguiPlay", "{url:'http://v.example/2.mp4',title:'课程',viewTime:30,playTime:12,outh:0}");
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(AliVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Creating and destroying the player activity is enough for it to report back.
        Robolectric.buildActivity(AliVideoPlayActivity.class, play).setup().destroy();
        // Lets the report posted on destroy reach the host before the event is read.
        idle();
        // The reported time is the request's playTime of 12.
        assertEquals("{\"time\":12}", event("closePlay"));
    }

    /** the number pad's six digits go to the page. */
    @Test
    public void paymentPad() throws Exception {
        open(NOTEPAD);
        send("passwordPage", "{type:'Keyboard'}");
        IntentForResult pad = shadowOf(host).getNextStartedActivityForResult();
        NumberKeyboardActivity keyboard = Robolectric.buildActivity(NumberKeyboardActivity.class, pad.intent).setup().get();
        // Each key on the pad carries its digit as a view tag, so the six clicks enter "135790".
        for (char digit : "135790".toCharArray()) {
            keyboard.getWindow().getDecorView().findViewWithTag(String.valueOf(digit)).performClick();
        }
        // Passes the pad's result back to the host, which reports the digits as the password.
        shadowOf(host).receiveResult(pad.intent, shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
        assertEquals("{\"password\":\"135790\"}", event("passwordPageListener"));
    }

    /** version, files folder and a hot update of the widget (entries outside its folder are skipped). */
    @Test
    public void versionAndHotUpdate() throws Exception {
        open(NOTEPAD);
        send("appVersions", "{}");
        assertEquals("{\"Version\":\"1.0\"}", event("aVersions"));
        send("firstInstallation", "{}");
        // The reported folder is the external files folder with a trailing slash.
        assertEquals(new JSONObject().put("path", host.getExternalFilesDir(null) + "/").toString(), event("getFirstInstallation"));
        File zip = new File(FileUtils.getTempPath(), "w.zip");
        // The archive holds a folder entry, one page inside it, and an entry whose name climbs out
        // of the target folder with "../".
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("shop/"));
        out.putNextEntry(new ZipEntry("shop/index.html"));
        out.write("<html></html>".getBytes());
        out.putNextEntry(new ZipEntry("../evil.html"));
        out.close();
        // Reply collects the server's JSON answer to the upload. Its "ok" field is the URL the hot
        // update then downloads.
        TestServer.Reply stored = new TestServer.Reply();
        OkHttpUtils.post().addFile("file", "w.zip", zip).url(server + "/storage/handle").build().execute(stored);
        send("hotUpdate", "{url:'" + stored.json().getString("ok") + "'}");
        assertEquals("{\"status\":true}", event("hotUpdateListener"));
        assertTrue(new File(WebFileUtils.getWidgetPath(), "shop/index.html").exists());
        // The "../" entry was not written beside the widget folder, so only entries inside it are
        // unpacked.
        assertFalse(new File(WebFileUtils.getWidgetPath(), "../evil.html").exists());
        // The saved widget location is the unpacked top folder, the widget path plus "shop/".
        assertEquals(WebFileUtils.getWidgetPath() + "shop/", SharedPreferencesUtils.getInstance().getDownloadWidget());
    }

    /** a hot update whose download fails tells the page so. */
    @Test
    public void failedHotUpdate() throws Exception {
        for (Class<? extends Activity> type : new Class[]{Host.class, WebHost.class}) {
            EVENTS.clear();
            host = Robolectric.buildActivity(type).setup().get();
            // Loopback passes the interceptor, but port 1 is not expected to accept connections,
            // so the download fails and the page gets status false.
            send("hotUpdate", "{url:'http://127.0.0.1:1/w.zip'}");
            assertEquals("{\"status\":false}", event("hotUpdateListener"));
        }
    }

    /** the new APK is queued in the system downloads and installed when it is done. */
    @Test
    public void apkUpdate() throws Exception {
        open(NOTEPAD);
        // Android 10+ allows any public folder name only to apps targeting 28 or lower, as this one does.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            send("DownloadNewVersion", "{url:'" + server + "/download/im.apk'}");
        } finally {
            // Restores SDK_INT even if the request throws, so later tests do not run as if on API
            // 28.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        DownloadManager downloads = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        // An unfiltered query of the download manager; the first row must be the queued APK URL.
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals(server + "/download/im.apk", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        // Announcing a finished download makes the host start the installer. The idle delivers the
        // broadcast first.
        host.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through the app's content provider authority rather than as a raw
        // file path.
        assertEquals("com.veltera.im.provider", install.getData().getAuthority());
    }

    /** the page's api.require("UIScrollVideo") player opens over the page, hides, shows and closes. */
    @Test
    public void scrollVideoModule() throws Exception {
        open(NOTEPAD);
        // Registers a clip for the URL so the module's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://v.example/3.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Opens the player in the given rectangle; its views come from the library's R class, not
        // the app's.
        module("open", "{url:'http://v.example/3.mp4',title:'第一课',rect:{x:0,y:0,w:320,h:180}}");
        View title = host.findViewById(com.zendetia.R.id.tv_title);
        assertEquals("第一课", ((TextView) title).getText().toString());
        ImageView play = (ImageView) host.findViewById(com.zendetia.R.id.btn_play);
        assertEquals(com.alilibrary.R.drawable.ic_media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Once prepared, the loading indicator is gone and the play icon shows.
        assertEquals(View.GONE, host.findViewById(com.zendetia.R.id.loading).getVisibility());
        module("hide", "{}");
        // hide and show change only visibility; close removes the player's views from the layout.
        assertFalse(title.isShown());
        module("show", "{}");
        assertTrue(title.isShown());
        module("close", "{}");
        assertNull(host.findViewById(com.zendetia.R.id.tv_title));
    }

    /** The page's api.require("UIScrollVideo")[method](params), as the engine hands it on. */
    private void module(String method, String params) throws Exception {
        // Uses the same bridge as send(). It calls callModule with module name, method and the raw
        // params text, which, unlike send(), is not reparsed.
        Object bridge = shadowOf(child(host.getWindow().getDecorView(), UZWebView.class)).getJavascriptInterface("uzBridge");
        Method call = bridge.getClass().getMethod("callModule", String.class, String.class, String.class);
        // Lets invoke work even where the bridge's declaring class is not public.
        call.setAccessible(true);
        call.invoke(bridge, "UIScrollVideo", method, params);
        idle();
    }

    /** a city tapped in the list comes back with its first district, is remembered and goes to the page. */
    @Test
    public void pickCity() throws Exception {
        IntentForResult pick = openCityPicker();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick.intent).setup().get();
        // Waits for the city list to load before tapping a city by its label.
        TestServer.await(() -> text(picker.getWindow().getDecorView(), "广州") != null);
        text(picker.getWindow().getDecorView(), "广州").performClick();
        // The result carries province, city and the city's first district, with codes read from
        // the loaded list.
        assertEquals("{\"proId\":\"44\",\"proName\":\"广东省\",\"cityId\":\"4401\",\"cityName\":\"广州\",\"areaId\":\"440103\","
                + "\"areaName\":\"荔湾区\"}", shadowOf(picker).getResultIntent().getStringExtra("result"));
        // The picked city is stored at the head of the history list.
        assertEquals("广州", WebFileUtils.getHistoryList(picker)[0]);
        // Returning the picker's result to the host sends only the city name to the page.
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("{\"City\":\"广州\"}", event("cityListListener"));
    }

    /** the located city is offered first, and picking it returns the located district. */
    @Test
    public void pickLocatedCity() throws Exception {
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, openCityPicker().intent).setup().get();
        // Waits for the locating placeholder, which shows the picker has started locating.
        TestServer.await(() -> text(picker.getWindow().getDecorView(), "正在定位...") != null);
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("深圳市");
        fix.setDistrict("福田区");
        // The listener is private, so reflection is used to give it a location reading without a
        // location service.
        Field listener = CityPickerActivity.class.getDeclaredField("locationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(picker)).onLocationChanged(fix);
        idle();
        // After the reading arrives the placeholder is replaced by the located city.
        assertNull(text(picker.getWindow().getDecorView(), "正在定位..."));
        text(picker.getWindow().getDecorView(), "深圳").performClick();
        // Picking the located city returns the reading's district and its code, not the city's
        // first district.
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("result").endsWith("\"areaId\":\"440304\",\"areaName\":\"福田区\"}"));
    }

    /**
     * Opens NOTEPAD and sends cityList. The returned request is what both city tests build the
     * picker from and what pickCity answers.
     */
    private IntentForResult openCityPicker() throws Exception {
        open(NOTEPAD);
        send("cityList", "{}");
        return shadowOf(host).getNextStartedActivityForResult();
    }

    private void h5Login() throws Exception {
        // Points uploads and serverUrl at the TestServer, so later uploads go to loopback and pass
        // the interceptor.
        send("login", "{token:'t',id:'10001',uploadImgUrl:'" + server + "/storage/handle',serverUrl:'" + server + "'}");
    }

    /** A picture in the MediaStore (Robolectric's fake one); its file gets some bytes. */
    private Uri picture(String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // Robolectric's provider assigns the row a DATA path; the file itself is not created.
        Uri uri = host.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file = new File(dataOf(uri));
        // The path's folder may not exist yet, so it is created before recorded() writes the
        // bytes.
        file.getParentFile().mkdirs();
        recorded(file);
        return uri;
    }

    private String dataOf(Uri uri) {
        // Reads the DATA column of the row's first result: the file path the picker and upload
        // use.
        Cursor cursor = host.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        return path;
    }

    private static void grant(String... permissions) {
        // Granted on the application's shadow, so permission checks made through the host activity
        // see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Writes into the file (the newest one when a folder is given), as a recorder or camera would. */
    private static File recorded(File file) throws IOException {
        // For a folder the newest entry is taken. With ">=", a later-listed file with an equal
        // timestamp wins. An empty folder leaves newest null, so the write below throws.
        if (file.isDirectory()) {
            File newest = null;
            for (File f : file.listFiles()) {
                newest = newest == null || f.lastModified() >= newest.lastModified() ? f : newest;
            }
            file = newest;
        }
        // Overwrites the file with three bytes, 1, 2, 3, which recordAndUploadVideo reads back
        // after the upload.
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        return file;
    }

    private static void tapRow(RecyclerView rows) {
        // RecyclerView creates no rows until measured and laid out. Without this,
        // findViewHolderForAdapterPosition(0) returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        // Runs the work the click posted, such as starting the download or the activity.
        idle();
    }

    /** Opens the plugin as PluginsManager does from the list. */
    private void open(String plugin) throws Exception {
        // A plain activity serves as the launcher so its shadow captures the intent
        // openPluginsInfo starts.
        Activity list = Robolectric.setupActivity(Activity.class);
        PluginsManager.getInstance().openPluginsInfo(list, new Gson().fromJson(plugin, PluginsEntity.DataBean.class), "");
        // Builds the recording Host subclass from that intent instead of PluginsModule, so the
        // page's events land in EVENTS.
        host = Robolectric.buildActivity(Host.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The page's api.accessNative({name, extra}). */
    private void send(String name, String extra) throws Exception {
        // getJavascriptInterface returns the object the host registered on its UZWebView under
        // "uzBridge".
        Object bridge = shadowOf(child(host.getWindow().getDecorView(), UZWebView.class)).getJavascriptInterface("uzBridge");
        Method accessNative = bridge.getClass().getMethod("accessNative", String.class);
        accessNative.setAccessible(true);
        // org.json accepts the lenient text tests pass, with single quotes and bare keys. Wrapping
        // it in a JSONObject sends strict JSON as {"name", "extra"}.
        accessNative.invoke(bridge, new JSONObject().put("name", name).put("extra", new JSONObject(extra)).toString());
        // Runs what the request posted to the main looper, so quick results are already in EVENTS
        // when send returns.
        idle();
    }

    /** Waits for the host's event of that name; returns its value. */
    private static String event(String name) throws Exception {
        // Polls until a matching entry exists, then reads it again. The first matching entry wins,
        // which is why tests clear EVENTS before reusing a name.
        TestServer.await(() -> find(name) != null);
        return find(name);
    }

    private static String find(String name) {
        // Iterating a synchronized list needs its lock, or a host adding from another thread could
        // break the loop.
        synchronized (EVENTS) {
            for (String event : EVENTS) {
                // The trailing space makes the match exact: "recordSound" does not match the entry
                // "recordSoundListener {...}".
                if (event.startsWith(name + " ")) {
                    return event.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock; delayed tasks need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. null means no
     * such view, which tests use to assert absence.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search returning the view itself or its first descendant of the type, or null if
     * none.
     */
    private static <T> T child(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = child(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Both hosts call an outside search page in onCreate: no test may reach an outside host. */
    private static void onlyLocalHosts() throws Exception {
        set("mClient", new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            // Non-loopback requests fail with an IOException before any connection; loopback
            // requests proceed unchanged.
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!"127.0.0.1".equals(chain.request().url().host())) {
                    throw new IOException("outside host refused in tests");
                }
                return chain.proceed(chain.request());
            }
        }).build());
        set("mDelivery", new Handler(Looper.getMainLooper()));
    }

    /**
     * Writes a private static field of OkHttpUtils; the null target works only because the field
     * is static. mDelivery gets a main-looper Handler, whose posts run when tests idle that
     * looper.
     */
    private static void set(String name, Object value) throws Exception {
        Field field = OkHttpUtils.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
