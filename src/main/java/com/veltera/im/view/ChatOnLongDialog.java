/*
 * Builds the long-press action menu for one chat message: a transparent dialog, 248 dp wide, whose
 * options are shown or hidden by the message's content type, sender and age. Every option takes
 * the same click path. It hands the tapped view and the message to the listener set through
 * setmEvents, then dismisses the dialog, so the listener tells options apart by the view. If no
 * listener is set, a tap does nothing and the dialog stays open. setmEvents may be called after
 * construction, since the click handlers read mEvents only when tapped.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.CustomEvents.OnClickEvents;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ViewChatOnlongLayoutBinding;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatOnLongDialog extends Dialog {
    private View mView;
    private ViewChatOnlongLayoutBinding mBinding;
    private Context mContext;
    private OnClickEvents mEvents;

    public ChatOnLongDialog(final Context context, final ChatMessage message) {
        super(context);
        this.mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_onlong_layout, null);
        mBinding = DataBindingUtil.bind(mView);
        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // Copy to clipboard is offered only for "txt" messages.
        if (!message.getContentType().equals("txt")) {
            mBinding.contentClipboard.setVisibility(View.GONE);
        }
        // Collecting is offered only for the six listed types; any other content type hides it.
        if (!message.getContentType().equals("txt") && !message.getContentType().equals("audio") && !message.getContentType().equals("pic") && !message.getContentType().equals("video") && !message.getContentType().equals("location") && !message.getContentType().equals("emotion")) {
            mBinding.collectionTv.setVisibility(View.GONE);
        } else {
            mBinding.collectionTv.setVisibility(View.VISIBLE);
        }
        // An "audio" message gets the convert-to-text option and loses the send option.
        if (!message.getContentType().equals("audio")) {
            mBinding.conversionTextTv.setVisibility(View.GONE);
        }
        if (message.getContentType().equals("audio")) {
            mBinding.sendMessage.setVisibility(View.GONE);
        }
        // The add-emotion option appears only for "emotion" messages.
        if (message.getContentType().equals("emotion")) {
            mBinding.addEmotion.setVisibility(View.VISIBLE);
        } else {
            mBinding.addEmotion.setVisibility(View.GONE);
        }
        // Both times are compared at second precision. Formatting the current time and parsing it
        // back drops its milliseconds, so it matches the message time's scale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(message.getTime());
            //当前时间
            String temp = format.format(new Date());
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateTemp = f.parse(temp);
            // Whole minutes elapsed, truncated by integer division: 119 s gives 1 and keeps
            // recall, while 120 s gives 2 and hides it.
            long m = (dateTemp.getTime() - date.getTime()) / (60 * 1000);
            // Recall needs all three conditions: under two minutes old, a non-blank server id, and
            // the current user as sender.
            if (m < 2 && !CommonUtil.isBlank(message.getServeId()) && message.getFromuser().equals(ImApplication.userInfo.getId())) {
                mBinding.recallMessage.setVisibility(View.VISIBLE);
            } else {
                mBinding.recallMessage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.contentClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvents != null) {
                    mEvents.onClick(v, message);
                    dismiss();
                }
            }
        });
        mBinding.sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvents != null) {
                    mEvents.onClick(v, message);
                    dismiss();
                }
            }
        });
        mBinding.conversionTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvents != null) {
                    mEvents.onClick(v, message);
                    dismiss();
                }
            }
        });
        mBinding.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvents != null) {
                    mEvents.onClick(v, message);
                    dismiss();
                }
            }
        });
        mBinding.recallMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvents != null) {
                    mEvents.onClick(v, message);
                    dismiss();
                }
            }
        });
        mBinding.collectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvents != null) {
                    mEvents.onClick(v, message);
                    dismiss();
                }
            }
        });
        mBinding.addEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvents != null) {
                    mEvents.onClick(v, message);
                    dismiss();
                }
            }
        });
        StatusBarUtil.setWindowStatusBarColor(this);
        // The content view is fixed at 248 dp wide, converted to pixels, and wraps its height.
        addContentView(mView, new LinearLayout.LayoutParams(UnitUtils.dip2px(mContext, 248), ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * This constructor and the next only pass through to Dialog and inflate no layout and set no
     * listeners, so a dialog made with them shows no menu.
     */
    protected ChatOnLongDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public ChatOnLongDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setmEvents(OnClickEvents mEvents) {
        this.mEvents = mEvents;
    }
}
