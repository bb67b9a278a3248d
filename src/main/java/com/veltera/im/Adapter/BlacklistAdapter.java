/*
 * Shows blocked users in data-bound rows, switching between a name view and a remark view, and
 * reports delete taps to DelOnItemClickListener with the row's position and user. Section helpers
 * map between list positions and the first letter of each user's pingin value, as an alphabetical
 * index would need. Taps on a row's root go to onClick, which forwards them to mListener.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemBlacklistListBinding;

import java.util.List;

public class BlacklistAdapter extends BaseRecyclerAdapter<UserInfo, ItemBlacklistListBinding> implements View.OnClickListener {

    public BlacklistAdapter(Context context) {
        super(context);
    }

    public BlacklistAdapter(Context context, List<UserInfo> list) {
        super(context, list);
    }

    /**
     * Typed with InventoryAdapter's listener interface rather than the nested one below, and this
     * class has no setter for it.
     */
    private InventoryAdapter.OnItemClickListener mListener;

    public interface OnItemClickListener {
        /**
         * item click
         *
         * @param adapter  adapter of the item
         * @param view     clicked view
         * @param position item position
         */
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    private DelOnItemClickListener delOnItemClickListener;

    public interface DelOnItemClickListener {
        /**
         * delete click
         *
         * @param view     clicked view
         * @param position item position
         * @param group    user of the item
         */
        void onItemClick(View view, int position, UserInfo group);
    }

    public DelOnItemClickListener getDelOnItemClickListener() {
        return delOnItemClickListener;
    }

    public void setDelOnItemClickListener(DelOnItemClickListener delOnItemClickListener) {
        this.delOnItemClickListener = delOnItemClickListener;
    }

    @Override
    protected void onBindItem(ItemBlacklistListBinding binding, final UserInfo user, final int position) {

        binding.setUserinfo(user);
        // When the remark is non-empty it replaces the name; otherwise the name is shown and the
        // remark is hidden.
        if (!user.getRemark().equals("")) {
            binding.tvName.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvRemark.setVisibility(View.GONE);
        }

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delOnItemClickListener != null) {
                    delOnItemClickListener.onItemClick(v, position, user);
                }
            }
        });
        // The adapter itself handles root taps, and onClick expects the view's tag to hold an
        // Integer position.
        binding.getRoot().setOnClickListener(this);
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_blacklist_list;
    }


    /**
     * Scans from the top and returns the first index whose pingin starts, once upper-cased, with
     * the section character. For example "li" gives 'L' (76), which matches section 76. Returns -1
     * when nothing matches. Each pingin must be non-empty because substring(0, 1) is taken.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mList.get(i).getPingin().substring(0, 1).toUpperCase();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        // Returns the first pingin character code as stored, without upper-casing; for example
        // "li" gives 108.
        return mList.get(position).getPingin().charAt(0);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(this, view, (Integer) view.getTag());
        }
    }
}
