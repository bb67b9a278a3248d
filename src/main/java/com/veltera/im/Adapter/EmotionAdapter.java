/*
 * Shows custom emoticons as square tiles one fifth of the screen width, plus an add tile marked by
 * the url "add". In delete mode each tile shows a select mark that mirrors the entry's status
 * flag. Tapping the mark flips the flag, redraws the whole list and calls the listener's
 * onButtonClick. Tapping the tile itself either opens ImMediaActivity or passes the emoticon to
 * onItemClick.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.ImMediaActivity;
import com.veltera.im.databinding.ItemCustomEmotionListBinding;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.utils.GlideLoader;

public class EmotionAdapter extends BaseRecyclerAdapter<EmotionEntity.DataBean, ItemCustomEmotionListBinding> {
    private static final String TAG = "EmotionAdapter";
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private boolean delete = false;

    public EmotionAdapter(Context context) {
        super(context);
        mContext = context;
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Only stores the flag, which is read during binding, so the caller must refresh the list for
     * the select marks to appear or vanish.
     */
    public void setDelete(boolean isDelete) {
        Log.e(TAG, "setDelete: " + isDelete);
        delete = isDelete;
    }

    @Override
    protected void onBindItem(final ItemCustomEmotionListBinding binding, final EmotionEntity.DataBean model, final int position) {
        // Width and height are both screen width / 5, so a 1080 px wide screen gives 216 by 216 px
        // tiles.
        binding.container.setLayoutParams(new RelativeLayout.LayoutParams(CommonUtil.getScreenWidth(mContext) / 5, CommonUtil.getScreenWidth(mContext) / 5));
        binding.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The url "add" stands for the add tile, which gets a local drawable in place of a remote
        // image.
        if (model.getUrl().equals("add")) {
            GlideLoader.LoderDrawable(mContext, R.drawable.ic_group_user_add, binding.icon);
        } else {
            GlideLoader.LoderCustomEmotionImage(mContext, model.getUrl(), binding.icon);
        }

        if (delete) {
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }
        if (model.isStatus()) {
            binding.ivSelect.setSelected(true);
        } else {
            binding.ivSelect.setSelected(false);
        }


        binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds every tile, so the mark is redrawn from the flipped
                // status rather than set directly here.
                model.setStatus(!model.isStatus());
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onButtonClick(model, position);
                }
            }
        });


        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add tile opens `ImMediaActivity` with "number" set to 1; an emoticon goes to
                // the listener (the chat's panel sends it).
                if (model.getUrl().equals("add")) {
                    Intent intent = new Intent(mContext, ImMediaActivity.class);
                    intent.putExtra("number", 1);
                    mContext.startActivity(intent);
                } else if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(model, position);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_custom_emotion_list;
    }
}
