/*
 * An AppCompatEditText subclass that adds no behaviour of its own. Its three constructors pass
 * straight through to the parent, so it can be inflated from XML with or without a style.
 */
package com.veltera.im.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text input of the chat input bar (chat_edittext_layout).
 */
public class MsgEditText extends AppCompatEditText {

    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
