/*
 * Shows notice messages in a RecyclerView, choosing a text layout or a picture layout for each
 * item from the JSON held in its ChatMessage extra field. getItemViewType and onBindViewHolder
 * each parse that JSON separately. The first checks only the cover key; the second reads title,
 * desc, cover and redirect and reformats the message time. Both holder classes read the shared
 * datas list when tapped, and a tap opens the item's redirect address when it starts with http.
 * refreshData swaps in a new list, loadMoreData appends to it, and changedData drops one message
 * matched by time, each followed by a full redraw.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.utils.GlideLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before any data arrives. refreshData stores the caller's
     * list reference itself, so later loadMoreData calls append into that same caller-owned list.
     */
    private List<ChatMessage> datas = new ArrayList<>();
    private Context context;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: 1 for a
     * notice without a cover image, 2 for one with a cover.
     */
    private static final int VIEW_TYPE_TXT = 1;
    private static final int VIEW_TYPE_PIC = 2;

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 刷新数据
     *
     * @param datas
     */
    public void refreshData(List<ChatMessage> datas) {
        // A null list is ignored and the current items stay on screen.
        if (datas != null) {
            this.datas = datas;
            notifyDataSetChanged();
        }

    }

    /**
     * 加载更多
     *
     * @param datas
     */
    public void loadMoreData(List<ChatMessage> datas) {
        if (datas != null) {
            // Appends to whichever list refreshData last installed.
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }


    /**
     * Removes only the first message whose time string equals the given message's time. The break
     * ends the for-each right after the removal, which keeps the loop from stepping on the changed
     * list. The whole list is redrawn even when nothing matched.
     */
    public void changedData(ChatMessage entity) {
        for (ChatMessage chatMessage : datas) {
            if (chatMessage.getTime().equals(entity.getTime())) {
                datas.remove(chatMessage);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays null if extra is not valid JSON, and optString gives an empty string when the
        // cover key is absent. The choice between the two types then rests on what
        // CommonUtil.isBlank reports for that value.
        String coverStr = null;
        String extra = datas.get(position).getExtra();

        try {
            JSONObject jsonObject = new JSONObject(extra);
            coverStr = jsonObject.optString("cover");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (CommonUtil.isBlank(coverStr)) {
            return VIEW_TYPE_TXT;
        } else {
            return VIEW_TYPE_PIC;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TXT) {
            // Inflated with a null root, so the item layout is not attached to or measured against
            // the RecyclerView at this point.
            View view = LayoutInflater.from(context).inflate(R.layout.view_chat_notice_txt_item, null);
            return new TxtHolder(view);
        } else if (viewType == VIEW_TYPE_PIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_chat_notice_pic_item, null);
            return new PicHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All four stay null if extra fails to parse, while keys missing from valid JSON become
        // empty strings through optString.
        String titleStr = null, descStr = null, coverStr = null, redirectStr = null;
        ChatMessage chatMessage = datas.get(position);
        String extra = chatMessage.getExtra();
        try {
            JSONObject jsonObject = new JSONObject(extra);
            titleStr = jsonObject.optString("title");
            descStr = jsonObject.optString("desc");
            coverStr = jsonObject.optString("cover");
            redirectStr = jsonObject.optString("redirect");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Message times are read as year-month-day hour:minute:second text and shown as month and
        // day with the 月 and 日 markers plus hour:minute. Both formatters are created anew on every
        // bind.
        DateFormat ymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat mdhm = new SimpleDateFormat("MM月dd日 HH:mm");
        Date parse1 = null;
        try {
            // On a parse failure only the stack trace is printed and parse1 stays null.
            parse1 = ymdhms.parse(chatMessage.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (holder instanceof TxtHolder) {
            TxtHolder txtHolder = (TxtHolder) holder;
            txtHolder.noticeTitle.setText(titleStr + "");
            txtHolder.noticeDesc.setText(descStr + "");
            txtHolder.time.setText(mdhm.format(parse1));

            // Only text items have a redirect indicator, and it is shown only when the notice
            // carries a redirect value.
            if (CommonUtil.isBlank(redirectStr)) {
                txtHolder.redirect.setVisibility(View.GONE);
            } else {
                txtHolder.redirect.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof PicHolder) {
            PicHolder picHolder = (PicHolder) holder;
            picHolder.noticeTitle.setText(titleStr + "");
            picHolder.noticeDesc.setText(descStr + "");
            // Loads the cover address into the image view, passing the trailing 5 through to
            // GlideLoader.
            GlideLoader.LoderNoticeImage(context, coverStr, picHolder.noticeCover, 5);
            picHolder.time.setText(mdhm.format(parse1));
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holder for notices with a cover. It looks up its child views once and listens for taps and
     * long presses on the whole row.
     */
    private class PicHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView time, noticeTitle, noticeDesc;
        ImageView noticeCover;

        public PicHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            noticeTitle = (TextView) itemView.findViewById(R.id.notice_title);
            noticeDesc = (TextView) itemView.findViewById(R.id.notice_desc);
            noticeCover = (ImageView) itemView.findViewById(R.id.notice_cover);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION, which is -1, comes back while the item is being removed or the adapter
            // is mid-update. Returning here avoids indexing datas with it.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ChatMessage chatMessage = datas.get(position);
            String redirectStr = null;
            try {
                JSONObject jsonObject = new JSONObject(chatMessage.extra);
                redirectStr = jsonObject.optString("redirect");
                // Only values beginning with http, which also covers https, are opened with an
                // ACTION_VIEW intent. An empty or other redirect does nothing.
                if (!CommonUtil.isBlank(redirectStr) && redirectStr.startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(redirectStr));
                    intent.setAction("android.intent.action.VIEW");
                    context.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            ChatMessage chatMessage = datas.get(getAdapterPosition());

            // Returning true marks the long press as consumed, so no click is delivered after it.
            return true;
        }
    }

    /**
     * Holder for text notices. Unlike PicHolder it also keeps the redirect indicator view; its tap
     * handling is identical.
     */
    private class TxtHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView time, noticeTitle, noticeDesc;
        ImageView noticeCover;
        View redirect;

        public TxtHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            noticeTitle = (TextView) itemView.findViewById(R.id.notice_title);
            noticeDesc = (TextView) itemView.findViewById(R.id.notice_desc);
            noticeCover = (ImageView) itemView.findViewById(R.id.notice_cover);
            redirect = itemView.findViewById(R.id.redirect);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Same position guard and http-only redirect rule as PicHolder.onClick.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ChatMessage chatMessage = datas.get(position);
            String redirectStr = null;
            try {
                JSONObject jsonObject = new JSONObject(chatMessage.extra);
                redirectStr = jsonObject.optString("redirect");
                if (!CommonUtil.isBlank(redirectStr) && redirectStr.startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(redirectStr));
                    intent.setAction("android.intent.action.VIEW");
                    context.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @Override
        public boolean onLongClick(View v) {
            ChatMessage chatMessage = datas.get(getAdapterPosition());

            return true;
        }
    }
}
