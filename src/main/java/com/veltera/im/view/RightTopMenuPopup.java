package com.veltera.im.view;

import android.content.Context;

/**
 * Earlier name of the chat list's "+" menu; the same popup as MainPopupWindow.
 */
public class RightTopMenuPopup extends MainPopupWindow {

    public RightTopMenuPopup(Context context) {
        super(context);
    }
}
