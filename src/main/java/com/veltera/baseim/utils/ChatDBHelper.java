/*
 * Creates the chat database on first open: three message tables built from one shared column list,
 * an index on chat_history, and the per-conversation settings table.
 */
package com.veltera.baseim.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat database. chat_history holds every message, chat_recent the last message of each
 * conversation with its unread count, chat_collect the favourites; the three share one column
 * set, so IMChatManager.cursorToChatMessage reads any of them. chat_setting holds the
 * per-conversation switches.
 */
public class ChatDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "im_chat.db";
    private static final int DB_VERSION = 1;

    /**
     * Every column is TEXT except the REAL upload progress and the unread count, which is 0 when
     * an insert leaves it out.
     */
    private static final String MESSAGE_COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT,"
            + " msg_type TEXT, msg_from TEXT, msg_to TEXT, msg_time TEXT, msg_state TEXT, msg_content TEXT,"
            + " msg_content_type TEXT, msg_extra TEXT, msg_client_id TEXT, msg_serve_id TEXT, msg_send_state TEXT,"
            + " msg_progress TEXT, msg_prompt TEXT, msg_hint_state TEXT, msg_from_nick TEXT, msg_from_remark TEXT,"
            + " msg_to_nick TEXT, msg_to_remark TEXT, msg_avatar TEXT, msg_user_icon TEXT, msg_nickname TEXT,"
            + " msg_username TEXT, msg_url TEXT, msg_thumbnail_url TEXT, msg_red_open_state TEXT,"
            + " msg_red_receive_state TEXT, msg_msg_state TEXT, msg_from_flag TEXT, msg_upprogress REAL,"
            + " msg_unread_count INTEGER DEFAULT 0)";

    public ChatDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE chat_history " + MESSAGE_COLUMNS);
        db.execSQL("CREATE TABLE chat_recent " + MESSAGE_COLUMNS);
        db.execSQL("CREATE TABLE chat_collect " + MESSAGE_COLUMNS);
        // Serves lookups of one user's message by its client id in chat_history; the other message
        // tables have no such index.
        db.execSQL("CREATE INDEX chat_history_client ON chat_history (username, msg_client_id)");
        // The switches are stored as 0/1 integers and are off by default. UNIQUE allows one row
        // per (username, friend), so a second plain insert for the same pair fails with a
        // constraint error.
        db.execSQL("CREATE TABLE chat_setting (username TEXT, friend TEXT, shield INTEGER DEFAULT 0,"
                + " destroy INTEGER DEFAULT 0, screenshot INTEGER DEFAULT 0, UNIQUE (username, friend))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
