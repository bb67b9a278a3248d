/*
 * Lists plugins with icon and name. For a plugin flagged for update it also shows an update label
 * and a progress bar filled from the bean's progress value. Row taps go to the ItemClickListener
 * set through setOnItemClickListener, which must be set before any tap.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemPluginListBinding;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.utils.GlideLoader;

public class PluginListAdapter extends BaseRecyclerAdapter<PluginsEntity.DataBean, ItemPluginListBinding> {
    private ItemClickListener mItemClickListener;

    public PluginListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onBindItem(ItemPluginListBinding binding, PluginsEntity.DataBean bean, int position) {
        GlideLoader.LoderAvatar(mContext, bean.getIcon(), binding.icon, 100);
        binding.title.setText(bean.getName());
        // Both views are set in each branch because rows are recycled. Otherwise a row reused from
        // an updating plugin would keep its label and progress bar.
        if (bean.isUpdate()) {
            binding.tvUpdata.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.VISIBLE);
            binding.progress.setProgress(bean.getProgress());
        } else {
            binding.tvUpdata.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
        }
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(bean, position);
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_plugin_list;
    }
}
