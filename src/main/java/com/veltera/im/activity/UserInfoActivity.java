/*
 * Shows a user's profile and routes from it to chat, voice or video calls, remark editing, friend
 * settings, friend requests and the avatar viewer. onCreate takes the target id from a serialized
 * "user" (with an optional "cgid") or from "friendId", finishing if neither is present.
 * loadOtherUserInfo then copies the signed-in profile when the id is the user's own, or fetches it
 * from the server. The fetched JSON is wrapped in a UniteUpdateDataModel keyed "userInfo" and
 * passed to upDataUserInfo, the same method that takes EventBus updates, so both paths refresh the
 * view the same way. Click runs the blacklist and delete requests.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityUserInfoLayoutBinding;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends FitterBaseActivity implements CustomClickEvents {
    private ActivityUserInfoLayoutBinding mBinding;
    /**
     * The profile on screen; each load or update replaces it, and every outgoing screen receives
     * the current object.
     */
    private UserInfo userInfo;
    /**
     * Group id, read only with the "user" extra; it is sent with the profile lookup and decides
     * whether the inviter row can show.
     */
    private String cgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_layout);
        addActivity(this);
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("user")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
            cgid = getIntent().getStringExtra("cgid");
            // The serialized user only supplies the id; the shown data comes from
            // loadOtherUserInfo.
            loadOtherUserInfo(userInfo.getId());
        } else if (getIntent().hasExtra("friendId")) {
            userInfo = new UserInfo();
            // The concatenation turns a missing string extra into the text "null", so getId never
            // returns null here.
            userInfo.setId("" + getIntent().getStringExtra("friendId"));
            loadOtherUserInfo(userInfo.getId());
        } else {
            // finish does not end onCreate, so the listeners below are still installed.
            finish();
        }
        mBinding.titlebar.setTitle("");
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Only a friend (isFriends == 1) opens the settings screen, matching the menu icon
                // that upDataUserInfo sets for friends.
                if (userInfo.getIsFriends() == 1) {//是好友时才能更多
                    Intent mIntent = new Intent(UserInfoActivity.this, FriendInfoSettingActivity.class);
                    mIntent.putExtra("GuserInfo", userInfo);
                    startActivity(mIntent);
                } else {
                    return;
                }

            }
        });
        mBinding.setNickname.setOnClickListener(view -> {
            Intent intent = new Intent(UserInfoActivity.this, PersonalEditActivity.class);
            intent.putExtra("type", "备注");
            intent.putExtra("user", userInfo);
            startActivity(intent);
        });
        mBinding.sendNews.setOnClickListener(view -> {
            Intent intent = new Intent(this, IMChatActivity.class);
            intent.putExtra("userInfo", userInfo);
            intent.putExtra("chat_type", "friend");
            startActivity(intent);
            // The profile closes after opening the chat, so Back from the chat skips this screen.
            finish();
        });
        mBinding.sendVoice.setOnClickListener(view -> {
            // voiceVideoRl is an overlay with both call choices; tapping the overlay or cancel
            // hides it again.
            mBinding.voiceVideoRl.setVisibility(View.VISIBLE);
        });
        mBinding.voiceVideoRl.setOnClickListener(view -> {
            mBinding.voiceVideoRl.setVisibility(View.GONE);
        });
        mBinding.videoTv.setOnClickListener(view -> {
            // Each call button hides the overlay before launching, and the "type" extra tells the
            // call screen to place an outgoing call.
            Intent intent = new Intent(UserInfoActivity.this, VideoAChatctivity.class);
            mBinding.voiceVideoRl.setVisibility(View.GONE);
            intent.putExtra("type", "video_send");
            intent.putExtra("ChatFriend", userInfo);
            UserInfoActivity.this.startActivity(intent);
        });
        mBinding.voiceTv.setOnClickListener(view -> {
            Intent intent = new Intent(UserInfoActivity.this, VoiceChatActivity.class);
            mBinding.voiceVideoRl.setVisibility(View.GONE);
            intent.putExtra("ChatFriend", userInfo);
            intent.putExtra("type", "voice_send");
            UserInfoActivity.this.startActivity(intent);
        });
        mBinding.cancel.setOnClickListener(view -> {
            mBinding.voiceVideoRl.setVisibility(View.GONE);
        });
        mBinding.addLayout.setOnClickListener(view -> {
            // Sends a friend request; success toasts and closes the screen, a server refusal shows
            // its "msg", and a malformed reply is only printed.
            SendRequest.addFriends(ImApplication.userInfo.token, userInfo.id, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    ToastUtils.show("请求错误");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            ToastUtils.show("已发送");
                            finish();
                        } else {
                            ToastUtils.show(jsonObject.getString("msg"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        mBinding.avatar.setOnClickListener(view -> {
            Intent intent = new Intent(UserInfoActivity.this, UserIconActivity.class);
            // Passing the icon makes UserIconActivity hide its replace/save menu; the
            // shared-element transition animates this avatar view into that screen.
            intent.putExtra("userIcon", userInfo.icon);
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(UserInfoActivity.this, view, getResources().getString(R.string.transitional_image));
            ActivityCompat.startActivity(UserInfoActivity.this, intent, options.toBundle());
        });
    }

    public void loadOtherUserInfo(String userId) {
        // The signed-in user's own id skips the network, shows the local profile and hides the
        // add-friend button.
        if (userId.equals(ImApplication.userInfo.getId())) {
            mBinding.setUserInfo(ImApplication.userInfo);
            mBinding.nickname.setText(ImApplication.userInfo.getName());
            mBinding.addLayout.setVisibility(View.GONE);
            userInfo = ImApplication.userInfo;
            mBinding.viewLayout.setVisibility(View.VISIBLE);
            return;
        }
        // cgid is null unless the screen was opened with "user", so the request may carry no group
        // id.
        SendRequest.loadOtherUserInfo(ImApplication.userInfo.token, userId, cgid, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        JSONObject u = jsonObject.getJSONObject("user");
                        // The parsed profile goes through toString into the model and is parsed
                        // back by getValueJson in upDataUserInfo.
                        userInfo = UserInfo.getInstanceFromJson(u);
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        model.setKey("userInfo");
                        model.setValue(userInfo.toString());
                        SpannableString spannableString = new SpannableString(userInfo.inviteInfo);
                        // Greys the text from the marker to the end; for "AB" followed by the
                        // four-character marker, the span covers indices 2 to 6.
                        if (!CommonUtil.isBlank(userInfo.inviteInfo) && userInfo.inviteInfo.indexOf("邀请进群") != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A4A4A4")), userInfo.inviteInfo.indexOf("邀请进群"), userInfo.inviteInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mBinding.inviter.setText(spannableString);
                        // The inviter row shows only when both cgid and inviteInfo are non-blank.
                        mBinding.inviterLayout.setVisibility(CommonUtil.isBlank(cgid) || CommonUtil.isBlank(userInfo.inviteInfo) ? View.GONE : View.VISIBLE);
                        mBinding.viewLayout.setVisibility(View.VISIBLE);
                        // Called directly, not posted, so this update reaches only this screen.
                        upDataUserInfo(model);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUserInfo(UniteUpdateDataModel model) {
        if (model.getKey().equals("userInfo")) {
            userInfo = UserInfo.getInstanceFromJson(model.getValueJson());
            mBinding.setUserInfo(userInfo);
            if (userInfo.getRemark() != null && !userInfo.getRemark().equals("")
                    ) {
                mBinding.nickname.setText(
                        userInfo.getRemark());
            } else {
                mBinding.nickname.setText(userInfo.getName());
            }
            // This only switches the view into the friend state; a non-friend update leaves the
            // icon and add button as they were.
            if (userInfo.getIsFriends() == 1) {
                mBinding.titlebar.setRightIcon(R.drawable.ttlebr_right_menu_black);
                mBinding.addLayout.setVisibility(View.GONE);
            }
            EventBus.getDefault().removeStickyEvent(model);
        }
    }

    @Override
    public void Click(View view, String s) {
        switch (view.getId()) {
            case R.id.add_blacklist_tv:
                SendRequest.blockFriends(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("拉黑好友失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optBoolean("success")) {
                                ToastUtils.show("拉黑好友成功");
                            } else {
                                ToastUtils.show("拉黑好友失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.delete_friend_tv:
                SendRequest.delFriends(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("删除好友失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optBoolean("success")) {
                                ToastUtils.show("删除好友成功");
                            } else {
                                ToastUtils.show("删除好友失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.complaint_tv:
                break;
        }
    }
}
