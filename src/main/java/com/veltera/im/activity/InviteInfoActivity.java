/*
 * Shows a group invitation carried by a chat message and lets the user accept it. onCreate reads
 * the invite JSON and related extras from the intent and fills the header. It then starts two
 * asynchronous requests, one for the inviter's profile and one for summaries of the invited users.
 * The consent button sends the acceptance. On success it posts two sticky EventBus events, one
 * updating the original invite message and one carrying a new group notice to send, then closes.
 * The network callbacks read the fields that onCreate fills, so those fields must be set before
 * the requests fire.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.Adapter.UserListAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityInviteInfoBinding;
import com.veltera.im.model.UserListEntity;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteInfoActivity extends FitterBaseActivity {

    private static final String TAG = "InviteInfoActivity";


    private ActivityInviteInfoBinding mBinding;


    private UserListAdapter userListAdapter;
    private GridLayoutManager layoutManager;

    /**
     * Comma-separated ids taken from the invite's OtherList. They are sent as-is to
     * getSimpleUserList, and the number of ids is shown in the header.
     */
    private String uidStr;
    /**
     * The raw invite JSON text, kept so consentJoin can send it back to the server unchanged.
     */
    private String strInviteInfo;
    private String cgid;
    private String messageId;
    /**
     * The invite message passed in by the caller. It may be null; consentJoin only marks it
     * confirmed and derives the notice receiver from its sender when it is present.
     */
    private ChatMessage message;
    private String GMid;
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later view access, including those made inside network callbacks, goes through
        // this binding.
        mBinding = (ActivityInviteInfoBinding) getViewData(InviteInfoActivity.this, R.layout.activity_invite_info);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);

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


        // When extras are missing, onBackPressed is called but onCreate still goes on to
        // getUserList, with uidStr still null.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            try {
                strInviteInfo = extras.getString("inviteInfo");
                Log.e(TAG, "onCreate: " + strInviteInfo);

                cgid = extras.getString("cgid");
                messageId = extras.getString("messageId");
                message = (ChatMessage) extras.getSerializable("message");



                // A malformed invite string jumps to the catch block. The header text is then
                // never set and loadOtherUserInfo is skipped, but getUserList below still runs.
                JSONObject jsonObject = new JSONObject(strInviteInfo);
                uidStr = jsonObject.optString("OtherList");
                name = jsonObject.optString(name);
                GMid = jsonObject.optString("GMid");


                // Example: OtherList "12,34,56" splits into 3 parts, so the header reads
                // "邀请3位好友进群". A missing key yields "" from optString, which splits into one empty
                // element, giving a count of 1.
                String[] split = uidStr.split(",");


                mBinding.friendNum.setText("邀请" + split.length + "位好友进群");
                mBinding.inviteInfo.setText(jsonObject.optString("info"));
                // The inviter's id, used to load the name and avatar shown at the top.
                String uid = jsonObject.optString("uid");
                loadOtherUserInfo(uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            onBackPressed();
        }

        // Runs after the try block, so it uses whatever uidStr the parse left behind.
        getUserList();

        mBinding.consentJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentJoin();
            }
        });

    }

    /**
     * Fetches one user's profile. On a true success flag it builds a UserInfo from the "user"
     * object and shows its name and avatar. Otherwise it toasts the server's msg. Network errors
     * are ignored and JSON errors are only printed. Inside the callbacks, the int id parameter
     * shadows this method's id.
     */
    public void loadOtherUserInfo(String id) {
        SendRequest.loadOtherUserInfo(ImApplication.userInfo.token, id, null, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        final JSONObject userJson = jsonObject.getJSONObject("user");

                        final UserInfo userInfo = UserInfo.getInstanceFromJson(userJson);


                        // View updates are posted to the main thread so they are safe whichever
                        // thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.userName.setText("" +userInfo.getName());
                                GlideLoader.LoderAvatar(InviteInfoActivity.this.getApplication(), userInfo.getIcon(), mBinding.userIcon);
                            }
                        });
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(InviteInfoActivity.this.getApplication(), "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Loads summaries for the ids in uidStr. The loading dialog is shown in onBefore and hidden in
     * onAfter, so it closes on success and on error alike. Gson maps the body straight onto
     * UserListEntity.
     */
    private void getUserList() {

        SendRequest.getSimpleUserList(ImApplication.userInfo.token, uidStr, new StringCallback() {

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

            }

            @Override
            public void onResponse(String response, int id) {
                UserListEntity userListEntity = new Gson().fromJson(response, UserListEntity.class);
                if (userListEntity.isSuccess()) {

                    initUserList(userListEntity);
                } else {
                    String msg = userListEntity.getMsg();
                    ToastUtils.showShort(InviteInfoActivity.this.getApplication(), "" + msg);
                }
            }
        });
    }




    /**
     * Sends the raw invite, the group id and the invite message id to accept the invitation. The
     * loading dialog brackets the request.
     */
    private void consentJoin() {

        SendRequest.applyJoinChatGroup(ImApplication.userInfo.token,strInviteInfo,cgid,messageId, new StringCallback() {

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

            }



            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // The server's data text becomes the content of the group notice built
                        // below.
                        String data = jsonObject.optString("data");
                        String code = jsonObject.optString("code");
                        if (message!= null){
                            // Appends "已确认" to the invite's text. The sticky updata_Local_data
                            // event carries the updated message so a subscriber can rewrite its
                            // stored copy.
                            message.setContent(message.getContent()+"已确认");
                            final UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
                            uniteUpdateDataModel.setKey("updata_Local_data");
                            uniteUpdateDataModel.setValue(uniteUpdateDataModel.toJson(message));
                            EventBus.getDefault().postSticky(uniteUpdateDataModel);

                            // The notice goes from the current user to a group receiver. That
                            // receiver's name, icon and id come from the sender fields of the
                            // original invite message.
                            final ChatMessage chatMessage = new ChatMessage();

                            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);

                            UserInfo receiverUser = new UserInfo();
                            receiverUser.setName(message.getFromusernick());
                            receiverUser.setIcon(message.getUserIcon());
                            receiverUser.setId(message.getFromuser());
                            receiverUser.setType("group");
                            chatMessage.setReceiveMessagePersonnel(receiverUser);

                            // Time and clientId both derive from the same formatted string, so
                            // they always agree; clientId is whatever CommonUtil.getStringToDate
                            // returns for that string.
                            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String totalDate = sdf.format(new Date());
                            chatMessage.setTime(totalDate);
                            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()));


                            chatMessage.setType("group");
                            chatMessage.setContentType("notice");
                            chatMessage.setMsgState("read");
                            chatMessage.setProgress("true");
                            chatMessage.setPrompt("false");
                            chatMessage.setContent(data);

                            // The extra holds nested JSON: the outer object has type "9" and an
                            // extra field whose value is the string form of {"title": content}.
                            JSONObject object = new JSONObject();

                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("title", chatMessage.getContent());

                            object.put("type", "9");
                            object.put("extra", jsonObject2.toString());


                            chatMessage.setExtra(object.toString());
                            chatMessage.setSendMsgState("send_chatmessage");

                            UniteUpdateDataModel uniteUpdateDataModel1 = new UniteUpdateDataModel();
                            uniteUpdateDataModel1.setKey("send_chatmessage");
                            uniteUpdateDataModel1.setValue(uniteUpdateDataModel1.toJson(chatMessage));
                            EventBus.getDefault().postSticky(uniteUpdateDataModel1);
                        }

                        // The screen closes on success whether or not a message was passed in.
                        finish();

                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(InviteInfoActivity.this.getApplication(), "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds a five-column vertical grid. For example, 7 users fill one row of 5 and a second row
     * of 2. An empty list leaves the RecyclerView without a layout manager or adapter.
     */
    private void initUserList(UserListEntity entity) {
        int count = entity.getData().size();
        if (count > 0) {
            layoutManager = new GridLayoutManager(getApplication(), 5);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mBinding.recyclerView.setLayoutManager(layoutManager);
            mBinding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            userListAdapter = new UserListAdapter(this);
            mBinding.recyclerView.setAdapter(userListAdapter);
            //设置数据
            userListAdapter.refreshData(entity.getData());
        }
    }
}
