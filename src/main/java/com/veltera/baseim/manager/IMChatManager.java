package com.veltera.baseim.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.ChatDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local chat store (see ChatDBHelper): message history, the conversation list with unread
 * counts, and favourites. Every method is synchronized, so calls never overlap on the helper.
 */
public class IMChatManager {

    /**
     * One conversation of the owner, in either direction; arguments from conversationArgs.
     */
    private static final String CONVERSATION =
            "username=? AND msg_type=? AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))";

    private static IMChatManager sInstance;

    private final ChatDBHelper mHelper;

    private IMChatManager(Context context) {
        mHelper = new ChatDBHelper(context);
    }

    public static synchronized IMChatManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IMChatManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private static String[] conversationArgs(String master, ChatMessage m) {
        return new String[]{master, m.getType(), m.getFromuser(), m.getTouser(), m.getTouser(), m.getFromuser()};
    }

    /**
     * Stores the message of its owner (master). A message already stored under the same
     * clientId is updated in place (send result, upload state), else it is added and becomes the
     * last message of its conversation; an incoming one not yet read adds 1 to the unread count.
     */
    public synchronized void save(ChatMessage msg) {
        String master = msg.getMaster();
        String clientId = msg.getClientId();
        String[] conversation = conversationArgs(master, msg);
        ContentValues cv = toValues(msg);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The sending copy and the server's answer are stored on separate threads (ImApplication,
        // ASYNC), in either order: once acknowledged, a message takes no copy that is not.
        Cursor sent = db.query("chat_history", new String[]{"msg_send_state"}, "username=? AND msg_client_id=?",
                new String[]{master, clientId}, null, null, null);
        boolean stale = !clientId.isEmpty() && sent.moveToFirst() && "send_chatmessage_success".equals(sent.getString(0))
                && !"send_chatmessage_success".equals(msg.getSendMsgState());
        sent.close();
        if (stale) {
            db.close();
            return;
        }
        boolean isNew = clientId.isEmpty()
                || db.update("chat_history", cv, "username=? AND msg_client_id=?", new String[]{master, clientId}) == 0;
        if (isNew) {
            db.insert("chat_history", null, cv);
            int unread = 0;
            Cursor cursor = db.query("chat_recent", new String[]{"msg_unread_count"}, CONVERSATION, conversation,
                    null, null, null);
            if (cursor.moveToFirst()) {
                unread = cursor.getInt(0);
            }
            cursor.close();
            if (!master.equals(msg.getFromuser()) && !"read".equals(msg.getMsgState())) {
                unread++;
            }
            cv.put("msg_unread_count", unread);
            if (db.update("chat_recent", cv, CONVERSATION, conversation) == 0) {
                db.insert("chat_recent", null, cv);
            }
        } else {
            // The list row is refreshed only while it still shows this message.
            String[] args = {master, msg.getType(), msg.getFromuser(), msg.getTouser(), msg.getTouser(),
                    msg.getFromuser(), clientId};
            db.update("chat_recent", cv, CONVERSATION + " AND msg_client_id=?", args);
        }
        db.close();
    }

    /**
     * A media message handed to the socket is stored as failed until its send result arrives.
     */
    public void updateMediaFail(ChatMessage msg) {
        ChatMessage failed = msg.clone();
        failed.setSendMsgState("send_chatmessage_fail");
        save(failed);
    }

    /**
     * The conversation list of master, newest first: each item is the last message with its
     * unread count, @-hint state and chat settings.
     */
    public List<ChatMessage> getMainChatList(String master) {
        List<ChatMessage> list = query("chat_recent", master, "msg_time DESC, _id DESC", null);
        for (ChatMessage m : list) {
            m.setSettingEntity(ChatSettingManager.getInstance().query(master, m.getFriendID()));
        }
        return list;
    }

    /**
     * Marks the conversation of conv read: no unread count, no @-hint, its messages "read".
     */
    public synchronized void read(String master, ChatMessage conv) {
        String[] args = conversationArgs(master, conv);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("msg_unread_count", 0);
        cv.put("msg_hint_state", "read");
        db.update("chat_recent", cv, CONVERSATION, args);
        ContentValues state = new ContentValues();
        state.put("msg_state", "read");
        db.update("chat_history", state, CONVERSATION + " AND msg_state='unread'", args);
        db.close();
    }

    /**
     * Marks every message of one type read, e.g. "friends_notice".
     */
    public synchronized void UpdataFriendUnreadMsgState(String master, String msgType) {
        String[] args = {master, msgType};
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("UPDATE chat_history SET msg_state='read' WHERE username=? AND msg_type=?", args);
        db.execSQL("UPDATE chat_recent SET msg_unread_count=0 WHERE username=? AND msg_type=?", args);
        db.close();
    }

    /**
     * Clears the history of the conversation of key (type, fromuser, touser); it stays listed.
     */
    public synchronized void deleteChat(String master, ChatMessage key) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.delete("chat_history", CONVERSATION, conversationArgs(master, key));
        db.close();
    }

    /**
     * Clears the history of the conversation of key and removes it from the list.
     */
    public synchronized void deleteChatFriend(String master, ChatMessage key) {
        String[] args = conversationArgs(master, key);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.delete("chat_history", CONVERSATION, args);
        db.delete("chat_recent", CONVERSATION, args);
        db.close();
    }

    /**
     * m.fromuser is the group id and m.fromusernick its new name.
     */
    public synchronized void updateGroupName(String master, ChatMessage m) {
        String[] args = {master, m.getType(), m.getFromuser()};
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues from = new ContentValues();
        from.put("msg_from_nick", m.getFromusernick());
        db.update("chat_recent", from, "username=? AND msg_type=? AND msg_from=?", args);
        ContentValues to = new ContentValues();
        to.put("msg_to_nick", m.getFromusernick());
        db.update("chat_recent", to, "username=? AND msg_type=? AND msg_to=?", args);
        db.close();
    }

    /**
     * Stores the red packet's open / receive state of the message m (found by clientId).
     */
    public synchronized void updateRedOpenState(String master, ChatMessage m) {
        updateRedState(new String[]{"chat_history"}, master, m);
    }

    /**
     * As updateRedOpenState, and also in the conversation list.
     */
    public synchronized void updateRecentChatUnread(String master, ChatMessage m) {
        updateRedState(new String[]{"chat_history", "chat_recent"}, master, m);
    }

    private void updateRedState(String[] tables, String master, ChatMessage m) {
        ContentValues cv = new ContentValues();
        cv.put("msg_red_open_state", m.getRedOpenState());
        cv.put("msg_red_receive_state", m.getRedReceiveState());
        SQLiteDatabase db = mHelper.getWritableDatabase();
        for (String table : tables) {
            db.update(table, cv, "username=? AND msg_client_id=?", new String[]{master, m.getClientId()});
        }
        db.close();
    }

    /**
     * The newest favourites of master.
     */
    public List<ChatMessage> getChatCollect(String master, int limit) {
        return query("chat_collect", master, "_id DESC", "0," + limit);
    }

    /**
     * The favourites from offset up to end, so (10, 30) gives up to 20 rows after the 10th.
     */
    public List<ChatMessage> getMoreChatCollect(String master, int offset, int end) {
        return query("chat_collect", master, "_id DESC", offset + "," + (end - offset));
    }

    private synchronized List<ChatMessage> query(String table, String master, String orderBy, String limit) {
        List<ChatMessage> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.query(table, null, "username=?", new String[]{master}, null, null, orderBy, limit);
        while (cursor.moveToNext()) {
            list.add(cursorToChatMessage(cursor));
        }
        cursor.close();
        db.close();
        return list;
    }

    private static ContentValues toValues(ChatMessage m) {
        ContentValues cv = new ContentValues();
        cv.put("username", m.getMaster());
        cv.put("msg_type", m.getType());
        cv.put("msg_from", m.getFromuser());
        cv.put("msg_to", m.getTouser());
        cv.put("msg_time", m.getTime());
        cv.put("msg_state", m.getMsgState());
        cv.put("msg_content", m.getContent());
        cv.put("msg_content_type", m.getContentType());
        cv.put("msg_extra", m.getExtra());
        cv.put("msg_client_id", m.getClientId());
        cv.put("msg_serve_id", m.getServeId());
        cv.put("msg_send_state", m.getSendMsgState());
        cv.put("msg_progress", m.getProgress());
        cv.put("msg_prompt", m.getPrompt());
        cv.put("msg_hint_state", m.getHintState());
        cv.put("msg_from_nick", m.getFromusernick());
        cv.put("msg_from_remark", m.getFromuserremark());
        cv.put("msg_to_nick", m.getTousernick());
        cv.put("msg_to_remark", m.getTouserremark());
        cv.put("msg_avatar", m.getAvatar());
        cv.put("msg_user_icon", m.getUserIcon());
        cv.put("msg_nickname", m.getNickname());
        cv.put("msg_username", m.getUsername());
        cv.put("msg_url", m.getUrl());
        cv.put("msg_thumbnail_url", m.getThumbnailUrl());
        cv.put("msg_red_open_state", m.getRedOpenState());
        cv.put("msg_red_receive_state", m.getRedReceiveState());
        cv.put("msg_msg_state", m.getState());
        cv.put("msg_from_flag", m.getMsgFrom());
        cv.put("msg_upprogress", m.getUpprogress());
        return cv;
    }

    private static String text(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? "" : c.getString(i);
    }

    /**
     * One row of chat_history, chat_recent or chat_collect as a message.
     */
    public ChatMessage cursorToChatMessage(Cursor c) {
        ChatMessage m = new ChatMessage();
        m.setMaster(text(c, "username"));
        m.setType(text(c, "msg_type"));
        m.setFromuser(text(c, "msg_from"));
        m.setTouser(text(c, "msg_to"));
        m.setTime(text(c, "msg_time"));
        m.setMsgState(text(c, "msg_state"));
        m.setContent(text(c, "msg_content"));
        m.setContentType(text(c, "msg_content_type"));
        m.setExtra(text(c, "msg_extra"));
        m.setClientId(text(c, "msg_client_id"));
        m.setServeId(text(c, "msg_serve_id"));
        m.setSendMsgState(text(c, "msg_send_state"));
        m.setProgress(text(c, "msg_progress"));
        m.setPrompt(text(c, "msg_prompt"));
        m.setHintState(text(c, "msg_hint_state"));
        m.setFromusernick(text(c, "msg_from_nick"));
        m.setFromuserremark(text(c, "msg_from_remark"));
        m.setTousernick(text(c, "msg_to_nick"));
        m.setTouserremark(text(c, "msg_to_remark"));
        m.setAvatar(text(c, "msg_avatar"));
        m.setUserIcon(text(c, "msg_user_icon"));
        m.setNickname(text(c, "msg_nickname"));
        m.setUsername(text(c, "msg_username"));
        m.setUrl(text(c, "msg_url"));
        m.setThumbnailUrl(text(c, "msg_thumbnail_url"));
        m.setRedOpenState(text(c, "msg_red_open_state"));
        m.setRedReceiveState(text(c, "msg_red_receive_state"));
        m.setState(text(c, "msg_msg_state"));
        m.setMsgFrom(text(c, "msg_from_flag"));
        int i = c.getColumnIndex("msg_upprogress");
        m.setUpprogress(i < 0 ? 0 : c.getFloat(i));
        i = c.getColumnIndex("msg_unread_count");
        m.setUnreadCount(i < 0 ? 0 : c.getInt(i));
        return m;
    }
}
