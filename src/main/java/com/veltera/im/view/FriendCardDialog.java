/*
 * Builds a confirmation dialog for sending a friend's name card to a chat partner. The constructor
 * shows the receiver's avatar and name in the dialog's header, and updata fills the card preview
 * with the chosen friend. Cancel only closes the dialog. Send closes it and reports to the
 * listener set through setCustomClickEvents, so that listener must be set before the user taps
 * Send. The dialog is 280dp wide, and its height follows its content.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewFriendCardLayoutBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;

/**
 * Confirms sending a friend's name card to the chat partner, with an optional leave message.
 * Send reports Click(view, "名片发送") with the leave message as the view's tag.
 */
public class FriendCardDialog extends Dialog {
    /**
     * Kept so that updata can load the card avatar after the constructor has finished.
     */
    private final Context mContext;
    private final ImageView mCardAvatar;
    private final TextView mCardName;
    /**
     * Holds the optional leave message. Its trimmed text travels to the listener as the Send
     * button's tag.
     */
    private final EditText mLeaveMessage;
    /**
     * Null until setCustomClickEvents is called. While it is null, Send only closes the dialog and
     * clears the message.
     */
    private CustomClickEvents mEvents;

    /**
     * receiver: the chat partner the card goes to.
     */
    public FriendCardDialog(Context context, UserInfo receiver) {
        super(context, R.style.MyMiddleDialogStyle);
        mContext = context;
        View root = ViewFriendCardLayoutBinding.inflate(LayoutInflater.from(context)).getRoot();
        // Fills the header with the receiver, the person who gets the card, and not with the card
        // itself.
        GlideLoader.LoderAvatar(context, receiver.getIcon(), (ImageView) root.findViewById(R.id.avatar), 100);
        ((TextView) root.findViewById(R.id.nickname)).setText(receiver.getName());
        mCardAvatar = root.findViewById(R.id.name_card_avatar_img);
        mCardName = root.findViewById(R.id.name_card_name_tv);
        mLeaveMessage = root.findViewById(R.id.content);
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Closes the dialog first, then hands over the trimmed message, and finally empties the
        // field so that the dialog can be shown again with a blank message.
        root.findViewById(R.id.sendMsg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mEvents != null) {
                    // The tag is set on the tapped view just before Click, so the listener reads
                    // the message from v.getTag(). An all-blank message arrives as an empty
                    // string.
                    v.setTag(mLeaveMessage.getText().toString().trim());
                    mEvents.Click(v, "名片发送");
                }
                // Runs whether or not a listener is set, so a message typed for one send never
                // carries over to the next.
                mLeaveMessage.setText("");
            }
        });
        StatusBarUtil.setWindowStatusBarColor(this);
        // Gives the content a fixed width of 280dp converted to px for this screen. The height
        // wraps the content.
        setContentView(root, new LinearLayout.LayoutParams(UnitUtils.dip2px(context, 280),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCustomClickEvents(CustomClickEvents events) {
        mEvents = events;
    }

    /**
     * Shows the card of the chosen friend.
     */
    public void updata(UserInfo card) {
        // Can be called again for another friend. Each call replaces the avatar and the name shown
        // in the card preview.
        GlideLoader.LoderAvatar(mContext, card.getIcon(), mCardAvatar, 5);
        mCardName.setText("[个人名片]" + card.getName());
    }
}
