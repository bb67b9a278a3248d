/*
 * Lets the user pick contacts for a group or chat action, with the mode taken from the intent
 * extra "type". onCreate fills the shared list of pickable rows for that mode, either from the
 * friend list fetched from the server or from a group's members (passed in the intent or fetched
 * through loadChatGroupInfo). onItemClick rebuilds selectedFriends from the check flags on those
 * rows. The title bar's right button then acts on the selection according to the mode. It may add
 * members, remove members or hand over group ownership through HTTP calls, or it may post
 * UniteUpdateDataModel events on EventBus, or it may start a group call activity. type must be set
 * in onCreate before the click handlers run, because every branch compares against it.
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.veltera.im.Adapter.ChoiceFriendListAdpter;
import com.veltera.im.Adapter.SelectedFriendListAdapter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChoiceFriendListBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.manager.RecycleViewManager;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.view.FriendCardDialog;
import com.veltera.im.view.SidebarTemp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceFriendListActivity extends FitterBaseActivity  implements SidebarTemp.OnTouchingLetterChangedListener, ItemClickListener, CustomClickEvents {
    /**
     * Full set of rows shown when the search box is empty. It is filled by getGroupUserList,
     * getFriendsList or the group call response, and it is the only list whose check flags
     * onItemClick reads.
     */
    private List<UserInfo> list = new ArrayList<>();
    /**
     * Prefix matches of list for the current search text. It is rebuilt on every keystroke, and
     * onItemClick uses it to map a clicked position to a user while a filter is active.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    /**
     * Users whose check flag was 2 at the last onItemClick. In the group call modes, index 0 is
     * the current user. The same list object backs selectedAdapter and is sent in the requests and
     * events.
     */
    private List<UserInfo> selectedFriends = new ArrayList<>();
    private ActivityChoiceFriendListBinding mBinding;
    private ChoiceFriendListAdpter friendsAdapter;
    private SelectedFriendListAdapter selectedAdapter;
    /**
     * Group whose id, owner uid, join check and members drive the group modes. It comes from the
     * "groupInfo" extra or from a loadChatGroupInfo response.
     */
    private GroupInfoEntity groupInfo;
    /**
     * Built on the first name card confirmation and reused afterwards, so later clicks only swap
     * the user it shows.
     */
    private FriendCardDialog friendCardDialog;
    /**
     * Mode string from the intent, compared in setup, onRightClick and onItemClick.
     */
    private String type;
    /**
     * Chat partner from the "userInfo" extra in namecard mode. It is the receiver of the messages
     * sent from Click.
     */
    private UserInfo mUserInfo;
    private static final String TAG = "ChoiceFriendListActivit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityChoiceFriendListBinding) getViewData(this, R.layout.activity_choice_friend_list);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // Dispatches on mode. Each branch first checks that enough contacts are selected
                // and shows a toast otherwise.
                if (type.equals("type_exit")) {
                    if (selectedFriends.size() > 0) {
                        exitUserList();
                    } else {
                        ToastUtils.show("选择好友");
                    }
                } else if (type.equals("type_join")) {
                    if (selectedFriends.size() > 0) {
                        // Compares the current user's id with the group's uid as strings. On a
                        // match the selected friends are added directly. For anyone else, a check
                        // value of 0 also adds them directly, and any other value opens the
                        // request dialog instead.
                        if (getUserInfo().getId().equals(String.valueOf(groupInfo.getData().getUid()))) {
                            joinChatGroup();
                        } else {
                            if (groupInfo.getData().getCheck() == 0){
                                joinChatGroup();
                            }else {
                                setCheckJoinDialog();
                            }
                        }
                    } else {
                        ToastUtils.show("选择好友");
                    }
                } else if (type.equals("namecard")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }

                    // In namecard mode onItemClick keeps at most one selected user, so element 0
                    // is the chosen contact.
                    UserInfo userInfo = selectedFriends.get(0);

                    if (friendCardDialog == null) {
                        friendCardDialog = new FriendCardDialog(ChoiceFriendListActivity.this, mUserInfo);
                        // The dialog's confirm action comes back into Click through
                        // CustomClickEvents, which sends the card to mUserInfo.
                        friendCardDialog.setCustomClickEvents(ChoiceFriendListActivity.this);
                    }

                    friendCardDialog.updata(userInfo);
                    friendCardDialog.show();

                } else if (type.equals("red")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }

                    UserInfo userInfo = selectedFriends.get(0);

                    UniteUpdateDataModel updateData = new UniteUpdateDataModel();
                    updateData.setKey("red");
                    // The payload is the selected user's toString output, so subscribers of key
                    // "red" must parse that format.
                    updateData.setValue(userInfo.toString());
                    EventBus.getDefault().post(updateData);
                    ChoiceFriendListActivity.this.finish();
                } else if (type.equals("group_audio")) {
                    // Group call modes seed selectedFriends with the current user, so a size of 1
                    // means nobody else is picked. At least one other person is required.
                    if (selectedFriends.size() <= 1) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    Intent intent = new Intent(ChoiceFriendListActivity.this, VoiceChatActivity.class);
                    // The cast holds because selectedFriends is an ArrayList. The callee receives
                    // the current user at index 0 followed by the picks.
                    intent.putExtra("userList", (Serializable) selectedFriends);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    ChoiceFriendListActivity.this.finish();
                } else if (type.equals("group_video")) {
                    if (selectedFriends.size() <= 1) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    Intent intent = new Intent(ChoiceFriendListActivity.this, VideoGroupActivity.class);
                    intent.putExtra("userList", (Serializable) selectedFriends);
                    // The video branch passes the fixed string "group_voice_send" as type, while
                    // the audio branch forwards the current mode.
                    intent.putExtra("type", "group_voice_send");
                    startActivity(intent);
                    ChoiceFriendListActivity.this.finish();
                } else if (type.equals("@friend")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    UniteUpdateDataModel updateData = new UniteUpdateDataModel();
                    updateData.setKey("@friend");

                    JSONObject jasonObject = new JSONObject();
                    try {
                        jasonObject.put("userList", selectedFriends);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    updateData.setValue(jasonObject.toString());
                    // Posted sticky and followed at once by finish, so a subscriber that registers
                    // after this screen closes still receives the picks.
                    EventBus.getDefault().postSticky(updateData);
                    finish();
                }else if (type.equals("type_group_creater")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    // Declared final so the confirm listener can read the chosen user when the
                    // right button is pressed.
                    final UserInfo userInfo =  selectedFriends.get(0);

                    DialogManager.ShowConfirmDialog(ChoiceFriendListActivity.this,"确定选择 "+userInfo.getName()
                            +" 为新群主,你将自动放弃群主身份","取消", "确认",new DialogManager.Listener() {
                        @Override
                        public void onItemLeft() {

                        }

                        @Override
                        public void onItemRight() {
                            // The transfer runs only on the right-hand confirm. The left button
                            // does nothing beyond the dialog closing.
                            gainCreaterToOther(String.valueOf(groupInfo.getData().getCgid()),userInfo.getId());
                        }
                    });
                }
            }
        });

        // Letter touches on the sidebar scroll the list through onTouchingLetterChanged, and
        // floatingHeader displays the touched letter.
        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        mBinding.sidebar.setTextView(mBinding.floatingHeader);
        //好友列表使用纵向LinearLayoutManager，并关闭越界滚动效果
        mBinding.friendList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.friendList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter starts with the list object. Later, refreshData switches it between list and
        // searchList.
        friendsAdapter = new ChoiceFriendListAdpter(this, list);
        mBinding.friendList.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(this);

        //为编辑框添加TextWatcher
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared first so matches from the previous text never carry over into the new
                // result.
                searchList.clear();
                if (s != null) {
                    String filterStr = s.toString();
                    // Empty text shows the full list again, so clearing the box undoes any filter.
                    if (s.toString().equals("")) {
                        friendsAdapter.refreshData(list);
                    } else {
                        if (list.size() > 0) {
                            for (UserInfo user : list) {
                                // Case-sensitive prefix match on the display name. For example,
                                // "An" matches "Anna" but not "anna" or "Jan".
                                if (user.getName().startsWith(filterStr)) {
                                    searchList.add(user);
                                }
                            }
                            // A fresh UserInfo serves as the comparator, the same ordering used
                            // when list is built.
                            Collections.sort(searchList, new UserInfo());

                            friendsAdapter.refreshData(searchList);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //已选好友列表使用横向LinearLayoutManager
        selectedAdapter = new SelectedFriendListAdapter(this, selectedFriends);
        // A horizontal strip that shows the avatars of the chosen contacts.
        LinearLayoutManager manager = new LinearLayoutManager(getApplication());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.selectedList.setLayoutManager(manager);
        //创建并设置Adapter
        mBinding.selectedList.setAdapter(selectedAdapter);

        // finish only schedules the close, so the code below still runs. That is why type is
        // null-checked next.
        if (CommonUtil.isBlank(getIntent().getStringExtra("type"))) {
            finish();
        }
        type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("type_exit")) {
                mBinding.titlebar.getTitleView().setText("删除成员");
                // Only removal mode hands its mode string to the adapter.
                friendsAdapter.setivStateRight(type);
                if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
                    groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
                    // Members come straight from the passed group, with no request.
                    // getGroupUserList leaves out the current user, so nobody can remove
                    // themselves here. The letter sidebar is hidden in this mode.
                    getGroupUserList(groupInfo.getData().getUserList());
                    mBinding.sidebar.setVisibility(View.GONE);
                } else {
                    finish();
                }
            } else if (type.equals("type_join")) {
                mBinding.titlebar.getTitleView().setText("选择联系人");
                if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
                    groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
                } else {
                    finish();
                }
                // groupInfo is set before the friends request, so getFriendsList can flag friends
                // who are already members with check 3.
                getFriendsList();
            } else if (type.equals("namecard")) {
                // Only namecard mode calls isSearch(true) on the sidebar.
                mBinding.sidebar.isSearch(true);
                mBinding.titlebar.getTitleView().setText("选择朋友");
                mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
                getFriendsList();
            } else if (type.equals("red")) {
                mBinding.titlebar.getTitleView().setText("选择朋友");
                final UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
                // The chat partner's id is sent as the group to load, and that group's members
                // become the pickable rows.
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
                    public void onResponse(GroupInfoEntity groupInfoEntity, int i) {
                        if (groupInfoEntity.isSuccess()) {
                            groupInfo = groupInfoEntity;
                            if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                                getGroupUserList(groupInfo.getData().getUserList());
                            }
                        } else {
                            // Appending "" makes a null msg show as the text "null" instead of
                            // passing null to the toast.
                            ToastUtils.showShort(getApplication(), groupInfoEntity.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

            } else if (type.equals("group_audio") || type.equals("group_video")) {
                // Group call modes read the chat partner from "ChatFriend" rather than "userInfo".
                final UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
                // Cleared before the request so list holds only this response's members.
                list.clear();
                SendRequest.loadChatGroupInfo(ImApplication.userInfo.getToken(), userInfo.getId(), new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(GroupInfoEntity groupInfoEntity, int i) {
                        if (groupInfoEntity.isSuccess()) {
                            groupInfo = groupInfoEntity;
                            if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                                // Unlike getGroupUserList, this loop keeps every member, including
                                // the current user and ids 0 or -1. It sets no initial letter and
                                // does not sort. The current user gets check 3, the same flag
                                // getFriendsList gives existing members.
                                for (int j = 0; j < groupInfo.getData().getUserList().size(); j++) {
                                    GroupInfoEntity.DataBean.UserListBean user = groupInfo.getData().getUserList().get(j);
                                    UserInfo user1 = new UserInfo();
                                    user1.setId("" + user.getId());
                                    user1.setName(user.getName());
                                    user1.setIcon(user.getIcon());
                                    if (user1.getId().equals(ImApplication.userInfo.getId())) {
                                        user1.setCheck(3);
                                    }
                                    list.add(user1);
                                }
                                mBinding.sidebar.setdataUseList(list);
                                friendsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
                // Runs right away, before the response arrives, so the current user is the first
                // selection. onItemClick re-adds it after every clear.
                selectedFriends.add(ImApplication.userInfo);
            } else if (type.equals("@friend")) {
                // @friend mode loads the members of the group given in "userInfo" so one or more
                // of them can be mentioned.
                final UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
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
                    public void onResponse(GroupInfoEntity groupInfoEntity, int i) {
                        if (groupInfoEntity.isSuccess()) {
                            groupInfo = groupInfoEntity;
                            if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                                getGroupUserList(groupInfo.getData().getUserList());
                            }
                        } else {
                            ToastUtils.showShort(getApplication(), groupInfoEntity.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
            }else if (type.equals("type_group_creater")) {
                mBinding.titlebar.getTitleView().setText("选择联系人");
                if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
                    groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
                    // Ownership candidates are the passed group's members. getGroupUserList
                    // excludes the current user, so the owner cannot pick themselves.
                    getGroupUserList(groupInfo.getData().getUserList());
                } else {
                    finish();
                }
            }
        }
    }

    private void gainCreaterToOther(String cgid,String uid) {
        // Posts token, group id and new owner id. On success it sets RESULT_OK before finishing,
        // so a caller that used startActivityForResult can detect the handover.
        OkHttpUtils.post().url(com.misarex.asynchttp.APIUrls.URL_POST_CHAT_GROUP_GAINCREATER).addParams("token", getUserInfo().getToken()).addParams("cgid", cgid).addParams("uid",uid).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // A response without a boolean "success", or one that is not JSON, throws
                // JSONException. That exception is only logged, and the screen stays open.
                try {
                    JSONObject jasonObject = new JSONObject(response);
                    boolean success = jasonObject.getBoolean("success");
                    if (success) {
                        ToastUtils.showShort(getApplication(),"转让成功");
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        String msg = jasonObject.getString("msg");
                        ToastUtils.showShort(getApplication(), msg + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    //设置入群需要输入用于显示的dialog
    private void setCheckJoinDialog() {

        Log.e(TAG, "setCheckJoinDialog: ");

        // The dialog is shown before its window content is replaced, so the custom layout sits in
        // the window created by show.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));

        // AlertDialog blocks the soft keyboard when its own content has no text field. Clearing
        // these flags lets the text field in the custom layout take input, and the keyboard is
        // asked to open.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.view_group_checkjoin_dialog_alert);

        //设置弹窗内容
        final TextView content = (TextView) window.findViewById(R.id.content);
        TextView leftBtn = (TextView) window.findViewById(R.id.cancel);
        TextView rightBtn = (TextView) window.findViewById(R.id.sendMsg);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instead of joining the group, this sends a notice asking the owner to approve.
                // No join request is made here.
                dialog.cancel();
                try {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setName(groupInfo.getData().getName());
                    userInfo.setIcon(groupInfo.getData().getIcon());
                    userInfo.setId(groupInfo.getData().getCgid() + "");
                    userInfo.setType("group");

                    ChatMessage message = new ChatMessage();

                    String name = "";
                    // Builds a comma-separated id list, and the trailing comma is cut at 461. For
                    // example, ids 12 and 34 give "12,34". onRightClick guarantees at least one
                    // entry.
                    for (UserInfo user : selectedFriends) {
                        name += user.getId() + ",";
                    }

                    name = name.substring(0, name.length() - 1);

                    message.setSendMessagePersonnel(ImApplication.userInfo);
                    message.setReceiveMessagePersonnel(userInfo);
                    // The timestamp has second resolution, and getStringToDate turns the same
                    // string into the clientId.
                    message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    message.setClientId(com.veltera.baseim.utils.CommonUtil.getStringToDate(message.getTime()));
                    message.setType("group");
                    message.setContentType("notice");
                    message.setMsgState("read");
                    message.setProgress("true");
                    message.setPrompt("false");
                    message.setContent(getUserInfo().getName() + "想邀请" + selectedFriends.size() + "位朋友加入了群聊");

                    JSONObject josnOjbect = new JSONObject();
                    JSONObject josnOjbect1 = new JSONObject();
                    // The inner extra carries the requester, the invited ids, GMid set to the
                    // owner's uid, the typed reason from the dialog and state "0". It is stored as
                    // a string inside the outer object with type 16.
                    josnOjbect1.put("uid", getUserInfo().getId());
                    josnOjbect1.put("name", getUserInfo().getName());
                    josnOjbect1.put("OtherList", name);
                    josnOjbect1.put("GMid", groupInfo.getData().getUid());
                    josnOjbect1.put("info", content.getText().toString().trim());
                    josnOjbect1.put("state", "0");
                    josnOjbect.put("type", 16);
                    josnOjbect.put("extra", josnOjbect1.toString());

                    message.setExtra(josnOjbect.toString());
                    UniteUpdateDataModel updateData = new UniteUpdateDataModel();
                    updateData.setKey("send_notice");
                    updateData.setValue(updateData.toJson(message));
                    // Posted sticky under "send_notice" just before finish, so delivery does not
                    // depend on this activity staying alive.
                    EventBus.getDefault().postSticky(updateData);

                    finish();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    //加入群聊
    private void joinChatGroup() {
        // The member string starts with the current user's id, then each pick. For example, self 7
        // with picks 12 and 34 gives "7,12,34".
        String name = ImApplication.userInfo.id;
        for (UserInfo user : selectedFriends) {
            name += "," + user.id;
        }
        SendRequest.joinChatGroup(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), name, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jasonObject = new JSONObject(response);
                    boolean success = jasonObject.getBoolean("success");
                    if (success) {
                        //发布群消息
                        UserInfo userInfo = new UserInfo();
                        userInfo.setName(groupInfo.getData().getName());
                        userInfo.setIcon(groupInfo.getData().getIcon());
                        userInfo.setId(groupInfo.getData().getCgid() + "");
                        userInfo.setType("group");

                        ChatMessage message = new ChatMessage();
                        // The notice text lists names, while the request body used ids.
                        String name = "";
                        for (UserInfo user : selectedFriends) {
                            name += user.getName() + ",";
                        }
                        name = name.substring(0, name.length() - 1);
                        message.setSendMessagePersonnel(ImApplication.userInfo);
                        message.setReceiveMessagePersonnel(userInfo);
                        message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        message.setClientId(com.veltera.baseim.utils.CommonUtil.getStringToDate(message.getTime()));
                        message.setType("group");
                        message.setContentType("notice");
                        message.setMsgState("read");
                        message.setProgress("true");
                        message.setPrompt("false");
                        message.setContent(getUserInfo().getName() + "邀请" + name + "加入了群聊");

                        JSONObject josnOjbect = new JSONObject();
                        JSONObject josnOjbect1 = new JSONObject();
                        // This notice uses type 9 with a title equal to the visible content,
                        // unlike the type 16 request built in setCheckJoinDialog.
                        josnOjbect1.put("title", message.getContent());
                        josnOjbect.put("type", 9);
                        josnOjbect.put("extra", josnOjbect1.toString());

                        message.setExtra(josnOjbect.toString());

                        UniteUpdateDataModel updateData = new UniteUpdateDataModel();
                        // It is first posted sticky under send_chatmessage, so a subscriber
                        // registered later still receives it. A copy keyed with type is then posted
                        // normally (re-keying the same model would change the sticky one that the
                        // background subscribers have yet to read).
                        updateData.setKey("send_chatmessage");
                        updateData.setValue(updateData.toJson(message));
                        EventBus.getDefault().postSticky(updateData);

                        UniteUpdateDataModel typeData = new UniteUpdateDataModel();
                        typeData.setKey(type);
                        typeData.setValue(updateData.getValue());
                        EventBus.getDefault().post(typeData);

                        finish();
                    } else {
                        String msg = jasonObject.getString("msg");
                        ToastUtils.show(msg + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //删除群聊成员
    private void exitUserList() {
        // A leading comma is added before every id and then stripped by substring(1). For example,
        // picks 12 and 34 give ",12,34" and then "12,34". onRightClick guarantees at least one
        // pick.
        String name = "";
        for (UserInfo user : selectedFriends) {
            name += "," + user.id;
        }
        name = name.substring(1, name.length());
        SendRequest.exitUserList(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), name, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jasonObject = new JSONObject(response);
                    boolean success = jasonObject.getBoolean("success");
                    if (success) {
                        UniteUpdateDataModel updateData = new UniteUpdateDataModel();
                        // The event carries only the mode as its key and no value. It tells
                        // subscribers that the removal succeeded.
                        updateData.setKey(type);
                        EventBus.getDefault().post(updateData);
                        ToastUtils.show("删除成功");
                        finish();
                    } else {
                        String msg = jasonObject.getString("msg");
                        ToastUtils.show(msg + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    //获得群聊用户
    private void getGroupUserList(List<GroupInfoEntity.DataBean.UserListBean> userList) {
        // Appends to list without clearing it, converting each member and setting its index
        // letter. Ids -1 and 0 and the current user's id are left out.
        for (GroupInfoEntity.DataBean.UserListBean user : userList) {
            UserInfo userInfo = new UserInfo();
            userInfo.setId(String.valueOf(user.getId()));
            userInfo.setName(user.getName());
            userInfo.setIcon(user.getIcon());
            CommonUtil.setUserInitialLetter(userInfo);
            if (user.getId() != -1 && user.getId() != 0 && !String.valueOf(user.getId()).equals(ImApplication.userInfo.id)) {
                list.add(userInfo);
            }
        }
        // Sorted before it reaches the sidebar and adapter, so the letter lookups in
        // onTouchingLetterChanged use the same indices the adapter shows.
        Collections.sort(list, new UserInfo());

        mBinding.sidebar.setdataUseList(list);
        friendsAdapter.refreshData(list);
    }

    //获得好友列表
    private void getFriendsList() {
        // The response nests two success flags, the top-level one and data.success. The rows are
        // in data.data.
        SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jasonObject = new JSONObject(response);
                    boolean success = jasonObject.getBoolean("success");
                    if (success) {
                        if (success) {
                            JSONObject dataObj = jasonObject.getJSONObject("data");
                            boolean suc = dataObj.getBoolean("success");
                            if (suc) {
                                JSONArray array = dataObj.getJSONArray("data");
                                int length = array.length();
                                // An empty array leaves list and the adapter unchanged.
                                if (length > 0) {
                                    for (int i = 0; i < length; i++) {
                                        UserInfo userInfo = UserInfo.getInstanceFromJson(array.optJSONObject(i));
                                        CommonUtil.setUserInitialLetter(userInfo);
                                        list.add(userInfo);

                                        // Each friend is compared against every group member. A
                                        // friend whose id matches a member's id gets check 3.
                                        if (groupInfo != null && groupInfo.getData().getUserList().size() > 0) {
                                            for (GroupInfoEntity.DataBean.UserListBean user : groupInfo.getData().getUserList()) {
                                                if (String.valueOf(user.getId()).equals(userInfo.id)) {
                                                    userInfo.setCheck(3);
                                                }
                                            }
                                        }
                                    }
                                    // Sorted only after all rows are added, then shared with the
                                    // sidebar and the adapter.
                                    Collections.sort(list, new UserInfo());

                                    mBinding.sidebar.setdataUseList(list);
                                    friendsAdapter.refreshData(list);
                                }
                            }

                        } else {
                            String msg = jasonObject.getString("msg");
                            ToastUtils.show(msg + "");
                        }
                    } else {
                        String msg = jasonObject.getString("msg");
                        ToastUtils.show(msg + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures show a toast, while an unsuccessful response shows the server's
                // msg.
                ToastUtils.show("好友列表加载失败");
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String word) {
        // With no rows there is nothing to scroll to.
        if (list == null || list.size() <= 0) {
            return;
        }

        // Scans from the end and scrolls on every match, so the last call targets the first row
        // with that letter. For example, letters A,B,B,C with "B" scroll to 2 and then 1.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getInitialLetter().equals(word)) {
                RecycleViewManager.smoothMoveToPosition1(mBinding.friendList,i);
            }
        }
    }

    @Override
    public void Click(View view, String values) {
        //名片
        if (values.equals("名片发送")) {
            // Reached from the name card dialog. selectedFriends holds the single chosen contact,
            // because namecard mode selects one at a time.
            UserInfo user = selectedFriends.get(0);
            ChatMessage message = new ChatMessage();

            message.setContent(user.getName());
            message.setUrl(user.getIcon());

            JSONObject json = new JSONObject();
            try {
                // The card extra carries the contact's name as content, plus the contact's icon
                // and uid.
                json.put("content", message.content);
                json.put("icon", message.getUrl());
                json.put("uid", user.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setExtra(json.toString());
            message.setContentType("nameCard");
            message.setSendMessagePersonnel(ImApplication.userInfo);
            message.setReceiveMessagePersonnel(mUserInfo);
            message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // A random number below 1000 is combined with the time-based value, so two messages
            // built in the same second are less likely to share a clientId.
            String time = com.veltera.baseim.utils.CommonUtil.getStringToDate(message.getTime()) + (int) (Math.random() * 1000);
            message.setMsgState("read");
            message.setProgress("true");
            message.setPrompt("false");
            message.setClientId(time);
            message.setSendMsgState("proceed");
            UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
            uniteUpdateDataModel.setKey("send_chatmessage");
            uniteUpdateDataModel.setValue(uniteUpdateDataModel.toJson(message));
            // Posted sticky under "send_chatmessage" so the chat screen gets it after this
            // activity finishes.
            EventBus.getDefault().postSticky(uniteUpdateDataModel);

            // A non-empty tag on the clicked view is sent as a follow-up text message to the same
            // receiver.
            String s = view.getTag() == null ? "" : view.getTag().toString();

            if (!s.equals("") && !s.isEmpty()) {
                ChatMessage message1 = new ChatMessage();
                message1.setContent(s);
                message1.setContentType("txt");
                message1.setSendMessagePersonnel(ImApplication.userInfo);
                message1.setReceiveMessagePersonnel(mUserInfo);
                message1.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                // Reuses the card message's time, so both ids come from the same second but get
                // separate random parts.
                String time1 = com.veltera.baseim.utils.CommonUtil.getStringToDate(message.getTime()) + (int) (Math.random() * 1000);
                message1.setMsgState("read");
                message1.setProgress("true");
                message1.setPrompt("false");
                message1.setClientId(time1);
                UniteUpdateDataModel uniteUpdateDataModel1 = new UniteUpdateDataModel();
                uniteUpdateDataModel1.setKey("send_chatmessage");
                uniteUpdateDataModel1.setValue(uniteUpdateDataModel.toJson(message1));
                EventBus.getDefault().postSticky(uniteUpdateDataModel1);
            }

            finish();
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        // Counts rows whose flag is 2. The adapter is assumed to have updated the clicked row's
        // flag before this callback.
        int checkedCount = 0;
        for (UserInfo user : list) {
            if (user.getCheck() == 2) {
                checkedCount++;
            }
        }
        // In group call modes the current user counts too, because it is always in the selection
        // without a flag.
        if (type.equals("group_audio") || type.equals("group_video")) {
            checkedCount++;
        }
        // Rejects a click that would grow an already full selection. In friend modes, 9 chosen
        // plus a new one gives 10 > 9, so the row is reset to 1. In call modes, self plus 8 others
        // is size 9, so the limit is 8 others.
        if (selectedFriends.size() >= 9 && checkedCount > selectedFriends.size()) {
            if (object instanceof UserInfo) {
                ((UserInfo) object).setCheck(1);
                friendsAdapter.notifyDataSetChanged();
            }
            ToastUtils.show("您最多只能选择9个好友");
            return;
        }
        // The selection is rebuilt from the flags on every click rather than patched.
        selectedFriends.clear();
        if (type.equals("group_audio") || type.equals("group_video")) {
            selectedFriends.add(ImApplication.userInfo);
        }

        // The position refers to the rows on screen, so it is resolved against searchList while
        // the search box has text. An out-of-range position gives null.
        List<UserInfo> shown = mBinding.etSearch.getText().toString().equals("") ? list : searchList;
        UserInfo clicked = position >= 0 && position < shown.size() ? shown.get(position) : null;
        for (int i = 0; i < list.size(); i++) {
            UserInfo userInfo = list.get(i);
            // Single-pick modes keep only the clicked row, added when its flag is 2 and dropped
            // when it is 1. Every other row is reset to 1. Other modes collect every row flagged
            // 2.
            if (type.equals("namecard") || type.equals("red")||type.equals("type_group_creater")) {
                if (userInfo == clicked) {
                    if (userInfo.getCheck() == 1) {
                        selectedFriends.remove(userInfo);
                    } else if (userInfo.getCheck() == 2) {
                        selectedFriends.add(userInfo);
                    }
                } else {
                    if (userInfo != clicked && userInfo.getCheck() == 2) {
                        userInfo.setCheck(1);
                        friendsAdapter.notifyDataSetChanged();
                    }
                    userInfo.setCheck(1);
                }
            } else {
                if (userInfo.getCheck() == 2) {
                    selectedFriends.add(userInfo);
                }
            }
        }

        // The right button shows the count, for example "完成(3)" with three picks, and plain "完成"
        // when none are picked.
        String text = selectedFriends.size() > 0 ? "完成(" + selectedFriends.size() + ")" : "完成";
        mBinding.titlebar.getRightView().setText(text);
        selectedAdapter.refreshData(selectedFriends);
        // Scrolls the selected strip to its end so the newest pick is visible.
        RecycleViewManager.smoothMoveToPosition(mBinding.selectedList,selectedAdapter.getItemCount());
    }

    @Override
    public void onButtonClick(Object object, int id) {

    }

}
