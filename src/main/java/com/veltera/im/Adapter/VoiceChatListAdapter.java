/*
 * Shows voice-call members as avatars, with a shadow overlay on each member whose link flag is
 * false. setUpDataAnswerStatus sets that flag for a member id and notifies the row with a payload.
 * The payload overload of onBindViewHolder turns that into the two-argument bind, so the overlay
 * is redrawn.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemVoiceChatLayoutBinding;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class VoiceChatListAdapter extends BaseRecyclerAdapter<UserInfo, ItemVoiceChatLayoutBinding> {
    public VoiceChatListAdapter(Context ctx) {
        super(ctx);
    }

    public VoiceChatListAdapter(Context ctx, List<UserInfo> list) {
        super(ctx, list);

    }

    @Override
    protected void onBindItem(ItemVoiceChatLayoutBinding binding, UserInfo info, int position) {
        GlideLoader.LoderAvatar(mContext,info.getIcon(),binding.userAvatar,0);
        // The shadow is hidden once the member is linked and shown otherwise.
        if (info.link) {
            binding.userAvatarShadow.setVisibility(View.GONE);
        } else {
            binding.userAvatarShadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置列表中成员接通状态
     */
    public void setUpDataAnswerStatus(int uid, boolean status) {
        // Returns at once for a null or empty list.
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (UserInfo userInfo : mList) {
            // Every entry whose id equals the uid as text is updated and notified. indexOf gives
            // the position of the first element equal to that entry.
            if (userInfo.getId().equals(uid + "")) {
                int index = mList.indexOf(userInfo);
                userInfo.setLink(status);
                mList.set(index, userInfo);
                notifyItemChanged(index, "");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List list) {
        super.onBindViewHolder(holder, position, list);
        // Same payload handling as VideoAChatAdapter: any non-empty payload leads to the
        // two-argument bind.
        if (list != null && !list.isEmpty()) {//当adapter db更新数据
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position, list);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_voice_chat_layout;
    }
}
