/*
 * Shows a group's announcement and lets only the group owner publish or clear it. The group
 * arrives as the serializable "groupInfo" extra, and without it the screen closes. When the
 * current user id differs from the group uid, the edit field and confirm button are hidden and a
 * read-only card appears instead. The owner's confirm opens a publish dialog, or a clear dialog
 * when the text is blank, and either choice calls publishNotify. On server success, a non-blank
 * notice is also sent as a chat text mentioning every member, a "群公告" event carries the new text,
 * and the screen finishes.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingChatGroupaAnnounBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群公告
 */
public class SettingChatGroupaAnnounActivity extends FitterBaseActivity {

    /**
     * Bound to the announcement layout, which holds both the owner's edit field and the read-only
     * card.
     */
    private ActivitySettingChatGroupaAnnounBinding mBinding;
    /**
     * Set only when the extra is present; publishNotify reads its id, owner, members, name and
     * icon.
     */
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(SettingChatGroupaAnnounActivity.this, R.layout.activity_setting_chat_groupa_announ);
        if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
            mBinding.content.setText(groupInfo.getData().getNotice());
            // Puts the cursor after the existing notice so the owner can continue typing at the
            // end.
            mBinding.content.setSelection(mBinding.content.getText().length());
            // The user id is a string, so the numeric group uid is turned into a string before the
            // two are compared.
            if (!ImApplication.userInfo.id.equals(groupInfo.getData().getUid() + "")) {
                mBinding.topBar.determine.setVisibility(View.GONE);
                mBinding.content.setVisibility(View.GONE);
                mBinding.container.setVisibility(View.VISIBLE);
                GlideLoader.LoderAvatar(this, groupInfo.getData().getCreatUser().getIcon(), mBinding.userIcon, 100);
                mBinding.userName.setText(groupInfo.getData().getCreatUser().getName());
                // The creator's utime is passed to Date as epoch milliseconds and then shown as
                // date and minute.
                Date date = new Date(groupInfo.getData().getCreatUser().getUtime());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                mBinding.time.setText(sdf.format(date));
                mBinding.announ.setText(groupInfo.getData().getNotice());
            }
        } else {
            finish();
        }
        mBinding.topBar.personalTitle.setText("群公告");
        mBinding.topBar.personalTitle.getPaint().setFakeBoldText(true);
        mBinding.topBar.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.topBar.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so whitespace-only input counts as blank and leads to the
                // clear dialog, which sends an empty notice.
                final String notify = mBinding.content.getText().toString().trim();
                if (!CommonUtil.isBlank(notify)) {
                    DialogManager.ShowConfirmDialog(SettingChatGroupaAnnounActivity.this, "该公告会通知全部群成员，是否发布？",
                            "取消", "发布", new DialogManager.Listener() {
                                @Override
                                public void onItemLeft() {
                                }

                                @Override
                                public void onItemRight() {
                                    publishNotify(notify);
                                }
                            });
                } else {
                    DialogManager.ShowConfirmDialog(SettingChatGroupaAnnounActivity.this, "确定清空群公告？",
                            "取消", "清空", new DialogManager.Listener() {

                        @Override
                        public void onItemLeft() {
                        }

                        @Override
                        public void onItemRight() {
                            publishNotify(notify);
                        }
                    });
                }
            }
        });
    }

    /**
     * onBefore and onAfter wrap the request with a loading dialog, so it is shown before the call
     * and hidden once the call ends.
     */
    private void publishNotify(final String notify) {
        SendRequest.publishNotify(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), notify, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog("正在保存...");
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when "success" is missing; the catch only prints the
                    // error, so no toast appears and the screen stays open.
                    if (jsonObject.getBoolean("success")) {

                        // Clearing the notice updates the server and the "群公告" subscribers but
                        // sends no chat message.
                        if (!CommonUtil.isBlank(notify)) {
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.setContentType("txt");
                            // The chat text puts the mention-everyone tag on its own first line,
                            // followed by the notice.
                            chatMessage.setContent("@所有人" + "\n" + notify);

                            // The mention list is the owner uid followed by each member id,
                            // comma-separated; for example, owner 7 with members 12 and 15 gives
                            // "7,12,15".
                            StringBuilder mentions = new StringBuilder();
                            mentions.append(groupInfo.getData().getUid());
                            for (int i = 0, len = groupInfo.getData().getUserList().size(); i < len; i++) {
                                mentions.append(",");
                                mentions.append(groupInfo.getData().getUserList().get(i).getId());
                            }
                            chatMessage.setExtra(mentions.toString());
                            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
                            // The receiver is built as a group-typed UserInfo whose id is the
                            // group's cgid, so the message is addressed to the group.
                            UserInfo user = new UserInfo();
                            user.setName(groupInfo.getData().getName());
                            user.setIcon(groupInfo.getData().getIcon());
                            user.setId(groupInfo.getData().getCgid() + "");
                            user.setType("group");
                            chatMessage.setReceiveMessagePersonnel(user);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                            chatMessage.setTime(simpleDateFormat.format(new Date()));
                            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000));
                            chatMessage.setMsgState("read");
                            chatMessage.setProgress("true");
                            chatMessage.setPrompt("false");
                            chatMessage.setSendMsgState("send_chatmessage");

                            UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                            updateDataModel.setKey("send_chatmessage");
                            updateDataModel.setValue(updateDataModel.toJson(chatMessage));
                            // Posted sticky so the chat screen can pick the message up after this
                            // activity has finished.
                            EventBus.getDefault().postSticky(updateDataModel);
                        }

                        // Sent for both publishing and clearing, and posted non-sticky, so only
                        // subscribers registered at this moment receive the new text.
                        UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                        updateDataModel.setKey("群公告");
                        updateDataModel.setValue(notify);
                        EventBus.getDefault().post(updateDataModel);
                        finish();
                    } else {
                        // A failure response shows the server's msg text; if msg is missing,
                        // getString throws and the catch only prints.
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(getApplication(), msg + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or request errors show a save-failed toast and leave the screen open so
                // the user can retry.
                ToastUtils.showShort(getApplication(), "保存失败");
            }
        });

    }
}
