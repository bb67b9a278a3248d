/*
 * Binds UserInfo rows through data binding and makes the adapter itself each row's click handler.
 * A click reads the position from the clicked view's tag and passes the adapter, the view and that
 * position to mListener when one is set.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemInventroyBinding;

import java.util.List;

public class InventoryAdapter extends BaseRecyclerAdapter<UserInfo, ItemInventroyBinding> implements View.OnClickListener {

    public InventoryAdapter(Context context) {
        super(context);
    }

    public InventoryAdapter(Context context, List<UserInfo> data) {
        super(context, data);
    }

    @Override
    protected void onBindItem(ItemInventroyBinding binding, UserInfo model, int position) {
        binding.setUserinfo(model);
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer position, or the cast fails.
        if (mListener != null)
            mListener.onItemClick(this, v, (Integer) v.getTag());
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_inventroy;
    }

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        public void onItemClick(RecyclerView.Adapter adpter, View view, int position);
    }
}
