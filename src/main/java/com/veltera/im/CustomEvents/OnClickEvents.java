package com.veltera.im.CustomEvents;

import android.view.View;

import com.veltera.baseim.model.ChatMessage;

/**
 * Menu option chosen for a chat message; callers tell the options apart by view.
 */
public interface OnClickEvents {
    void onClick(View view, ChatMessage message);
}
