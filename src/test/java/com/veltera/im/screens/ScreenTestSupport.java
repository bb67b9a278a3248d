/*
 * loginAs starts the TestServer on each call, which the screens' requests need, and sets
 * ImApplication.userInfo, the user the screens act as; findByText searches the view tree
 * depth-first.
 */
package com.veltera.im.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarex.TestServer;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;

/** Logs a seeded user in on the server stand-in and finds code-built views by their text. */
class ScreenTestSupport {

    static UserInfo loginAs(String phone) throws Exception {
        TestServer.start();
        UserInfo user = TestServer.user(phone);
        ImApplication.userInfo = user;
        return user;
    }

    static View findByText(View view, String text) {
        // contentEquals compares the characters of any CharSequence text; the first match wins,
        // and null means there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
