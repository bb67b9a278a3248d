/*
 * Keeps a per-owner list of user ids in the destroy_user table, using the same cycle as the
 * blacklist store: open a handle, run one statement, then close everything. Each instance builds
 * its own UserDBHelper in the constructor, and its methods are synchronized on that instance. As a
 * result, calls made through two instances are not ordered against each other.
 */
package com.veltera.baseim.screen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DestoryDaoImpl implements UserDao {
	UserDBHelper dbHelper;
	
	public DestoryDaoImpl(Context context) {
		dbHelper = new UserDBHelper(context);
	}

	@Override
	public synchronized void insertThread(User thread) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		ContentValues cv = new ContentValues();
        cv.put("master", thread.master);//用户id
        cv.put("user_id", thread.userId);

		// Adds the pair without checking for an existing row; isExists reports whether one is
		// already stored.
		db.insert("destroy_user", null, cv);
		db.close();
	}

	@Override
	public synchronized void deleteThread(String master, String userId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		String[] args = { master,  userId};
		String smartWhere = "master = ? and user_id = ?";
		// Deletes all rows with this exact master and user id pair, duplicates included.
		db.delete("destroy_user", smartWhere, args);
		db.close();
	}

	@Override
	public synchronized void updateThread(String master, String userId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		ContentValues cv = new ContentValues();

		String[] args = {master,  userId};
		String smartWhere = "master = ? and user_id = ? ";
		if (cv.size() > 0) {
			db.update("destroy_user", cv, smartWhere, args);
		}
		db.close();
	}

	@Override
	public synchronized void updateThread(String master, String userId,String value) {

	}

	@Override
	public synchronized List<User> queryThread(String master,String userId) {
		List<User> threadList = new ArrayList<User>();

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String smartWhere = "master = ?  and user_id = ?";
		String[] args = {master,userId};
		// Both ids are bound as arguments. The result is empty when no row matches and holds one
		// User per matching row.
		Cursor cursor = db.query("destroy_user", null, smartWhere, args, null, null,null);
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
		// Lists every user id recorded for master, in whatever order the query returns.
		Cursor cursor = db.query("destroy_user", null, "master = ?", new String[]{master}, null, null,null);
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
	public synchronized boolean isExists(String master,String userId) {
		boolean has = false;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String smartWhere = "master = ? and user_id = ?";
		String[] args = {master,userId};
		Cursor cursor = db.query("destroy_user", null, smartWhere, args, null, null,null);
		// Only the presence of a first row matters, so the loop stops after one step.
		while (cursor.moveToNext()) {
			has = true;
			break;
		}
		cursor.close();
		db.close();
		return has;
	}
}
