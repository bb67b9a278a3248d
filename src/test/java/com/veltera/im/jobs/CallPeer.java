package com.veltera.im.jobs;

import com.misarex.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The other user's phone in a call: its own signalling login and call engine, through the call
 * relay of the server stand-in as the app's own. The app's singletons allow one app per process,
 * so this side is played by the test.
 */
class CallPeer extends NativeAgoraAPI.CallBack {

    private static final List<CallPeer> peers = new CopyOnWriteArrayList<>();

    private final String account, nick;
    private final AgoraAPIOnlySignal signal = ReflectionHelpers.callConstructor(AgoraAPIOnlySignal.class);
    private final RtcEngine engine = ReflectionHelpers.callConstructor(RtcEngine.class);
    // "login", "joined <uid>", "offline <uid>"; and the messages received
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private int invites;

    /** Logs in under the account. */
    CallPeer(String account, String nick) throws Exception {
        this.account = account;
        this.nick = nick;
        ReflectionHelpers.setField(engine, "mHandler", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                events.add("joined " + uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                events.add("offline " + uid);
            }
        });
        peers.add(this);
        signal.callbackSet(this);
        signal.login2("", account, "_no_need_token", 0, "", 0, 0);
        await("login");
    }

    static void stopAll() {
        for (CallPeer peer : peers) {
            peer.engine.leaveChannel();
            peer.signal.stop();
        }
        peers.clear();
    }

    @Override
    public void onLoginSuccess(int uid, int fd) {
        events.add("login");
    }

    @Override
    public void onMessageInstantReceive(String account, int uid, String msg) {
        messages.add(msg);
    }

    void await(String event) throws Exception {
        TestServer.await(() -> events.contains(event));
    }

    /** Waits for a message of the type not taken yet; the message. */
    JSONObject message(String type) throws Exception {
        TestServer.await(() -> find(type) != null);
        String message = find(type);
        messages.remove(message);
        return new JSONObject(message);
    }

    private String find(String type) throws Exception {
        for (String msg : messages) {
            if (new JSONObject(msg).optString("type").equals(type)) {
                return msg;
            }
        }
        return null;
    }

    /** Sends what the call screens send: {type, friendNick, joinChannel, friendType[, userList]}. */
    void send(String to, String type, String channel, String... members) throws Exception {
        JSONObject msg = new JSONObject().put("type", type).put("friendNick", nick).put("joinChannel", channel).put("friendType", "friend");
        if (members.length > 0) {
            JSONArray list = new JSONArray();
            for (String member : members) {
                list.put(new JSONObject().put("id", member).put("icon", ""));
            }
            msg.put("userList", list.toString());
        }
        signal.messageInstantSend(to, 0, msg.toString(), "");
    }

    /** Invites the user to a new channel; the channel. */
    String invite(String to, String type, String... members) throws Exception {
        String channel = String.valueOf(System.currentTimeMillis() + invites++);
        send(to, type, channel, members);
        return channel;
    }

    void join(String channel) {
        engine.joinChannel(null, channel, "", Integer.parseInt(account));
    }

    void leave() {
        engine.leaveChannel();
    }
}
