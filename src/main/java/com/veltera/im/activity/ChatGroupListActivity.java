/*
 * Lists the chat groups the signed-in user created and joined, lets the user filter them by name
 * prefix, and opens a group chat on tap. Loading is a chain of two requests. The created-groups
 * request clears the adapter's list, shows the loading dialog and appends its results, then in
 * onAfter starts the joined-groups request, whose onAfter refreshes the list view, the count label
 * and the dialog. The filter reads mList, the list handed to the adapter at construction, while
 * loads append through the adapter's getmList().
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
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.Adapter.ChatGrouoListAdpter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChatGroupListLayoutBinding;
import com.veltera.im.model.ChatGroupList;
import com.veltera.im.utils.GsonUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ChatGroupListActivity extends FitterBaseActivity implements ItemClickListener {
    private ActivityChatGroupListLayoutBinding mBinding;

    private ChatGrouoListAdpter mAdpter;

    /**
     * Handed to the adapter in onCreate; the search filter treats it as the full, unfiltered set
     * of groups.
     */
    private List<ChatGroupList.DataBean> mList=new ArrayList<>();
    /**
     * Reused buffer for filter matches; it is cleared at the start of each text change so matches
     * never pile up across keystrokes.
     */
    private List<ChatGroupList.DataBean> searchList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_chat_group_list_layout);

        mAdpter=new ChatGrouoListAdpter(this,mList);
        mAdpter.setOnItemClickListener(this);

        mBinding.groupChatList.setLayoutManager(new LinearLayoutManager(this));
        // One-pixel vertical divider in the divider colour, inset 20dp from the left, converted to
        // pixels for the screen density.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divide_color));
        divider.setLeft(UnitUtils.dip2px(this, 20));
        mBinding.groupChatList.addItemDecoration(divider);
        mBinding.groupChatList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.groupChatList.setNestedScrollingEnabled(false);
        mBinding.groupChatList.setAdapter(mAdpter);
        // Sets the count label at creation; the same label is rewritten after each load and after
        // each filter change.
        mBinding.groupChatsum.setText(mAdpter.getItemCount()+"个群组");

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

        // The search view is a placeholder: tapping it swaps in the edit text, focuses it and
        // raises the keyboard.
        mBinding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etSearch.setVisibility(View.VISIBLE);
                mBinding.searchView.setVisibility(View.GONE);
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setFocusable(true);
                CommonUtil.showKeyboard(v);

            }
        });


        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Matching is a case-sensitive prefix test on the group name. With filter "Te",
                // "Team A" matches but "team" and "My Team" do not. Clearing the box hands the
                // full mList back to the adapter.
                searchList.clear();
                if (charSequence != null){
                    String filterString=charSequence.toString();
                    if (charSequence.toString().equals("")){
                        mAdpter.refreshData(mList);
                    }else if (mList.size() > 0){
                        for (ChatGroupList.DataBean dataBean:mList){
                            if (dataBean.getName().startsWith(filterString)) {
                                searchList.add(dataBean);
                            }
                        }
                        mAdpter.refreshData(searchList);
                    }
                    // The label follows whatever the adapter now shows, so it reports the filtered
                    // count.
                    mBinding.groupChatsum.setText(mAdpter.getItemCount()+"个群组");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        getCreateChatGroupList();
    }


    //获取我加入的群组列表
    private void getJoinChatGroupList(){
        SendRequest.getJoinChatGroupList(ImApplication.userInfo.token, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Joined groups are appended after the created groups already in the list, so
                // created groups come first.
                ChatGroupList chatGroupList= GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                if (chatGroupList.getData() != null && chatGroupList.getData().size() > 0){
                    mAdpter.getmList().addAll(chatGroupList.getData());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onAfter(int id) {
                // Shows the created groups too when no joined group came, and hides the dialog
                // opened in getCreateChatGroupList, on success or error.
                mBinding.groupChatsum.setText(mAdpter.getItemCount()+"个群组");
                mAdpter.notifyDataSetChanged();
                hideLoadingDialog();
            }

        });
    }


    /**
     * Starts the load chain; it runs from onCreate and, when groups are already shown, from
     * onResume.
     */
    private void getCreateChatGroupList(){
        SendRequest.getCreateChatGroupList(ImApplication.userInfo.token, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // Clearing first makes each reload rebuild the list instead of adding to the
                // previous results.
                if(mAdpter != null && mAdpter.getItemCount() != 0){
                    mAdpter.getmList().clear();
                }
                showLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ChatGroupList chatGroupList= GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                if (chatGroupList.getData() != null && chatGroupList.getData().size() > 0){
                    mAdpter.getmList().addAll(chatGroupList.getData());
                }
            }

            @Override
            public void onAfter(int id) {
                // Runs after success or error, so the joined-groups request is made even when this
                // one fails.
                getJoinChatGroupList();
            }

        });
    }


    @Override
    public void onItemClick(Object o, int pos) {
        // The tapped item becomes a UserInfo whose id is the group's cgid as a string. The chat
        // screen receives it as "userInfo" together with chat_type "group". This list activity
        // then finishes, so leaving the chat does not return here.
        ChatGroupList.DataBean dataBean= (ChatGroupList.DataBean) o;
        UserInfo userInfo=new UserInfo();
        userInfo.setName(dataBean.getName());
        userInfo.setIcon(dataBean.getIcon());
        userInfo.setId(String.valueOf(dataBean.getCgid()));
        Intent intent=new Intent(this, IMChatActivity.class);
        intent.putExtra("userInfo",userInfo);
        intent.putExtra("chat_type","group");
        startActivity(intent);
        finish();
    }

    @Override
    public void onButtonClick(Object o, int pos) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return only when the adapter already holds groups; the first load comes from
        // onCreate.
        if(mAdpter != null && mAdpter.getItemCount() != 0){
            getCreateChatGroupList();
        }
    }
}
