/*
 * Keeps three on/off switches for each pair of owner and friend in the chat_setting table and
 * announces every change. Reads return an entity even when no row exists. Writes upsert one
 * column, then re-read the full row so the posted event carries all three switches. All database
 * methods lock the singleton, and each opens and closes its own database handle.
 */
package com.veltera.baseim.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.utils.ChatDBHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-conversation switches (shield, destroy, screenshot) of table chat_setting. Each update
 * posts a sticky MainMessage "ChatSetting" with the updated entity as JSON.
 */
public class ChatSettingManager {

    private static ChatSettingManager sInstance;

    private final ChatDBHelper mHelper;

    private ChatSettingManager() {
        mHelper = new ChatDBHelper(BaseApplication.getInstance());
    }

    /**
     * Synchronized on the class so concurrent first calls create only one manager and one helper.
     */
    public static synchronized ChatSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new ChatSettingManager();
        }
        return sInstance;
    }

    /**
     * Never null: without a stored row, a default entity with every switch off.
     */
    public synchronized ChatSettingEntity query(String master, String friend) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // A null column list selects every column, which toEntity then reads by name.
        Cursor cursor = db.query("chat_setting", null, "username=? AND friend=?", new String[]{master, friend},
                null, null, null);
        ChatSettingEntity entity;
        // If the pair were stored more than once, only the first row returned would be used.
        if (cursor.moveToFirst()) {
            entity = toEntity(cursor);
        } else {
            entity = new ChatSettingEntity();
            entity.setUsername(master);
            entity.setFriend(friend);
        }
        cursor.close();
        db.close();
        return entity;
    }

    /**
     * Only stored rows of master are returned; a friend whose switches were never changed is
     * absent here, although query would give a default for it.
     */
    public synchronized List<ChatSettingEntity> queryAll(String master) {
        List<ChatSettingEntity> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.query("chat_setting", null, "username=?", new String[]{master}, null, null, null);
        while (cursor.moveToNext()) {
            list.add(toEntity(cursor));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Each of these three methods writes a single column and leaves the pair's other switches as
     * stored.
     */
    public void updateShieldMsg(String master, String friend, boolean shield) {
        update(master, friend, "shield", shield);
    }

    public void updateDestroyMsg(String master, String friend, boolean destroy) {
        update(master, friend, "destroy", destroy);
    }

    public void updateScreenShot(String master, String friend, boolean screenshot) {
        update(master, friend, "screenshot", screenshot);
    }

    /**
     * Stores value as 1 or 0. When update matches 0 rows, the pair has no row yet, so one is
     * inserted with the keys added; e.g. a first updateShieldMsg(a, b, true) inserts {shield:1,
     * username:a, friend:b}. The lock is reentrant, so the nested query call runs inside it.
     */
    private synchronized void update(String master, String friend, String column, boolean value) {
        ContentValues cv = new ContentValues();
        cv.put(column, value ? 1 : 0);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        if (db.update("chat_setting", cv, "username=? AND friend=?", new String[]{master, friend}) == 0) {
            cv.put("username", master);
            cv.put("friend", friend);
            db.insert("chat_setting", null, cv);
        }
        db.close();
        MainMessage message = new MainMessage();
        message.setKey("ChatSetting");
        // The row is re-read after the write handle is closed, so the event holds the stored state
        // of all three switches, not only the changed one.
        message.setValue(message.toJson(query(master, friend)));
        // Sticky, so a subscriber that registers later still receives the most recent ChatSetting
        // message.
        EventBus.getDefault().postSticky(message);
    }

    private static ChatSettingEntity toEntity(Cursor c) {
        ChatSettingEntity entity = new ChatSettingEntity();
        entity.setUsername(c.getString(c.getColumnIndex("username")));
        entity.setFriend(c.getString(c.getColumnIndex("friend")));
        // Any stored value other than 1 reads as off, which matches the 1/0 that update writes.
        entity.setShield(c.getInt(c.getColumnIndex("shield")) == 1);
        entity.setDestroy(c.getInt(c.getColumnIndex("destroy")) == 1);
        entity.setScreenshot(c.getInt(c.getColumnIndex("screenshot")) == 1);
        return entity;
    }
}
