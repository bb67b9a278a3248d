/*
 * Lets the user pick one of their groups as the target for forwarding or sharing a ChatMessage
 * passed in the intent extras. The group list is filled by two chained requests: groups the user
 * created are loaded first, then groups they joined are appended. A loading dialog spans both
 * requests. Tapping a group wraps it in a UserInfo and opens a confirm dialog. Confirming fills in
 * the message's sender, target and state fields and posts it as a sticky event keyed
 * "send_chatmessage". A result event follows, and a success dialog or closing the screen depends
 * on type and content type.
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.Adapter.ChatGrouoListAdpter;
import com.veltera.im.Adapter.SelectedFriendListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityShareGroupListBinding;
import com.veltera.im.model.ChatGroupList;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.GsonUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息分享
 */
public class ShareGroupListActivity extends FitterBaseActivity implements ItemClickListener {
    /**
     * Binding for the share layout, obtained through the base class's getViewData.
     */
    private ActivityShareGroupListBinding mBinding;
    private ChatGrouoListAdpter groupAdpter;
    /**
     * Backing list handed to the adapter; both group requests append to it through loadMoreData.
     */
    private List<ChatGroupList.DataBean> mList = new ArrayList<>();
    /**
     * The message to send, taken from the extras and filled in by sendMessageUsers before it is
     * posted.
     */
    private ChatMessage chatMessage;
    /**
     * "type_zhuanfa" marks a forward; any other value is treated as a share. The equals checks
     * below need this to be non-null.
     */
    private String type = "";
    /**
     * "type_share_image" adds an image preview to the confirm dialog.
     */
    private String shareType = "";
    /**
     * When not blank, used on the success dialog's return button.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityShareGroupListBinding) getViewData(this, R.layout.activity_share_group_list);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chatMessage = (ChatMessage) bundle.getSerializable("ChatMessage");
            type = bundle.getString("type");
            // Only shareType has an empty default; type and name come straight from the extras.
            shareType = bundle.getString("shareType", "");
            name = bundle.getString("name");
        } else {
            onBackPressed();
        }
        groupAdpter = new ChatGrouoListAdpter(this, mList);
        groupAdpter.setOnItemClickListener(this);
        mBinding.groupChatList.setLayoutManager(new LinearLayoutManager(ShareGroupListActivity.this));
        // Draws a 1dp divider in #fff6f6f6 between rows.
        RecycleViewDivider divider = new RecycleViewDivider(ShareGroupListActivity.this, LinearLayoutManager.VERTICAL, UnitUtils.dip2px(ShareGroupListActivity.this, 1), Color.parseColor("#fff6f6f6"));
        // Indents the divider 20dp from the left edge.
        divider.setLeft(UnitUtils.dip2px(ShareGroupListActivity.this, 20));
        mBinding.groupChatList.addItemDecoration(divider);
        mBinding.groupChatList.setNestedScrollingEnabled(false);
        mBinding.groupChatList.setAdapter(groupAdpter);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts the chain; the joined-groups request runs from this request's onAfter.
        getCreateChatGroupList();
    }

    private void getJoinChatGroupList() {
        SendRequest.getJoinChatGroupList(ImApplication.userInfo.token,
                ImApplication.userInfo.id, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onAfter(int id) {
                        // The loading dialog opened by the first request is hidden here, after the
                        // second request, so it covers both loads.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ChatGroupList chatGroupList = GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                        if (chatGroupList.getData() != null && chatGroupList.getData().size() > 0) {
                            // Appended after the created groups, so created groups are listed
                            // first. An empty or missing data list adds nothing.
                            groupAdpter.loadMoreData(chatGroupList.getData());
                        }
                    }
                });
    }

    private void getCreateChatGroupList() {
        SendRequest.getCreateChatGroupList(ImApplication.userInfo.token,
                ImApplication.userInfo.id, new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Opens the loading dialog that getJoinChatGroupList later hides.
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onAfter(int id) {
                        // Chaining from onAfter starts the second request even when the first
                        // returned no groups.
                        getJoinChatGroupList();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ChatGroupList chatGroupList = GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                        if (chatGroupList.getData() != null && chatGroupList.getData().size() > 0) {
                            groupAdpter.loadMoreData(chatGroupList.getData());
                        }
                    }
                });
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The adapter hands back a ChatGroupList.DataBean, so the cast depends on that adapter.
        ChatGroupList.DataBean model = (ChatGroupList.DataBean) o;
        UserInfo userInfo = new UserInfo();
        userInfo.setName(model.getName());
        userInfo.setIcon(model.getIcon());
        // The group id (cgid) becomes the UserInfo id, and it is later used as the message's
        // touser.
        userInfo.setId(String.valueOf(model.getCgid()));
        setShareMessageDialog(userInfo, chatMessage);
    }

    @Override
    public void onButtonClick(Object o, int position) {
    }

    /**
     * Shows the confirm dialog for sending chatMessage to one group; only the send button calls
     * sendMessageUsers.
     */
    private void setShareMessageDialog(final UserInfo userInfo, final ChatMessage chatMessage) {
        final AlertDialog shareDialog = new AlertDialog.Builder(ShareGroupListActivity.this).create();
        shareDialog.setCancelable(true);// 点击手机上面的返回键，会让该提示框消失　　该方法对Dialog也有效
        shareDialog.show();

        Window window = shareDialog.getWindow();
        // A transparent decor background lets the custom layout's own shape show.
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));

        // The content view is set after show(), and the views below are looked up from the window.
        window.setContentView(R.layout.view_share_messages_dialog_alert);
        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.recyclerView);
        ImageView shareImage = (ImageView) window.findViewById(R.id.shareImage);
        // Only image shares show the preview; other types leave shareImage as the layout defines
        // it.
        if (shareType.equals("type_share_image")) {
            shareImage.setVisibility(View.VISIBLE);
            // 加载分享图片
            GlideLoader.LoderAvatar(getApplication(), chatMessage.getUrl(), shareImage);
        }
        // A five-column grid that here holds only the one selected group.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplication(), 5);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<UserInfo> userInfoList = new ArrayList<>();
        userInfoList.add(userInfo);
        SelectedFriendListAdapter adapter = new SelectedFriendListAdapter(ShareGroupListActivity.this, userInfoList);
        recyclerView.setAdapter(adapter);
        TextView content = (TextView) window.findViewById(R.id.content);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView sendMsg = (TextView) window.findViewById(R.id.sendMsg);
        // Both branches show the message description; a share also relabels the send button to
        // "分享".
        if (type.equals("type_zhuanfa")) {
            content.setText(chatMessage.getContentDescr());
        } else {
            sendMsg.setText("分享");
            content.setText("" + chatMessage.getContentDescr());
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
            }
        });

        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageUsers(userInfo, chatMessage);
                shareDialog.cancel();
            }
        });
    }

    /**
     * Turns the message into a group message from the current user to userInfo and publishes it.
     * The sticky "send_chatmessage" model carries the send; the plain post afterwards carries the
     * result.
     */
    private void sendMessageUsers(UserInfo userInfo, ChatMessage chatMessage) {
        showLoadingDialog("发送中...");
        // The sender fields all come from the logged-in user, overwriting whatever the shared
        // message carried.
        chatMessage.setMaster(getUserInfo().getId());
        chatMessage.setFromuser(getUserInfo().getId());
        chatMessage.setFromusernick(getUserInfo().getName());
        // Target id, nickname and avatar are the group's, taken from the UserInfo built in
        // onItemClick.
        chatMessage.setTouser(userInfo.id);
        chatMessage.setTousernick(userInfo.name);
        chatMessage.setAvatar(userInfo.icon);
        // The send time is the local clock in yyyy-MM-dd HH:mm:ss.
        chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The client id is the converted time with the group id appended as text; for group id 12
        // it ends in "12".
        chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + userInfo.id);
        // Marks the message as a group message even when it was originally a private one.
        chatMessage.setType("group");
        chatMessage.setUsername(getUserInfo().getId());
        chatMessage.setNickname(getUserInfo().getName());
        chatMessage.setUserIcon(getUserInfo().getIcon());
        // These flags set the outgoing state: read, in progress, no prompt, and the
        // send_chatmessage state.
        chatMessage.setMsgState("read");
        chatMessage.setProgress("true");
        chatMessage.setPrompt("false");
        chatMessage.setSendMsgState("send_chatmessage");

        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(chatMessage));
        // Sticky, so a subscriber that registers after this point still gets the outgoing message.
        EventBus.getDefault().postSticky(model);
        finishActivity(ShareUserListActivity.class);
        hideLoadingDialog();
        // Shares that are not forwards always show the success dialog. Forwards show it only for
        // "plugins" content and otherwise just close this screen.
        // A copy carries the result key: re-keying the sticky model would change it before the
        // background subscribers (ImSocketService) read it.
        UniteUpdateDataModel done = new UniteUpdateDataModel();
        // The copy carries the same JSON as the sticky model.
        done.setValue(model.getValue());
        if (!type.equals("type_zhuanfa")) {
            done.setKey("游戏分享成功");
            // A plain post, so only subscribers already registered get the share result.
            EventBus.getDefault().post(done);
            // The dialog is built through runOnUiThread so the UI work goes through the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setShareSucceedDialog(userInfo);
                }
            });
        } else {
            done.setKey("转发成功");
            EventBus.getDefault().post(done);
            // Forwarded "plugins" messages get the success dialog; other forwards close the screen
            // at once.
            if (chatMessage.getContentType().equals("plugins")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setShareSucceedDialog(userInfo);
                    }
                });
            } else {
                finish();
            }

        }
    }

    private void setShareSucceedDialog(final UserInfo userInfo) {
        // Density is adjusted through AutoSize with 375 and base-on-width true before the dialog
        // is built.
        AutoSizeCompat.autoConvertDensity(getResources(),
                375, true);
        final AlertDialog shareSucceedDialog = new AlertDialog.Builder(ShareGroupListActivity.this).create();
        // Not cancelable, so the dialog stays until one of its two buttons is pressed.
        shareSucceedDialog.setCancelable(false);
        shareSucceedDialog.show();

        Window window = shareSucceedDialog.getWindow();
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));

        window.setContentView(R.layout.view_share_succeed_dialog_alert);

        TextView gameBtn = (TextView) window.findViewById(R.id.game);
        TextView appBtn = (TextView) window.findViewById(R.id.app);

        // With a blank name the button keeps the text from the layout.
        if (!CommonUtil.isBlank(name)) {
            gameBtn.setText("返回" + name);
        }

        gameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to whatever was below this screen.
                finish();
            }
        });

        appBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShareGroupListActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                // Setting type to "group" before passing userInfo tells MainActivity the target is
                // a group.
                userInfo.setType("group");
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }
}
