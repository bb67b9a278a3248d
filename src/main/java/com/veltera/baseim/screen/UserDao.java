/*
 * Declares the row operations that BlacklistDaoImpl and DestoryDaoImpl each carry out on their own
 * table, with rows matched by a master id and a user id.
 */
package com.veltera.baseim.screen;

import java.util.List;

public interface UserDao
{
	public abstract void insertThread(User thread);

	public abstract void deleteThread(String master,String userId);

	public abstract void updateThread(String master,String userId);
	public abstract void updateThread(String master,String userId, String value);

	public abstract List<User> queryThread(String master,String userId);
	
	public abstract List<User> queryThreadAll(String master);

	public abstract boolean isExists(String master,String userId);
}
