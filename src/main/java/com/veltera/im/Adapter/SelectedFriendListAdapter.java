/*
 * Shows the avatars of selected friends and reports a tap on a row, with that row's UserInfo and
 * position, to an optional OnSelectedItemClickListener. If no listener is set, taps are simply
 * ignored.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemSelectedFeiendListBinding;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class SelectedFriendListAdapter extends BaseRecyclerAdapter<UserInfo, ItemSelectedFeiendListBinding> {
    private OnSelectedItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnSelectedItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SelectedFriendListAdapter(Context ctx, List<UserInfo> list) {
        super(ctx, list);
    }

    @Override
    protected void onBindItem(ItemSelectedFeiendListBinding binding, UserInfo userInfos, int position) {
        GlideLoader.LoderAvatar(mContext, userInfos.getIcon(), binding.ivFriendIcon, 100);
        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mItemClickListener) {
                    mItemClickListener.onSelectedItemClick(userInfos, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the inherited list directly, so the list passed to the constructor must not be
        // null.
        return mList.size();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_selected_feiend_list;
    }

    /**
     * Callback for a tapped row. The item arrives typed as Object, so the receiver has to cast it
     * to UserInfo.
     */
    public interface OnSelectedItemClickListener {
        void onSelectedItemClick(Object object, int position);
    }
}
