/*
 * Runs a multi-party video call screen over the Agora RTC engine, either as the caller who invites
 * a member list or as a callee who receives that list in the intent. onCreate reads the intent
 * type, and initData then builds the member list, starts the ring and a no-answer countdown, and,
 * when permission allows, creates the engine with one SurfaceView per member in the adapter's
 * static view map. Engine callbacks and the answer button turn member joins, leaves and camera
 * changes into status events on EventBus, which upUI applies to the grid on the main thread. The
 * shared isOnline flag stops the countdown once anything connects, and hang-up, back, the title
 * bar and onDestroy all release the engine.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.Adapter.VideoAChatAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.controll.AVChatSoundPlayer;
import com.veltera.im.databinding.ActivityVideoGroupLayoutBinding;
import com.veltera.im.notification.AVChatNotification;
import com.veltera.im.utils.PermissionUtils;
import com.veltera.im.view.GridItemDecoration;
import com.veltera.im.view.MyGridLayoutManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call state here is shared by three threads: the UI thread, the engine callback thread and the
 * countdown timer thread. isOnline is read by the timer and written by engine callbacks and
 * main-thread code.
 */
public class VideoGroupActivity extends FitterBaseActivity {
    private String TAG = "VideoGroupActivity";
    ActivityVideoGroupLayoutBinding mBinding;
    VideoAChatAdapter adapter;
    private Timer timer;
    /**
     * Members shown in the grid, including the local user. Their ids must parse as integers
     * because they double as engine uids.
     */
    private List<UserInfo> mList;
    /**
     * Channel name. A caller sets it to the send time in milliseconds as a string, and a callee
     * reads it from the intent. Refusal events are matched against it.
     */
    private String joinChannel;
    private String type;
    /**
     * Set only after a join request returns 0.
     */
    private String mCallId;
    private RtcEngine mRtcEngine;
    /**
     * Becomes true on the first join or connect callback, or on any event upUI handles, and is
     * never reset. While it is false the countdown keeps running.
     */
    private boolean isOnline = false;
    /**
     * Seconds of unanswered ringing before the call ends. startPolling reads it once, so changing
     * it later does not affect a countdown already running.
     */
    public static int MESSAGE_TIME_PERIOD = 60;
    private static final int WHAT_START_TIME = 100;
    /**
     * Set in onDestroy; once it is true, activeCallingNotifier does nothing.
     */
    private boolean isUserFinish = false;
    private AVChatNotification notifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityVideoGroupLayoutBinding) getViewData(this, R.layout.activity_video_group_layout);

        // Registering here lets upUI receive the status events posted later by the engine
        // callbacks and the answer button.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            finish();
        }
        // initData must run before the adapter is built, because it may replace mList with the
        // intent's list and it creates mRtcEngine, which the adapter and the speaker setting use.
        initData();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        gridLayoutManager.setVerticaScrollEnabled(false);
        // Five or more members use a three-column staggered grid. Fewer use the two-column grid
        // with vertical scrolling off, so four members fill two rows of two.
        if (mList.size() >= 5) {
            mBinding.groupList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        } else {
            mBinding.groupList.setLayoutManager(gridLayoutManager);
        }
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        mBinding.groupList.addItemDecoration(builder.build());
        adapter = new VideoAChatAdapter(this, mList);
        adapter.setRtcEngine(mRtcEngine);
        mBinding.groupList.setAdapter(adapter);
        // The call starts on the earpiece. The speaker button's selected state then mirrors the
        // speakerphone route. Without the audio and camera permissions there is no engine.
        if (mRtcEngine != null) {
            mRtcEngine.setEnableSpeakerphone(false);
        }


        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Clearing the static view map drops the SurfaceViews so the next call starts with
                // none. The hang-up button and the back key use the same order: clear the map,
                // release the engine, finish.
                VideoAChatAdapter.viewHashMap.clear();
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
    }

    /**
     * Creates the calling notifier, then branches on type. The caller path invites the members and
     * joins at once. The callee path parses the member list and only prepares the engine, so the
     * video views exist before answering. Both paths then ring and start the countdown; any other
     * type skips engine setup but still rings.
     */
    private void initData() {
        notifier = new AVChatNotification(this);
        notifier.init(ImApplication.userInfo.getId(), "多人");
        if (type.equals("group_voice_send")) {
            if (getIntent().hasExtra("userList")) {
                // The caller's list arrives as a serialized List of UserInfo. Without this extra,
                // the empty list from onCreate is kept and no invitations go out.
                this.mList = (List<UserInfo>) getIntent().getSerializableExtra("userList");
            }
            // Inviting must come before engine setup because sendGroupVideoCall picks the channel
            // name that joinChannel uses below.
            sendGroupVideoCall(mList);
            // The engine is set up when either the audio or the camera permission group is fully
            // granted. With neither, mRtcEngine stays null and the toggle buttons skip their
            // engine calls.
            if (PermissionUtils.checkPermissionAllGranted(this,
                    PermissionUtils.AUDIO)
                    || PermissionUtils.checkPermissionAllGranted(this,
                    PermissionUtils.CAMERA)) {
                initAgoraEngineAndJoinChannel();
            }
        } else if (type.equals("group_voice_receive")) {
            // The callee's list is the JSON string built by sendGroupVideoCall, such as
            // [{"id":"12","icon":"a.png"}], giving one UserInfo with id and icon per element. On a
            // parse error, members added before the failure stay in the list.
            String list = (String) getIntent().getSerializableExtra("userList");
            joinChannel = (String) getIntent().getSerializableExtra("joinChannel");
            try {
                JSONArray jsonArray = new JSONArray(list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    UserInfo info = new UserInfo();
                    info.setId(object.optString("id"));
                    info.setIcon(object.optString("icon"));
                    mList.add(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The answer panel replaces the call grid until onMakeCallClicked swaps them back.
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
            mBinding.groupLayout.setVisibility(View.GONE);
            joinChannel = getIntent().getStringExtra("joinChannel");
            if (PermissionUtils.checkPermissionAllGranted(this,
                    PermissionUtils.AUDIO)
                    || PermissionUtils.checkPermissionAllGranted(this,
                    PermissionUtils.CAMERA)) {
                initAgoraEngine();
            }
        }
        // The ring stops on hang-up, in onDestroy, or when upUI handles the first status event.
        AVChatSoundPlayer.instance(this).play(AVChatSoundPlayer.RingerTypeEnum.RING);
        startPolling();
    }

    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        joinChannel();
    }

    private void initAgoraEngine() {
        initializeAgoraEngine();
        setupVideoProfile();
    }

    /**
     * Leaving right after creation makes the engine start outside any channel. A failed SDK start
     * is rethrown as an unchecked exception, so onCreate stops instead of going on with a null
     * engine.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(),
                    "YOUR_AGORA_APP_ID", mRtcEventHandler);
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n"
                    + Log.getStackTraceString(e));
        }
    }

    /**
     * Enables video, then binds a canvas for each member. The entry whose id equals the logged-in
     * user's id gets the local camera, and every other id gets a remote canvas. For example,
     * members 12, 15 and 18 with local id 15 give a local view for 15 and remote views for 12 and
     * 18. Each view is stored under its uid. Integer.valueOf runs before the local check, so a
     * non-numeric id throws NumberFormatException.
     */
    private void setupVideoProfile() {

        mRtcEngine.enableVideo();

        mRtcEngine.setVideoProfile(
                30, false);
        for (int i = 0; i < mList.size(); i++) {
            UserInfo info = mList.get(i);
            Integer uid = Integer.valueOf(info.getId());
            if (info.getId().equals(ImApplication.userInfo.getId())) {
                setupLocalVideo();
            } else {
                setupRemoteVideo(uid);

            }
        }
    }

    /**
     * The view is tagged with its uid and keyed in the static map under the same uid.
     * setZOrderMediaOverlay draws this surface above other surface views in the window.
     */
    private void setupLocalVideo() {
        Integer uid = Integer.valueOf(ImApplication.userInfo.getId());
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        surface.setTag(uid); // for mark purpose
        VideoAChatAdapter.viewHashMap.put(uid, surface);

    }

    /**
     * Same binding for a remote member. It is done ahead of time, before any join callback for
     * that uid.
     */
    private void setupRemoteVideo(int uid) {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        surface.setTag(uid);
        VideoAChatAdapter.viewHashMap.put(uid, surface);

    }

    /**
     * Joins with no token and the local user's id as uid, so engine-reported uids match the map
     * keys. A return of 0 only means the request was accepted; the join itself is reported by
     * onJoinChannelSuccess.
     */
    private void joinChannel() {
        Integer uid = new Integer(ImApplication.userInfo.getId());
        Log.i(TAG, "joinChannel()" + ":" + joinChannel);
        int error = mRtcEngine.joinChannel(null, joinChannel, "Extra Optional Data", uid);
        Log.i(TAG, "加入频道结果:" + error);

        if (error == 0) {
            mCallId = mRtcEngine.getCallId();
            QueryUserStatus(mList);
        }
    }


    /**
     * The selected state only flips the icon; the engine switches to the other camera on each tap.
     */
    public void switchCamera(View v) {
        //点击切换摄像头
        mBinding.groupCameraImg.setSelected(!mBinding.groupCameraImg.isSelected());
        if (mRtcEngine != null) {
            mRtcEngine.switchCamera();
        }
    }

    /**
     * Reads the old state, flips it and passes the new value. Starting unselected on the earpiece,
     * one tap selects the button and turns the speakerphone on, and the next tap turns it off.
     */
    public void setDefaultAudioRoutetoSpeakerphone(View v) {
        //点击扬声器
        boolean isSelected = mBinding.groupSpeakerImg.isSelected();
        mBinding.groupSpeakerImg.setSelected(!isSelected);
        if (mRtcEngine != null) {
            mRtcEngine.setEnableSpeakerphone(!isSelected);
        }
    }

    /**
     * Same toggle for the microphone: while the button is selected, the local audio stream is
     * muted. Remote audio is unaffected.
     */
    public void Mute(View v) {
        //点击静音
        boolean isSelected = mBinding.groupMuteImg.isSelected();
        mBinding.groupMuteImg.setSelected(!isSelected);
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(!isSelected);
        }
    }

    /**
     * Answers an incoming call: joins the prepared engine's channel, shows the call grid and marks
     * the local member as linked. It then posts a sticky status event with status 0 for the local
     * id. upUI handles it on the main thread to stop the ring and update that member's cell. With
     * neither permission group granted, the tap does nothing.
     */
    public void onMakeCallClicked(View v) {
        //接受呼叫
        if (PermissionUtils.checkPermissionAllGranted(this,
                PermissionUtils.AUDIO)
                || PermissionUtils.checkPermissionAllGranted(this,
                PermissionUtils.CAMERA)) {
            joinChannel();
            mBinding.receiveContainer.setVisibility(View.GONE);
            mBinding.groupLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < mList.size(); i++) {
                UserInfo info = mList.get(i);
                if (info.getId().equals(ImApplication.userInfo.getId())) {
                    info.setLink(true);
                    mList.set(i, info);
                    UniteUpdateDataModel model = new UniteUpdateDataModel();
                    model.setKey("更新用户状态");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("uid", info.getId());
                        object.put("status", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A payload that failed to build has no keys and is not posted.
                    if (object.length() != 0) {
                        model.setValue(object.toString());
                        EventBus.getDefault().postSticky(model);
                    }
                }

            }
        }
    }

    /**
     * Serves both for refusing and for hanging up. The ring is stopped before the engine is
     * released.
     */
    public void onEncCallClicked(View v) {
        //拒绝接听，挂断
        AVChatSoundPlayer.instance(this).stop();

        VideoAChatAdapter.viewHashMap.clear();
        closeOnLinCall();
        finish();

    }


    /**
     * Callbacks arrive on the engine's thread. View changes therefore go through runOnUiThread,
     * and status updates go out as EventBus posts that upUI receives on the main thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            Log.d(TAG, "onFirstRemoteVideoDecoded: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Log.d(TAG, "onUserJoined: uid " + uid);
            Log.d(TAG, "onUserJoined: reason " + elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.answerStatus.setText("正在通话");
                }
            });
            isOnline = true;
            if (uid != 0) {
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject object = new JSONObject();
                try {
                    object.put("uid", uid);
                    object.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object.length() != 0) {
                    model.setValue(object.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }

        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i(TAG, "onJoinChannelSuccess:" + "channel" + channel);
            Log.i(TAG, "onJoinChannelSuccess:" + "uid" + uid);
            Log.i(TAG, "onJoinChannelSuccess:" + "elapsed" + elapsed);
            isOnline = true;
            if (uid != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.answerStatus.setText("正在通话");
                    }
                });
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject object = new JSONObject();
                try {
                    object.put("uid", uid);
                    object.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object.length() != 0) {
                    model.setValue(object.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
        }

        @Override
        public void onUserOffline(final int uid, int elapsed) {
            Log.d(TAG, "onUserOffline: uid:" + uid + "----reason:" + elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type.equals("video_receive") || type.equals("video_send")) {
                        ToastUtils.showLong(getApplication(), R.string.avchat_invalid_channel_id_finish);
                        finish();
                    } else {
                        if (uid != 0) {
                            UniteUpdateDataModel model = new UniteUpdateDataModel();
                            model.setKey("更新用户状态");
                            JSONObject object = new JSONObject();
                            try {
                                object.put("uid", uid);
                                object.put("status", 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (object.length() != 0) {
                                model.setValue(object.toString());
                                EventBus.getDefault().postSticky(model);
                            }
                        }
                    }
                }
            });
        }

        // 对方摄像头是否被禁止
        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            if (uid != 0) {
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject object = new JSONObject();
                try {
                    object.put("uid", uid);
                    object.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object.length() != 0) {
                    model.setValue(object.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
            Log.d(TAG, "onUserMuteVideo: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    };

    /**
     * Invites each other member through the messaging API. The channel name is the current time in
     * milliseconds as a decimal string. The payload carries the caller's display name (the remark
     * if non-empty, else the name), icon, channel and the whole member list, which initData's
     * callee path parses. The local user gets no invitation. If a JSONException interrupts
     * building, the partial payload is still sent.
     */
    private void sendGroupVideoCall(List<UserInfo> mList) {
        this.joinChannel = System.currentTimeMillis() + "";
        JSONObject mobject = new JSONObject();
        try {
            mobject.put("type", "group_video");
            mobject.put("friendNick", ImApplication.userInfo.getRemark().isEmpty() ? ImApplication.userInfo.getName() : ImApplication.userInfo.getRemark());
            mobject.put("friendicon", ImApplication.userInfo.getIcon());
            mobject.put("joinChannel", joinChannel);
            mobject.put("friendType", "friend");
            mobject.put("friend", ImApplication.userInfo.getId());
            mobject.put("cgid", ImApplication.userInfo.getId());
            List<JSONObject> list = new ArrayList<>();
            for (UserInfo info : mList) {
                JSONObject object = new JSONObject();
                object.put("id", info.getId());
                object.put("icon", info.getIcon());
                list.add(object);
            }
            // Calling toString on a List of JSONObject gives the form [{...}, {...}], which
            // JSONArray parses back on the receiving side.
            mobject.put("userList", list.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (UserInfo info : mList) {
            if (!info.getId().equals(ImApplication.userInfo.getId())) {
                ImApplication.getmAgoraAPI().messageInstantSend(info.getId(), 0, mobject.toString(), "");
            }
        }

    }

    public void QueryUserStatus(List<UserInfo> list) {
        JSONObject jsonObject;
        for (UserInfo info : list) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("name", joinChannel);
                jsonObject.put("account", info.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Created on the main thread, so its messages run there. On WHAT_START_TIME it starts a Timer
     * that ticks each second, with t starting at msg.arg1. t drops only while isOnline is false.
     * With 60 seconds and a join after 20 ticks, the count freezes at 40. At 0 the timer cancels
     * itself and, on the UI thread, releases the engine and ends the screen with the no-answer
     * toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_START_TIME) {
                final int time = msg.arg1;//倒计时秒数
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    int t = time;

                    @Override
                    public void run() {
                        if (t <= 0) {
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
                        //未接通时才倒计时
                        if (!isOnline) {
                            t--;
                        }
                    }
                }, 0, 1000);
            }
        }
    };

    /**
     * Passes the countdown length through the handler, so the timer is created from the main
     * thread. initData calls it once.
     */
    private void startPolling() {
        //开启轮询
        Message msg = new Message();
        msg.what = WHAT_START_TIME;
        msg.arg1 = MESSAGE_TIME_PERIOD;
        handler.sendMessage(msg);
    }

    /**
     * Reached only when the countdown runs out.
     */
    private void stopPolling() {
        //无人接听，结束
        ToastUtils.showLong(getApplication(), R.string.avchat_no_pickup_call);
        finish();
    }

    /**
     * Leaves the channel, destroys the engine, then nulls the field. onDestroy and repeated
     * hang-ups then skip the release.
     */
    private void closeOnLinCall() {
        //结束在线通话
        JSONObject mobject;
        if (!isOnline) {
            mobject = new JSONObject();
            try {
                mobject.put("type", "close");
                mobject.put("joinChannel", joinChannel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    /**
     * Runs on the main thread for every UniteUpdateDataModel post. Any event, whatever its key,
     * sets isOnline and so stops the countdown. Status events stop the ring and pass the uid and
     * its status, "0" or "1", to the adapter cell. A refusal finishes the screen only when its
     * value equals this call's channel. Handled events are removed from the sticky store so they
     * are not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upUI(UniteUpdateDataModel model) {
        isOnline = true;
        if (model.getKey().equals("更新通话状态")) {
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("更新用户状态")) {
            JSONObject object = model.getValueJson();
            AVChatSoundPlayer.instance(this).stop();
            int uid = object.optInt("uid");
            if (object.optInt("status") == 1) {
                adapter.setSurfaceViewVideoStatus(uid, object.optInt("status") + "");
            } else {
                adapter.setSurfaceViewVideoStatus(uid, object.optInt("status") + "");
            }
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("拒绝接听")) {
            if (model.getValue().equals(joinChannel)) {
                finish();
                ToastUtils.showLong(getApplication(), "对方拒绝接听");
                EventBus.getDefault().removeStickyEvent(model);
            }
        }
    }


    /**
     * Public flag, true between onResume and onPause, that tells whether this screen is in the
     * foreground.
     */
    public static boolean isShowing = false;

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        isShowing = true;
        cancelCallingNotifier();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
    }

    /**
     * Shows the ongoing-call notification whenever the screen stops. On a normal finish, onDestroy
     * cancels it right after; onResume cancels it when the user returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        activeCallingNotifier();
    }

    /**
     * Releases the engine again for exits that skipped closeOnLinCall, drops pending handler
     * messages, stops the ring, clears the notification and cancels the countdown timer. Setting
     * isOnline also stops any timer tick still running from counting down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        handler.removeCallbacksAndMessages(null);
        AVChatSoundPlayer.instance(getApplication()).stop();
        isUserFinish = true;
        isOnline = true;
        cancelCallingNotifier();
        if (timer != null) {
            timer.cancel();
        }
    }
    /**
     * ************************************** 通知栏 ****************************************
     */

    private void activeCallingNotifier() {
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true, getApplicationInfo().icon);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false, getApplicationInfo().icon);
        }
    }


    /**
     * The back key acts like hang-up and returns true, so the default back handling does not also
     * run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            AVChatSoundPlayer.instance(this).stop();

            VideoAChatAdapter.viewHashMap.clear();
            closeOnLinCall();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
