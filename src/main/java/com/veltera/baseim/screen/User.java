package com.veltera.baseim.screen;

/**
 * One (master, userId) pair of a UserDao table.
 */
public class User {
    public String master;
    public String userId;
}
