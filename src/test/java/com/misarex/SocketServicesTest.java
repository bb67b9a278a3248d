/*
 * Starts the chat and push socket services under Robolectric against the TestServer and checks
 * their effects through EventBus. Tests post a sticky send_chatmessage event as the chat screen
 * would, after caching the user each service is started for. The Recorder turns every
 * UniteUpdateDataModel and MainMessage into a "key value" string that await polls. Sticky events
 * are cleared before each test, and every started service is destroyed after it.
 */
package com.misarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.baseim.service.brag.MsgPushService;
import com.veltera.baseim.utils.MsgCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chat socket (ImSocketService) and the push socket (MsgPushService) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SocketServicesTest {

    /**
     * Holds the controller of every service a test starts, so that tearDown can destroy them all.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    private final Recorder recorder = new Recorder();

    public static class Recorder {
        /**
         * A synchronized list, read under its lock, because EventBus delivery adds to it while the
         * test thread polls it.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        @Subscribe
        public void on(UniteUpdateDataModel model) {
            events.add(model.getKey() + " " + model.getValue());
        }

        @Subscribe
        public void on(MainMessage message) {
            events.add(message.getKey() + " " + message.getValue());
        }

        boolean has(String prefix) {
            // Iterating a synchronized list needs its lock held, or a concurrent add could throw
            // ConcurrentModificationException.
            synchronized (events) {
                for (String event : events) {
                    if (event.startsWith(prefix)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Without this, a sticky send left by an earlier test would reach the services started in
        // this one.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }

    /** Starts the service for this user, as the cached logged-in user. */
    private void start(Class<? extends android.app.Service> type, UserInfo user) {
        // Written before the build so the user is already cached when create runs. A second start
        // in the same test overwrites the entry.
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        services.add(Robolectric.buildService(type, new Intent()).create().startCommand(0, 1));
    }

    /** Posts a text to a friend as the chat screen does. */
    private static void postText(UserInfo sender, UserInfo receiver, String content) {
        receiver.setType("friend");
        ChatMessage message = new ChatMessage();
        message.setSendMessagePersonnel(sender);
        message.setReceiveMessagePersonnel(receiver);
        message.setContentType("txt");
        message.setContent(content);
        // nanoTime gives each post its own client id.
        message.setClientId(String.valueOf(System.nanoTime()));
        UniteUpdateDataModel send = new UniteUpdateDataModel();
        send.setKey("send_chatmessage");
        send.setValue(send.toJson(message));
        // Sticky, so a service that registers afterwards still receives the event; the test that
        // posts before starting the service relies on this.
        EventBus.getDefault().postSticky(send);
    }

    @Test
    public void chatMessageReachesTheOtherAndIsAcknowledged() throws Exception {
        UserInfo sender = TestServer.user("13800000001");
        UserInfo receiver = TestServer.user("13800000003");
        start(ImSocketService.class, sender);
        start(ImSocketService.class, receiver);

        postText(sender, receiver, "你好");

        // Waits for both the receiver's copy and the sender's acknowledgement, in either order.
        TestServer.await(() -> recorder.has("CHAT_NEW_MESSAGE") && recorder.has("send_chatmessage_success"));
        String received = null;
        // Copies the list so it can be scanned without holding the lock; the last matching event
        // wins.
        for (String event : new ArrayList<>(recorder.events)) {
            if (event.startsWith("CHAT_NEW_MESSAGE ")) {
                // 17 is the length of "CHAT_NEW_MESSAGE " including the space, which leaves only
                // the JSON payload.
                received = event.substring(17);
            }
        }
        JSONObject json = new JSONObject(received);
        assertEquals("你好", json.getString("content"));
        // master is the receiver's id, so the delivered record belongs to the receiver.
        assertEquals(receiver.getId(), json.getString("master"));
        assertEquals("unread", json.getString("msgState"));
        assertTrue(!json.getString("serveId").isEmpty());
    }

    @Test
    public void messageToANonFriendFails() throws Exception {
        UserInfo sender = TestServer.user("13800000003");
        start(ImSocketService.class, sender);
        ChatMessage message = new ChatMessage();
        message.setSendMessagePersonnel(sender);
        UserInfo stranger = new UserInfo();
        stranger.setId("10002");
        stranger.setType("friend");
        message.setReceiveMessagePersonnel(stranger);
        message.setClientId("1");
        UniteUpdateDataModel send = new UniteUpdateDataModel();
        send.setKey("send_chatmessage");
        send.setValue(send.toJson(message));
        EventBus.getDefault().postSticky(send);
        // Only a failure acknowledgement ends this wait; no content or content type is set on this
        // message.
        TestServer.await(() -> recorder.has("send_chatmessage_fail"));
    }

    @Test
    public void messagePostedBeforeTheServiceStartsIsSent() throws Exception {
        UserInfo sender = TestServer.user("13800000001");
        UserInfo receiver = TestServer.user("13800000003");
        // Posted while no service is running, so only the sticky copy can reach the service
        // started next.
        postText(sender, receiver, "先发的");
        start(ImSocketService.class, sender);
        TestServer.await(() -> recorder.has("send_chatmessage_success"));
    }

    @Test
    public void secondLoginKicksTheFirst() throws Exception {
        start(ImSocketService.class, TestServer.user("13800000001"));
        // A fresh login with the same phone, while the first session is connected, should make the
        // service announce the logout.
        TestServer.user("13800000001");
        TestServer.await(() -> recorder.has("SOCKET_USER_LOGOUT"));
    }

    @Test
    public void pushServiceRegistersAndGetsTheFriendRequest() throws Exception {
        UserInfo receiver = TestServer.user("13800000003");
        start(MsgPushService.class, receiver);
        TestServer.Reply sent = new TestServer.Reply();
        // The request comes from 13800000002 and goes to the receiver, whose push socket should
        // relay it.
        SendRequest.addFriends(TestServer.user("13800000002").getToken(), receiver.getId(), sent);
        assertTrue(sent.json().getBoolean("success"));
        TestServer.await(() -> recorder.has("friend_request"));
        // The value after the key must begin with a brace, and the sender's name must appear in
        // some recorded event.
        assertTrue(recorder.has("friend_request {") && String.valueOf(recorder.events).contains("李四"));
    }
}
