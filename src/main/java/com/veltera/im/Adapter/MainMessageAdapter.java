/*
 * Binds one conversation row per message through data binding, with BaseRecyclerAdapter calling
 * onBindItem and getLayoutResId. Whether the logged-in master sent the last message decides which
 * side's remark, nickname and avatar name the peer. The mute setting switches the unread count to
 * a dot, and the time is shortened by day. Tap and long press go to the listener with the row
 * position.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemMainMessageLayoutBinding;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Conversation list of the message tab: one row per chat with the peer, the last message, its
 * time, the unread count, the @-me hint and the mute mark.
 */
public class MainMessageAdapter extends BaseRecyclerAdapter<ChatMessage, ItemMainMessageLayoutBinding> {

    private OnClickListener mListener;

    public MainMessageAdapter(Context context, List<ChatMessage> list) {
        super(context, list);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onBindItem(ItemMainMessageLayoutBinding binding, final ChatMessage message, final int position) {
        binding.setChatMessage(message);
        // The peer is the receiver of own messages and the sender of the others.
        boolean own = message.getFromuser().equals(message.getMaster());
        String remark = own ? message.getTouserremark() : message.getFromuserremark();
        String nick = own ? message.getTousernick() : message.getFromusernick();
        // A null or empty remark falls back to the nickname.
        binding.nickname.setText(remark != null && !remark.isEmpty() ? remark : nick);
        GlideLoader.LoderAvatar(mContext, own ? message.getUserIcon() : message.getAvatar(), binding.avatar, 100);
        binding.mes.setText(message.getContentDescr());
        binding.sendtime.setText(formatTime(message.getTime()));
        // A null setting entity counts as not muted.
        boolean muted = message.getSettingEntity() != null && message.getSettingEntity().getShield();
        int unread = message.getUnreadCount();
        // A muted chat shows only a dot instead of the count.
        binding.unreadCount.setVisibility(unread > 0 && !muted ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped, so 150 shows "99+"; the text is set even while the view is
        // hidden.
        binding.unreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        binding.unreadCount1.setVisibility(unread > 0 && muted ? View.VISIBLE : View.GONE);
        binding.noMsgTip.setVisibility(muted ? View.VISIBLE : View.GONE);
        // Shown only when the hint state is exactly "unread".
        binding.chatHint.setVisibility("unread".equals(message.getHintState()) ? View.VISIBLE : View.GONE);
        // This view shows only for the failed-send state.
        binding.progress.setVisibility("send_chatmessage_fail".equals(message.getSendMsgState()) ? View.VISIBLE : View.GONE);
        binding.draft.setVisibility(View.GONE);
        binding.remarks.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(message, position);
                }
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClick(message, position);
                }
                return true;
            }
        });
    }

    /**
     * "HH:mm" for today, "MM-dd" before; time is "yyyy-MM-dd HH:mm:ss".
     */
    private String formatTime(String time) {
        // Shorter strings cannot hold both parts and give "".
        if (time == null || time.length() < 16) {
            return "";
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Today's prefix uses the device zone; a matching time gives characters 11 to 15, the
        // HH:mm part, and any other gives 5 to 9, the MM-dd part.
        return time.startsWith(today) ? time.substring(11, 16) : time.substring(5, 10);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_main_message_layout;
    }
}
