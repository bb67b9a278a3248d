/*
 * Shows a grid of local images and videos, plus camera entries, for picking up to a maximum count,
 * nine by default. Each ImageModel's checked flag holds its selection, while the public sum
 * counter and selectedData hold the running count and the picked items in the order they were
 * picked. Tapping a thumbnail forwards the model to the adapter events, and each change in
 * selection reports the new count as a string through the click events. Video rows also show their
 * duration as m:ss or h:mm:ss.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewImImageviewBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.ImageWork;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ImMediaImageAdapter extends BaseRecyclerAdapter<ImageModel, ViewImImageviewBinding> {

    private Context mContext;
    private CustomClickEvents mEvents;
    private AdapterEvents mAdapterEvents;
    private ImageWork mImageWork;
    /**
     * Shared by stringForTime, which clears the builder before each format so results don't
     * accumulate.
     */
    private StringBuilder mFormatBuilder = new StringBuilder();
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    private List<ImageModel> selectedData = new ArrayList<>();


    public ImMediaImageAdapter(Context context, List<ImageModel> data) {
        super(context, data);
        this.mContext = context;
        mImageWork = new ImageWork(mContext);
    }

    /**
     * Must stay equal to the number of checked models, because the limit check compares it with
     * maxSum for equality.
     */
    public int sum = 0;
    private int maxSum = 9;

    public void setMaxSum(int sum) {
        this.maxSum = sum;
    }

    @Override
    protected void onBindItem(final ViewImImageviewBinding binding, final ImageModel model, final int position) {
        // Only videos show the bottom bar with their duration; images and camera entries hide it.
        if (model.getType().equals("image") || model.getType().equals("camera")) {
            binding.bottom.setVisibility(View.GONE);
        } else if (model.getType().equals("video")) {
            binding.bottom.setVisibility(View.VISIBLE);
            binding.videoTime.setText(stringForTime(model.duration));
        }
        // Camera entries get only an image from GlideLoader, with no click handlers or select mark
        // set here.
        if (model.type.equals("camera")) {
            GlideLoader.LoderLoadImage(mContext, model.getPath(), binding.ivImageView);
        } else {
            mImageWork.loadImage(model.getType(), model.getPath(), binding.ivImageView);
            binding.ivImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAdapterEvents != null) {
                        mAdapterEvents.Click(model);
                    }
                }
            });
            binding.ivSelectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Blocks a new pick at the limit while unpicking stays allowed; with maxSum 9
                    // and sum 9, tapping an unchecked item shows the toast and changes nothing.
                    if (!model.getIsChecked() && sum == maxSum) {
                        Toast.makeText(mContext, "您最多只能选择" + maxSum + "张图片/视频", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Icon, model flag, count and selected list are updated together so they agree
                    // without a rebind.
                    if (!model.getIsChecked()) {
                        binding.ivSelect.setImageResource(R.drawable.ic_square_select_green);
                        model.setIsChecked(true);
                        sum += 1;
                        selectedData.add(model);
                    } else {
                        binding.ivSelect.setImageResource(R.drawable.ic_square_normal_white);
                        model.setIsChecked(false);
                        sum -= 1;
                        selectedData.remove(model);
                    }
                    if (mEvents != null) {
                        mEvents.Click(view, sum + "");
                    }
                }
            });
            // Redrawn from the model on every bind because a recycled view may show another item's
            // state.
            if (model.getIsChecked()) {
                binding.ivSelect.setImageResource(R.drawable.ic_square_select_green);
            } else {
                binding.ivSelect.setImageResource(R.drawable.ic_square_normal_white);
            }
        }

    }


    /**
     * Converts milliseconds to text: 75000 ms gives 75 s, shown as 1:15, and 3725000 ms gives
     * 1:02:05.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%01d:%02d", minutes, seconds).toString();
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_im_imageview;
    }


    public void setEvents(CustomClickEvents events) {
        mEvents = events;
    }

    public void setAdapterEvents(AdapterEvents events) {
        mAdapterEvents = events;
    }

    /**
     * Returns the adapter's own list, so later picks and unpicks change it.
     */
    public List<ImageModel> getSelectedData() {
        return selectedData;
    }

}
