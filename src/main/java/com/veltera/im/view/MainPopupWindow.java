/*
 * Builds a popup from the main menu layout, sized to its content, with three entries that share
 * one click handler. A tap closes the popup and then tells the listener set through
 * setCustomClickEvents which entry was chosen.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.databinding.ViewMenuMainBinding;

/**
 * The chat list's "+" menu (group chat, add friend, scan). A tap closes the menu and reports the
 * item view (its id tells the items apart) and its text.
 */
public class MainPopupWindow extends PopupWindow {
    private CustomClickEvents mEvents;

    public MainPopupWindow(Context context) {
        super(context);
        ViewMenuMainBinding binding = ViewMenuMainBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside lets a touch outside the popup, or the back key,
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is needed for the outside touch to dismiss the popup. A
        // transparent one leaves only the menu layout's own background visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every entry must be a TextView, because its text is read for the callback.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mEvents != null) {
                    // The entry's text is passed along with the view, but the view's id is what
                    // separates the three entries.
                    mEvents.Click(v, ((TextView) v).getText().toString());
                }
            }
        };
        binding.openGroupChat.setOnClickListener(listener);
        binding.addFriend.setOnClickListener(listener);
        binding.openScan.setOnClickListener(listener);
    }

    public void setCustomClickEvents(CustomClickEvents events) {
        mEvents = events;
    }
}
