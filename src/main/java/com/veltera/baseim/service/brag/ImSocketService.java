/*
 * Keeps one TCP connection open for the logged-in user. onStartCommand takes the user id and token
 * from the cache, subscribes to EventBus and starts the connect thread. That thread registers with
 * a type 1 frame and then stays in read() until the socket fails. Outgoing frames pass through
 * send(), which queues them in pending until the server confirms registration; the confirmation
 * flushes the queue and starts a heartbeat every HEART_BEAT_RATE ms. After a failure the thread
 * closes the socket and, unless destroyed is set, connects again 3 s later.
 */
package com.veltera.baseim.service.brag;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.misarex.asynchttp.ServerHost;
import com.veltera.baseim.R;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ContentUtils;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat socket of the logged-in user. It sends the ChatMessages posted under
 * "send_chatmessage" (and the red-envelope notices of "ImSocketService_Seng"), and posts what the
 * server answers: "send_chatmessage_success" / "send_chatmessage_fail", incoming messages as
 * "CHAT_NEW_MESSAGE", recalls as "recall_chatmessage_success", and MainMessage
 * "SOCKET_USER_LOGOUT" when the account logs in elsewhere. Frames as in ContentUtils.
 */
public class ImSocketService extends Service {

    public static final String IM_SERVICE_PACKAGE = "com.veltera.baseim.service.brag.ImSocketService";
    private static final String TAG = IM_SERVICE_PACKAGE;

    // The tree names no chat server address; the setting "im.server" moves it to its port + 1.
    private static final String HOST = ServerHost.host("context.chatapp.example");
    private static final String PORT = ServerHost.port("23457", 1);
    private static final long HEART_BEAT_RATE = 3000L;

    private String master;
    private String token;
    private Socket socket;
    private DataOutputStream dos;
    private boolean registered;
    /**
     * volatile because onDestroy and the read loop write it while the connect thread reads it
     * outside the monitor.
     */
    private volatile boolean destroyed;
    // Frames waiting for the registration to be confirmed.
    private final List<JSONObject> pending = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts the service unless it runs already or no user is logged in.
     */
    public static void startImService(Context context) {
        // isWorked prevents starting a second copy, and without a cached user there is nothing to
        // log in with. From Android 8 the service starts in the foreground, which obliges onCreate
        // to call startForeground.
        if (!CommonUtil.isWorked(context, IM_SERVICE_PACKAGE) && !CommonUtil.isBlank((UserInfo) MsgCache.get(context).getAsObject("user_info"))) {
            Intent service = new Intent(context, ImSocketService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getPackageName() + ".service", getResources().getString(R.string.app_service), NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            // Uses the channel created just before, with the fixed id 101.
            startForeground(101, new Notification.Builder(getApplicationContext(), getPackageName() + ".service").build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UserInfo userInfo = (UserInfo) MsgCache.get(getApplication()).getAsObject("user_info");
        // master is set only here, so repeated start commands, including START_STICKY restarts,
        // never open a second connect thread.
        if (master == null && !CommonUtil.isBlank(userInfo)) {
            master = userInfo.getId();
            token = userInfo.getToken();
            // Registered once the user is known, so a message posted before the start is sent.
            EventBus.getDefault().register(this);
            new Thread(connectRunnable, "ImSocket").start();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before closing, so the connect thread sees it when its read fails and schedules no
        // reconnect; removeCallbacksAndMessages also drops a queued reconnect or heartbeat.
        destroyed = true;
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }).start();
    }

    /**
     * Sends the own messages; a message of another account (an earlier login) is left alone.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onSendMessage(UniteUpdateDataModel model) {
        // Recall becomes a type 6 frame and the other two keys type 3, with silent true only for
        // the notice. Every other key, including those this service posts itself, returns here.
        boolean notice = model.getKey().equals("ImSocketService_Seng");
        if (!notice && !model.getKey().equals("send_chatmessage") && !model.getKey().equals("recall_chatmessage")) {
            return;
        }
        try {
            JSONObject message = new JSONObject(model.getValue());
            if (master != null && master.equals(message.optString("fromuser"))) {
                // A notice is only delivered: no acknowledgement comes back, so it is not stored.
                send(new JSONObject().put("type", model.getKey().equals("recall_chatmessage") ? 6 : 3)
                        .put("silent", notice).put("message", message));
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "onSendMessage: " + e.getMessage());
        }
    }

    private Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Socket s = new Socket();
                // The connect timeout is 10 s. A refused or timed-out connect, or a port text that
                // parseInt rejects, lands in the catch and leads to the retry below.
                s.connect(new InetSocketAddress(HOST, Integer.parseInt(PORT)), 10000);
                // The register frame is written under the monitor with registered reset, so a
                // send() that races with the reconnect queues its frame instead of writing it
                // early.
                synchronized (ImSocketService.this) {
                    socket = s;
                    dos = new DataOutputStream(s.getOutputStream());
                    registered = false;
                    dos.write(ContentUtils.pack(new JSONObject().put("type", 1).put("uid", master).put("token", token)));
                }
                read(new DataInputStream(s.getInputStream()));
            } catch (Exception e) {
                LogUtil.d(TAG, "connect: " + e.getMessage());
            }
            close();
            // A type 1 refusal or a type 5 frame sets destroyed, which ends the session without a
            // retry.
            if (!destroyed) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(connectRunnable, "ImSocket").start();
                    }
                }, 3000);
            }
        }
    };

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The handler runs on the main thread, so the write moves to a new thread. The next
            // beat is queued only if send wrote this one; the next registration restarts the
            // chain.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (send(new JSONObject().put("type", 2).put("uid", master))) {
                            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                        }
                    } catch (JSONException e) {
                        LogUtil.e(TAG, "heartbeat: " + e.getMessage());
                    }
                }
            }).start();
        }
    };

    private void read(DataInputStream dis) throws IOException, JSONException {
        while (!destroyed) {
            // Each frame is a 4-byte big-endian length followed by that many UTF-8 bytes of JSON.
            // A length over 5,242,880 bytes ends the connection; a negative length makes the
            // allocation throw, which the connect thread catches.
            int len = dis.readInt();
            if (len > 1024 * 1024 * 5) {
                throw new IOException("frame too large");
            }
            byte[] body = new byte[len];
            dis.readFully(body);
            JSONObject frame = new JSONObject(new String(body, "UTF-8"));
            LogUtil.d(TAG, "read: " + frame);
            int type = frame.optInt("type");
            boolean success = frame.optBoolean("success");
            JSONObject message = frame.optJSONObject("message");
            if (type == 1 && success) {
                List<JSONObject> waiting;
                synchronized (this) {
                    registered = true;
                    waiting = new ArrayList<>(pending);
                    pending.clear();
                }
                for (JSONObject json : waiting) {
                    send(json);
                }
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
            } else if (type == 1 || type == 5) {
                // Refused token or a login elsewhere: this session is over.
                destroyed = true;
                // Posted sticky, so a screen that subscribes later still receives it. With
                // destroyed set, the loop ends after this frame.
                MainMessage mainMessage = new MainMessage();
                mainMessage.setKey("SOCKET_USER_LOGOUT");
                mainMessage.setValue(frame.optString("msg"));
                EventBus.getDefault().postSticky(mainMessage);
            } else if (type == 3 && message != null) {
                // The success flag chooses the key, which is also written into sendMsgState.
                // Acknowledged messages are not stored here.
                String key = success ? "send_chatmessage_success" : "send_chatmessage_fail";
                post(key, message.put("sendMsgState", key), false);
            } else if ((type == 4 || type == 6 && success) && message != null) {
                message.put("master", master).put("sendMsgState", "send_chatmessage_success")
                        .put("msgState", master.equals(message.optString("fromuser")) ? "read" : "unread");
                // Received messages are stored here: the application stores only the own ones.
                post(type == 4 ? "CHAT_NEW_MESSAGE" : "recall_chatmessage_success", message, true);
            }
        }
    }

    private void post(String key, JSONObject message, boolean save) {
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey(key);
        model.setValue(message.toString());
        // The message is stored before the event is posted. A failed save is only logged, and the
        // event still goes out.
        if (save) {
            try {
                IMChatManager.getInstance(this).save(model.Json_Model(ChatMessage.class));
            } catch (RuntimeException e) {
                LogUtil.e(TAG, "save: " + e.getMessage());
            }
        }
        EventBus.getDefault().postSticky(model);
    }

    /**
     * Writes the frame; false when it could not be written now (messages then wait for the
     * next registration, heartbeats are dropped).
     */
    private synchronized boolean send(JSONObject json) {
        if (registered && dos != null) {
            try {
                dos.write(ContentUtils.pack(json));
                return true;
            } catch (IOException e) {
                LogUtil.d(TAG, "send: " + e.getMessage());
                // close() clears registered and dos, so later frames queue until the next
                // registration. Closing also makes the blocked readInt throw, which starts the
                // reconnect.
                close();
            }
        }
        if (json.optInt("type") != 2) {
            pending.add(json);
        }
        return false;
    }

    private synchronized void close() {
        registered = false;
        // A beat already running on its own thread finds registered false, is not queued because
        // its type is 2, and does not reschedule.
        mHandler.removeCallbacks(heartBeatRunnable);
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        dos = null;
    }
}
