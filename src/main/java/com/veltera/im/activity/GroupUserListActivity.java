/*
 * Shows the members of a group in a five-column grid and routes taps on them. onCreate needs a
 * groupInfo extra and finishes at once without one; otherwise it gives the group's user list to
 * the adapter. Taps arrive through onItemClick with the tapped bean. Id -1 opens
 * ChoiceFriendListActivity with type_exit and id 0 opens it with type_join, each then closing this
 * screen; any other id opens that member's profile.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.ChatGroupUserListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityGroupUserListBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.model.User;
import com.veltera.im.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupUserListActivity extends FitterBaseActivity implements ItemClickListener {

    private ChatGroupUserListAdapter mAdapter;
    private ActivityGroupUserListBinding mBinding;
    private List<User> mList = new ArrayList<>();
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_list);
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
        // With nested scrolling off, the grid does not take part in a nested-scrolling parent's
        // scroll.
        mBinding.groupUserList.setNestedScrollingEnabled(false);
        mBinding.groupUserList.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new ChatGroupUserListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.groupUserList.setAdapter(mAdapter);
        // CommonUtil.isBlank decides whether the extra counts as present; the extra is read twice,
        // once for this check and once for the cast.
        if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
            mAdapter.refreshData(groupInfo.getData().getUserList());
        } else {
            // Without group data there is nothing to show, so the screen closes and groupInfo
            // stays null.
            finish();
        }
    }

    @Override
    public void onItemClick(Object data, int pos) {
        // Taps on items that are not a UserListBean are ignored.
        if (data instanceof GroupInfoEntity.DataBean.UserListBean) {
            GroupInfoEntity.DataBean.UserListBean bean = (GroupInfoEntity.DataBean.UserListBean) data;
            if (bean.getId() == -1) {//踢人
                Intent intent = new Intent(GroupUserListActivity.this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "type_exit");
                intent.putExtra("groupInfo", groupInfo);
                startActivity(intent);
                // Finishing right after startActivity means going back from the choice screen
                // skips this list.
                finish();
            } else if (bean.getId() == 0) {//新增
                Intent intent = new Intent(GroupUserListActivity.this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "type_join");
                intent.putExtra("groupInfo", groupInfo);
                startActivity(intent);
                finish();
            } else {//正常显示
                // A minimal UserInfo is built from the bean: icon, name, sex and the numeric id as
                // a string, e.g. id 42 becomes "42".
                UserInfo info = new UserInfo();
                info.setIcon(bean.getIcon());
                info.setName(bean.getName());
                info.setId(String.valueOf(bean.getId()));
                info.setSex(bean.getSex());
                Intent intent = new Intent(GroupUserListActivity.this, UserInfoActivity.class);
                intent.putExtra("user", info);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onButtonClick(Object data, int pos) {

    }
}
