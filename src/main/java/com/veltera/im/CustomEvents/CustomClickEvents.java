package com.veltera.im.CustomEvents;

import android.view.View;

/**
 * Button click of a dialog, popup or screen. text names the button ("确认", "名片发送",
 * "密码校验成功"...); view.getTag() may carry data such as a password or a leave message.
 */
public interface CustomClickEvents {
    void Click(View view, String text);
}
