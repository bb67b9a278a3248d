/*
 * Shows the strip of picked media thumbnails, with a video marker for video items. The cancel icon
 * shows when the model's checked flag is false and hides when it is true. The select mark appears
 * only on models flagged as current. Tapping a thumbnail hands the model and its position to the
 * click listener.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewImSelecteImageviewBinding;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.ImageWork;

import java.util.List;

public class ImMediaSelecteImageAdapter extends BaseRecyclerAdapter<ImageModel, ViewImSelecteImageviewBinding> {

    private ImageWork mImageWork;
    private OnClickListener onClickListener;

    public ImMediaSelecteImageAdapter(Context context, List<ImageModel> data) {
        super(context, data);
        // Uses the base class's mContext field rather than a field of its own.
        mImageWork = new ImageWork(mContext);
    }


    @Override
    protected void onBindItem(final ViewImSelecteImageviewBinding binding, final ImageModel model, final int position) {
        if (model.getType().equals("image")) {
            binding.ivVideo.setVisibility(View.GONE);
        } else if (model.getType().equals("video")) {
            binding.ivVideo.setVisibility(View.VISIBLE);
        }

        mImageWork.loadImage(model.getType(), model.getPath(), binding.ivImageView);
        binding.ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(model, position);
                }
            }
        });
        // Both icons get their visibility in each branch so recycled views don't keep a stale
        // state.
        if (model.getIsChecked()) {
            binding.ivCancel.setVisibility(View.GONE);
        } else {
            binding.ivCancel.setVisibility(View.VISIBLE);
        }

        if (model.getCurrent()) {
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }

    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_im_selecte_imageview;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
