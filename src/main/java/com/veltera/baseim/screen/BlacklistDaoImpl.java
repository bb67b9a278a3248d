/*
 * Stores and looks up blacklist entries in the blacklist_user table, whose rows hold a master id
 * and a user id. Each method opens a database handle from this instance's UserDBHelper, runs one
 * statement, closes any cursor and then closes the handle, so no connection outlives a call. The
 * methods are synchronized on the instance, which orders calls made through one object but not
 * calls made through a second instance.
 */
package com.veltera.baseim.screen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class BlacklistDaoImpl implements UserDao {
    UserDBHelper dbHelper;

    public BlacklistDaoImpl(Context context) {
        dbHelper = new UserDBHelper(context);
    }


    @Override
    public synchronized void insertThread(User thread) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("master", thread.master);//用户id
        cv.put("user_id", thread.userId);

        // This method does not look for an existing pair first; isExists answers that question.
        db.insert("blacklist_user", null, cv);
        db.close();
    }

    @Override
    public synchronized void deleteThread(String master, String userId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] args = {master, userId};
        String smartWhere = "master = ? and user_id = ?";
        // Removes every row matching both ids, so all duplicate rows for one pair go in one call.
        db.delete("blacklist_user", smartWhere, args);
        db.close();
    }

    @Override
    public synchronized void updateThread(String master, String userId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("master", master);
        cv.put("user_id", userId);

        String[] args = {master, userId};
        String smartWhere = "master = ? and user_id = ? ";
        db.update("blacklist_user", cv, smartWhere, args);
        db.close();
    }

    @Override
    public synchronized void updateThread(String master, String userId, String value) {

    }

    @Override
    public synchronized List<User> queryThread(String master, String userId) {
        List<User> threadList = new ArrayList<User>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String smartWhere = "master = ?  and user_id = ?";
        String[] args = {master, userId};
        // Returns an empty list when nothing matches and one User per row, so a duplicated pair
        // appears more than once.
        Cursor cursor = db.query("blacklist_user", null, smartWhere, args, null, null, null);
        while (cursor.moveToNext()) {
            User x = new User();
            x.master = cursor.getString(cursor.getColumnIndex("master"));
            x.userId = cursor.getString(cursor.getColumnIndex("user_id"));
            threadList.add(x);
        }
        cursor.close();
        db.close();
        return threadList;
    }

    @Override
    public synchronized List<User> queryThreadAll(String master) {
        List<User> threadList = new ArrayList<User>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Filters on master alone, giving every user id stored for that owner.
        Cursor cursor = db.query("blacklist_user", null, "master = ?", new String[]{master}, null, null, null);
        while (cursor.moveToNext()) {
            User x = new User();
            x.master = cursor.getString(cursor.getColumnIndex("master"));
            x.userId = cursor.getString(cursor.getColumnIndex("user_id"));
            threadList.add(x);
        }

        cursor.close();
        db.close();

        return threadList;
    }

    @Override
    public synchronized boolean isExists(String master, String userId) {
        boolean has = false;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String smartWhere = "master = ? and user_id = ?";
        String[] args = {master, userId};
        Cursor cursor = db.query("blacklist_user", null, smartWhere, args, null, null, null);
        // The break ends the loop at the first row, so the result is true as soon as one matching
        // row exists.
        while (cursor.moveToNext()) {
            has = true;
            break;
        }

        cursor.close();
        db.close();
        return has;
    }
}
