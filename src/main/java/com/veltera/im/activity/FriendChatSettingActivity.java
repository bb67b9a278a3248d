/*
 * Lets the app's current user (ImApplication.userInfo) view and toggle three per-friend chat
 * switches, and clear the chat with one friend. onCreate reads the friend from the intent and
 * builds the two id strings that key every ChatSettingManager read and write. It then sets each
 * switch's selected state from the stored settings and wires click listeners that flip the view
 * and save the new value. Toggling the burn-after-reading or screenshot switch also builds a
 * notice ChatMessage and posts it as a sticky EventBus event under the key send_chatmessage.
 * Clearing history goes through a bottom popup whose confirm button deletes the local chat through
 * IMChatManager and posts a sticky delete event.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityFriendChatSettingBinding;
import com.veltera.im.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天设置
 */
public class FriendChatSettingActivity extends FitterBaseActivity implements View.OnClickListener {
    private static final String TAG = "FriendChatSettingActivi";
    private ActivityFriendChatSettingBinding mBinding;
    /**
     * Friend whose settings are shown; also the receiver of every notice message built in
     * sendChatSettingNotice.
     */
    private UserInfo userInfo;
    /**
     * String form of the current user's id; together with friend it keys every ChatSettingManager
     * call, and it is the fromuser of the delete request.
     */
    private String username;
    private String friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_chat_setting);

        // The friend arrives as a serializable UserInfo extra; appending "" turns both ids into
        // Strings for the two fields.
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            username = ImApplication.userInfo.getId() + "";
            friend = userInfo.getId() + "";
        }
        // Fake bold thickens the title text through its Paint, without needing a bold typeface.
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Only the left button does anything: it closes the screen.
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

        // Switches start unselected from the layout, so only settings stored as true need changing
        // here; selected means on.
        if (ChatSettingManager.getInstance().query(username, friend).getShield()) {
            mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
        }
        if (ChatSettingManager.getInstance().query(username, friend).getDestroy()) {
            mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
        }
        if (ChatSettingManager.getInstance().query(username, friend).getScreenshot()) {
            mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
        }

        // Each switch listener flips the view first and then stores the matching value, so the
        // view and the stored setting agree after every click. The shield switch posts no notice,
        // unlike the other two.
        mBinding.chatShield.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.chatShield.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, false);
                } else {
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, true);
                }

            }
        });

        mBinding.chatDestroy.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.chatDestroy.mBinding.itemSwitch.isSelected()) {//关
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, false);
                    // The argument 1 selects the burn-after-reading text in sendChatSettingNotice;
                    // false selects the "turned off" wording.
                    sendChatSettingNotice(1, false);
                } else//开
                {
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, true);
                    sendChatSettingNotice(1, true);
                }
            }
        });

        mBinding.chatScreen.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.chatScreen.mBinding.itemSwitch.isSelected()) {//关
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, false);
                    // The argument 2 selects the screenshot-notice variant.
                    sendChatSettingNotice(2, false);
                } else//开
                {
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, true);
                    sendChatSettingNotice(2, true);
                }
            }
        });
    }

    //发送聊天设置通知信息
    public void sendChatSettingNotice(int i, boolean isType) {
        // Builds a notice message from the current user to the friend that describes the change,
        // and posts it on EventBus. A selector of 0 returns before anything is posted; only 1 and
        // 2 set content and extra. isType picks the on or off wording.
        ChatMessage chatMessage = new ChatMessage();
        //1:阅后即焚；2:截屏通知
        if (i == 0) {
            return;
        } else if (i == 1) {
            if (isType) {
                chatMessage.setContent("开启了阅后即焚");
            } else {
                chatMessage.setContent("关闭了阅后即焚");
            }
            // The extra is nested JSON, e.g. {"type":"4","extra":"{\"content\":\"...\"}"}. The
            // inner object is turned into text before it is put, so a reader must parse twice.
            JSONObject subJson = new JSONObject();
            try {
                JSONObject item = new JSONObject();
                item.put("content", chatMessage.content);
                subJson.put("type", "4");
                subJson.put("extra", item.toString());
                chatMessage.setExtra(subJson.toString());
            } catch (JSONException e) {
                // On a JSON error the extra stays unset, but the message is still posted below.
                e.printStackTrace();
            }
        } else if (i == 2) {
            if (isType) {
                chatMessage.setContent("开启了截屏通知");
            } else {
                chatMessage.setContent("关闭了截屏通知");
            }
            JSONObject subJson = new JSONObject();
            try {
                JSONObject item = new JSONObject();
                item.put("content", chatMessage.content);
                // Same nesting as above, with type "2" instead of "4".
                subJson.put("type", "2");
                subJson.put("extra", item.toString());
                chatMessage.setExtra(subJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        chatMessage.setContentType("notice");
        chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
        chatMessage.setReceiveMessagePersonnel(userInfo);
        // The send time is formatted as text in the device's default time zone; clientId below is
        // derived from this same string.
        chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // clientId combines the value CommonUtil.getStringToDate returns for that time with a
        // random whole number from 0 to 999. Math.random() is below 1, so the cast never reaches
        // 1000. The random part lowers the chance that two notices in the same second share an id.
        chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000));
        chatMessage.setMsgState("read");
        chatMessage.setProgress("true");
        chatMessage.setPrompt("false");
        chatMessage.setSendMsgState("send_chatmessage");
        UniteUpdateDataModel dataModel = new UniteUpdateDataModel();
        dataModel.setKey("send_chatmessage");
        // The whole message travels as JSON made by the data model's toJson, under the key
        // send_chatmessage.
        dataModel.setValue(dataModel.toJson(chatMessage));
        // postSticky keeps this event as the latest of its type on the bus, so a subscriber that
        // registers after the post still receives it.
        EventBus.getDefault().postSticky(dataModel);
    }

    @Override
    public void onClick(View v) {
        // Routes taps on the complaint and clear-history views by id; other ids do nothing.
        switch (v.getId()) {
            //投诉
            case R.id.complaint:
                startActivity(new Intent(FriendChatSettingActivity.this, ComplaintsActivity.class));
                break;
            //清除聊天记录
            case R.id.deleteChat:
                createMenuPopup();
                break;
        }
    }

    /**
     * 清除聊天记录弹窗
     */
    private void createMenuPopup() {
        // Builds a new full-width popup on each call and shows it. Confirm dismisses it and then
        // clears the history; cancel only dismisses.
        PopupWindow popWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.view_delete_friend_chatmsg_menu_layout, null);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                //清除该好友聊天记录
                deleteChatMessage();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow.setContentView(view);
        // 设置动画效果 ,从下面弹出
        popWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置PopupWindow弹出窗体的宽
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        popWindow.setFocusable(true);
        // 点击弹窗外部可关闭
        popWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景为透明
        popWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Anchored to the decor view with Gravity.BOTTOM and zero offsets, so the popup sits at
        // the bottom edge of the whole window. Being focusable and outside-touchable with a
        // background set lets a tap outside close it.
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 删除聊天记录
     */
    private void deleteChatMessage() {
        // Identifies the conversation by type friend, with the current user as fromuser and the
        // friend as touser. It asks IMChatManager to delete it for the id returned by
        // getUserInfo(), then posts a sticky type_delete event that carries no value.
        ChatMessage m = new ChatMessage();
        m.setType("friend");
        m.setFromuser(username);
        m.setTouser(friend);
        IMChatManager.getInstance(getApplication()).deleteChat(getUserInfo().getId(), m);
        UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
        uniteUpdateDataModel.setKey("type_delete");
        EventBus.getDefault().postSticky(uniteUpdateDataModel);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only at creation.
        super.onResume();
        //设置状态栏
        StatusBarUtil.setStatusBarColor(this, R.color.bar_text_color);
    }
}
