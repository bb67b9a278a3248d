/*
 * Binds a phone contact list. Each row shows the contact's name, the app name joined to the
 * contact's info text, the avatar, an alphabet section header and an add-friend button whose state
 * follows the friendship flag. Taps on the row and on the button both go to one ItemClickListener,
 * which must be set before the first tap.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ItemPhoneContactListBinding;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class PhoneContactsAdpter extends BaseRecyclerAdapter<UserInfo, ItemPhoneContactListBinding> {
    private ItemClickListener mItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public PhoneContactsAdpter(Context ctx, List<UserInfo> list) {
        super(ctx, list);
        mContext = ctx;
    }

    @Override
    protected void onBindItem(ItemPhoneContactListBinding binding, UserInfo userInfos, int position) {
        binding.setUserinfo(userInfos);
        binding.header.setVisibility(View.GONE);
        binding.tvName.setText(userInfos.getName());
        binding.tvRemark.setText(mContext.getResources().getString(R.string.app_name) + ":" + userInfos.getInfo());
        GlideLoader.LoderAvatar(mContext, userInfos.getIcon(), binding.ivAvatar, 100);
        String currentHeader = userInfos.getInitialLetter();//当前字母
        // A header shows only where the initial letter changes from the row above, so the list
        // must be sorted by initial letter to get one header per letter. For letters A, A, B, rows
        // 0 and 2 show A and B and row 1 shows none. Row 0 receives null here, so its header
        // always shows.
        String preHeader = getPreHeaderLeeter(position);//前一个字母
        if (currentHeader.equals(preHeader)) {
            binding.header.setVisibility(View.GONE);
        } else {
            binding.header.setVisibility(View.VISIBLE);
            binding.header.setText(currentHeader);
        }

        // The signed-in user's own entry gets a blank, disabled button, so it offers no add
        // action.
        if (userInfos.id.equals(ImApplication.userInfo.id)) {
            binding.tvState.setSelected(false);
            binding.tvState.setEnabled(false);
            binding.tvState.setText("");
        } else {
            // isFriends 0 gives an enabled, selected 添加 button; 1 gives a disabled 已添加 label.
            if (userInfos.isFriends == 0) {
                binding.tvState.setSelected(true);
                binding.tvState.setEnabled(true);
                binding.tvState.setText("添加");
            } else if (userInfos.isFriends == 1) {
                binding.tvState.setSelected(false);
                binding.tvState.setEnabled(false);
                binding.tvState.setText("已添加");
            }
        }

        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(userInfos, position);
            }
        });

        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onButtonClick(userInfos, position);
            }
        });

    }

    /**
     * Returns the initial letter of the row above, or null for the first row.
     */
    private String getPreHeaderLeeter(int position) {
        if (position > 0) {
            return mList.get(position - 1).getInitialLetter();
        }
        return null;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_phone_contact_list;
    }
}
