/*
 * Keeps a long-lived socket to a push server open for the signed-in user, running as a foreground
 * service on Android O and later. A background thread registers the user; then a reader thread
 * decodes length-prefixed JSON frames while a heartbeat goes out every three seconds. Replies of
 * type 4 become system notifications and, for one extra type, a sticky EventBus event. Heartbeat,
 * read and parse failures post a delayed CONNECT_SERVIE_ACTION message to the main-thread handler,
 * which reconnects on a fresh thread. Logout starts the service with a logout extra, which sends a
 * type 5 frame and stops the service; the user id in master and the PushSocketThread singleton are
 * shared by all these threads.
 */
package com.veltera.baseim.service.brag;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.misarex.asynchttp.ServerHost;
import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.R;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.MessageEntity;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.socket.PushSocketThread;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ContentUtils;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.baseim.utils.ToastUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgPushService extends Service {

    /**
     * Doubles as the log tag and as the name passed to CommonUtil.isWorked when checking whether
     * the service is already running.
     */
    public static final String IM_SERVICE_PACKAGE = "com.veltera.baseim.service.brag.MsgPushService";

    private static String HOST = ServerHost.host("203.0.113.10");
    public static final String PORT = ServerHost.port("23456", 2);
    /**
     * Id of the signed-in user, refreshed from the cached user_info on each start command and sent
     * in the register, heartbeat and logout frames; onDestroy sets it to null.
     */
    private String master;
    /**
     * Used both as the handler message code that triggers a reconnect and as the id of the
     * foreground notification posted in onCreate.
     */
    public static final int CONNECT_SERVIE_ACTION = 100;
    public static final int HEART_BEAT_ACTION = 200;
    /**
     * Delay in milliseconds between a successful heartbeat and the next one.
     */
    private static final long HEART_BEAT_RATE = 3000L;
    private DataOutputStream dos = null;
    private Thread thread = null;
    /**
     * Taken from PushSocketThread.getInstance, so connect, logout, sendMsg, ReceiveMsg and
     * onDestroy all work on the same shared socket object.
     */
    private PushSocketThread socket;
    private static final String TAG = IM_SERVICE_PACKAGE;
    private LocalBroadcastManager localBroadcastManager;
    public MsgPushReceiver pushReceiver;

    /**
     * 启动service
     *
     * @param context 上下文对象
     */
    public static void startMsgPushService(Context context) {

        LogUtil.d(TAG, "startMsgPushService: ");

        // The start is skipped when CommonUtil.isWorked reports the service as running or when the
        // cached user_info is blank, so without a stored user the service never starts.
        if (!CommonUtil.isWorked(context, IM_SERVICE_PACKAGE) && !CommonUtil.isBlank((UserInfo) MsgCache.get(context).getAsObject("user_info"))) {
            Intent service = new Intent(context, MsgPushService.class);
            // From Android O on, a service started this way must call startForeground soon after;
            // onCreate does that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        }
    }

    /**
     * Logout is delivered by starting the service with a logout extra rather than by stopping it
     * directly, so onStartCommand can send the logout frame before the service stops itself.
     */
    public static void stopMsgPushService(Context context) {
        Intent service = new Intent(context, MsgPushService.class);
        service.putExtra("logout", "logout");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.d(TAG, "onCreate: ");

        // The channel uses minimum importance and is only needed so the required foreground
        // notification can be posted on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getPackageName() + ".service", getResources().getString(R.string.app_service), NotificationManager.IMPORTANCE_MIN);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), getPackageName() + ".service").build();
            startForeground(CONNECT_SERVIE_ACTION, notification);
        }

        // The receiver listens on the in-process LocalBroadcastManager for the send_chatmessage
        // action and is unregistered in onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        pushReceiver = new MsgPushReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("send_chatmessage");
        localBroadcastManager.registerReceiver(pushReceiver,intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtil.d(TAG, "onStartCommand: ");

        // master is reloaded here on each start, so a start after a user change picks up the new
        // id.
        UserInfo userInfo = (UserInfo) MsgCache.get(this.getApplication()).getAsObject("user_info");
        if (!CommonUtil.isBlank(userInfo)) {
            master = userInfo.getId();
        }
        // On the three listed manufacturers the logout opens the socket first through logout();
        // elsewhere sendMsg(5) uses the socket left by an earlier connect in this instance, and
        // returns false without sending when there is none.
        if (intent.getStringExtra("logout") != null && intent.getStringExtra("logout").equals("logout")) {
            // Network work runs on a new thread because the service callbacks run on the main
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
                        logout();
                    }else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")){
                        logout();
                    }else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")){
                        logout();
                    }else {
                        sendMsg(5);
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!CommonUtil.isBlank(HOST) && !CommonUtil.isBlank(PORT) && !CommonUtil.isBlank(master)) {
                        connect();
                    }
                }
            }).start();
        }
        // With START_REDELIVER_INTENT the system restarts a killed service with the last delivered
        // intent, so a pending logout request is repeated after a restart.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    /**
     * Created on the main thread with the field initialisers, so reconnect requests posted from
     * the reader or heartbeat threads are handled on the main thread, which then starts a new
     * thread for connect.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONNECT_SERVIE_ACTION:
                    // The reader and the heartbeat may both have asked for this reconnect.
                    removeMessages(CONNECT_SERVIE_ACTION);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (!CommonUtil.isBlank(HOST) && !CommonUtil.isBlank(PORT) && !CommonUtil.isBlank(master)) {
                                connect();
                            }
                        }
                    }).start();
                    break;
            }
        }
    };

    /**
     * Runs heartBeatRunnable on the main thread after each HEART_BEAT_RATE delay.
     */
    private Handler mHandler = new Handler();

    /**
     * Only starts a HeartBeatThread, keeping the socket write off the main thread.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            new HeartBeatThread().start();
        }
    };

    private class MsgPushReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                String action = intent.getAction();
                LogUtil.d(TAG, "onReceive: action " + action);
                if (action.equals("send_chatmessage")){
                    intent.getExtras();
                }
            }
        }
    }

    /**
     * Pending heartbeats are cancelled first so a new connection starts with a single fresh timer.
     * If SocketStart fails, a reconnect is retried after 3000 ms; after a successful register
     * frame the three listed manufacturers stop the service, while all others start the reader
     * thread and schedule the first heartbeat.
     */
    private void connect() {
        mHandler.removeCallbacks(heartBeatRunnable);
        socket = PushSocketThread.getInstance();
        LogUtil.d(TAG, "connect: " + HOST + " " + PORT + " " + master);
        boolean isStart = socket.SocketStart(HOST, PORT, master);
        if (isStart) {
            boolean isConnect = socket.isConnected();
            if (isConnect) {
                if (sendMsg(1)) {
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    }else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")){
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    }else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")){
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    }else {
                        thread = new Thread(null, doThread, "Push");
                        thread.start();
                        mHandler.removeCallbacks(heartBeatRunnable);
                        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                    }
                }
            }
        } else {
            LogUtil.d(TAG, "connect: 重新连接服务器 ");
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        }
    }

    /**
     * Opens the shared socket with the current host, port and user, then sends the logout frame;
     * sendMsg(5) stops the service whether or not the write succeeds.
     */
    private void logout() {
        socket = PushSocketThread.getInstance();
        LogUtil.d(TAG, "logout: " + HOST + " " + PORT + " " + master);
        boolean isStart = socket.SocketStart(HOST, PORT, master);
        if (isStart) {
            boolean isConnect = socket.isConnected();
            if (isConnect) {
                sendMsg(5);
            }
        }
    }

    /**
     * Body of the reader thread named Push, started by connect.
     */
    private Runnable doThread = new Runnable() {
        @Override
        public void run() {
            LogUtil.d(TAG, "run: running! ");
            ReceiveMsg();
        }
    };

    /**
     * @Description: 发送数据至服务器
     * type 1 注册
     * type 2 心跳
     * type 5 注销
     */
    private boolean sendMsg(int type) {
        if (socket == null) {
            return false;
        }
        try {
            if (socket.isConnected()) {
                // The output stream is fetched again on each send so it matches the socket
                // currently held by the singleton.
                dos = socket.getDOS();
                if (type == 1) {
                    LogUtil.d(TAG, "sendMsg: 注册");
                    try {
                        dos.write(ContentUtils.Register(master));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, "sendMsg: e " + e.getMessage());
                        return false;
                    }
                } else if (type == 2) {
                    LogUtil.d(TAG, "sendMsg: 心跳");
                    try {
                        dos.write(ContentUtils.PushHeartbeat(master));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, "sendMsg: e " + e.getMessage());
                        return false;
                    }
                } else if (type == 5) {
                    LogUtil.d(TAG, "sendMsg: 注销");
                    try {
                        dos.write(ContentUtils.Logout(master));
                        // The service is stopped right after the logout frame is written, without
                        // waiting for the server's type 5 reply.
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopService(new Intent(getApplication(), MsgPushService.class));
                        LogUtil.d(TAG, "sendMsg: e " + e.getMessage());
                        return false;
                    }
                }
            } else {
                LogUtil.d(TAG, "sendMsg: ");
                return false;

            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "sendMsg: e " + e.getMessage());
            return false;
        }
        return true;
    }


    /**
     * 接收服务器端返回的数据，并对消息进行分发
     */
    private void ReceiveMsg() {
        int size;
        // Starts at 1024 bytes and is reused between frames; a 3000-byte frame grows it to 3000,
        // and a later 500-byte frame reuses that buffer.
        byte[] lenbyte = new byte[1024];
        try {
            DataInputStream dis = new DataInputStream(socket.getDIS());
            while (true) {
                int len = dis.readInt(); // 先读取消息长度
                // The limit is 5 * 1024 * 1024 = 5242880 bytes; the IllegalStateException thrown
                // here reaches the generic catch below and so also triggers a reconnect.
                if (len > 1024 * 1024 * 5) { // 为了内存安全，消息不要大于5m，否则有可能是假数据，读了也可能oom
                    throw new IllegalStateException("oom");
                }

                if (lenbyte.length < len) { // 缓冲区不够长时才重新分配
                    lenbyte = new byte[len];
                }

                size = 0;
                while (size < len) { // 循环读取，直到全部读完
                    int readlen = dis.read(lenbyte, size, len - size);
                    // If the stream ends mid-frame, the bytes read so far are still decoded; the
                    // next readInt then throws EOFException, an IOException, which ends the loop.
                    if (readlen == -1) { // -1表示读到输入流末尾。
                        break;
                    } else {
                        size += readlen;
                    }
                }


                // Only the first size bytes are decoded, so leftover bytes from a larger earlier
                // frame are ignored. A negative length skips the read loop and yields an empty
                // string, which fails JSON parsing below.
                String command = new String(lenbyte, 0, size,"UTF-8");
                try {

                    LogUtil.d(TAG, "ReceiveMsg: command " + command);
                    JSONObject result = new JSONObject(command);
                    // A frame without an int type or a boolean success throws JSONException, which
                    // is handled below like any parse failure.
                    int type = result.getInt("type");
                    boolean success = result.getBoolean("success");
                    /* type
                     *    0    error
                     *    1    注册
                     *    2    心跳
                     *    4    新消息
                     *    5    注销
                     */

                    if (type == 0) {  // error
                        LogUtil.d(TAG, "ReceiveMsg: Error\n ");
                    } else if (type == 1) {                                    //注册回执
                        if (success) {
                            LogUtil.d(TAG, "ReceiveMsg: 注册回执成功\n ");
                        } else {
                            LogUtil.d(TAG, "ReceiveMsg: 注册回执失败 ： ");
                        }
                    } else if (type == 2) {                             //心跳回执
                        if (success) {
                            LogUtil.d(TAG, "ReceiveMsg: 心跳回执成功\n ");
                        } else {
                            LogUtil.d(TAG, "ReceiveMsg: 心跳回执失败 ： " + "\n ping " + 0);
                        }
                    } else if (type == 4) {                             //新消息接收成功
                        if (success) {
                            LogUtil.d(TAG, "ReceiveMsg: 新消息接受成功\n ");
                            ConnectResponse(result);
                        } else {
                            LogUtil.d(TAG, "ReceiveMsg: 新消息接受失败 ： ");
                        }
                    } else if (type == 5) {                             //注销回执
                        if (success) {
                            // Both outcomes of a logout reply cancel the heartbeat and stop the
                            // service.
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(TAG, "ReceiveMsg: 注销成功\n ");
                        } else {
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(TAG, "ReceiveMsg: 注销失败 ： ");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, "ReceiveMsg: e json " + e.getMessage());
                    handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
                    // The reconnect opens a new socket, so this reader ends here.
                    return;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        }
    }

    /**
     * 服务器返回的数据解析保存
     *
     * @param result
     */
    private void ConnectResponse(JSONObject result) {
        LogUtil.d(TAG, "ConnectResponse: result " + result);
        try {
            JSONArray payloads = result.getJSONArray("payloads");
            if (payloads != null) {
                int size = payloads.length();
                for (int i = 0; i < size; i++) {
                    JSONObject info = payloads.optJSONObject(i);
                    MessageEntity entity = new MessageEntity();
                    entity.id = info.optString("id");
                    entity.title = info.optString("title");
                    entity.info = info.optString("content");
                    entity.ctime = info.optString("time");
                    JSONObject extra = info.optJSONObject("extra");
                    showNotification(entity);
                    if (extra != null && !CommonUtil.isBlank(extra.optString("type")) && extra.optString("type").equals("2")) {
                        saveData(entity, master);
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The user id is read from BaseApplication rather than the master argument. postSticky keeps
     * the last friend_request MainMessage on the EventBus, so a subscriber that registers later
     * still receives it.
     */
    private void saveData(MessageEntity entity, String master) {

        LogUtil.d(TAG, "saveData: master " + master);
        LogUtil.d(TAG, "saveData: uid " + BaseApplication.getUserInfo().getId());
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMaster(BaseApplication.getUserInfo().getId());
        chatMessage.setTime(CommonUtil.getDateToString(entity.ctime));
        chatMessage.setFromusernick(entity.title);
        chatMessage.setFromuser(entity.title);
        chatMessage.setContent(entity.info);
        chatMessage.setType("friends_notice");

        MainMessage mainMessage = new MainMessage();
        mainMessage.setKey("friend_request");
        mainMessage.setValue(mainMessage.toJson(entity));
        EventBus.getDefault().postSticky(mainMessage);
    }


    private void showNotification(MessageEntity messageEntity) {

        try {
            Class.forName("com.veltera.im.activity.IMChatActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Notification notification;

        Intent i = new Intent();

        // The request code comes from a random UUID hash, so each message gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite the one behind an earlier
        // notification.
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), UUID.randomUUID().hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {
            LogUtil.d(TAG, "notice: SDK >= 26");
            NotificationChannel channel = new NotificationChannel("velteraIM", "示例消息", NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists adds no new channel, so calling this for
            // every message is allowed.
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext()).setChannelId("velteraIM")
                    .setTicker(messageEntity.title)
                    .setContentTitle(messageEntity.title)
                    .setContentText(messageEntity.info)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setContentIntent(intent);
            notification = builder.build();
        } else {
            LogUtil.d(TAG, "notice: SDK < 26");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setTicker(messageEntity.title);
            builder.setContentTitle(messageEntity.title);
            builder.setContentText(messageEntity.info);
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setAutoCancel(true);
            builder.setContentIntent(intent);
            notification = builder.build();
        }
        // The message id is the notification id, so a second message with id 42 replaces the
        // notification of the first. A non-numeric id throws NumberFormatException, which
        // ConnectResponse does not catch, so it ends the ReceiveMsg loop and schedules a
        // reconnect.
        manager.notify(Integer.parseInt(messageEntity.id), notification);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy: ");
        if (pushReceiver != null){
            localBroadcastManager.unregisterReceiver(pushReceiver);
        }
        // Clearing master makes any reconnect that still fires skip connect, since connect is only
        // called when master is not blank.
        master = null;
        mHandler.removeCallbacks(heartBeatRunnable);
        // The socket is closed on a new thread to keep network work off the main thread where
        // onDestroy runs.
        if (socket != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    socket.AllClose();
                }
            }).start();
        }
    }

    /**
     * One heartbeat send. On success it schedules the next one after HEART_BEAT_RATE; on failure
     * it stops the heartbeat cycle and asks for a reconnect in 3000 ms, and connect restarts the
     * heartbeat once it registers again.
     */
    public class HeartBeatThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (sendMsg(2)) {
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                LogUtil.d(TAG, "run: 发送心跳成功");
            } else {
                mHandler.removeCallbacks(heartBeatRunnable);
                handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
                LogUtil.d(TAG, "run: 发送心跳失败");
            }
        }
    }

    private void ToasthowShort(final String content) {
        // Toasts must be shown on the main thread, so the call is posted to the main looper from
        // whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(getApplicationContext(), content + "");
            }
        });
    }
}
