/*
 * Exercises IMChatManager's SQLite storage under Robolectric. Rows are checked both through the
 * manager and by direct queries on ChatDBHelper's chat_history and chat_collect tables. Each test
 * uses its own owner id, me1 to me4, so rows left by other tests don't change its counts. The
 * manager singleton is rebuilt for every test so that it opens this test's database.
 */
package com.veltera.baseim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.ChatDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IMChatManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private IMChatManager manager;

    @Before
    public void setUp() throws Exception {
        // The singleton would keep the database of the first test's application.
        Field instance = IMChatManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // getInstance now builds a manager on the current application context.
        manager = IMChatManager.getInstance(context);
    }

    private static ChatMessage message(String master, String from, String to, String clientId, String state) {
        ChatMessage m = new ChatMessage();
        m.setMaster(master);
        m.setType("friend");
        m.setFromuser(from);
        m.setTouser(to);
        m.setClientId(clientId);
        m.setMsgState(state);
        // The time ends in the clientId's last character, so c3 gives 10:00:03 and later ids sort
        // later.
        m.setTime("2020-01-01 10:00:0" + clientId.charAt(clientId.length() - 1));
        m.setContent("text " + clientId);
        return m;
    }

    private int count(String table, String master) {
        SQLiteDatabase db = new ChatDBHelper(context).getReadableDatabase();
        // Counts by the username column, which the test expects to hold the message's master.
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE username=?", new String[]{master});
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
    }

    @Test
    public void savingOneClientIdTwiceKeepsOneUpdatedRow() {
        ChatMessage m = message("me1", "me1", "a", "c1", "read");
        m.setSendMsgState("send_chatmessage");
        // Both saves use clientId c1, so the second save updates the first row instead of adding
        // another.
        manager.save(m);
        m.setSendMsgState("send_chatmessage_success");
        manager.save(m);

        assertEquals(1, count("chat_history", "me1"));
        List<ChatMessage> list = manager.getMainChatList("me1");
        assertEquals(1, list.size());
        assertEquals("send_chatmessage_success", list.get(0).getSendMsgState());
        assertEquals(0, list.get(0).getUnreadCount());
    }

    @Test
    public void mainListHasOneRowPerConversationWithUnreadCountThatReadClears() {
        // Conversation a gets c1 and c3 unread from a, plus c2 read from me2; conversation b gets
        // only c4.
        manager.save(message("me2", "a", "me2", "c1", "unread"));
        manager.save(message("me2", "me2", "a", "c2", "read"));
        manager.save(message("me2", "a", "me2", "c3", "unread"));
        manager.save(message("me2", "b", "me2", "c4", "unread"));

        List<ChatMessage> list = manager.getMainChatList("me2");
        assertEquals(2, list.size());
        // b's message has the latest time, 10:00:04, so b sorts first.
        assertEquals("b", list.get(0).getFriendID());
        assertEquals(1, list.get(0).getUnreadCount());
        ChatMessage a = list.get(1);
        // Conversation a is represented by its latest message, c3 at 10:00:03, not by the earlier
        // outgoing c2.
        assertEquals("c3", a.getClientId());
        assertEquals(2, a.getUnreadCount());
        assertEquals("a", a.getSettingEntity().getFriend());

        // Clears a only, so b's c4 is the one unread row left.
        manager.read("me2", a);
        assertEquals(0, manager.getMainChatList("me2").get(1).getUnreadCount());
        SQLiteDatabase db = new ChatDBHelper(context).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM chat_history WHERE username='me2' AND msg_state='unread'", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Maps the raw row back to a message, confirming that the remaining unread row came from
        // b.
        assertEquals("b", manager.cursorToChatMessage(c).getFromuser());
        c.close();
        db.close();
    }

    @Test
    public void deleteChatKeepsTheConversationAndDeleteChatFriendRemovesIt() {
        manager.save(message("me3", "a", "me3", "c1", "unread"));
        manager.save(message("me3", "b", "me3", "c2", "unread"));
        ChatMessage key = new ChatMessage();
        key.setType("friend");
        key.setFromuser("me3");
        key.setTouser("a");

        // The key runs from me3 to a while the stored message runs from a to me3. Deleting with it
        // removes one of the two rows, yet both conversations stay listed.
        manager.deleteChat("me3", key);
        assertEquals(1, count("chat_history", "me3"));
        assertEquals(2, manager.getMainChatList("me3").size());

        // deleteChatFriend drops the conversation with a itself, leaving only b.
        manager.deleteChatFriend("me3", key);
        List<ChatMessage> list = manager.getMainChatList("me3");
        assertEquals(1, list.size());
        assertEquals("b", list.get(0).getFromuser());
    }

    @Test
    public void collectPagesNewestFirst() {
        SQLiteDatabase db = new ChatDBHelper(context).getWritableDatabase();
        for (int i = 0; i < 45; i++) {
            ContentValues cv = new ContentValues();
            // Row 3 goes to another user, which leaves me4 with 44 rows: n0 to n44 without n3.
            cv.put("username", i == 3 ? "other" : "me4");
            cv.put("msg_content", "n" + i);
            db.insert("chat_collect", null, cv);
        }
        db.close();

        List<ChatMessage> first = manager.getChatCollect("me4", 10);
        assertEquals(10, first.size());
        assertEquals("n44", first.get(0).getContent());
        List<ChatMessage> more = manager.getMoreChatCollect("me4", 10, 30);
        // Returns positions 10 to 29 of the newest-first order: 30 minus 10 is 20 rows, starting
        // at n34.
        assertEquals(20, more.size());
        assertEquals("n34", more.get(0).getContent());
        // Among 44 rows only positions 40 to 43 exist, so a window reaching 60 returns four.
        assertTrue(manager.getMoreChatCollect("me4", 40, 60).size() == 4);
    }
}
