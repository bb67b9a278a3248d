/*
 * Drives the app's shell jobs end to end under Robolectric: login, storing chat events, reacting
 * to network changes, ending a session, chat settings, push notifications, incoming calls, the
 * overlay button and ringing. Each test sets the static session state, triggers the work through
 * real activities, services, broadcasts or the shared EventBus, and then reads the outcome from
 * Robolectric's queues of started activities and services, from the stores, or from the events
 * this test records. Services are not run by the system here, so tests pick their intents off the
 * started-service queue and build them with ServiceController. setUp and tearDown reset the static
 * singletons so that no state leaks from one test into the next.
 */
package com.veltera.im.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.TestServer;
import com.misarex.asynchttp.ServerHost;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.baseim.service.brag.MsgPushService;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.R;
import com.veltera.im.activity.ApplyHintActivity;
import com.veltera.im.activity.FriendChatSettingActivity;
import com.veltera.im.activity.LoginActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.VideoAChatctivity;
import com.veltera.im.activity.VoiceChatActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.service.AVChatService;
import com.veltera.im.service.ViewService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the app shell and its background services, started the way login, the main
 * screen, the sockets and the call signalling start them. The video upload queue is tested in
 * MessageJobsTest, the DAOs in UserDaoTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class ShellJobsTest {

    /**
     * The application instance Robolectric created from the Config annotation, cast so that the
     * tests can reach its static session fields and its getMessage handler.
     */
    private final ImApplication app = (ImApplication) RuntimeEnvironment.getApplication();
    /**
     * Written by the subscriber on whatever thread posts the event, so the list is synchronized,
     * and event() locks it while iterating, as synchronizedList requires.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Both sets are filled by services() and keep growing across calls, because every call empties
     * Robolectric's queue of started and stopped services.
     */
    private final Set<String> started = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> stopped = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Runs before each test: it starts the test server, gives the session an empty user with an
     * empty login, and resets the static video-screen flag so that no value carries over from the
     * previous test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ImApplication.userInfo = new UserInfo();
        ImApplication.login = "";
        VideoAChatctivity.isShowing = false;
        // Registered on each test's bus, because tearDown drops the default instance and the next
        // getDefault() builds a new one.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Peers are stopped before the singletons below are cleared.
        CallPeer.stopAll();
        // The next test's application must get a fresh bus, stores and player.
        clear(EventBus.class, "defaultInstance");
        clear(IMChatManager.class, "sInstance");
        clear(ChatSettingManager.class, "sInstance");
        clear(SoundPlayer.class, "instance");
    }

    /**
     * Sets a private static field to null through reflection; a renamed field makes
     * getDeclaredField throw, and that fails tearDown.
     */
    private static void clear(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Records every UniteUpdateDataModel seen on the bus as its key, one space, then its value.
     */
    @Subscribe
    public void on(UniteUpdateDataModel model) {
        events.add(model.getKey() + " " + model.getValue());
    }

    /**
     * Returns the value of the first recorded event with this key, or null. The trailing space in
     * the prefix keeps "send_chatmessage" from matching "send_chatmessage_fail ...".
     */
    private String event(String key) {
        synchronized (events) {
            for (String event : events) {
                if (event.startsWith(key + " ")) {
                    return event.substring(key.length() + 1);
                }
            }
        }
        return null;
    }

    /** Collects the services started and stopped so far (simple class names). */
    private void services() {
        Intent intent;
        // getShortClassName is relative to the package, for example ".service.AVChatService", and
        // the regex strips everything up to the last dot, which leaves "AVChatService".
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            started.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            stopped.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    /**
     * Consumes the entry, so a second call returns the next activity started, or null when the
     * queue is empty.
     */
    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static UserInfo user(String id) {
        UserInfo user = new UserInfo();
        user.setId(id);
        user.setName("李四");
        user.setType("friend");
        return user;
    }

    /**
     * The sender is read from ImApplication.userInfo at call time, so callers set the user first.
     * The message starts in the plain send state.
     */
    private static ChatMessage message(String to, String contentType, String clientId) {
        ChatMessage m = new ChatMessage();
        m.setSendMessagePersonnel(ImApplication.userInfo);
        m.setReceiveMessagePersonnel(user(to));
        m.setContentType(contentType);
        m.setContent("你好");
        m.setClientId(clientId);
        m.setTime("2020-01-01 10:00:00");
        m.setSendMsgState("send_chatmessage");
        return m;
    }

    /**
     * A string value is stored as it is; any other value is serialised with the model's own
     * toJson.
     */
    private static UniteUpdateDataModel model(String key, Object value) {
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey(key);
        model.setValue(value instanceof String ? (String) value : model.toJson(value));
        return model;
    }

    /** The stored state of master's conversation with friend, or null. */
    private String stored(String friend) {
        for (ChatMessage m : IMChatManager.getInstance(app).getMainChatList(ImApplication.userInfo.getId())) {
            if (m.getFriendID().equals(friend)) {
                return m.getSendMsgState();
            }
        }
        return null;
    }

    /**
     * A negative type means there is no active network at all; any other value installs a
     * connected network of that ConnectivityManager type.
     */
    private void network(int type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * A channel name is a past epoch time in milliseconds; for example, 3 minutes gives now minus
     * 180000.
     */
    private static String joinChannel(long minutesAgo) {
        return String.valueOf(System.currentTimeMillis() - minutesAgo * 60000);
    }

    // ---- the process starts, the user logs in ----

    @Test
    public void loginStartsTheSessionAndItsServices() throws Exception {
        // Stored before login, so the assertion on ChatSettingMap below checks that login loads
        // the saved settings.
        ChatSettingManager.getInstance().updateShieldMsg("10001", "10002", true);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // The login activity finishing is the sign that the server round trip and the session
        // setup are done.
        TestServer.await(() -> login.isFinishing());

        assertEquals("10001", ((UserInfo) MsgCache.get(app).getAsObject("user_info")).getId());
        assertTrue(ImSharedPreferences.getValue("nowUserInfo").contains("10001"));
        assertTrue(ImApplication.ChatSettingMap.get("10002").getShield());
        assertNotNull(ImApplication.getmAgoraAPI());
        // The main screen is built from the intent that login started, as it would be on a device.
        Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Runs the work posted to the main looper before the started-service queue is read.
        shadowOf(getMainLooper()).idle();
        services();
        assertTrue(started.containsAll(Arrays.asList("ImSocketService", "MsgPushService")));
    }

    // ---- chat events are stored ----

    @Test
    public void sentMessagesAreStoredMediaAsFailedUntilAcknowledged() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        // postSticky delivers to current subscribers and also keeps the event for any subscriber
        // that registers later.
        EventBus.getDefault().postSticky(model("send_chatmessage", message("10002", "txt", "1")));
        EventBus.getDefault().postSticky(model("send_chatmessage", message("10003", "pic", "2")));
        TestServer.await(() -> stored("10002") != null && stored("10003") != null);
        assertEquals("send_chatmessage", stored("10002"));
        // The picture message is expected in the failed state and the text message in the sending
        // state, because nothing acknowledges either one.
        assertEquals("send_chatmessage_fail", stored("10003"));
    }

    @Test
    public void approvalNoticeIsStoredOnlyForTheApprover() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        ChatMessage other = message("10002", "txt", "3");
        // Type 16 with a nested GMid naming 10009 rather than the current user 10001, so this
        // notice is not meant for the logged-in user.
        other.setExtra("{\"type\":\"16\",\"extra\":\"{\\\"GMid\\\":\\\"10009\\\"}\"}");
        ChatMessage mine = message("10003", "txt", "4");
        mine.setExtra("{\"type\":\"16\",\"extra\":\"{\\\"GMid\\\":\\\"10001\\\"}\"}");
        other.setSendMsgState("send_chatmessage_success");
        mine.setSendMsgState("send_chatmessage_success");
        // Calls the handler directly instead of going through the bus, so each message is handled
        // before the assertions run.
        app.getMessage(model("send_chatmessage_success", other));
        app.getMessage(model("send_chatmessage_success", mine));
        assertNull(stored("10002"));
        assertEquals("send_chatmessage_success", stored("10003"));
    }

    @Test
    public void offlineSendIsStoredAndReportedAsFailed() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        network(-1);
        // Sent while network(-1) leaves no active network.
        EventBus.getDefault().postSticky(model("send_chatmessage", message("10002", "txt", "5")));
        TestServer.await(() -> event("send_chatmessage_fail") != null && stored("10002") != null);
        assertEquals("send_chatmessage_fail", stored("10002"));
        // The failure event carries the message as JSON, and clientId "5" ties it to the message
        // sent above.
        assertEquals("5", new JSONObject(event("send_chatmessage_fail")).getString("clientId"));
    }

    // ---- network changes ----

    @Test
    public void servicesFollowTheNetworkWhileTheMainScreenLives() throws Exception {
        ImApplication.setUserInfo(TestServer.user("13800000001"));
        Robolectric.buildActivity(MainActivity.class).setup();
        network(ConnectivityManager.TYPE_WIFI);
        // The test fires the connectivity broadcast itself after changing the shadowed network
        // state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.await(() -> {
            services();
            return started.containsAll(Arrays.asList("ImSocketService", "AVChatService"));
        });
        // Losing the network must stop the same two services that the Wi-Fi broadcast started.
        network(-1);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.await(() -> {
            services();
            return stopped.containsAll(Arrays.asList("ImSocketService", "AVChatService"));
        });
    }

    // ---- the session ends ----

    @Test
    public void loginElsewhereEndsTheSessionButKeepsTheCache() throws Exception {
        ImApplication.setUserInfo(TestServer.user("13800000001"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Started by hand because Robolectric does not run services that the app only requests.
        ServiceController<ImSocketService> socket = Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
        // The test relies on this second user() call for the same account to end the running
        // session.
        TestServer.user("13800000001");
        // peek leaves the activity queued, so nextActivity() below still returns it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent hint = nextActivity();
        // Destroyed before the assertions, so the socket service does not outlive the test.
        socket.destroy();
        assertEquals(ApplyHintActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals("logout", hint.getStringExtra("type"));
        assertNull(ImApplication.userInfo);
        services();
        assertTrue(stopped.containsAll(Arrays.asList("ImSocketService", "AVChatService", "MsgPushService")));
        // Unlike ExitLogin, ending the session this way leaves the cached user in place.
        assertNotNull(MsgCache.get(app).getAsObject("user_info"));
    }

    @Test
    public void exitLoginWipesTheCachedSession() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        MainMessage exit = new MainMessage();
        exit.setKey("ExitLogin");
        // A MainMessage with key ExitLogin posted to the bus triggers the logout, which must clear
        // both the cache and the stored preference.
        EventBus.getDefault().postSticky(exit);
        shadowOf(getMainLooper()).idle();
        assertNull(MsgCache.get(app).getAsObject("user_info"));
        assertEquals("", ImSharedPreferences.getValue("nowUserInfo"));
        services();
        assertTrue(stopped.containsAll(Arrays.asList("ImSocketService", "AVChatService", "MsgPushService")));
        // The activity started for the logout carries ExitLogin as its type extra.
        assertEquals("ExitLogin", nextActivity().getStringExtra("type"));
    }

    // ---- chat settings and sticky events ----

    @Test
    public void shieldSwitchReloadsTheChatSettings() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        FriendChatSettingActivity settings = Robolectric.buildActivity(FriendChatSettingActivity.class,
                new Intent().putExtra("userInfo", user("10002"))).setup().get();
        // The switch sits inside the shield row, so it is looked up within that row.
        settings.findViewById(R.id.chatShield).findViewById(R.id.itemSwitch).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ImApplication.ChatSettingMap.get("10002").getShield());
    }

    @Test
    public void handledEventsAreNotKeptSticky() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        // The value is an empty string, so model() passes it through without serialising it.
        EventBus.getDefault().postSticky(model("更新好友", ""));
        // Passes only once the event has been handled and removed from the sticky store.
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class) == null);
    }

    // ---- push notifications ----

    @Test
    public void friendRequestPushShowsANotificationAndTheBadge() throws Exception {
        UserInfo me = TestServer.user("13800000003");
        ImApplication.setUserInfo(me);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Intent push;
        // Skips the other services that the main screen requested until the push service intent
        // comes up.
        do {
            push = shadowOf(app).getNextStartedService();
        } while (!push.getComponent().getClassName().equals(MsgPushService.class.getName()));
        ServiceController<MsgPushService> service = Robolectric.buildService(MsgPushService.class, push).create().startCommand(0, 1);
        // The friend request goes from account 13800000002 to the user logged in above, through
        // the real request path.
        SendRequest.addFriends(TestServer.user("13800000002").getToken(), me.getId(), new TestServer.Reply());
        final NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The badge on the second bottom navigation item, at index 1, counts the friend requests.
        final TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container))
                .getChildAt(1).findViewById(R.id.fixed_bottom_navigation_badge);
        // Waits for both outcomes, a posted notification and the badge showing "1".
        TestServer.await(() -> shadowOf(nm).getAllNotifications().size() > 0 && "1".equals(badge.getText().toString()));
        service.destroy();
        Notification notice = shadowOf(nm).getAllNotifications().get(0);
        // The notification title is the name of the user who sent the request.
        assertEquals("李四", notice.extras.getString(Notification.EXTRA_TITLE));
    }

    // ---- incoming calls ----

    /**
     * Logged in as 10001 with the main screen up: the connectivity broadcast the system gives
     * makes the app ask for the call service, which the system (here the test) starts.
     */
    private void callService() throws Exception {
        ImApplication.setUserInfo(TestServer.user("13800000001"));
        Robolectric.buildActivity(MainActivity.class).setup();
        network(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        // Skips the other started services until the intent for the call service comes up.
        Intent intent = shadowOf(app).getNextStartedService();
        while (!intent.getComponent().getClassName().equals(AVChatService.class.getName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(AVChatService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Waits until an activity is started and then consumes it.
     */
    private Intent awaitActivity() throws Exception {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextActivity();
    }

    @Test
    public void audioInvitationOpensTheVoiceCall() throws Exception {
        callService();
        CallPeer li = new CallPeer("10002", "李四");
        // invite returns the channel, which the opened call screen must receive unchanged.
        String channel = li.invite("10001", "audio");
        Intent call = awaitActivity();
        assertEquals(VoiceChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("voice_receive", call.getStringExtra("type"));
        assertEquals(channel, call.getStringExtra("joinChannel"));
        assertEquals("10002", ((UserInfo) call.getSerializableExtra("ChatFriend")).getId());
    }

    @Test
    public void staleInvitationIsDroppedAndCloseIsPosted() throws Exception {
        callService();
        CallPeer li = new CallPeer("10002", "李四");
        // An invitation on a channel that is three minutes old is sent first. Only the fresh
        // invitation may open a screen, and the assertNull below checks that no second activity
        // was started.
        li.send("10001", "video", joinChannel(3));
        String channel = li.invite("10001", "video");
        Intent call = awaitActivity();
        assertEquals(VideoAChatctivity.class.getName(), call.getComponent().getClassName());
        assertEquals(channel, call.getStringExtra("joinChannel"));
        assertNull(nextActivity());
        // Closing the channel must post the decline event with the channel as its value.
        li.send("10001", "close", channel);
        TestServer.await(() -> channel.equals(event("拒绝接听")));
    }

    @Test
    public void signallingLoginThatFailsStartsTheCallServiceAgain() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        // The queues are drained and cleared, so only a restart caused by this test can satisfy
        // the wait.
        services();
        started.clear();
        // Saved so the finally block can restore the server address for later tests, even if the
        // wait fails.
        String server = System.getProperty(ServerHost.KEY);
        System.setProperty(ServerHost.KEY, "127.0.0.1:1"); // nothing listens on its call relay port
        try {
            // The failing signalling login must lead to the call service being requested again.
            Robolectric.buildService(AVChatService.class).create().startCommand(0, 1);
            TestServer.await(() -> {
                services();
                return started.contains("AVChatService");
            });
        } finally {
            System.setProperty(ServerHost.KEY, server);
        }
    }

    // ---- overlay button ----

    @Test
    public void overlayServiceShowsAButtonUntilDestroyed() {
        // Only create() runs, and the button must already be in the window manager at that point.
        ServiceController<ViewService> overlay = Robolectric.buildService(ViewService.class).create();
        ShadowWindowManagerImpl windows = Shadow.extract(overlay.get().getSystemService(WindowManager.class));
        // The view added last is taken to be the service's button.
        View button = windows.getViews().get(windows.getViews().size() - 1);
        assertTrue(button instanceof Button);
        // 50 dp converted to pixels; at density 1.0 this is 50, and at 2.0 it is 100.
        assertEquals(Math.round(50 * app.getResources().getDisplayMetrics().density), button.getLayoutParams().width);
        overlay.destroy();
        // Destroying the service must remove the button from the window manager.
        assertFalse(windows.getViews().contains(button));
    }

    // ---- sounds ----

    @Test
    public void incomingVideoCallRingsInALoopWhileTheRingerIsOn() throws Exception {
        ImApplication.setUserInfo(user("10001"));
        // A receiving video call screen for a channel started just now.
        Robolectric.buildActivity(VideoAChatctivity.class, new Intent().putExtra("type", "video_receive")
                .putExtra("ChatFriend", user("10002")).putExtra("joinChannel", joinChannel(0))).setup();
        // The player's SoundPool is private, so reflection reads it from the singleton.
        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(SoundPlayer.instance(app)));
        // Marking the sound as loaded is what lets the player start it.
        pool.notifyResourceLoaded(R.raw.strong_notification, true);
        // A loop value of -1 makes SoundPool repeat the sound until it is stopped.
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.strong_notification).get(0).loop);

        // Silenced: the ring stops and nothing is loaded again.
        pool.clearPlayed();
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The broadcast tells the app that the ringer mode changed, and idle() then lets it react
        // on the main looper.
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        shadowOf(getMainLooper()).idle();
        pool.notifyResourceLoaded(R.raw.strong_notification, true);
        // A second load notification must not restart playback once the ringer is silent.
        assertTrue(pool.getResourcePlaybacks(R.raw.strong_notification).isEmpty());
    }
}
