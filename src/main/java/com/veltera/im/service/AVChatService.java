/*
 * Runs a long-lived background service that logs the cached user into the Agora signaling API and
 * turns incoming peer messages into call screens or EventBus events. startAVChatService starts it
 * only when a user is cached. onStartCommand then logs in and registers the callback object. If
 * login fails while a network is present, the service is started again, which repeats the login.
 * An instant message's JSON body has a type field that picks a branch: four call types open the
 * matching call activity if the invite is under two minutes old and that screen is not already up,
 * while close posts a sticky rejection event. Invoke results are reshaped into a sticky
 * user-status event for other screens.
 */
package com.veltera.im.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.baseim.utils.NetUtil;
import com.veltera.im.R;
import com.veltera.im.activity.VideoAChatctivity;
import com.veltera.im.activity.VideoGroupActivity;
import com.veltera.im.activity.VoiceChatActivity;
import com.veltera.im.application.ImApplication;

import io.agora.NativeAgoraAPI;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AVChatService extends Service {
    private final static String TAG = "com.veltera.im.service.AVChatService";
    public final static String IM_SERVICE_PACKAGE = "com.veltera.im.service.AVChatService";

    /**
     * Reads the cached user_info object, and starts nothing when it is absent. On API 26 and later
     * it must use startForegroundService, which requires the service to call startForeground soon
     * afterwards; onCreate does that.
     */
    public static void startAVChatService(Context context) {
        LogUtil.d(TAG, "startImService: ");
        UserInfo user = (UserInfo) MsgCache.get(context).getAsObject("user_info");
        if (!CommonUtil.isBlank(user)) {
            Intent intent = new Intent(context, AVChatService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate: ");
        // Below API 26 the service runs as a plain background service with no notification. From
        // 26 on, a channel must exist before a notification can be posted on it, so it is created
        // first. The channel id is the package name plus .service, and the builder uses the same
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    getPackageName() + ".service",
                    getResources().getString(R.string.app_service),
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), getPackageName() + ".service").build();
            // Promotes the service to foreground with notification id 100, which meets the
            // deadline that startForegroundService imposes.
            startForeground(100, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand: ");
        // Re-reads the cached user on every start, because the system or the login-failure path
        // may start the service again. With no user it neither logs in nor sets callbacks.
        UserInfo user = (UserInfo) MsgCache.get(getApplication()).getAsObject("user_info");
        if (!CommonUtil.isBlank(user) ) {
            LogUtil.d(TAG, "onStartCommand: " + user.getId());
            // Logs in under the cached user's id, using the shared API instance from
            // ImApplication.
            ImApplication.getmAgoraAPI().login2("YOUR_AGORA_APP_ID", user.getId(), "_no_need_token", 0, "", 5, 1);
            addCallback();
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, which does no harm because this method never reads it.
        return START_STICKY;
    }

    private void addCallback() {
        LogUtil.d(TAG, "addCallback: ");
        ImApplication.getmAgoraAPI().callbackSet(new NativeAgoraAPI.CallBack() {
            @Override
            public void onLoginSuccess(final int i, int i1) {
                LogUtil.i(TAG, "onLoginSuccess " + i + "  " + i1);
            }

            @Override
            public void onLoginFailed(int i) {
                LogUtil.i(TAG, "onLoginFailed " + i);
                LogUtil.i(TAG, "登录失败继续失败 ");
                // Retries only when some network is present. Restarting the service runs
                // onStartCommand again, which calls login2 and addCallback anew, and each further
                // failure with a network repeats that cycle. With no network, the failure is only
                // logged.
                int netType = NetUtil.getNetWorkState(ImApplication.mContext);
                if (netType != NetUtil.NETWORK_NONE) {
                    AVChatService.startAVChatService(ImApplication.mContext);
                }
            }

            @Override
            public void onLogout(int i) {
                super.onLogout(i);
            }

            @Override
            public void onMessageInstantReceive(String account, int uid, String msg) {
                LogUtil.i(TAG, "onMessageInstantReceive  account = " + account + " uid = " + uid + " msg = " + msg);
                // One formatter both parses the invite time and truncates the current time, so
                // both sides share its pattern and the default time zone.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                UserInfo friend = new UserInfo();
                try {
                    // A body that is not valid JSON throws here, and the outer catch drops the
                    // whole message. Missing fields read as empty strings through optString.
                    JSONObject jsonMsg = new JSONObject(msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("friend", account);
                    bundle.putString("friendNick", jsonMsg.optString("friendNick"));
                    bundle.putString("friendicon", jsonMsg.optString("friendicon"));
                    bundle.putString("joinChannel", jsonMsg.optString("joinChannel"));
                    friend.setId(account);
                    friend.setName(jsonMsg.optString("friendNick"));
                    friend.setIcon(jsonMsg.optString("friendicon"));
                    friend.setType(jsonMsg.optString("friendType"));
                    friend.setStatus(0);
                    // type is compared exactly, and any value other than the five handled ones is
                    // ignored.
                    if (jsonMsg.optString("type").equals("audio")) {
                        bundle.putString("type", "voice_receive");
                        Intent intent = new Intent(getApplication(), VoiceChatActivity.class);
                        intent.putExtras(bundle);
                        intent.putExtra("ChatFriend", friend);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // 离现在的时间差值
                            Date startDate = sDateFormat.parse(CommonUtil.getDateToString(jsonMsg.optString("joinChannel")));
                            // Formatting now and parsing it back drops milliseconds, so both times
                            // have one-second precision. Example: an invite at 10:00:00 with now
                            // at 10:01:59 gives cha 119000 and minutes 1, so the screen opens; at
                            // 10:02:00 minutes is 2 and nothing is launched. If parsing fails, the
                            // inner catch takes over and no screen opens.
                            long cha = sDateFormat.parse(sDateFormat.format(new Date())).getTime() - startDate.getTime();
                            long minutes = cha / (1000 * 60);
                            if (minutes < 2) {
                                // While a voice call screen is showing, the invite is ignored
                                // rather than launching another one.
                                if (!VoiceChatActivity.isShowing) {
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (jsonMsg.optString("type").equals("video")) {
                        // Video follows the audio flow with VideoAChatctivity and the
                        // video_receive marker, under the same two-minute freshness check.
                        bundle.putString("type", "video_receive");
                        friend.setId(account);
                        friend.setName(jsonMsg.optString("friendNick"));
                        friend.setIcon(jsonMsg.optString("friendicon"));
                        friend.setType(jsonMsg.optString("friendType"));
                        friend.setStatus(0);
                        Intent intent = new Intent(getApplication(), VideoAChatctivity.class);
                        intent.putExtras(bundle);
                        intent.putExtra("ChatFriend", friend);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            Date startDate = sDateFormat.parse(CommonUtil.getDateToString(jsonMsg.optString("joinChannel")));
                            long cha = sDateFormat.parse(sDateFormat.format(new Date())).getTime() - startDate.getTime();
                            long minutes = cha / (1000 * 60);
                            if (minutes < 2) {
                                if (!VideoAChatctivity.isShowing) {
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (jsonMsg.optString("type").equals("close")) {
                        Intent intent = new Intent("action_close");
                        intent.putExtra("joinChannel", jsonMsg.optString("joinChannel"));
                        // A close message becomes a sticky UniteUpdateDataModel whose value is the
                        // joinChannel, so subscribers can match it against their own channel.
                        // EventBus keeps one sticky event per class, so the next sticky model
                        // replaces it, including the status events from onInvokeRet.
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        model.setKey("拒绝接听");
                        model.setValue(jsonMsg.optString("joinChannel"));
                        EventBus.getDefault().postSticky(model);
                    } else if (jsonMsg.optString("type").equals("group_video")) {
                        // Group video adds the participant list from userList and launches
                        // VideoGroupActivity under the group_voice_receive marker.
                        bundle.putString("userList", jsonMsg.optString("userList"));
                        bundle.putString("type", "group_voice_receive");
                        friend.setId(account);
                        friend.setName(jsonMsg.optString("friendNick"));
                        friend.setIcon(jsonMsg.optString("friendicon"));
                        friend.setType(jsonMsg.optString("friendType"));
                        friend.setStatus(0);
                        Intent intent = new Intent(getApplication(), VideoGroupActivity.class);
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            Date startDate = sDateFormat.parse(CommonUtil.getDateToString(jsonMsg.optString("joinChannel")));
                            long cha = sDateFormat.parse(sDateFormat.format(new Date())).getTime() - startDate.getTime();
                            long minutes = cha / (1000 * 60);
                            if (minutes < 2) {
                                if (!VideoGroupActivity.isShowing) {
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (jsonMsg.optString("type").equals("group_audio")) {
                        // Group audio reuses VoiceChatActivity and adds cgid and userList to the
                        // bundle, with the same group_voice_receive marker that group video uses.
                        bundle.putString("cgid", jsonMsg.optString("cgid"));
                        bundle.putString("userList", jsonMsg.optString("userList"));
                        bundle.putString("type", "group_voice_receive");
                        Intent intent = new Intent(getApplication(), VoiceChatActivity.class);
                        intent.putExtras(bundle);
                        intent.putExtra("ChatFriend", friend);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            Date startDate = sDateFormat.parse(CommonUtil.getDateToString(jsonMsg.optString("joinChannel")));
                            long cha = sDateFormat.parse(sDateFormat.format(new Date())).getTime() - startDate.getTime();
                            long minutes = cha / (1000 * 60);
                            if (minutes < 2) {
                                if (!VoiceChatActivity.isShowing) {
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
                LogUtil.i(TAG, "onMessageChannelReceive  account = " + account + " uid = " + uid + " msg = " + msg);
            }

            @Override
            public void onError(String s, int i, String s1) {
                LogUtil.i(TAG, "onError s:" + s + " s1:" + s1);
            }

            @Override
            public void onInvokeRet(String callID, String err, String resp) {
                Log.i("AVChatService", "callID:" + callID + "----err:" + err + "---resp:" + resp);
                // Only non-empty responses are handled, and one that cannot be parsed is logged
                // and ignored.
                if (!resp.isEmpty()) {
                    JSONObject respObj = null;
                    try {
                        respObj = new JSONObject(resp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (respObj == null) {
                        return;
                    }
                    // The response's account and status are repackaged as an object with uid and
                    // status. Absent fields become an empty string and 0 through optString and
                    // optInt.
                    UniteUpdateDataModel model = new UniteUpdateDataModel();
                    model.setKey("更新用户状态");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("uid", respObj.optString("account"));
                        jsonObject.put("status", respObj.optInt("status"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Skips posting if nothing could be put into the object.
                    if (jsonObject.length() == 0) {
                        return;
                    }
                    model.setValue(jsonObject.toString());
                    // Sticky posting lets screens that subscribe later still receive the most
                    // recent status update.
                    EventBus.getDefault().postSticky(model);
                }

            }
        });
    }
}
