/*
 * Binds saved chat messages into a collection list, showing the sender's nickname, a time label
 * relative to now and a body that depends on content type: text with expressions, audio duration,
 * or an image with optional play or location overlays. Clicks and long clicks are forwarded to a
 * listener with the message and its position. changedData removes the first message whose time
 * matches the given item and refreshes the whole list.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemMyCollectionTypeListBinding;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCollectionListAdpter extends BaseRecyclerAdapter<ChatMessage, ItemMyCollectionTypeListBinding> {

    private Context mContext;
    private OnClickListener onClickListener;
    private static final String TAG = "MyCollectionListAdpter";

    public MyCollectionListAdpter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_my_collection_type_list;
    }

    @Override
    protected void onBindItem(final ItemMyCollectionTypeListBinding binding, final ChatMessage chatMessage, final int position) {
        // mList is the base adapter's list; nothing is bound while it is null or empty.
        if(mList!=null&& mList.size()>0){
            Log.e(TAG, "onBindItem: "+chatMessage.getContentType());
            Log.e(TAG, "onBindItem: "+chatMessage.getContent());

            binding.initiatorName.setText(chatMessage.getNickname());

            // The current time is formatted in the same pattern and passed beside the message time
            // so CommonUtil.getDuration can produce the label.
            SimpleDateFormat netDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = CommonUtil.getDuration(mContext, chatMessage.getTime(), netDateFormat.format(new Date()));

            binding.collectionTime.setText(date);

            // Every optional view is hidden and the text cleared before the type switch, because
            // recycled rows would otherwise keep views from an earlier message type.
            binding.voiceLayout.setVisibility(View.GONE);
            binding.imTvLayout.setVisibility(View.GONE);
            binding.imageLayout.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivLocation.setVisibility(View.GONE);
            binding.contentText.setText("");


            // Content types are matched exactly; any other type shows only the name and time.
            if(chatMessage.getContentType().equals("txt")){
                SpannableString spannable;
                if(chatMessage.getContentType().equals("txt")) {
                    spannable= CommonUtil.getExpressionString(mContext, chatMessage.getContent());
                }else {
                    spannable =null;
                }
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.GONE);
                binding.contentText.setText(spannable);
            } else if(chatMessage.getContentType().equals("audio")){
                binding.voiceLayout.setVisibility(View.VISIBLE);
                // extra holds the length in seconds as a decimal string; it is truncated and
                // converted to milliseconds, e.g. "12.7" gives 12 and then 12000.
                int duration = Double.valueOf(chatMessage.getExtra()).intValue();
                binding.tvVoiceDuration.setText("["+CommonUtil.stringForTime(duration*1000)+"]");
            } else if(chatMessage.getContentType().equals("pic")){
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.VISIBLE);

                GlideLoader.LoderAvatar(mContext, chatMessage.getUrl(), binding.ivImage);
            } else if(chatMessage.getContentType().equals("video")){
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                GlideLoader.LoderAvatar(mContext, chatMessage.getUrl(), binding.ivImage);
            } else if(chatMessage.getContentType().equals("location")){
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.VISIBLE);
                binding.ivLocation.setVisibility(View.VISIBLE);
                binding.contentText.setText(chatMessage.getContent());
                GlideLoader.LoderAvatar(mContext, chatMessage.getUrl(), binding.ivImage);
            }


            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnClickListener may be called
                    // after binding.
                    if(onClickListener!=null){
                        onClickListener.onClick(chatMessage, position);
                    }
                }
            });

            binding.viewLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(onClickListener!=null){
                        onClickListener.onLongClick(chatMessage, position);
                    }
                    // Returning true consumes the long press, so a normal click does not follow
                    // it.
                    return true;
                }
            });
        }
    }

    public void changedData( ChatMessage item ) {
        // Messages are matched by time string, and only the first match is removed. The break
        // exits the for-each loop right after the removal, since continuing to iterate a list
        // changed this way would throw ConcurrentModificationException.
        for(ChatMessage chatMessage:mList){
            if(chatMessage.getTime().equals(item.getTime())) {
                mList.remove(chatMessage);
                break;
            }
        }
        // Runs even when nothing matched, and redraws every row rather than only the removed one.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
