/*
 * Lists incoming friend requests fetched with the session token. From each row the user can accept
 * the request or open the requester's profile. Links to the search screen and the phone-contacts
 * screen are also here. mList is shared with AddFrirndListAdapter: loadRequests replaces its
 * contents from the reply's "data" array and then notifies the adapter. Accepting a request posts
 * a sticky "更新好友" event and reloads the list.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.im.Adapter.AddFrirndListAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAddNewFriendLayoutBinding;
import com.veltera.im.model.AddFrirndQequest;
import com.veltera.im.utils.ToastUtils;
import com.veltera.baseim.model.UniteUpdateDataModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 新的朋友：好友请求列表（接受、查看资料），以及搜索和手机联系人入口
 */
public class AddNewFriendActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityAddNewFriendLayoutBinding mBinding;
    private AddFrirndListAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so it is changed in place with clear and add
     * and is never reassigned.
     */
    private final List<AddFrirndQequest.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_add_new_friend_layout);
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
        mBinding.searchEdit.setOnClickListener(this);
        mBinding.addPhone.setOnClickListener(this);

        mAdapter = new AddFrirndListAdapter(this, mList);
        // Opening a profile uses getOtherId, the other party. Accepting, wired below, uses getId
        // instead, the request's own id.
        mAdapter.setEvents(new AdapterEvents() {
            @Override
            public void Click(Object object) {
                Intent intent = new Intent(AddNewFriendActivity.this, UserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("friendId", ((AddFrirndQequest.DataBean) object).getOtherId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
            }

            @Override
            public void onButtonClick(Object o, int position) {
                // The row's button accepts the request, passing the request's id as the notice id.
                agree(((AddFrirndQequest.DataBean) o).getId());
            }
        });
        mBinding.addRecord.setLayoutManager(new LinearLayoutManager(this));
        mBinding.addRecord.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the refresh in the callback reaches the
        // RecyclerView.
        loadRequests();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.searchEdit) {
            startActivity(new Intent(this, AddFriendActivity.class));
        } else if (v == mBinding.addPhone) {
            startActivity(new Intent(this, PhoneContactsActivity.class));
        }
    }

    private void loadRequests() {
        SendRequest.getNewFriendsList(ImApplication.userInfo.getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The "success" flag is not read here; only whether a "data" array is present
                    // matters.
                    JSONArray data = new JSONObject(response).optJSONArray("data");
                    mList.clear();
                    Gson gson = new Gson();
                    // A missing "data" array still clears the list and refreshes the adapter, so
                    // the screen shows no requests. Each element is turned back into text and
                    // parsed by Gson into a DataBean.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        mList.add(gson.fromJson(data.getString(i), AddFrirndQequest.DataBean.class));
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void agree(String noticeId) {
        SendRequest.agreeNotice(ImApplication.userInfo.getToken(), noticeId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The server message is shown whether the accept succeeded or failed.
                    ToastUtils.show(json.optString("msg"));
                    if (json.getBoolean("success")) {
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        model.setKey("更新好友");
                        // Sticky, so a subscriber that registers after this post still gets the
                        // latest "更新好友" model.
                        EventBus.getDefault().postSticky(model);
                        // Reloads from the server so the accepted request shows its new state.
                        loadRequests();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
