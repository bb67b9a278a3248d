/*
 * Shows a conversation's messages, with each row's view type coding both the side and the content
 * kind: 100 for own or 200 for received, plus 0 to 4 for text, image, location, card or plugin,
 * and 300 for notices. onCreateViewHolder splits the code into a frame layout and a content layout
 * placed inside the frame's content container. onBindViewHolder fills the shared frame (time,
 * avatar, name, send state), and bindContent fills the content from the message and its extra
 * JSON. Taps and long presses go to the single OnClickListener along with the row position.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat bubbles: own messages on the right, the others on the left, notices in the middle. The
 * bubble content is one of the message_* layouts, picked by the content type.
 */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * The side bases are multiples of 100, so viewType % 100 gives the content kind and viewType
     * >= COME picks the received frame; the kinds index CONTENT_LAYOUTS, so the two orders must
     * match.
     */
    private static final int OWN = 100;
    private static final int COME = 200;
    private static final int NOTICE = 300;
    private static final int TEXT = 0;
    private static final int IMAGE = 1;
    private static final int LOCATION = 2;
    private static final int CARD = 3;
    private static final int PLUGIN = 4;
    private static final int[] CONTENT_LAYOUTS = {R.layout.message_text_layout, R.layout.message_image_layout,
            R.layout.message_location_layout, R.layout.message_name_card_layout, R.layout.message_plugin_layout};

    private Context mContext;
    private List<ChatMessage> mList;
    private OnClickListener mListener;

    public ChatListAdapter(Context context, List<ChatMessage> list) {
        mContext = context;
        mList = list;
    }

    /**
     * onClick is a tap on the bubble, onLongClick a long press; action is the position.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = mList.get(position);
        // equals is called on the content type, so it must not be null; unknown types, audio among
        // them, fall to TEXT, so a received location is 202.
        String type = message.getContentType();
        if (type.equals("notice")) {
            return NOTICE;
        }
        int side = message.getFromuser().equals(ImApplication.userInfo.getId()) ? OWN : COME;
        if (type.equals("pic") || type.equals("emotion") || type.equals("video")) {
            return side + IMAGE;
        } else if (type.equals("location")) {
            return side + LOCATION;
        } else if (type.equals("nameCard")) {
            return side + CARD;
        } else if (type.equals("plugins") || type.equals("share")) {
            return side + PLUGIN;
        }
        return side + TEXT;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Notices are checked first because 300 % 100 is 0 and 300 >= COME, which would otherwise
        // give a received text bubble.
        if (viewType == NOTICE) {
            return new RecyclerViewHolder(inflater.inflate(R.layout.item_chat_list_notice_layout, parent, false));
        }
        View item = inflater.inflate(viewType >= COME ? R.layout.item_chat_list_come_layout : R.layout.item_chat_list_own_layout, parent, false);
        ViewGroup content = (ViewGroup) item.findViewById(R.id.content);
        // For example, 201 gives the received frame holding CONTENT_LAYOUTS[1], the image layout;
        // inflating into content without attaching keeps its layout params.
        content.addView(inflater.inflate(CONTENT_LAYOUTS[viewType % 100], content, false));
        return new RecyclerViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final ChatMessage message = mList.get(position);
        TextView time = (TextView) holder.getView(R.id.time);
        // The time shows once per minute of messages.
        String minute = minute(message);
        time.setText(minute);
        // Two messages stamped 10:05:12 and 10:05:40 on the same day share their first 16
        // characters, so only the first shows the time; row 0 always shows it, and rows with short
        // or missing times all give "" and hide after the first.
        time.setVisibility(position == 0 || !minute.equals(minute(mList.get(position - 1))) ? View.VISIBLE : View.GONE);
        int viewType = getItemViewType(position);
        // Notices are tapped too: a join request (type 16) opens the approval screen.
        View bubble = holder.getView(R.id.content);
        // Set before the notice branch, so notices react to taps; the position is the one captured
        // at bind time.
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(message, position);
                }
            }
        });
        // In the notice layout R.id.content is a TextView, and the return skips the avatar, the
        // state views and the long press.
        if (viewType == NOTICE) {
            ((TextView) holder.getView(R.id.content)).setText(message.getContent());
            return;
        }
        GlideLoader.LoderAvatar(mContext, message.getUserIcon(), (ImageView) holder.getView(R.id.icon), 100);
        TextView name = (TextView) holder.getView(R.id.userName);
        name.setText(message.getNickname()); // the sender (fromuser is the group when received)
        // The sender name appears only on received messages of a group chat.
        name.setVisibility(viewType >= COME && "group".equals(message.getType()) ? View.VISIBLE : View.GONE);
        String state = message.getSendMsgState();
        // Both state views are set on every bind, so a recycled row never keeps an old spinner or
        // failure mark.
        holder.getView(R.id.progress).setVisibility("send_chatmessage".equals(state) || "proceed".equals(state)
                || "proceed_In".equals(state) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.sendFail).setVisibility("send_chatmessage_fail".equals(state) ? View.VISIBLE : View.GONE);
        bindContent(holder, message, viewType % 100);
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClick(message, position);
                }
                // Returning true consumes the press, so the tap handler does not also fire.
                return true;
            }
        });
    }

    private void bindContent(RecyclerViewHolder holder, ChatMessage message, int kind) {
        JSONObject extra;
        try {
            // Extra that is not valid JSON becomes an empty object, and optString then yields "".
            extra = new JSONObject(message.getExtra());
        } catch (JSONException e) {
            extra = new JSONObject();
        }
        String type = message.getContentType();
        switch (kind) {
            case IMAGE:
                // Videos show their thumbnail; pictures and emotions show the full URL.
                String url = type.equals("video") ? message.getThumbnailUrl() : message.getUrl();
                GlideLoader.LoderLoadImage(mContext, url, (ImageView) holder.getView(R.id.mes));
                break;
            case LOCATION:
                ((TextView) holder.getView(R.id.aoiname)).setText(extra.optString("aoiname"));
                ((TextView) holder.getView(R.id.address)).setText(extra.optString("address"));
                break;
            case CARD:
                GlideLoader.LoderAvatar(mContext, extra.optString("icon"), (ImageView) holder.getView(R.id.name_card_avatar_img), 100);
                ((TextView) holder.getView(R.id.name_card_name_tv)).setText(extra.optString("content"));
                ((TextView) holder.getView(R.id.card_id_tv)).setText(extra.optString("uid"));
                break;
            case PLUGIN:
                GlideLoader.LoderAvatar(mContext, extra.optString("icon"), (ImageView) holder.getView(R.id.pluginsIcon), 0);
                ((TextView) holder.getView(R.id.pluginsName)).setText(extra.optString("name", extra.optString("title")));
                ((TextView) holder.getView(R.id.pluginsInfo)).setText(extra.optString("info", extra.optString("desc")));
                break;
            default:
                // Audio and red packets show their summary as text.
                ((TextView) holder.getView(R.id.mes)).setText(type.equals("txt") ? message.getContent() : message.getContentDescr());
        }
    }

    private static String minute(ChatMessage message) {
        String time = message.getTime();
        // The first 16 characters of a "yyyy-MM-dd HH:mm:ss" time are its minute; a null or
        // shorter time gives "".
        return time != null && time.length() >= 16 ? time.substring(0, 16) : "";
    }
}
