/*
 * Lists chat groups with their icon and name, and forwards taps on a row's layout to an
 * ItemClickListener with the group and its position. The root view's tag remembers the last icon
 * URL bound to it, so a recycled row reloads its avatar only when the icon changes.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChatGroupListBinding;
import com.veltera.im.model.ChatGroupList;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class ChatGrouoListAdpter extends BaseRecyclerAdapter<ChatGroupList.DataBean, ItemChatGroupListBinding> {
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public ChatGrouoListAdpter(Context context, List<ChatGroupList.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void onBindItem(ItemChatGroupListBinding binding, ChatGroupList.DataBean GroupList, final int position) {
        if (mList != null && mList.size() > 0) {
            // Reloads when no icon was recorded, the recorded value is empty, or it names a
            // different icon. For example, a row tagged "a.png" that is bound again to a group
            // with icon "a.png" skips the load.
            if (binding.getRoot().getTag() == null || binding.getRoot().getTag().toString().isEmpty() || !binding.getRoot().getTag().equals(GroupList.getIcon())) {
                GlideLoader.LoderAvatar(mContext, GroupList.getIcon(), binding.ivGroupChatImage, 100);
            }
            binding.groupChatName.setText(GroupList.getName());
            binding.imTvLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(GroupList, position);
                    }
                }
            });
        }
        // Set after the load decision, so the next bind compares against this group's icon.
        binding.getRoot().setTag(GroupList.getIcon());
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_chat_group_list;
    }
}
