/*
 * Shows group members as avatar tiles with names. Entries with id -1 and 0 are drawn as delete and
 * add tiles from local drawables, with the name hidden. Taps on any tile, including those two, go
 * to the ItemClickListener with the entry and its position. The only constructor leaves the list
 * null, so data arrives through refreshData.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChatGroupUserListBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.GlideLoader;

public class ChatGroupUserListAdapter extends BaseRecyclerAdapter<GroupInfoEntity.DataBean.UserListBean, ItemChatGroupUserListBinding> {

    private ItemClickListener mItemClickListener;

    public ChatGroupUserListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemChatGroupUserListBinding binding, final GroupInfoEntity.DataBean.UserListBean user, final int position) {

        binding.groupUserName.setText(user.getName());
        // Reset on every bind because a recycled view may still be hidden from an earlier add or
        // delete tile.
        binding.groupUserName.setVisibility(View.VISIBLE);
        if (user.getId() == -1) {
            binding.groupUserName.setVisibility(View.GONE);
            GlideLoader.LoderDrawable(mContext, R.drawable.ic_group_user_detele, binding.ivGroupUserImage);
        } else if (user.getId() == 0) {
            binding.groupUserName.setVisibility(View.GONE);
            GlideLoader.LoderDrawable(mContext, R.drawable.ic_group_user_add, binding.ivGroupUserImage);
        }else{
            GlideLoader.LoderCircleAvatar(mContext, user.getIcon(), binding.ivGroupUserImage);
        }

        binding.imTvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(user, position);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_chat_group_user_list;
    }
}
