/*
 * Application that starts shared libraries and vendor push, then acts as the process-wide EventBus
 * hub for chat state. The state it holds is static: the context, the current user, per-friend chat
 * settings and the Agora signalling instance. setUserInfo runs at login: it stores the user,
 * starts the socket and AV services and loads the chat settings. Priority-100 subscribers do the
 * main handling. UniteUpdateDataModel events save chat messages to the database or start and stop
 * services as the network changes. MainMessage events handle logout and reload settings. Priority
 * -100 subscribers then drop the current sticky UniteUpdateDataModel.
 */
package com.veltera.im.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.hjq.bar.TitleBar;
import com.hjq.bar.style.TitleBarLightStyle;
import com.huawei.android.hms.agent.HMSAgent;
import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.baseim.service.brag.MsgPushService;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.baseim.utils.NetUtil;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.activity.ApplyHintActivity;
import com.veltera.im.download.DownLoadManager;
import com.veltera.im.manager.MessageCenterManager;
import com.veltera.im.service.AVChatService;
import com.tencent.bugly.crashreport.CrashReport;
import com.uzmap.pkg.openapi.APICloud;
import com.uzmap.pkg.uzkit.request.APICloudHttpClient;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.agora.AgoraAPIOnlySignal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ImApplication extends BaseApplication {
    private static String TAG = "ImApplication";
    public static final String KEY_FULL_SCREEN_THEME = "key.theme.fullscreen";
    public static final String KEY_TRANSLUCENT_STATUS_FIT_SYSTEM_WINDOW_TRUE = "key.theme.translucent.status.fitSystemWindow.true";
    public static final String KEY_IGNORE_RECOMMEND_PANEL_HEIGHT = "key.ignore.recommend.panel.height";
    public static final String KEY_MULTI_SUB_PANEL = "key.multi.sub.panel";
    private static DownLoadManager downLoadManager;
    /**
     * Set first thing in onCreate. setUserInfo, getUploadDownloadManager, setupAgoraEngine and
     * BaseActivity.getUserInfo all use it, so none of them can run before onCreate has started.
     */
    public static Context mContext;
    public static MessageCenterManager messageCenterManager;
    /**
     * setUserInfo replaces this value, and both logout branches of MainMessage set it to null.
     */
    public static volatile UserInfo userInfo = new UserInfo();
    public static volatile int keyboardheight = 0;// 全局变量,记录键盘弹出时的键盘高度
    /**
     * Both logout branches set this to the same fixed relogin string.
     */
    public static volatile String login = "";
    public static ContextWrapper mContextWrapper;
    /**
     * Maps a friend id (ChatSettingEntity.getFriend) to that friend's settings. setUserInfo and
     * the "ChatSetting" event rebuild it, and both logout branches clear it.
     */
    public static Map<String, ChatSettingEntity> ChatSettingMap = new HashMap<>();
    /**
     * Stays null until setupAgoraEngine succeeds. Callers check for null to choose between
     * creating the instance and starting AVChatService.
     */
    private static volatile AgoraAPIOnlySignal m_agoraAPI;
    private String dirPath = "emotion";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because ImSharedPreferences.init and getContextWrapper below both use
        // mContext.
        mContext = getApplicationContext();
        messageCenterManager = MessageCenterManager.getInstance();
        ImSharedPreferences.init(mContext);
        // Enables per-fragment custom adaptation and makes AutoSize ignore the system font scale.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        //设置全局样式
        TitleBar.initStyle(new TitleBarLightStyle(this));
        // getMetaData reads packages through this wrapper, so it only works after this assignment.
        mContextWrapper = getContextWrapper();
        APICloud.initialize(getApplicationContext());
        APICloudHttpClient.createInstance(getApplicationContext());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        new ChatDBHelper(this);
        // All subscribers here are sticky, so registering immediately delivers the latest sticky
        // UniteUpdateDataModel or MainMessage that was posted before this point.
        EventBus.getDefault().register(this);
        initPush();
    }

    private void initPush() {
        //小米推送初始化
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            if (shouldInit()) {
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
            Logger.setLogger(this, new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    // ignore
                }

                @Override
                public void log(String content, Throwable t) {
                    LogUtil.d(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    LogUtil.d(TAG, content);
                }
            });
        }
        //华为推送初始化
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            HMSAgent.init(this);
        }
    }

    private boolean shouldInit() {
        // Returns true only when a running process has this pid and its name equals the package
        // name. A secondary process such as "pkg:push" does not equal "pkg", so it gets false and
        // skips push registration.
        ActivityManager am = ((ActivityManager) getSystemService((Context.ACTIVITY_SERVICE)));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delivered on a background thread at priority 100, ahead of the -100 ASYNC cleanup
     * subscriber.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.ASYNC, sticky = true)
    public void getMessage(UniteUpdateDataModel msg) {
        // Offline, only "send_chatmessage_fail" and "NETWORK_NONE" take the normal path. Every
        // other key is treated as a failed send below.
        if (NetUtil.getNetWork(getBaseContext()) || msg.getKey().equals("send_chatmessage_fail") || msg.getKey().equals("NETWORK_NONE")) {
            Log.e("EventBus", "测试...在Aoolication操作数据库.....");
            // Audio, pic, video and location messages go through updateMediaFail; every other
            // content type is saved as it is.
            if (msg.getKey().equals("send_chatmessage")) {
                ChatMessage sendmsg = msg.Json_Model(ChatMessage.class);
                if (sendmsg.getContentType().equals("audio") || sendmsg.getContentType().equals("pic") || sendmsg.getContentType().equals("video") || sendmsg.getContentType().equals("location")) {
                    IMChatManager.getInstance(getApplicationContext()).updateMediaFail(sendmsg);
                } else {
                    IMChatManager.getInstance(mContext).save(sendmsg); // 数据库保存本地消息
                }
            } else if (msg.getKey().equals("send_chatmessage_success")) {
                ChatMessage sendmsg2 = msg.Json_Model(ChatMessage.class);
                // Example: with the current user id "7", an extra of
                // {"type":"16","extra":"{\"GMid\":\"42\"}"} returns here without saving. A JSON
                // parse error is only logged, and the message is still saved below.
                if (!sendmsg2.getExtra().isEmpty()) {
                    try {
                        JSONObject extra = new JSONObject(sendmsg2.getExtra());
                        if (extra.optString("type").equals("16")) {
                            String group_extra = extra.optString("extra");
                            JSONObject jsonObject = new JSONObject(group_extra);
                            // 类型16的消息只有GMid为当前用户时才保存
                            if (!jsonObject.optString("GMid").equals(userInfo.getId())) {
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                IMChatManager.getInstance(mContext).save(sendmsg2); // 数据库保存本地消息
            } else if (msg.getKey().equals("send_chatmessage_fail")) {
                ChatMessage sendmsg3 = msg.Json_Model(ChatMessage.class);
                IMChatManager.getInstance(mContext).save(sendmsg3);
            } else if (msg.getKey().equals("send_deletemsg_success")) {
                // 不做处理
            } else if (msg.getKey().equals("recall_chatmessage_success")) {
                // 不做处理
            } else if (msg.getKey().equals("proceed")) {       //处理过的数据重新保存到数据库
                ChatMessage message = msg.Json_Model(ChatMessage.class);
                IMChatManager.getInstance(mContext).save(message);
            } else if (msg.getKey().equals("CHAT_NEW_MESSAGE")) {
                // 不做处理
            } else if (msg.getKey().equals("NETWORK_NONE")) {
                stopService(new Intent(mContext, ImSocketService.class));
                stopService(new Intent(mContext, AVChatService.class));
            } else if (msg.getKey().equals("NETWORK_WIFI") || msg.getKey().equals("NETWORK_MOBILE")) {
                ImSocketService.startImService(mContext);
                if (getmAgoraAPI() == null) {
                    setupAgoraEngine();
                } else {
                    AVChatService.startAVChatService(mContext);
                }
            } else if (msg.getKey().equals("updata_Local_data")) {
                ChatMessage sendmsg3 = msg.Json_Model(ChatMessage.class);
                IMChatManager.getInstance(mContext).save(sendmsg3);
            }
        } else {
            // 无网络时将消息标记为发送失败并重新发布
            ChatMessage sendmsg3 = msg.Json_Model(ChatMessage.class);
            // Whatever the key, the payload is parsed as a ChatMessage, marked failed and saved.
            sendmsg3.setSendMsgState("send_chatmessage_fail");
            IMChatManager.getInstance(mContext).save(sendmsg3);
            // Removes the incoming event, then whichever UniteUpdateDataModel is still the latest
            // sticky event, so the repost below is the only one left.
            EventBus.getDefault().removeStickyEvent(msg);
            UniteUpdateDataModel notloading = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
            if (notloading != null) {
                Log.i(TAG, "删除事件了:");
                EventBus.getDefault().removeStickyEvent(notloading);
            }
            UniteUpdateDataModel notmsg = new UniteUpdateDataModel();
            notmsg.setKey("send_chatmessage_fail");
            notmsg.setValue(notmsg.toJson(sendmsg3));
            // The repost carries the key "send_chatmessage_fail", which passes the offline check
            // at the top. When it comes back here it is saved as a failure instead of being
            // reposted, so the cycle runs only once.
            EventBus.getDefault().postSticky(notmsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = true)
    public void MainMessage(MainMessage msg) {
        // Every MainMessage first clears all sticky events of every type.
        EventBus.getDefault().removeAllStickyEvents();
        // Logout stops polling and services, then starts ApplyHintActivity with type "logout".
        // NEW_TASK is required when starting an activity from the application context, and
        // CLEAR_TASK drops the existing back stack. The cached "user_info" entry is kept.
        if (msg.getKey().equals("SOCKET_USER_LOGOUT")) {
            if (messageCenterManager != null) {
                messageCenterManager.stopPolling();
            }
            ChatSettingMap.clear();
            userInfo = null;
            login = "重新登录";
            stopService(new Intent(mContext, ImSocketService.class));
            stopService(new Intent(mContext, AVChatService.class));
            stopService(new Intent(mContext, MsgPushService.class));
            Intent intent = new Intent(mContext, ApplyHintActivity.class);
            intent.putExtra("type", "logout");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            EventBus.getDefault().removeStickyEvent(msg);
            UniteUpdateDataModel notloading = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
            if (notloading != null) {
                Log.i(TAG, "删除事件了:");
                EventBus.getDefault().removeStickyEvent(notloading);
            }
            // Sticky events are cleared again, since events may have been posted while the
            // services were stopping.
            EventBus.getDefault().removeAllStickyEvents();
        } else if (msg.getKey().equals("ExitLogin")) {
            if (messageCenterManager != null) {
                messageCenterManager.stopPolling();
            }
            ChatSettingMap.clear();
            userInfo = null;
            login = "重新登录";
            EventBus.getDefault().removeStickyEvent(msg);
            stopService(new Intent(mContext, ImSocketService.class));
            stopService(new Intent(mContext, AVChatService.class));
            stopService(new Intent(mContext, MsgPushService.class));
            MsgCache.get(mContext).remove("user_info");
            ImSharedPreferences.exitLogin();
            EventBus.getDefault().removeAllStickyEvents();
            Intent intent = new Intent(mContext, ApplyHintActivity.class);
            intent.putExtra("type", "ExitLogin");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (msg.getKey().equals("ChatSetting")) {
            ChatSettingMap.clear();
            // Rebuilds the map from the database for the current user. When two entries share a
            // friend id, the later one wins.
            List<ChatSettingEntity> ChatSettingList = ChatSettingManager.getInstance().queryAll(userInfo.getId());
            if (ChatSettingList.size() > 0) {
                for (ChatSettingEntity entity : ChatSettingList) {
                    ChatSettingMap.put(entity.getFriend(), entity);
                }
            }
        }
    }

    public static void setUserInfo(UserInfo User) {
        // A null user is ignored. Otherwise the order is: clear settings, store the user in
        // memory, in preferences (as toString) and in the MsgCache "user_info" entry, start the
        // socket service, set up Agora or start AVChatService, then reload the chat settings.
        if (User != null) {
            ChatSettingMap.clear();
            userInfo = User;
            ImSharedPreferences.setValue("nowUserInfo", userInfo.toString());//存储用户信息
            MsgCache.get(mContext).put("user_info", userInfo);
            ImSocketService.startImService(mContext);
            if (getmAgoraAPI() == null) {
                setupAgoraEngine();
            } else {
                AVChatService.startAVChatService(mContext);
            }
            List<ChatSettingEntity> ChatSettingList = ChatSettingManager.getInstance().queryAll(userInfo.getId());
            if (ChatSettingList.size() > 0) {
                for (ChatSettingEntity entity : ChatSettingList) {
                    ChatSettingMap.put(entity.getFriend(), entity);
                }
            }
        }
    }

    public static String getMetaData(String key) {
        String value = "";
        // "version" returns the package versionName and "channel" the manifest meta-data
        // "channel"; any other key returns "". A lookup error is logged and "" returned, while a
        // missing channel entry yields null.
        if (key.equals("version")) {
            try {
                value = mContextWrapper.getPackageManager().getPackageInfo(getContextWrapper().getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals("channel")) {
            try {
                ApplicationInfo appInfo = mContextWrapper.getPackageManager().getApplicationInfo(mContextWrapper.getPackageName(), PackageManager.GET_META_DATA);
                value = (String) appInfo.metaData.get("channel");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    private static ContextWrapper getContextWrapper() {
        // Each call builds a new wrapper around the static application context.
        ContextWrapper contextWrapper = new ContextWrapper(mContext);
        return contextWrapper;
    }


    /**
     * Priority -100 puts it after getMessage among the ASYNC subscribers. It removes the latest
     * sticky UniteUpdateDataModel, which is not necessarily msg, so that event is not redelivered
     * to later registrants.
     */
    @Subscribe(priority = -100, threadMode = ThreadMode.ASYNC, sticky = true)
    public void deleteSticky(UniteUpdateDataModel msg) {
        UniteUpdateDataModel notloading = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        if (notloading != null) {
            EventBus.getDefault().removeStickyEvent(notloading);
        }
        Log.i(TAG, "删除消息体的EventBus,子线程.");
    }

    @Subscribe(priority = -100, threadMode = ThreadMode.MAIN, sticky = true)
    public void deleteMainSticky(UniteUpdateDataModel msg) {
        UniteUpdateDataModel notloading = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        if (notloading != null) {
            EventBus.getDefault().removeStickyEvent(notloading);
        }
        Log.i(TAG, "删除消息体的EventBus,Main线程.");
    }

    @Subscribe(priority = -100, threadMode = ThreadMode.MAIN, sticky = true)
    public void deleteSticky(MainMessage msg) {
        UniteUpdateDataModel notloading = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        if (notloading != null) {
            EventBus.getDefault().removeStickyEvent(notloading);
        }
        Log.i(TAG, "清除好友消息设置的EventBus,Main线程");
    }

    public static DownLoadManager getUploadDownloadManager() {
        // Created lazily on the first call, with the application context.
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(mContext);
        }
        return downLoadManager;
    }

    public static AgoraAPIOnlySignal getmAgoraAPI() {
        return m_agoraAPI;
    }

    public static void setupAgoraEngine() {
        try {
            // Any exception is logged and rethrown as a RuntimeException carrying the stack trace.
            // The failure therefore reaches the caller, setUserInfo or the network branch of
            // getMessage.
            m_agoraAPI = AgoraAPIOnlySignal.getInstance(mContext, "YOUR_AGORA_APP_ID");
        } catch (Exception e) {
            LogUtil.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }
}
