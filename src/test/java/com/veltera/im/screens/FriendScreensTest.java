/*
 * Exercises the friend screens against the local TestServer, with a seeded user set as the current
 * one. search types a keyword into AddFriendActivity, presses the search action and waits until
 * either a screen was started or a toast was shown. The accept test sends a request through
 * SendRequest, accepts it in AddNewFriendActivity's list and polls the server's friends list.
 */
package com.veltera.im.screens;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.misarex.SendRequest;
import com.misarex.TestServer;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.AddNewFriendActivity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.application.ImApplication;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class FriendScreensTest {

    private Intent search(String keyword) throws Exception {
        final AddFriendActivity screen = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        EditText edit = (EditText) screen.findViewById(R.id.search_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        // Returns null when the search only showed a toast, as in the not-found case.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void addFriendFindsUserByNumberAndOpensProfile() throws Exception {
        ScreenTestSupport.loginAs("13800000001");
        Intent profile = search("lisi");
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the found user's id as the friendId extra.
        assertEquals("10002", profile.getStringExtra("friendId"));

        assertNull(search("nobody"));
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addNewFriendAcceptsRequest() throws Exception {
        UserInfo sender = ScreenTestSupport.loginAs("13800000003");
        TestServer.Reply sent = new TestServer.Reply();
        // The request is sent straight to the server as the other user, so the receiver's list has
        // a row to accept.
        SendRequest.addFriends(sender.getToken(), "10002", sent);
        assertEquals(true, sent.json().getBoolean("success"));

        final UserInfo me = ScreenTestSupport.loginAs("13800000002");
        AddNewFriendActivity screen = Robolectric.buildActivity(AddNewFriendActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.add_record);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_status).performClick();

        // The accept is checked on the server: the poll asks for the friends list until it holds
        // id 10003, written either as a string or as a number.
        TestServer.await(() -> {
            TestServer.Reply friends = new TestServer.Reply();
            SendRequest.getFriendsList(me.getToken(), friends);
            JSONArray data = friends.json().getJSONObject("data").getJSONArray("data");
            return data.toString().contains("\"id\":\"10003\"") || data.toString().contains("\"id\":10003");
        });
    }
}
