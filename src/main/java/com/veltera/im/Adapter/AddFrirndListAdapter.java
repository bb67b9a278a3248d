/*
 * Binds friend-request entries into list rows. Each row loads an avatar through GlideLoader, shows
 * the title and info, and sets an action button whose selected state, enabled state and label
 * follow the entry's status. Row taps go to the AdapterEvents handler and button taps go to the
 * ItemClickListener. Both listeners are attached when a row is bound, so their setters must be
 * called before data is shown.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemAddFrirndListLayoutBinding;
import com.veltera.im.model.AddFrirndQequest;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class AddFrirndListAdapter extends BaseRecyclerAdapter<AddFrirndQequest.DataBean, ItemAddFrirndListLayoutBinding> {
    private ItemClickListener mItemClickListener;
    /**
     * Holds the same context the base class stores; it is used here for avatar loading.
     */
    private Context mContext;

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public AddFrirndListAdapter(Context context, List<AddFrirndQequest.DataBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    protected void onBindItem(ItemAddFrirndListLayoutBinding binding, AddFrirndQequest.DataBean mAddFrirndModel, int position) {
        if (mList != null && mList.size() > 0) {
            GlideLoader.LoderAvatar(mContext, mAddFrirndModel.getExtStr(), binding.avatar, 100);
            binding.name.setText(mAddFrirndModel.getTitle());
            binding.info.setText(mAddFrirndModel.getInfo());
            // Checked at bind time, so rows bound before setEvents is called get no row click
            // listener until they are bound again.
            if (mEvents != null) {
                binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time, so the entry returned is
                        // whatever sits at that index in the current list when the tap happens.
                        mEvents.Click(mList.get(position));
                    }
                });
            }
            binding.addStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onButtonClick(mAddFrirndModel, position);
                }
            });
            // Status 1 leaves the button selected and pressable with the accept label, while 2 and
            // 3 disable it with the added or rejected label. Any other value sets nothing, so a
            // recycled row keeps its previous button state.
            if (mAddFrirndModel.getStatus() == 1) {
                binding.addStatus.setSelected(true);
                binding.addStatus.setEnabled(true);
                binding.addStatus.setText("接受");
            }
            if (mAddFrirndModel.getStatus() == 2) {
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已添加");
            }
            if (mAddFrirndModel.getStatus() == 3) {
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已拒绝");
            }
            // Hands the entry to the layout's addfrirnd variable after the direct view updates
            // above.
            binding.setAddfrirnd(mAddFrirndModel);
        }
    }

    private AdapterEvents mEvents;

    public void setEvents(AdapterEvents event) {
        mEvents = event;
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_add_frirnd_list_layout;
    }
}
