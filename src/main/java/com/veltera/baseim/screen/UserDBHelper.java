package com.veltera.baseim.screen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local user lists: blocked users (BlacklistDaoImpl) and burn-after-read users (DestoryDaoImpl),
 * each a table of (master, user_id) pairs.
 */
public class UserDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "im_user.db";
    private static final int DB_VERSION = 1;

    public UserDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE blacklist_user (_id INTEGER PRIMARY KEY AUTOINCREMENT, master TEXT, user_id TEXT)");
        db.execSQL("CREATE TABLE destroy_user (_id INTEGER PRIMARY KEY AUTOINCREMENT, master TEXT, user_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
