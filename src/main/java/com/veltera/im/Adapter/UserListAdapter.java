/*
 * Binds each user row to the user's name and avatar, with the avatar loaded through GlideLoader
 * using the context kept from the constructor.
 */
package com.veltera.im.Adapter;

import android.content.Context;

import com.veltera.im.R;
import com.veltera.im.databinding.ItemUserListBinding;
import com.veltera.im.model.UserListEntity;
import com.veltera.im.utils.GlideLoader;

public class UserListAdapter extends BaseRecyclerAdapter<UserListEntity.DataBean, ItemUserListBinding> {
    private Context mContext;

    public UserListAdapter(Context ctx) {
        super(ctx);
        mContext = ctx;
    }

    @Override
    protected void onBindItem(ItemUserListBinding binding, UserListEntity.DataBean bean, int position) {
        binding.userName.setText(bean.getName());
        // Uses the GlideLoader overload without the trailing numeric argument that the other
        // adapters pass.
        GlideLoader.LoderAvatar(mContext, bean.getIcon(), binding.userIcon);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user_list;
    }
}
