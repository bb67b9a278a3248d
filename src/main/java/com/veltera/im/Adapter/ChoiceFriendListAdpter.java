/*
 * Binds UserInfo rows for choosing friends, each with a name, an avatar, an initial-letter section
 * header and a selection indicator. A header appears only on the first row of each run of equal
 * initial letters, so sorted input gives one header per letter. Tapping a row flips its selection,
 * stores it in the model's check value (2 selected, 1 not) and reports the row to the item click
 * listener. setivStateRight moves the indicator to the right-hand view, and setCheck(false) hides
 * both indicators.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChoiceFriendListBinding;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class ChoiceFriendListAdpter extends BaseRecyclerAdapter<UserInfo, ItemChoiceFriendListBinding> {
    /**
     * Must be set before any row is tapped, because the row click handler calls it without a null
     * check.
     */
    private ItemClickListener mItemClickListener;
    /**
     * Only ever null or "type_exit"; once setivStateRight sets it, nothing here clears it.
     */
    private String mType;
    private Context mContext;
    private boolean check = true;

    public ChoiceFriendListAdpter(Context context, List<UserInfo> data) {
        super(context, data);
        mContext = context;
    }

    /**
     * Read only in onBindItem, so rows already on screen change only when they are bound again.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    protected void onBindItem(final ItemChoiceFriendListBinding binding, final UserInfo model, final int position) {
        binding.setUserinfo(model);
        binding.header.setVisibility(View.GONE);
        binding.tvName.setText(model.getName());
        GlideLoader.LoderAvatar(mContext, model.getIcon(), binding.ivAvatar, 100);
        // For position 0 the previous letter is null and equals returns false, so the first row
        // always shows a header; letters A, A, B give headers on rows 0 and 2 only.
        String headerLeeter = model.getInitialLetter();
        String preHeaderLeeter = getPreHeaderLeeter(position);
        // The exit type swaps the left indicator for the right one; the check block at the end of
        // this method repeats this.
        if (mType != null && mType.equals("type_exit")) {
            binding.ivState.setVisibility(View.GONE);
            binding.ivStateRight.setVisibility(View.VISIBLE);
            binding.header.setVisibility(View.GONE);
        }

        if (headerLeeter.equals(preHeaderLeeter)) {
            binding.header.setVisibility(View.GONE);
        } else {
            binding.header.setVisibility(View.VISIBLE);
            binding.header.setText(headerLeeter);
        }
        // A non-blank remark shows the remark view in place of the name view.
        if (CommonUtil.isBlank(model.getRemark())) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvName.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
        }
        // A check of 3 leaves the row unselected and shows clickableLayout, 2 marks it selected,
        // and any other value is unselected with clickableLayout hidden.
        if (model.getCheck() == 3) {
            binding.ivState.setSelected(false);
            binding.ivStateRight.setSelected(false);
            binding.clickableLayout.setVisibility(View.VISIBLE);
        } else if (model.getCheck() == 2) {
            binding.ivState.setSelected(true);
            binding.ivStateRight.setSelected(true);
            binding.clickableLayout.setVisibility(View.GONE);
        } else {
            binding.ivState.setSelected(false);
            binding.ivStateRight.setSelected(false);
            binding.clickableLayout.setVisibility(View.GONE);
        }

        // The toggle reads the current state from the view, not the model, then writes 1 or 2 back
        // to the model so a later rebind shows the same state; position is the one captured at
        // bind time.
        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.ivState.isSelected()) {
                    binding.ivState.setSelected(false);
                    binding.ivStateRight.setSelected(false);
                    model.setCheck(1);
                } else {
                    binding.ivState.setSelected(true);
                    binding.ivStateRight.setSelected(true);
                    model.setCheck(2);
                }
                mItemClickListener.onItemClick(model, position);
            }
        });


        // Runs last, so it overrides the indicator visibility set earlier in this method.
        if (check) {
            binding.ivState.setVisibility(View.VISIBLE);
            if (mType != null && mType.equals("type_exit")) {
                binding.ivState.setVisibility(View.GONE);
                binding.ivStateRight.setVisibility(View.VISIBLE);
                binding.header.setVisibility(View.GONE);
            }
        } else {
            binding.ivState.setVisibility(View.GONE);
            binding.ivStateRight.setVisibility(View.GONE);
        }


    }


    /**
     * Returns the initial letter of the row above from the base class's mList, or null for the
     * first row.
     */
    private String getPreHeaderLeeter(int position) {
        if (position > 0) {
            return mList.get(position - 1).getInitialLetter();
        } else {
            return null;
        }
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_choice_friend_list;
    }

    /**
     * Only "type_exit" has an effect; any other value leaves the current type unchanged.
     */
    public void setivStateRight(String type) {
        if (type.equals("type_exit")) {
            mType = "type_exit";
        }
    }
}
