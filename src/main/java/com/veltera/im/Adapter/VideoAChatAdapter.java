/*
 * Lays out group video-call members. Each row binds a UserInfo and, once an RtcEngine has been
 * set, places in its frame the video view registered in viewHashMap under that member's numeric
 * id. setSurfaceViewVideoStatus sets a member's link flag from a status code and notifies the row
 * with a payload. The payload overload of onBindViewHolder answers by running the two-argument
 * bind, so the video view is placed again. Because the map is static, every instance of this
 * adapter shares the same id-to-view entries.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemVideoGroupLayoutBinding;

import io.agora.rtc.RtcEngine;

import java.util.HashMap;
import java.util.List;

public class VideoAChatAdapter extends BaseRecyclerAdapter<UserInfo, ItemVideoGroupLayoutBinding> {

    /**
     * Keys are member ids as Integer. This class only reads the map, so a member's view must be
     * put in before its row is bound.
     */
    public volatile static HashMap<Integer, View> viewHashMap = new HashMap<>();

    private String TAG = "VideoAChatAdapter";
    private RtcEngine mRtcEngine;
    private int videoW, videoH;

    public VideoAChatAdapter(Context ctx, List<UserInfo> list) {
        super(ctx, list);
    }

    @Override
    protected void onBindItem(ItemVideoGroupLayoutBinding binding, UserInfo info, int position) {
        binding.setUser(info);
        // Without an engine, only the user binding is set and the frame is left as it was.
        if (mRtcEngine != null){
            Integer integer = Integer.valueOf(info.getId());
            if (viewHashMap.containsKey(integer)){
                View video = viewHashMap.get(integer);
                // The view is detached from any other parent first, since Android rejects adding
                // a view that already has a parent.
                if (video.getParent() != binding.videoLayout) {
                    Log.i(TAG, "设置uid=" + integer + "----的摄像头" + video.toString());
                    Log.i(TAG, "onBindItem: isLink=" + info.isLink());
                    binding.videoLayout.removeAllViews();
                    if (video.getParent() instanceof ViewGroup) {
                        ((ViewGroup) video.getParent()).removeView(video);
                    }
                    binding.videoLayout.bringToFront();
                    binding.videoLayout.addView(video);
                }
            } else {
                // A member with no registered view gets an empty frame, which clears any video
                // left over from a recycled row.
                binding.videoLayout.removeAllViews();
            }
        }
    }

    public void setSurfaceViewVideoStatus(int uid, String status) {
        for (int i = 0; i < mList.size(); i++) {
            UserInfo userInfo = mList.get(i);
            // Every entry with a matching id is updated, since the loop does not stop at the first
            // match. Status 0 sets link to true and 1 sets it to false; 2 and 3 change nothing but
            // still notify the row. For example, uid 42 with status 0 marks the entry whose id is
            // 42 as linked and notifies it.
            if (userInfo.getId().equals(uid + "")) {
                if (status.equals("0")) {
                    userInfo.setLink(true);
                } else if (status.equals("1")) {
                    userInfo.setLink(false);
                } else if (status.equals("2")) {
                } else if (status.equals("3")) {
                }
                mList.set(i, userInfo);
                notifyItemChanged(i, "");
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List list) {
        super.onBindViewHolder(holder, position, list);
        // A non-empty payload, such as the empty string sent by setSurfaceViewVideoStatus, leads
        // to the two-argument bind.
        if (list != null && !list.isEmpty()) {//当adapter db更新数据
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position, list);
        }
    }

    public void setRtcEngine(RtcEngine RtcEngine) {
        mRtcEngine = RtcEngine;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_video_group_layout;
    }
}
