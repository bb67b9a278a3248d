/*
 * Shows the settings screen for one group chat, passed in as a UserInfo extra. It lets the user
 * toggle per-chat switches and opens the screens that edit or manage the group. On creation it
 * registers with EventBus, restores the switches from ChatSettingManager (keyed by the pair
 * username/friend) and fetches the group from the server through loadChatGroupInfo. That response
 * fills a five-column member grid, appends add and remove placeholder cells, and hides rows
 * reserved for the group creator. Other screens report changes back as UniteUpdateDataModel events
 * handled in onEvent, or through onActivityResult for group transfer. Outgoing notices and history
 * deletion are posted as sticky events rather than sent here.
 */
package com.veltera.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.Adapter.ChatGroupUserListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.BaseActivity;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChatGroupInfoBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupInfoActivity extends FitterBaseActivity implements View.OnClickListener, ItemClickListener {

    private static final String TAG = "ChatGroupInfoActivity";
    /**
     * Request code used only for the group-transfer launch, so onActivityResult knows when to
     * reload.
     */
    private static final int REQUEST_CODE = 100;
    private ActivityChatGroupInfoBinding mBinding;
    private ChatGroupUserListAdapter mAdapter;
    /**
     * Last successful server response; the same object is passed as the "groupInfo" extra to the
     * QR, member list, transfer, management and announcement screens.
     */
    private GroupInfoEntity groupInfo;
    /**
     * The group itself, carried as a UserInfo; its id is the group id sent with every request
     * here.
     */
    private UserInfo userInfo;
    /**
     * username is the signed-in user's id and friend is the group id, both as strings; they are
     * assigned only when the "userInfo" extra is present.
     */
    private String username, friend;
    /**
     * Cells shown by the grid adapter: at most 28 real members plus the placeholder cells, rebuilt
     * on every successful load.
     */
    private List<GroupInfoEntity.DataBean.UserListBean> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_group_info);
        // The group id and the current user id are stored as strings so they can key local
        // settings and chat storage.
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            username = ImApplication.userInfo.id + "";
            friend = userInfo.getId() + "";
        }

        // Five columns: 28 members plus both placeholders give 30 cells, which is six full rows.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // With nested scrolling disabled, the grid does not scroll on its own; scrolling is left
        // to the enclosing view.
        mBinding.groupUserList.setNestedScrollingEnabled(false);
        mBinding.groupUserList.setLayoutManager(manager);
        mAdapter = new ChatGroupUserListAdapter(this);
        // Taps on grid cells arrive in onItemClick, which tells placeholders from real members by
        // id.
        mAdapter.setOnItemClickListener(this);
        mBinding.groupUserList.setAdapter(mAdapter);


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

        // A switch's selected state doubles as its on/off value, so each stored flag is copied
        // into the matching switch.
        if (ChatSettingManager.getInstance().query(username, friend).getShield()) {
            mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
        }
        if (ChatSettingManager.getInstance().query(username, friend).getDestroy()) {
            mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
        }
        if (ChatSettingManager.getInstance().query(username, friend).getScreenshot()) {
            mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
        }

        // The shield switch flips its state and stores it, but posts no notice; the other two
        // switches also announce the change.
        mBinding.chatShield.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                if (mBinding.chatDestroy.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, false);
                    // Type 1 builds the burn-after-reading notice.
                    sendChatSettingNotice(1, false);
                } else {
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, true);
                    sendChatSettingNotice(1, true);
                }
            }
        });
        mBinding.chatScreen.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.chatScreen.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, false);
                    // Type 2 builds the screenshot notice.
                    sendChatSettingNotice(2, false);
                } else {
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, true);
                    sendChatSettingNotice(2, true);
                }
            }
        });
        // Runs after all views are wired, because the response handler writes into the grid and
        // into the item rows.
        loadChatGroupInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode);
        // Only the transfer screen is started for a result; reloading after it lets the
        // creator-only rows follow the new owner.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            loadChatGroupInfo();
        }
    }

    /**
     * 发送阅后即焚（截屏）通知
     */
    public void sendChatSettingNotice(int type, boolean sign) {
        ChatMessage msg = new ChatMessage();
        switch (type) {
            case 0:
                return;
            case 1:
                if (sign) {
                    msg.setContent("开启了阅后即焚");
                } else {
                    msg.setContent("关闭了阅后即焚");
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("content", msg.content);
                    jsonObject.put("type", "4");
                    // The inner object is stored as a string, so "extra" holds nested JSON text
                    // rather than an object.
                    jsonObject.put("extra", jsonObject2.toString());
                    msg.setExtra(jsonObject.toString());
                } catch (JSONException e) {
                    // On a JSON failure the message is still posted, with content set but no
                    // extra.
                    e.printStackTrace();
                }
                break;
            case 2:
                if (sign) {
                    msg.setContent("开启了截屏通知");
                } else {
                    msg.setContent("关闭了截屏通知");
                }

                JSONObject jsonObject1 = new JSONObject();
                try {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("content", msg.content);
                    jsonObject1.put("type", "2");
                    jsonObject1.put("extra", jsonObject2.toString());
                    msg.setExtra(jsonObject1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        msg.setContentType("notice");
        msg.setSendMessagePersonnel(ImApplication.userInfo);
        msg.setReceiveMessagePersonnel(userInfo);
        // Time is kept to the second as text, and the client id is derived from that text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        msg.setTime(sdf.format(new Date()));
        // Adds a random integer from 0 to 999 to the value derived from the time, so two notices
        // created in the same second are unlikely to share a client id.
        msg.setClientId(CommonUtil.getStringToDate(msg.getTime()) + (int) (Math.random() * 1000));
        msg.setMsgState("read");
        msg.setProgress("true");
        msg.setPrompt("false");
        // The send state uses the same string as the event key below.
        msg.setSendMsgState("send_chatmessage");
        // The message is serialized into the model's value and posted sticky. A subscriber
        // elsewhere picks it up and sends it, even if it registers after this post.
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(msg));
        EventBus.getDefault().postSticky(model);
    }

    /**
     * Fetches the group for userInfo's id; GenericsCallback deserializes the body into
     * GroupInfoEntity, and the loading dialog spans onBefore to onAfter whether the call succeeds
     * or fails.
     */
    private void loadChatGroupInfo() {
        SendRequest.loadChatGroupInfo(ImApplication.userInfo.token, userInfo.getId(), new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {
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
                ToastUtils.showShort(getApplication(), "网络错误");
            }

            @Override
            public void onResponse(GroupInfoEntity response, int id) {
                if (response.isSuccess()) {
                    mBinding.viewLayout.setVisibility(View.VISIBLE);
                    groupInfo = response;
                    // Cleared first so a reload, after a join, exit or transfer, does not append
                    // to the previous cells.
                    userList.clear();
                    if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                        // With more than 28 members only the first 28 are shown, then the add cell
                        // (id 0) and, for the creator only, the remove cell (id -1), and the "all
                        // members" row is shown. For example, 35 members viewed by the creator
                        // give 30 cells, while the entity's own list grows to 37.
                        if (groupInfo.getData().getUserList().size() > 28) {
                            for (int i = 0; i < 28; i++) {
                                userList.add(groupInfo.getData().getUserList().get(i));
                            }
                            GroupInfoEntity.DataBean.UserListBean info = new GroupInfoEntity.DataBean.UserListBean();
                            info.setId(0);
                            GroupInfoEntity.DataBean.UserListBean delete = new GroupInfoEntity.DataBean.UserListBean();
                            delete.setId(-1);
                            userList.add(info);
                            // Placeholders are also appended to the entity's list, so screens
                            // receiving groupInfo see the id 0 entry and possibly the id -1 entry.
                            groupInfo.getData().getUserList().add(info);
                            // The creator's numeric id is turned into a string before comparing
                            // with the signed-in user's id.
                            if (String.valueOf(groupInfo.getData().getCreatUser().getId()).equals(ImApplication.userInfo.id)) {
                                userList.add(delete);
                                groupInfo.getData().getUserList().add(delete);
                            }
                            mAdapter.refreshData(userList);
                            mBinding.userListLayout.setVisibility(View.VISIBLE);
                        } else {
                            GroupInfoEntity.DataBean.UserListBean info = new GroupInfoEntity.DataBean.UserListBean();
                            info.setId(0);
                            GroupInfoEntity.DataBean.UserListBean delete = new GroupInfoEntity.DataBean.UserListBean();
                            delete.setId(-1);
                            groupInfo.getData().getUserList().add(info);
                            if (String.valueOf(groupInfo.getData().getCreatUser().getId()).equals(ImApplication.userInfo.id)) {
                                groupInfo.getData().getUserList().add(delete);
                            }
                            userList.addAll(groupInfo.getData().getUserList());
                            mAdapter.refreshData(userList);
                            mBinding.userListLayout.setVisibility(View.GONE);
                        }

                        // Walks the entity list, placeholders included. It fills in the user's own
                        // group nickname and moves the creator's entry to the first cell. If the
                        // creator is not among the cells shown, remove finds nothing and the entry
                        // is inserted at the front, adding one cell.
                        for (GroupInfoEntity.DataBean.UserListBean bean : groupInfo.getData().getUserList()) {
                            if (ImApplication.userInfo.getId().equals(bean.getId() + ""))
                                mBinding.userName.setItemContent(bean.getName());

                            if (bean.getId() == groupInfo.getData().getCreatUser().getId()) {
                                userList.remove(bean);
                                userList.add(0, bean);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Management and transfer rows are only for the creator; they are hidden
                        // and never re-shown by a later load.
                        if (!String.valueOf(groupInfo.getData().getCreatUser().getId()).equals(ImApplication.userInfo.id)) {
                            mBinding.groupManager.setVisibility(View.GONE);
                            mBinding.groupMakeOver.setVisibility(View.GONE);
                        }

                        mBinding.groupName.setItemContent(groupInfo.getData().getName());
                        mBinding.groupaAnnoun.setItemContent(groupInfo.getData().getNotice());
                    }
                } else {
                    // Any server-side failure just shows the server's msg text; the grid and rows
                    // keep their previous content.
                    ToastUtils.showShort(getApplication(), "" + response.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server to remove the current user from the group. The plain-text response is parsed
     * by hand: a true "success" triggers local cleanup, otherwise "msg" is shown. A missing or
     * malformed field throws JSONException, which is only printed, so no toast appears.
     */
    private void exitGroup() {
        SendRequest.exitGroup(ImApplication.userInfo.token, userInfo.getId(), new StringCallback() {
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
                ToastUtils.showShort(getApplication(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isSuccess = jsonObject.getBoolean("success");
                    if (isSuccess) {
                        ChatMessage message = new ChatMessage();
                        message.setType("group");
                        message.setFromuser(username);
                        message.setTouser(friend);
                        // Local cleanup on success deletes the group conversation from
                        // IMChatManager under the current user's id. It also closes any open
                        // IMChatActivity before this screen finishes.
                        IMChatManager.getInstance(getApplication()).deleteChatFriend(getUserInfo().getId(), message);
                        BaseActivity.finishActivity(IMChatActivity.class);
                        ToastUtils.showShort(getApplication(), "删除成功");
                        finish();
                    } else {
                        String errorMsg = jsonObject.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view id; each row opens its screen, passing either the group
        // (groupInfo or userInfo) or the current user.
        switch (v.getId()) {
            case R.id.groupCode://生成群二维码
                Intent code = new Intent(this, QRCodeActivity.class);
                code.putExtra("group", groupInfo);
                startActivity(code);
                break;
            case R.id.userName://群聊昵称
                Intent name = new Intent(this, PersonalEditActivity.class);
                name.putExtra("type", "群聊昵称");
                // The nickname editor receives the current user, while the group-name editor below
                // receives the group.
                name.putExtra("user", ImApplication.userInfo);
                startActivity(name);
                break;
            case R.id.groupMakeOver://群转让
                Intent makeOver = new Intent(this, ChoiceFriendListActivity.class);
                makeOver.putExtra("type", "type_group_creater");
                makeOver.putExtra("groupInfo", groupInfo);
                // Started for a result so the screen reloads after ownership changes.
                startActivityForResult(makeOver, REQUEST_CODE);
                break;
            case R.id.groupName://群聊名称
                Intent groupName = new Intent(this, PersonalEditActivity.class);
                groupName.putExtra("type", "群聊名称");
                groupName.putExtra("user", userInfo);
                startActivity(groupName);
                break;
            case R.id.userList_layout://群成员列表
                Intent layout = new Intent(this, GroupUserListActivity.class);
                layout.putExtra("groupInfo", groupInfo);
                startActivity(layout);
                break;
            case R.id.groupaAnnoun://群公告
                // Ownership here is checked against the group's uid, not the creator field used in
                // the response handler. The owner always opens the editor; others open it only
                // when a notice exists, and otherwise see a dialog saying only the owner can edit
                // it.
                if (ImApplication.userInfo.id.equals(groupInfo.getData().getUid() + "")) {
                    Intent anno = new Intent(this, SettingChatGroupaAnnounActivity.class);
                    anno.putExtra("groupInfo", groupInfo);
                    startActivity(anno);
                } else {
                    if (CommonUtil.isBlank(groupInfo.getData().getNotice())) {
                        DialogManager.ShowConfirmDialog(this, "只有群主可编辑群公告", "", "知道了", new DialogManager.Listener() {
                            @Override
                            public void onItemLeft() {
                            }

                            @Override
                            public void onItemRight() {
                            }
                        });
                    } else {
                        Intent notice = new Intent(this, SettingChatGroupaAnnounActivity.class);
                        notice.putExtra("groupInfo", groupInfo);
                        startActivity(notice);
                    }
                }
                break;
            case R.id.groupManager://群管理
                Intent groupManager = new Intent(this, ChatGroupManagerActivity.class);
                groupManager.putExtra("groupInfo", groupInfo);
                startActivity(groupManager);
                break;
            case R.id.complaint://投诉
                Intent complaint = new Intent(this, ComplaintsActivity.class);
                startActivity(complaint);
                break;
            case R.id.deleteChat://清空聊天记录
                // The left dialog button is the confirm action, so only that one deletes history.
                DialogManager.ShowConfirmDialog(this, "确定删除聊天记录？", "确认", "取消", new DialogManager.Listener() {
                    @Override
                    public void onItemLeft() {
                        deleteChatMessage();
                    }

                    @Override
                    public void onItemRight() {
                    }
                });
                break;
            case R.id.exit_group://退出群聊
                // Leaving the group always goes through the popup's confirm button first.
                createMenuPopup();
                break;
        }
    }

    /**
     * Deletes the stored group conversation for the current user, then posts a sticky
     * "type_delete" event with no value so another subscriber can clear its own view.
     */
    private void deleteChatMessage() {
        ChatMessage message = new ChatMessage();
        message.setType("group");
        message.setFromuser(username);
        message.setTouser(friend);
        IMChatManager.getInstance(getApplication()).deleteChat(getUserInfo().getId(), message);

        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("type_delete");
        EventBus.getDefault().postSticky(model);
    }

    /**
     * Stores a new group name locally. Unlike the other calls here, fromuser is the group id,
     * touser is the current user, and the name travels as fromusernick. Called only from onEvent.
     */
    private void updateGroupName(String name) {
        ChatMessage message = new ChatMessage();
        message.setType("group");
        message.setFromuser(friend);
        message.setFromusernick(name);
        message.setTouser(getUserInfo().getId());
        IMChatManager.getInstance(getApplication()).updateGroupName(getUserInfo().getId(), message);
    }

    /**
     * Dims the window to half opacity and shows the exit menu at the bottom; the dismiss listener
     * restores full opacity however the popup is closed.
     */
    private void createMenuPopup() {
        backgroundAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);// 声明一个弹出框
        View view = getLayoutInflater().inflate(R.layout.view_exit_group_menu_layout, null);

        // Confirm dismisses the popup and then exits the group; the cancel view only dismisses.
        TextView confirm = view.findViewById(R.id.confirm);
        TextView deleteView = view.findViewById(R.id.cancel);
        TextView cancleBt = view.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                exitGroup();
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancleBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the transparent background drawable, let
        // a tap outside the popup or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        View rootView = getWindow().getDecorView();
        // Anchored to the decor view so it sits at the bottom of the whole window at full width.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 此方法用于改变背景的透明度，
     * <p/>
     * 从而达到”弹出菜单后背景变暗“的效果
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {

        // Changes the alpha of this activity's whole window, not of a separate overlay. The dim
        // flag is added on every call and never cleared; passing 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on the main thread, since each branch touches views or groupInfo. Keys not listed here
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UniteUpdateDataModel model) {
        if (model.getKey().equals("update_groupinfo")) {
            // A renamed group updates both the row and the local chat store.
            mBinding.groupName.setItemContent(model.getValue());
            updateGroupName(model.getValue());
        } else if (model.getKey().equals("群聊昵称")) {
            mBinding.userName.setItemContent(model.getValue());
            // The nickname event is removed from the sticky cache once applied, so it is not
            // delivered again.
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("type_exit") || model.getKey().equals("type_join")) {
            // Membership changes from the add and remove cells reload the group from the server.
            loadChatGroupInfo();
        } else if (model.getKey().equals("群管理")) {
            // The value must be a decimal integer string, since parseInt throws
            // NumberFormatException otherwise.
            groupInfo.getData().setCheck(Integer.parseInt(model.getValue()));
        } else if (model.getKey().equals("群公告")) {
            groupInfo.getData().setNotice(model.getValue());
            mBinding.groupaAnnoun.setItemContent(model.getValue());
        }
    }

    /**
     * Dispatches grid taps on the placeholder ids: -1 opens the member chooser in "type_exit" mode
     * and 0 in "type_join" mode. The chooser's later event with the same key triggers a reload in
     * onEvent. Any other id opens that member's profile.
     */
    @Override
    public void onItemClick(Object object, int aFlag) {
        if (object instanceof GroupInfoEntity.DataBean.UserListBean) {
            GroupInfoEntity.DataBean.UserListBean bean = (GroupInfoEntity.DataBean.UserListBean) object;
            if (bean.getId() == -1) {
                Intent delete = new Intent(this, ChoiceFriendListActivity.class);
                delete.putExtra("type", "type_exit");
                delete.putExtra("groupInfo", groupInfo);
                startActivity(delete);
            } else if (bean.getId() == 0) {
                Intent delete = new Intent(this, ChoiceFriendListActivity.class);
                delete.putExtra("type", "type_join");
                delete.putExtra("groupInfo", groupInfo);
                startActivity(delete);
            } else {
                // The profile screen takes a UserInfo, so one is built from the member entry with
                // the numeric id turned into a string.
                UserInfo info = new UserInfo();
                info.setIcon(bean.getIcon());
                info.setName(bean.getName());
                info.setId(String.valueOf(bean.getId()));
                info.setSex(bean.getSex());
                Intent userInfo = new Intent(this, UserInfoActivity.class);
                userInfo.putExtra("user", info);
                // Only the group owner, checked by uid, also receives the group's cgid.
                if (ImApplication.userInfo.id.equals(groupInfo.getData().getUid() + ""))
                    userInfo.putExtra("cgid", String.valueOf(groupInfo.getData().getCgid()));
                startActivity(userInfo);
            }

        }
    }

    /**
     * Required by ItemClickListener; button clicks need no handling here.
     */
    @Override
    public void onButtonClick(Object object, int aFlag) {

    }

}
