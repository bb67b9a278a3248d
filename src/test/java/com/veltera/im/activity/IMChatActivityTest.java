/*
 * Sends a chat message end to end. User 10001 logs in and the socket service is started. A text
 * sent from IMChatActivity must appear in the list at once, and later be stored by the chat
 * manager with the success send state. A sticky "ExitLogin" event and destroying the service then
 * end that session. User 10003 logs in with a new service, and the message tab must show one row
 * with the text and an unread count of "1".
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class IMChatActivityTest {

    @Before
    public void setUp() throws Exception {
        ImTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        ImTestSupport.resetBus();
    }

    /**
     * 张三 (10001) writes to 王五 (10003); once acknowledged and stored, 张三 logs out, 王五 logs in and finds
     * the chat at the top of his message tab with one unread message.
     */
    @Test
    public void sentTextIsAcknowledgedStoredAndUnreadForThePeer() throws Exception {
        ImTestSupport.login("13800000001");
        // Robolectric runs no service on its own, so the socket service is created and started by
        // hand before the chat screen sends anything.
        ServiceController<ImSocketService> socket = Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
        UserInfo peer = new UserInfo();
        peer.setId("10003");
        peer.setName("王五");
        // The chat screen reads the peer and the chat type from these extras.
        Intent intent = new Intent().putExtra("userInfo", peer).putExtra("chat_type", "friend");
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.edit_text_input)).setText("你好");
        chat.findViewById(R.id.sendText).performClick();
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.chatList);
        // The sent message is added to the list locally right away, before any reply arrives.
        assertEquals(1, list.getAdapter().getItemCount());
        ImTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends only when the sender's stored chat list has exactly one row with
                // the success send state, that is, after the server's acknowledgement has been
                // stored.
                List<ChatMessage> chats = IMChatManager.getInstance(ImApplication.mContext).getMainChatList("10001");
                return chats.size() == 1 && "send_chatmessage_success".equals(chats.get(0).getSendMsgState());
            }
        });
        chat.finish();
        MainMessage logout = new MainMessage();
        logout.setKey("ExitLogin");
        // Posted sticky, so subscribers that register later still receive it. Together with
        // destroying the service, this ends the first session before the second login.
        EventBus.getDefault().postSticky(logout);
        socket.destroy();

        MainActivity main = ImTestSupport.login("13800000003");
        // The second user needs a socket service of its own for the stored message to reach him.
        Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
        final RecyclerView chats = (RecyclerView) main.findViewById(R.id.ChatList);
        ImTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list fills from network replies that arrive on other threads, hence the
                // polling on its child count.
                return chats.getChildCount() == 1;
            }
        });
        assertEquals("你好", ((TextView) chats.getChildAt(0).findViewById(R.id.mes)).getText().toString());
        // One unread message, shown as the text "1".
        assertEquals("1", ((TextView) chats.getChildAt(0).findViewById(R.id.unreadCount)).getText().toString());
    }
}
