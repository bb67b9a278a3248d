/*
 * Binds one row per HongbaoReceive entry: the amount formatted by CommonUtil.setDouble with a 元
 * suffix, the receiver's avatar, name and receive time, and a best badge shown only when the model
 * is flagged best.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemHongbaoReceiveListBinding;
import com.veltera.im.model.HongbaoReceive;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class HongbaoReceiveAdapter extends BaseRecyclerAdapter<HongbaoReceive, ItemHongbaoReceiveListBinding> {

    public HongbaoReceiveAdapter(Context context) {
        super(context);
    }

    public HongbaoReceiveAdapter(Context context, List<HongbaoReceive> data) {
        super(context, data);
    }

    @Override
    protected void onBindItem(ItemHongbaoReceiveListBinding binding, HongbaoReceive model, int position) {
        binding.amountTv.setText(CommonUtil.setDouble(model.getReceiveAmount()) + "元");
        GlideLoader.LoderAvatar(mContext, model.getAvatarURL(), binding.avatarImage, 100);
        binding.nameTv.setText(model.getName());
        binding.receiveTimeTv.setText(model.getReceiveTime());
        // Visibility is set in both branches because a recycled row may still carry the badge from
        // an earlier item.
        if (model.isBest()) {
            binding.best.setVisibility(View.VISIBLE);
        } else {
            binding.best.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_hongbao_receive_list;
    }
}
