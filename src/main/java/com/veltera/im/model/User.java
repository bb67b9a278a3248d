package com.veltera.im.model;

/**
 * Member row type of GroupUserListActivity (only declared there).
 */
public class User {
}
