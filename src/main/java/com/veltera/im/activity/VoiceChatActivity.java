/*
 * Runs one-to-one and group voice calls on the Agora RTC engine, with call invitations and hang-up
 * notices sent as JSON over the app's Agora signalling object. The intent extra "type" picks the
 * role in onCreate. A caller creates a channel name, invites the peers and joins at once. A
 * receiver joins only through onMakeCallClicked. Engine callbacks report peers joining and leaving
 * as sticky EventBus events, and upUI turns them into status text and per-user states in the grid.
 * For a one-to-one outgoing call, a Timer countdown ends the call unless isOnline turns true
 * first. closeOnLinCall and onDestroy both release the engine, and each checks for null first.
 */
package com.veltera.im.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.Adapter.VoiceChatListAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.controll.AVChatSoundPlayer;
import com.veltera.im.databinding.ActivityVoicechatLayoutBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.notification.AVChatNotification;
import com.veltera.im.utils.LogUtil;
import com.veltera.im.utils.PermissionUtils;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.GridItemDecoration;
import com.veltera.im.view.MyGridLayoutManager;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceChatActivity extends FitterBaseActivity {

    /**
     * Log tag passed to LogUtil and Log in this activity.
     */
    private String TAG = "VoiceChatActivity";
    private ActivityVoicechatLayoutBinding mBinding;
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;
    /**
     * Set only for the one-to-one types; the group types leave it null.
     */
    private UserInfo userInfo;  //对方用户信息
    private GroupInfoEntity groupInfo;  //群聊信息
    /**
     * For one-to-one calls, index 0 holds the peer and index 1 the local user; closeOnLinCall
     * sends its hang-up message to index 0. The list is passed to VoiceChatListAdapter, so its
     * order is also the grid order.
     */
    private List<UserInfo> mList;  //群聊播放列表
    private VoiceChatListAdapter adapter;


    private String mCallId;

    /**
     * Becomes true once a remote user joins (onUserJoined), and also in upUI and onDestroy. While
     * it is false, the countdown keeps ticking and closeOnLinCall sends a "close" message to the
     * peer.
     */
    private boolean isOnline = false;
    /**
     * Channel name shared with the peers. Callers set it to the current time in milliseconds;
     * receivers read it from the intent. upUI matches refusal events against it.
     */
    private String joinChannel = "";
    private Timer timer;
    private AVChatNotification notifier;
    private String type;  // voice_send、voice_receive、group_audio、group_voice_receive

    private RtcEngine mRtcEngine;// Tutorial Step 1
    private String chatType;
    private AudioManager audioManager;
    private AgoraAPIOnlySignal agoraAPI;
    /**
     * Length of the no-answer countdown in seconds, since the TimerTask ticks once every 1000 ms.
     */
    public static int MESSAGE_TIME_PERIOD = 60; // 1min
    private static final int WHAT_START_TIME = 100;
    /**
     * Static, so other classes can check whether a call screen is in the foreground; it is true
     * between onResume and onPause.
     */
    public static boolean isShowing = false;

    /**
     * Set in onDestroy so that a late onStop cannot bring back the ongoing-call notification.
     */
    private boolean isUserFinish = false;

    /**
     * The engine calls these methods off the UI thread. Status changes are sent out as sticky
     * EventBus posts, and upUI receives them on the main thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) { // Tutorial Step 5
            LogUtil.i(TAG, "onFirstRemoteVideoDecoded: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            // The local join alone does not mark the call online; the no-answer countdown keeps
            // running until the peer joins.
            if (uid != 0) {
                // The join callback can report the local user's own id. In that case nothing is
                // posted, so the local tile keeps its state.
                if (ImApplication.userInfo.getId().equals("" + uid)) {
                    return;
                } else {
                    UniteUpdateDataModel eventData = new UniteUpdateDataModel();
                    eventData.setKey("更新用户状态");
                    JSONObject value = new JSONObject();
                    try {
                        value.put("uid", uid);
                        value.put("status", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (value.length() != 0) {
                        eventData.setValue(value.toString());
                        EventBus.getDefault().postSticky(eventData);
                    }
                }
            }
        }

        @Override
        public void onUserJoined(final int uid, int reason) { // Tutorial Step 4
            LogUtil.i(TAG, "onUserJoined: uid " + uid);
            LogUtil.i(TAG, "onUserJoined: reason " + reason);
            isOnline = true;
            // Posts "正在通话" only if the label does not already show it, so a second peer joining a
            // group call does not post the same status again.
            if (!mBinding.answerStatus.getText().toString().equals("正在通话")) {
                UniteUpdateDataModel eventData = new UniteUpdateDataModel();
                eventData.setKey("更新通话状态");
                eventData.setValue("正在通话");
                EventBus.getDefault().postSticky(eventData);
            }
            if (uid != 0) {
                UniteUpdateDataModel eventData = new UniteUpdateDataModel();
                eventData.setKey("更新用户状态");
                JSONObject value = new JSONObject();
                try {
                    value.put("uid", uid);
                    // Status 1 makes upUI mark this uid as answered in the adapter.
                    value.put("status", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (value.length() != 0) {
                    eventData.setValue(value.toString());
                    EventBus.getDefault().postSticky(eventData);
                }
            }
        }

        @Override
        public void onUserOffline(final int uid, int reason) { // Tutorial Step 6
            LogUtil.i(TAG, "onUserOffline: uid:" + uid + "----reason:" + reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // In a one-to-one call, one peer leaving ends the whole call. In group calls
                    // only that user's tile is set back to status 0.
                    if (type.equals("voice_send") || type.equals("voice_receive")) {
                        ToastUtils.showLong(getApplication(), R.string.avchat_invalid_channel_id_finish);
                        finish();
                    } else {
                        if (uid != 0) {
                            UniteUpdateDataModel eventData = new UniteUpdateDataModel();
                            eventData.setKey("更新用户状态");
                            JSONObject value = new JSONObject();
                            try {
                                value.put("uid", uid);
                                value.put("status", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (value.length() != 0) {
                                eventData.setValue(value.toString());
                                EventBus.getDefault().postSticky(eventData);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) { // Tutorial Step 10
            // A peer muting video is reported as status 0, the same as leaving, so its tile shows
            // as not answered.
            if (uid != 0) {
                UniteUpdateDataModel eventData = new UniteUpdateDataModel();
                eventData.setKey("更新用户状态");
                JSONObject value = new JSONObject();
                try {
                    value.put("uid", uid);
                    value.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (value.length() != 0) {
                    eventData.setValue(value.toString());
                    EventBus.getDefault().postSticky(eventData);
                }
            }
            LogUtil.i(TAG, "onUserMuteVideo: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };


    /**
     * Starts the no-answer countdown when a WHAT_START_TIME message arrives, with msg.arg1 as the
     * number of seconds. The countdown is queued through startPolling rather than started
     * directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_START_TIME) {
                final int time = msg.arg1;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    // Counter kept inside the task, so each countdown has its own value. With arg1
                    // = 60, ticks at 0 to 59 seconds take it down to 0, and the tick at about 60
                    // seconds closes the call.
                    int remaining = time;

                    @Override
                    public void run() {

                        // Time is up: the timer is cancelled first so no further ticks run. Then
                        // closeOnLinCall and stopPolling are posted to the UI thread, because they
                        // touch views and finish the activity.
                        if (remaining <= 0) {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeOnLinCall();
                                    stopPolling();
                                }
                            });
                            return;
                        }
                        // Once a peer has joined, ticks return without counting down. The timer
                        // keeps running until onDestroy cancels it.
                        if (isOnline) {
                            return;
                        } else {
                            remaining -= 1;
                        }
                    }
                }, 0, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate: ");
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);

        mBinding = (ActivityVoicechatLayoutBinding) getViewData(this, R.layout.activity_voicechat_layout);
        EventBus.getDefault().register(this);

        mList = new ArrayList<>();

        // Without a "type" extra no role can be chosen, so the activity closes before any views or
        // engine are set up.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            finish();
            return;
        }

        if (type.equals("voice_send")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
            // Marks the local user's shared profile as linked for the length of this outgoing
            // call.
            ImApplication.userInfo.setLink(true);
            // The peer goes first, as in voice_receive: closeOnLinCall sends "close" to mList.get(0).
            mList.add(userInfo);
            mList.add(ImApplication.userInfo);

            notifier = new AVChatNotification(this);
            notifier.init(userInfo.getId(), userInfo.getName());

            sendVoiceCall(userInfo);
            initAgoraEngineAndJoinChannel();
        } else if (type.equals("voice_receive")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
            // The invitation sender is the peer, so its tile is marked linked.
            userInfo.setLink(true);
            mList.add(userInfo);
            mList.add(ImApplication.userInfo);

            joinChannel = getIntent().getStringExtra("joinChannel");
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
        } else if (type.equals("group_audio")) {
            // Replaces the empty list made above with the caller's selected members; the first
            // entry is marked linked.
            mList = (List<UserInfo>) getIntent().getSerializableExtra("userList");
            UserInfo userInfo = mList.get(0);
            userInfo.setLink(true);
            mList.set(0, userInfo);

            sendGroupVideoCall(mList);
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.receiveContainer.setVisibility(View.GONE);
            mBinding.groupLayout.setVisibility(View.VISIBLE);
        } else if (type.equals("group_voice_receive")) {
            // The group invitation carries its member list as a JSON string built by
            // sendGroupVideoCall. Each element gives only an id and an icon.
            String userListStr = (String) getIntent().getSerializableExtra("userList");
            joinChannel = (String) getIntent().getSerializableExtra("joinChannel");

            try {
                JSONArray array = new JSONArray(userListStr);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject userJson = array.getJSONObject(i);
                    UserInfo user_Info = new UserInfo();
                    user_Info.setId(userJson.optString("id"));
                    user_Info.setIcon(userJson.optString("icon"));
                    mList.add(user_Info);
                }
            } catch (JSONException e) {
                // If a later element fails to parse, the members read before it stay in the list
                // and the screen still opens.
                e.printStackTrace();
            }
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
        }

        mBinding.microphoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected image means muted. The first tap finds it unselected, so it selects
                // the image and mutes the local microphone; the next tap unmutes it.
                boolean isMute = mBinding.microphoneImg.isSelected();
                mBinding.microphoneImg.setSelected(!isMute);
                mRtcEngine.muteLocalAudioStream(!isMute);
            }
        });

        mBinding.speakerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isMute = mBinding.speakerImg.isSelected();
                mBinding.speakerImg.setSelected(!isMute);
                // Mutes or unmutes playback of every remote stream, which acts as a speaker
                // toggle. The selected state tracks it the same way as the microphone button.
                mRtcEngine.muteAllRemoteAudioStreams(!isMute);
            }
        });
        // 群聊控制
        mBinding.groupDisconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEncCallClicked(v);
            }
        });

        mBinding.groupMuteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle logic as microphoneImg, for the group control bar.
                boolean isMute = mBinding.groupMuteImg.isSelected();
                mBinding.groupMuteImg.setSelected(!isMute);
                mRtcEngine.muteLocalAudioStream(!isMute);
            }
        });

        mBinding.groupSpeakerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isMute = mBinding.groupSpeakerImg.isSelected();
                mBinding.groupSpeakerImg.setSelected(!isMute);
                mRtcEngine.muteAllRemoteAudioStreams(!isMute);
            }
        });

        adapter = new VoiceChatListAdapter(this, mList);
        mBinding.userlisRl.setAdapter(adapter);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        gridLayoutManager.setVerticaScrollEnabled(false);
        // Five or more members scroll sideways in two staggered rows. Smaller calls use a fixed
        // two-column grid with vertical scrolling turned off; for example, three users fill two
        // rows, the second half empty.
        if (mList.size() >= 5) {
            mBinding.userlisRl.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        } else {
            mBinding.userlisRl.setLayoutManager(gridLayoutManager);
        }
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        // Spacing between tiles is 5 dp, converted to pixels for the current screen density.
        int size = UnitUtils.dip2px(this, 5);
        builder.size(size);
        mBinding.userlisRl.addItemDecoration(builder.build());

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Leaving through the title bar behaves like hanging up: the peer is told if
                // needed and the engine is released before the activity finishes.
                closeOnLinCall();
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mBinding.disconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEncCallClicked(v);
            }
        });

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        initData();
    }

    private void initData() {

        // The engine is started here only if audio permission is already granted. The countdown
        // starts either way.
        if (type.equals("voice_send")) {
            if (PermissionUtils.checkPermissionAllGranted(this, PermissionUtils.AUDIO)) {
                initAgoraEngineAndJoinChannel();
            }
            mBinding.sendLayout.setVisibility(View.VISIBLE);
            startPolling();
        } else if (type.equals("voice_receive")) {
            mBinding.answerStatus.setText(getString(R.string.avchat_audio_invitation));
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Engine creation must come before joinChannel, which uses mRtcEngine straight away.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();     // Tutorial Step 1
        joinChannel();               // Tutorial Step 2
    }

    private void initializeAgoraEngine() {
        try {
            // Registers mRtcEventHandler, so join, leave and mute events from this engine reach
            // the callbacks above.
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // A failed engine start is turned into a RuntimeException instead of leaving the
            // activity running with a null engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinChannel() {

        // The local user's id is used as the numeric Agora uid, so it must parse as an int or
        // construction throws NumberFormatException. Peers' ids are compared to these uids in the
        // callbacks and in the adapter.
        Integer uid = new Integer(ImApplication.userInfo.getId());
        // Calls start with the speakerphone off.
        mRtcEngine.setEnableSpeakerphone(false);
        int code = mRtcEngine.joinChannel(null, joinChannel, "Extra Optional Data", uid);

        // A return value of 0 means the join request was accepted. Only a group receiver then
        // saves the call id and asks the signalling service about every member's status.
        if (code == 0) {
            if (type.equals("group_voice_receive")) {
                mCallId = mRtcEngine.getCallId();
                QueryUserStatus(mList);
            }
        }
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Only reached when the no-answer countdown runs out; it shows the no-pickup message and
     * closes the screen.
     */
    private void stopPolling() {
        ToastUtils.showLong(getApplication(), R.string.avchat_no_pickup_call);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the call is closed properly before finishing, rather than through
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeOnLinCall();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void activeCallingNotifier() {
        // Shown when the screen is no longer visible, so the user can return to the ongoing call.
        // It is skipped once onDestroy has run.
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true, getApplicationInfo().icon);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false, getApplicationInfo().icon);
        }
    }

    private void startPolling() {
        Message message = new Message();
        message.what = WHAT_START_TIME;
        // The countdown length travels in arg1, which the handler reads as the starting value.
        message.arg1 = MESSAGE_TIME_PERIOD;
        handler.sendMessage(message);
    }

    private void closeOnLinCall() {
        // A "close" message is sent only if no peer has joined yet, which tells a still-ringing
        // peer that the invitation for this channel is over. The group caller skips it, because
        // index 0 of its list is not a single peer.
        if (!isOnline) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "close");
                json.put("joinChannel", joinChannel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!type.equals("group_audio")) {
                ImApplication.getmAgoraAPI().messageInstantSend(mList.get(0).getId(), 0, json.toString(), "");
            }
        }
        // Nulling the field after destroy lets onDestroy's null check skip a second release.
        if (this.mRtcEngine != null) {
            this.mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            this.mRtcEngine = null;
        }

    }

    /**
     * Public, with a View argument, so it can also be used as a click handler; both disconnect
     * buttons call it.
     */
    public void onEncCallClicked(View view) {
        closeOnLinCall();
        finish();
    }

    public void onMakeCallClicked(View view) {
        // Answering needs audio permission; if it is missing, the tap does nothing and the
        // invitation stays on screen.
        if (PermissionUtils.checkPermissionAllGranted(this, PermissionUtils.AUDIO)) {
            initAgoraEngineAndJoinChannel();
            mBinding.receiveContainer.setVisibility(View.GONE);
            if (type.equals("voice_receive")) {
                mBinding.sendLayout.setVisibility(View.VISIBLE);
            } else if (type.equals("group_voice_receive")) {
                mBinding.groupLayout.setVisibility(View.VISIBLE);
            }
            mBinding.answerStatus.setText("正在加入");
            // Posts the local user's id with status 1, so upUI marks the user's own tile as
            // answered without waiting for an engine callback.
            UniteUpdateDataModel eventData = new UniteUpdateDataModel();
            eventData.setKey("更新用户状态");
            JSONObject value = new JSONObject();
            try {
                value.put("uid", ImApplication.userInfo.getId());
                value.put("status", 1);
                eventData.setValue(value.toString());
                EventBus.getDefault().postSticky(eventData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        // Returning to the screen removes the ongoing-call notification that onStop posted.
        cancelCallingNotifier();

    }

    @Override
    protected void onPause() {
        super.onPause();

        isShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activeCallingNotifier();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy: ");

        if (mRtcEngine != null) {
            leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }

        AVChatSoundPlayer.instance(getApplication()).stop();
        isUserFinish = true;
        // Forcing isOnline to true stops a countdown tick that is still running from counting down
        // further before the timer is cancelled.
        isOnline = true;
        cancelCallingNotifier();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void sendVoiceCall(UserInfo userInfo) {
        // The current time in milliseconds becomes the channel name, and the peer joins that
        // channel using the name from the invitation.
        joinChannel = "" + System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put("type", "audio");
            json.put("friendid", "" + ImApplication.userInfo.getId());
            json.put("friendNick", ImApplication.userInfo.getName());
            json.put("friendicon", ImApplication.userInfo.getIcon());
            json.put("joinChannel", joinChannel);
            json.put("friendType", userInfo.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the invitation directly to the peer's account over signalling. The same JSON is
        // also sent through the server push request below.
        ImApplication.getmAgoraAPI().messageInstantSend(userInfo.getId(), 0, json.toString(), "");


        JSONObject broadcast = new JSONObject();
        try {
            broadcast.put("type", "5");
            // The invitation JSON is nested as a string under "extra" in the push payload.
            broadcast.put("extra", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The push result is ignored; both callbacks are empty.
        SendRequest.pushAVChatMsg(ImApplication.userInfo.getToken(), userInfo.getId(),
                "视频来电", ImApplication.userInfo.getName() + "发来视频来电", broadcast.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });

    }

    private void sendGroupVideoCall(List<UserInfo> mList) {
        joinChannel = "" + System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put("type", "group_audio");
            // The remark is used as the display name unless it is empty, in which case the plain
            // name is used.
            json.put("friendNick", (ImApplication.userInfo.getRemark().isEmpty()) ? ImApplication.userInfo.getName() : ImApplication.userInfo.getRemark());
            json.put("friendicon", ImApplication.userInfo.getIcon());
            json.put("joinChannel", joinChannel);
            json.put("friendType", "group");
            json.put("friend", ImApplication.userInfo.getId());
            json.put("cgid", ImApplication.userInfo.getId());
            List<JSONObject> filList = new ArrayList<>();
            for (UserInfo userInfo : mList) {
                JSONObject mapJson = new JSONObject();
                mapJson.put("id", userInfo.getId());
                mapJson.put("icon", userInfo.getIcon());
                filList.add(mapJson);
            }
            // Each element is a JSONObject, and ArrayList.toString joins them inside brackets with
            // commas. The result parses as a JSON array, which the group_voice_receive branch of
            // onCreate reads back.
            json.put("userList", filList.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (UserInfo userInfo : mList) {
            // Every member except the local user gets the invitation. The caller then joins the
            // channel at once, without waiting for answers and without a countdown.
            if (!userInfo.getId().equals(ImApplication.userInfo.getId())) {
                ImApplication.getmAgoraAPI().messageInstantSend(userInfo.getId(), 0, json.toString(), "");
            }
        }
        initAgoraEngineAndJoinChannel();
    }

    /**
     * 检测用户是否在线
     *
     * @param mList
     */
    public void QueryUserStatus(List<UserInfo> mList) {
        for (UserInfo user : mList) {
            JSONObject json = new JSONObject();
            try {
                json.put("name", joinChannel);
                json.put("account", user.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // One status query per member, all tagged with the call id saved in joinChannel(). Any
            // reply is handled outside this activity.
            ImApplication.getmAgoraAPI().invoke("io.agora.signal.user_query_user_status", json.toString(), mCallId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upUI(UniteUpdateDataModel event) {
        // A refusal only counts if it names this call's channel, so refusals from other calls are
        // ignored. One-to-one calls end on a refusal. In every case the sticky event is removed so
        // it is not delivered again on a later registration.
        if (event.getKey().equals("拒绝接听") && event.getValue().equals(joinChannel)) {
            if (type.equals("voice_send") || type.equals("voice_receive")) {
                ToastUtils.showLong(getApplication(), "拒绝接听");
                finish();
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
        mBinding.sendLayout.setVisibility(View.VISIBLE);
        isOnline = true;
        if (event.getKey().equals("更新通话状态")) {
            // Shows the new call status text, for example "正在通话" from onUserJoined. The event is
            // then removed so a later screen does not show it again.
            mBinding.answerStatus.setText(event.getValue());
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getKey().equals("更新用户状态")) {
            JSONObject value = event.getValueJson();
            // Status 1 marks the uid's tile as answered. Any other value, including a missing
            // status read as 0 by optInt, marks it as not answered.
            if (value.optInt("status") == 1) {
                adapter.setUpDataAnswerStatus(value.optInt("uid"), true);
            } else {
                adapter.setUpDataAnswerStatus(value.optInt("uid"), false);
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    // Tutorial Step 7
    private void onRemoteUserLeft(int uid, int reason) {
    }

}
