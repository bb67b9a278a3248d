/*
 * Lets the user pick a friend, or through a header row a group screen, as the target for
 * forwarding or sharing the ChatMessage passed in the extras. The friend list is fetched from the
 * server into two parallel lists, mFriends for records and mNames for labels, so one row index
 * means the same person in both. Picking a friend calls confirmSend, whose positive button
 * completes the message through send, publishes it on EventBus and finishes the host with
 * RESULT_OK. Both static helpers accept any BaseActivity as host.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.activity.base.BaseActivity;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 分享/转发给好友。Bundle: "ChatMessage"、"type"（"type_zhuanfa" 转发，否则分享）、"shareType"、"name"
 */
public class ShareUserListActivity extends FitterBaseActivity {

    private final List<UserInfo> mFriends = new ArrayList<>();
    /**
     * Index-aligned with mFriends: each response appends to both lists in the same loop iteration.
     */
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ChatMessage mChatMessage;
    /**
     * String.valueOf turns a missing "type" into the text "null", which counts as a share, not a
     * forward.
     */
    private String mType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareGroupListActivity closes this screen once a share went out.
        addActivity(this);
        Bundle bundle = getIntent().getExtras();
        // Without a message there is nothing to send, so the screen closes before any view is
        // built.
        if (bundle == null || bundle.getSerializable("ChatMessage") == null) {
            finish();
            return;
        }
        mChatMessage = (ChatMessage) bundle.getSerializable("ChatMessage");
        mType = String.valueOf(bundle.getString("type"));
        setTitle("选择好友");
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        // First row: my groups (ShareGroupListActivity, which closes this screen once it sent).
        TextView groups = new TextView(this);
        groups.setText("选择群聊");
        groups.setPadding(40, 40, 40, 40);
        groups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full original extras are passed on, so the group screen gets the same
                // message, type and other keys.
                startActivity(new Intent(ShareUserListActivity.this, ShareGroupListActivity.class).putExtras(getIntent().getExtras()));
            }
        });
        // Marked not selectable and added before setAdapter, so it takes list position 0.
        listView.addHeaderView(groups, null, false);
        listView.setAdapter(mAdapter);
        setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header row, so friend i sits at position i + 1.
                UserInfo user = mFriends.get(position - 1);
                confirmSend(ShareUserListActivity.this, mChatMessage, mType, user.getId(), user.getName(), user.getIcon(), "friend");
            }
        });
        SendRequest.getFriendsList(ImApplication.userInfo.getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), "好友列表加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject page = new JSONObject(response).optJSONObject("data");
                    // Friends arrive nested: the top "data" is a page object whose own "data"
                    // holds the array, and a missing level leaves the list empty.
                    JSONArray list = page == null ? null : page.optJSONArray("data");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        UserInfo user = UserInfo.getInstanceFromJson(list.getJSONObject(i));
                        mFriends.add(user);
                        // A blank remark falls back to the friend's name.
                        mNames.add(CommonUtil.isBlank(user.getRemark()) ? user.getName() : user.getRemark());
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 确认后发送，成功以 RESULT_OK（带原 Bundle）关闭 */
    public static void confirmSend(final BaseActivity activity, final ChatMessage message, final String type,
                            final String toId, final String toName, final String toIcon, final String chatType) {
        new AlertDialog.Builder(activity)
                .setTitle("发送给：" + toName)
                .setMessage(message.getContentDescr())
                .setNegativeButton("取消", null)
                .setPositiveButton("type_zhuanfa".equals(type) ? "发送" : "分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(activity, message, type, toId, toName, toIcon, chatType);
                        Intent data = new Intent();
                        // A host started without extras gets an empty result Intent instead of
                        // copied extras.
                        if (activity.getIntent().getExtras() != null) {
                            data.putExtras(activity.getIntent().getExtras());
                        }
                        activity.setResult(RESULT_OK, data);
                        activity.finish();
                    }
                })
                .show();
    }

    /** 与 ShareGroupListActivity.sendMessageUsers 相同：补全消息后发 "send_chatmessage"，再发 "转发成功"/"游戏分享成功" */
    public static void send(BaseActivity activity, ChatMessage chatMessage, String type, String toId, String toName,
                     String toIcon, String chatType) {
        UserInfo me = activity.getUserInfo();
        // Fills in the passed message object itself; the sender's id goes into master, fromuser
        // and username.
        chatMessage.setMaster(me.getId());
        chatMessage.setFromuser(me.getId());
        chatMessage.setFromusernick(me.getName());
        chatMessage.setTouser(toId);
        chatMessage.setTousernick(toName);
        chatMessage.setAvatar(toIcon);
        // The time is formatted to the second in the device's default time zone. The client id
        // joins the value CommonUtil.getStringToDate gives for that time with the recipient id.
        chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + toId);
        chatMessage.setType(chatType);
        chatMessage.setUsername(me.getId());
        chatMessage.setNickname(me.getName());
        chatMessage.setUserIcon(me.getIcon());
        chatMessage.setMsgState("read");
        chatMessage.setProgress("true");
        chatMessage.setPrompt("false");
        // "send_chatmessage" is set both on the message and as the key of the event carrying its
        // JSON.
        chatMessage.setSendMsgState("send_chatmessage");
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(chatMessage));
        // The message event is sticky, so later subscribers still get it; the success event below
        // is a plain post seen only by subscribers already registered.
        EventBus.getDefault().postSticky(model);
        UniteUpdateDataModel done = new UniteUpdateDataModel();
        // Uses the same check as the dialog button: only "type_zhuanfa" counts as a forward, and
        // every other type reports a share with the same message JSON.
        done.setKey("type_zhuanfa".equals(type) ? "转发成功" : "游戏分享成功");
        done.setValue(model.getValue());
        EventBus.getDefault().post(done);
    }
}
