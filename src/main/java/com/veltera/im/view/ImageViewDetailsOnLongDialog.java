/*
 * Shows a full-width menu anchored to the bottom of the screen, with three entries for a
 * long-pressed picture. All three entries share one click listener, which closes the dialog before
 * it notifies the CustomClickEvents set through setmCustomClickEvents. The listener tells the
 * entries apart by the tapped view.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewChatImageMenuBinding;
import com.veltera.im.utils.StatusBarUtil;

/**
 * Long-press menu of a full-screen picture: send to a friend, save, scan a QR code. A tap closes
 * the menu and reports the item view (its id tells the items apart) and its text.
 */
public class ImageViewDetailsOnLongDialog extends Dialog {
    /**
     * Stays null until setmCustomClickEvents is called. Taps made before that only close the menu.
     */
    private CustomClickEvents mCustomClickEvents;

    public ImageViewDetailsOnLongDialog(Context context) {
        super(context, R.style.MyMiddleDialogStyle);
        ViewChatImageMenuBinding binding = ViewChatImageMenuBinding.inflate(LayoutInflater.from(context));
        // Casts the tapped view to TextView, so every entry this listener is attached to must be a
        // TextView.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes first, so whatever the callback opens appears without the menu
                // still showing.
                dismiss();
                if (mCustomClickEvents != null) {
                    mCustomClickEvents.Click(v, ((TextView) v).getText().toString());
                }
            }
        };
        // Each of the three entries reaches the same listener, so adding an entry needs only one
        // more line like this.
        binding.sendMsg.setOnClickListener(listener);
        binding.saveImage.setOnClickListener(listener);
        binding.scanQRCode.setOnClickListener(listener);
        StatusBarUtil.setWindowStatusBarColor(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This gravity places the content inside its parent. The two window calls below then pin
        // the dialog to the bottom of the screen and stretch it to the full width.
        params.gravity = Gravity.BOTTOM;
        setContentView(binding.getRoot(), params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setmCustomClickEvents(CustomClickEvents customClickEvents) {
        mCustomClickEvents = customClickEvents;
    }
}
