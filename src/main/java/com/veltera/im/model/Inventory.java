package com.veltera.im.model;

/**
 * Row type of the list demo in TestMain2Activity (only declared there).
 */
public class Inventory {
}
