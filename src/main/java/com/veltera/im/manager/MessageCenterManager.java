package com.veltera.im.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.veltera.baseim.service.brag.MsgPushService;

/**
 * Keeps the message-center push (friend requests, notices) running while a user is logged in:
 * every POLL_PERIOD it (re)starts MsgPushService, which does nothing while the service already
 * runs or nobody is logged in. Logout and account switch call stopPolling.
 */
public class MessageCenterManager {
    private static final long POLL_PERIOD = 60 * 1000;
    private static MessageCenterManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            MsgPushService.startMsgPushService(context);
            handler.postDelayed(this, POLL_PERIOD);
        }
    };

    public static synchronized MessageCenterManager getInstance() {
        if (instance == null) {
            instance = new MessageCenterManager();
        }
        return instance;
    }

    /**
     * Checks at once, then every POLL_PERIOD; calling it again restarts the cycle.
     */
    public void startPolling(Context context) {
        this.context = context.getApplicationContext();
        handler.removeCallbacks(pollRunnable);
        handler.post(pollRunnable);
    }

    public void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }
}
