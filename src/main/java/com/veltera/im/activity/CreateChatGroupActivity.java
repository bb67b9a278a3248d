/*
 * Lets the user pick friends and create a group chat from them. On create it wires the title bar,
 * search box, group-name field and two lists, then fetches the friend list, which fills `list`,
 * the sidebar and the choice adapter. Each item click rebuilds `selectedFriends` from the check
 * state of every entry in `list`, and the title's right button reads that list to send the create
 * request. On success it opens the new group chat, finishes, and posts a sticky invitation notice
 * through EventBus.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.ChoiceFriendListAdpter;
import com.veltera.im.Adapter.SelectedFriendListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityCreateChatGroupBinding;
import com.veltera.im.manager.RecycleViewManager;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.view.SidebarTemp;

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

public class CreateChatGroupActivity extends FitterBaseActivity implements SidebarTemp.OnTouchingLetterChangedListener,
        ItemClickListener, View.OnClickListener {
    private static final String TAG = "CreateChatGroupActivity";

    /**
     * Backs the choice list; `list` holds every friend and is filled only by the friend-list
     * response in onCreate.
     */
    private ChoiceFriendListAdpter friendsAdapter;
    private List<UserInfo> list = new ArrayList<>();
    /**
     * Reused for search results; it is cleared on each keystroke before refilling.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    private SelectedFriendListAdapter selectedAdapter;
    /**
     * Shared with selectedAdapter and rebuilt from scratch on every item click, so it always
     * mirrors the checked entries in `list`.
     */
    private List<UserInfo> selectedFriends = new ArrayList<>();
    private ActivityCreateChatGroupBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_chat_group);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                CreateChatGroupActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Creation needs at least one selected friend and a non-blank trimmed name;
                // otherwise a prompt toast is shown and no request is sent.
                if (selectedFriends.size() > 0) {
                    String groupName = mBinding.groupName.getText().toString().trim();
                    if (!CommonUtil.isBlank(groupName)) {
                        // Builds the member id string with the current user first, e.g. own id
                        // "u1" and selected "u2", "u3" give "u1,u2,u3".
                        String sb = ImApplication.userInfo.id;
                        for (UserInfo userInfo : selectedFriends) {
                            sb += "," + userInfo.id;
                        }
                        SendRequest.createChatGroup(ImApplication.userInfo.token, groupName, sb, new StringCallback() {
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
                                JSONObject object = null;
                                try {
                                    // The response is read directly for name, icon and groupId;
                                    // optString yields an empty string for a missing key rather
                                    // than throwing.
                                    object = new JSONObject(response);
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setName(object.optString("name"));
                                    userInfo.setIcon(object.optString("icon"));
                                    userInfo.setId(object.optString("groupId"));
                                    Intent intent = new Intent(CreateChatGroupActivity.this, IMChatActivity.class);
                                    intent.putExtra("userInfo", userInfo);
                                    intent.putExtra("chat_type", "group");
                                    startActivity(intent);
                                    ToastUtils.show("创建成功");
                                    // finish() only schedules the close, so the notice below is
                                    // still built and posted inside this callback.
                                    finish();
                                    ChatMessage chatMessage = new ChatMessage();
                                    String name = "";
                                    for (UserInfo userInfo1 : selectedFriends) {
                                        name = name + userInfo1.getName() + ",";
                                    }
                                    // Drops the trailing comma, e.g. "A,B," becomes "A,B"; the
                                    // non-empty check above keeps the string from being empty
                                    // here.
                                    name = name.substring(0, name.length() - 1);
                                    chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
                                    chatMessage.setReceiveMessagePersonnel(userInfo);
                                    // clientId is derived from this formatted time, so it has
                                    // one-second resolution.
                                    chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                                    chatMessage.setClientId(com.veltera.baseim.utils.CommonUtil.getStringToDate(chatMessage.getTime()));
                                    chatMessage.setType("group");
                                    chatMessage.setContentType("notice");
                                    chatMessage.setMsgState("read");
                                    chatMessage.setProgress("true");
                                    chatMessage.setPrompt("false");
                                    chatMessage.setContent(getUserInfo().getName() + "邀请" + name + "加入了群聊");
                                    // The extra field nests JSON as a string: the inner {"title":
                                    // content} is serialized and stored under "extra" beside type
                                    // "9", and the whole object becomes the message extra.
                                    JSONObject dataObject = new JSONObject();
                                    JSONObject extraObject = new JSONObject();
                                    extraObject.put("title", chatMessage.getContent());
                                    dataObject.put("type", "9");
                                    dataObject.put("extra", extraObject.toString());
                                    chatMessage.setExtra(dataObject.toString());
                                    chatMessage.setSendMsgState("send_chatmessage");
                                    UniteUpdateDataModel model = new UniteUpdateDataModel();
                                    model.setKey("send_chatmessage");
                                    model.setValue(model.toJson(chatMessage));
                                    // Posted sticky so a subscriber that registers after this
                                    // activity closes, such as the chat screen just started, still
                                    // receives the notice.
                                    EventBus.getDefault().postSticky(model);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.show("创建失败");
                            }
                        });
                    } else {
                        ToastUtils.show("输入群聊名称");
                    }

                } else {
                    ToastUtils.show("选择好友");
                }
            }
        });
        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        mBinding.sidebar.setTextView(mBinding.floatingHeader);
        mBinding.sidebar.isSearch(true);

        mBinding.friendList.setLayoutManager(new LinearLayoutManager(this));
        friendsAdapter = new ChoiceFriendListAdpter(CreateChatGroupActivity.this, list);
        mBinding.friendList.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(this);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first keeps earlier results from piling up across keystrokes.
                searchList.clear();
                if (s == null) {
                    return;
                }
                //s.toString()就是获取到的搜索内容
                String name = s.toString();
                // An empty query shows the full list again.
                if (s.toString().equals("")) {
                    friendsAdapter.refreshData(list);
                } else {
                    // Matching is a case-sensitive prefix test on the name; when `list` is still
                    // empty the adapter keeps whatever it showed before.
                    if (list.size() > 0) {
                        for (UserInfo info : list) {
                            if (info.getName().startsWith(name)) {
                                searchList.add(info);

                            }


                        }
                        // A fresh UserInfo serves as the comparator, so results use the same order
                        // as the full list.
                        Collections.sort(searchList, new UserInfo());

                        //让RecyclerView进行刷新列表，全部刷新
                        friendsAdapter.refreshData(searchList);

                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the clear button only while the group name has non-blank text.
        mBinding.groupName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (CommonUtil.isBlank(s.toString())) {
                    mBinding.delete.setVisibility(View.GONE);
                } else {
                    mBinding.delete.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        selectedAdapter = new SelectedFriendListAdapter(CreateChatGroupActivity.this, selectedFriends);
        // Horizontal strip that shows the chosen friends' avatars.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.selectedListView.setLayoutManager(layoutManager);
        mBinding.selectedListView.setAdapter(selectedAdapter);

        // Runs once per onCreate, and its response is the only place `list` gets filled.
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


                JSONObject object = null;
                try {
                    //将数据解析解析
                    object = new JSONObject(response);
                    //判断请求是否成功
                    boolean beSuccess = object.getBoolean("success");//返回true请求成功
                    // Both the outer success and the inner data.success must be true before the
                    // array is read; an inner false leaves the list empty without a toast, while
                    // an outer false shows the server's msg.
                    if (beSuccess) {
                        if (beSuccess) {
                            JSONObject data = object.getJSONObject("data");
                            boolean success = data.getBoolean("success");
                            if (success) {
                                JSONArray datas = data.getJSONArray("data");
                                int s = datas.length();
                                if (s > 0) {
                                    UserInfo userInfo;
                                    for (int i = 0; i < s; i++) {
                                        userInfo = UserInfo.getInstanceFromJson(datas.optJSONObject(i));
                                        //获取到列表中所有的联系人
                                        CommonUtil.setUserInitialLetter(userInfo);
                                        list.add(userInfo);
                                    }
                                    // Sorts first so the sidebar's letters and the adapter
                                    // positions match the same order.
                                    Collections.sort(list, new UserInfo());
                                    mBinding.sidebar.setdataUseList(list);
                                    friendsAdapter.refreshData(list);
                                }
                            }

                        }
                    } else {
                        ToastUtils.show(object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("好友列表加载失败");
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (list != null && list.size() > 0) {
            // Scans from the end and issues a scroll for every entry with that letter, so the last
            // call made is for the lowest index. For example, "B" at positions 3 and 4 scrolls to
            // 4 and then 3. Positions refer to the full `list`, not the filtered results.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getInitialLetter().equals(letter)) {
                    RecycleViewManager.smoothMoveToPosition1(mBinding.friendList, i);
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.delete:
                mBinding.groupName.setText("");
                break;
            case R.id.groupLiset:
                startActivity(new Intent(CreateChatGroupActivity.this, ChatGroupListActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The click arguments are ignored; the selection is recomputed from every entry in `list`
        // whose check value is 2.
        selectedFriends.clear();
        for (UserInfo userInfo : list) {
            if (userInfo.getCheck() == 2) {
                selectedFriends.add(userInfo);
            }
        }
        // The right title shows the count, e.g. three picks give "完成(3)", or plain "完成" when none
        // are picked.
        mBinding.titlebar.setRightTitle(selectedFriends.size() > 0 ? "完成(" + selectedFriends.size() + ")" : "完成");
        selectedAdapter.refreshData(selectedFriends);
        // Passes the item count, one past the last index, to scroll the strip toward its newest
        // entry.
        RecycleViewManager.smoothMoveToPosition(mBinding.selectedListView, selectedAdapter.getItemCount());
    }

    @Override
    public void onButtonClick(Object object, int position) {

    }

}
