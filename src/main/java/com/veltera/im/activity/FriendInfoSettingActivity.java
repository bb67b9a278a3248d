/*
 * Friend settings screen: the current user can delete the friend, put the friend on or off the
 * server blacklist, file a complaint or share the friend as a name card. onCreate stores the
 * friend from the intent in a static field, starts the blacklist request, then wires the title bar
 * and the row listeners. Each server call sends the token of ImApplication.userInfo and reports by
 * toast. The blacklist switch changes only after the server replies with success, so its selected
 * state follows the server. A successful delete also removes the local chat, passes
 * UserInfoActivity to BaseActivity.finishActivity and posts a sticky event before this screen
 * finishes.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.BaseActivity;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityFriendInfoSettingBinding;
import com.veltera.im.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友设置界面
 */
public class FriendInfoSettingActivity extends FitterBaseActivity {

    /**
     * Static, so it is shared by every instance of this screen and lives beyond each one; onCreate
     * overwrites it only when the GuserInfo extra is present.
     */
    private static UserInfo userInfo;
    private ActivityFriendInfoSettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityFriendInfoSettingBinding) getViewData(FriendInfoSettingActivity.this, R.layout.activity_friend_info_setting);
        // If the extra is absent, the field keeps whatever an earlier instance stored.
        if (getIntent().hasExtra("GuserInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("GuserInfo");
        }

        // Started before the listeners are set; its reply arrives later on the callback and may
        // select the blacklist switch.
        getBlacklistData();

        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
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

            }
        });

        // Deletes as soon as the view is tapped, with no confirmation step.
        mBinding.deleteFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delFriends(userInfo);
            }
        });


        // The blacklist switch: selected while the friend is on the blacklist.
        mBinding.addBlacklistImg.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is not flipped here. restoreBlack or blockFriends set it only when the
                // server reports success, so a failed call leaves it unchanged.
                if (v.isSelected()) {
                    restoreBlack(userInfo);
                } else {
                    blockFriends(userInfo);
                }
            }
        });

        mBinding.complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(FriendInfoSettingActivity.this, ComplaintsActivity.class);
                startActivity(it);
            }
        });

        mBinding.recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the friend as a name card. The chat list screen receives a ChatMessage
                // whose extra is JSON like {"content":name,"icon":icon,"uid":id}, and the intent
                // carries type type_zhuanfa.
                Intent it = new Intent(FriendInfoSettingActivity.this, ShareChatListAvtivity.class);
                ChatMessage m = new ChatMessage();
                JSONObject json = new JSONObject();
                try {
                    json.put("content", userInfo.getName());
                    json.put("icon", userInfo.getIcon());
                    json.put("uid", userInfo.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If putting a field throws, the fields already put are kept and the card is still
                // sent.
                m.setExtra(json.toString());
                m.setContentType("nameCard");
                it.putExtra("type", "type_zhuanfa");
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatMessage", m);
                it.putExtras(bundle);
                startActivity(it);
            }
        });
    }


    /**
     * 获取拉黑列表
     */
    public void getBlacklistData() {
        // Fetches the whole blacklist and selects the switch when the current friend's id is in
        // it. This path only ever selects; it never clears the switch, and request errors are
        // ignored.
        SendRequest.getBlacklist(ImApplication.userInfo.getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optBoolean("success")) {
                        // Expected reply shape: {"success":true,"data":{"data":[user,...]}}. A
                        // success flag that is missing or not true skips the scan; a missing key
                        // throws JSONException, which is only printed.
                        JSONObject data = json.getJSONObject("data");
                        JSONArray array = data.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject userJson = array.getJSONObject(i);
                            UserInfo u = UserInfo.getInstanceFromJson(userJson);
                            // Ids are compared with equals, so type and value must both match.
                            // With no match the switch keeps its current state.
                            if (userInfo.getId().equals(u.getId())) {
                                mBinding.addBlacklistImg.mBinding.itemSwitch.setSelected(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 恢复拉黑
     */
    public void restoreBlack(UserInfo userInfo) {
        // Takes the friend off the blacklist and clears the switch on success. A transport error,
        // a false success flag and an unparsable reply all show the same failure toast.
        SendRequest.restoreBlacklist(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FriendInfoSettingActivity.this, "移除失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optBoolean("success")) {
                        mBinding.addBlacklistImg.mBinding.itemSwitch.setSelected(false);
                        Toast.makeText(FriendInfoSettingActivity.this, "移除成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FriendInfoSettingActivity.this, "移除失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(FriendInfoSettingActivity.this, "移除失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * 拉黑好友
     */
    public void blockFriends(UserInfo userInfo) {
        // An unparsable reply is only printed.
        SendRequest.blockFriends(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("拉黑好友失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // On success the switch becomes selected. A false flag or a transport error
                    // shows the failure toast and leaves the switch unchanged.
                    JSONObject json = new JSONObject(response);
                    if (json.optBoolean("success")) {
                        mBinding.addBlacklistImg.mBinding.itemSwitch.setSelected(true);
                        ToastUtils.show("拉黑好友成功");
                    } else {
                        ToastUtils.show("拉黑好友失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除好友
     */
    public void delFriends(UserInfo userInfo) {
        // Deletes the friend on the server; the local cleanup below runs only after a success
        // reply.
        SendRequest.delFriends(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("删除好友失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optBoolean("success")) {
                        // The chat record is identified with the friend's id as fromuser and the
                        // current user's id as touser before deleteChatFriend is called.
                        ChatMessage m = new ChatMessage();
                        m.setType("friend");
                        m.setFromuser(userInfo.getId());
                        m.setTouser(getUserInfo().getId());
                        IMChatManager.getInstance(getApplication()).deleteChatFriend(getUserInfo().getId(), m);
                        // UserInfoActivity's class is handed to BaseActivity.finishActivity before
                        // this screen finishes itself.
                        BaseActivity.finishActivity(UserInfoActivity.class);
                        UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
                        // The sticky event carries only this key and no value; it stays on the bus
                        // for subscribers that register later.
                        uniteUpdateDataModel.setKey("更新好友");
                        EventBus.getDefault().postSticky(uniteUpdateDataModel);
                        ToastUtils.show("删除好友成功");
                        finish();
                    } else {
                        ToastUtils.show("删除好友失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
