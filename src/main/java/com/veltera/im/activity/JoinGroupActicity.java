/*
 * Opens a group by its id, shows its icon, name and member count, and lets the current user join.
 * onCreate reads cgid and loads the group info. If the user is already in the member list, the
 * screen forwards straight to the group chat and closes. Otherwise the join button either joins
 * directly when the group's check flag is 0, or opens a dialog whose text is sent as a join
 * request. A direct join posts a group notice as a sticky send_chatmessage event plus a plain
 * type_join event before closing. groupInfo, set only by a successful load, is read by each of
 * these later steps.
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityJoinGroupActicityBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinGroupActicity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityJoinGroupActicityBinding mBinding;


    /**
     * Group id from the intent extras, used both to load the group and for a direct join.
     */
    private String cgid;


    /**
     * Assigned only in a successful getGroupInfo response. onClick, the join callback and the
     * verification dialog all read through it.
     */
    private GroupInfoEntity groupInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityJoinGroupActicityBinding) getViewData(JoinGroupActicity.this, R.layout.activity_join_group_acticity);

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });

        mBinding.configJoin.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        // Missing extras trigger onBackPressed, but getGroupInfo still runs with cgid null.
        if (null != extras) {
            cgid = extras.getString("cgid");

        } else {
            onBackPressed();
        }
        getGroupInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.configJoin) {
            // A check value of 0 means the group accepts members without approval. Any other value
            // routes through the verification dialog.
            if (groupInfo.getData().getCheck() == 0) {
                joinChatGroup(cgid, getUserInfo().getId());
            } else {
                setCheckJoinDialog();
            }

        }
    }


    private void getGroupInfo() {

        // The generic callback with JsonGenericsSerializator turns the body into a GroupInfoEntity
        // before onResponse sees it.
        SendRequest.loadChatGroupInfo(ImApplication.userInfo.token, cgid, new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(JoinGroupActicity.this.getApplication(), "网络错误");
            }

            @Override
            public void onResponse(GroupInfoEntity response, int id) {
                if (response.isSuccess()) {
                    mBinding.viewLayout.setVisibility(View.VISIBLE);
                    groupInfo = response;
                    GlideLoader.LoderAvatar(JoinGroupActicity.this, groupInfo.getData().getIcon(), mBinding.userIcon, 6);
                    mBinding.userName.setText(groupInfo.getData().getName());
                    // Example: a group with 8 members shows "(共8人)".
                    mBinding.friendNum.setText("(共" + groupInfo.getData().getUserList().size() + "人)");


                    if (groupInfo.getData().getUserList().size() > 0) {
                        for (GroupInfoEntity.DataBean.UserListBean listBean : groupInfo.getData().getUserList()) {
                            // Member ids are turned into strings before comparison with the
                            // current user's string id. For example, a member id of 1024 matches
                            // the user id "1024".
                            if (String.valueOf(listBean.getId()).equals(JoinGroupActicity.this.getUserInfo().getId())) {
                                final UserInfo userInfo = new UserInfo();
                                userInfo.setName(groupInfo.getData().getName());
                                userInfo.setIcon(groupInfo.getData().getIcon());
                                // The group is passed to the chat screen as a UserInfo whose id is
                                // the group id, with chat_type "group".
                                userInfo.setId(String.valueOf(groupInfo.getData().getCgid()));

                                Intent intent = new Intent(JoinGroupActicity.this, IMChatActivity.class);

                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("chat_type", "group");
                                startActivity(intent);

                                // Closing here keeps Back from returning to the join screen. The
                                // return also skips the setVisibility call below.
                                JoinGroupActicity.this.finish();
                                return;
                            }
                        }

                    }

                    mBinding.viewLayout.setVisibility(View.VISIBLE);

                } else {
                    String msg = response.getMsg();
                    ToastUtils.showShort(JoinGroupActicity.this.getApplication(), "" + msg);
                }
            }
        });
    }



    /**
     * Joins without approval. On success it builds a local notice message for the group, posts it,
     * and closes. A false success flag shows the server's msg instead.
     */
    private void joinChatGroup(String cgid,String id) {
        SendRequest.joinChatGroup(ImApplication.userInfo.token, cgid,
                id, new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(JoinGroupActicity.this.getApplication(), "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // The group, typed "group", stands in as the message receiver so
                                // the notice is filed under the group conversation.
                                final UserInfo userInfo = new UserInfo();
                                userInfo.setName(groupInfo.getData().getName());
                                userInfo.setIcon(groupInfo.getData().getIcon());
                                userInfo.setId("" + groupInfo.getData().getCgid());
                                userInfo.setType("group");

                                ChatMessage saveChatMessage = new ChatMessage();

                                // Read once from the current user's info before the message is
                                // built.
                                final String joinName = getUserInfo().getName();

                                saveChatMessage.setSendMessagePersonnel(ImApplication.userInfo);


                                saveChatMessage.setReceiveMessagePersonnel(userInfo);

                                // Time and clientId come from one formatted timestamp, so the two
                                // stay consistent.
                                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String totalDate = sdf.format(new Date());
                                saveChatMessage.setTime(totalDate);
                                saveChatMessage.setClientId(CommonUtil.getStringToDate(saveChatMessage.getTime()));
                                saveChatMessage.setType("group");
                                saveChatMessage.setContentType("notice");
                                saveChatMessage.setMsgState("read");
                                saveChatMessage.setProgress("true");
                                saveChatMessage.setPrompt("false");
                                saveChatMessage.setContent(getUserInfo().getName() + "邀请" + joinName + "加入了群聊");

                                JSONObject object = new JSONObject();

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("title", saveChatMessage.getContent());

                                // The extra nests the title JSON as a string under extra, next to
                                // type 9.
                                object.put("type", 9);
                                object.put("extra", jsonObject2.toString());


                                saveChatMessage.setExtra(object.toString());

                                // It is first posted sticky under send_chatmessage, then a copy
                                // is posted as a plain type_join event (re-keying the same model
                                // would change the sticky one that background subscribers still
                                // have to read).
                                UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
                                uniteUpdateDataModel.setKey("send_chatmessage");
                                uniteUpdateDataModel.setValue(uniteUpdateDataModel.toJson(saveChatMessage));
                                EventBus.getDefault().postSticky(uniteUpdateDataModel);


                                // Reuses the already serialized value, so both events carry the
                                // same JSON text. A plain post reaches only the subscribers
                                // registered at that moment.
                                UniteUpdateDataModel joinModel = new UniteUpdateDataModel();
                                joinModel.setKey("type_join");
                                joinModel.setValue(uniteUpdateDataModel.getValue());
                                EventBus.getDefault().post(joinModel);

                                JoinGroupActicity.this.finish();

                            } else {
                                String msg = jsonObject.getString("msg");
                                // The failure toast goes through this app's own ToastUtils rather
                                // than the baseim one used elsewhere in this class.
                                com.veltera.im.utils.ToastUtils.show("" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Sends a join request that needs approval, posting token, cgid, a clientId derived from the
     * current time, the user's message and the group creator's id straight through OkHttpUtils. On
     * success it toasts "发送成功" and closes. On failure it toasts the server's msg.
     */
    private void joinCheckChatGroup(String cgid,String name,String icon,String createrId,String info) {

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String totalDate = sdf.format(new Date());
        String clientId = CommonUtil.getStringToDate(totalDate);

        OkHttpUtils.post().url(com.misarex.asynchttp.APIUrls.URL_POST_CHAT_GROUP_JOINCHECK)
                .addParams("token", getUserInfo().getToken())
                .addParams("cgid", cgid)
                .addParams("clientId", clientId)
                .addParams("info", info)
                .addParams("createrId", createrId)
                .build().execute(new StringCallback() {

            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(JoinGroupActicity.this.getApplication(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        ToastUtils.showShort(JoinGroupActicity.this.getApplication(), "发送成功");
                        JoinGroupActicity.this.finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(JoinGroupActicity.this.getApplication(), "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 显示入群验证对话框
     */
    private void setCheckJoinDialog() {

        // show() comes before setContentView on the window, because an AlertDialog installs its
        // own layout when first shown and would replace custom content set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        // Clearing these two flags lets the input in the custom layout take focus and raise the
        // soft keyboard. SOFT_INPUT_STATE_VISIBLE then opens the keyboard at once.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.view_group_checkjoin_dialog_alert);

        // Its trimmed text becomes the info parameter of the join request.
        final TextView content = (TextView) window.findViewById(R.id.content);
        final TextView cancelView = (TextView) window.findViewById(R.id.cancel);
        final TextView sendMsgView = (TextView) window.findViewById(R.id.sendMsg);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        sendMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The creator id comes from the group's uid. Cgid and uid are converted to strings
                // because the request takes string parameters.
                joinCheckChatGroup(String.valueOf(groupInfo.getData().getCgid()),groupInfo.getData().getName(),
                        groupInfo.getData().getIcon(),String.valueOf(groupInfo.getData().getUid()),content.getText().toString().trim());
            }
        });

    }

}
