/*
 * Carries the three per-conversation switches for one (username, friend) pair. Its fields mirror
 * the columns of the chat_setting table in ChatDBHelper, whose UNIQUE key keeps one row per pair.
 */
package com.veltera.baseim.model;

import java.io.Serializable;

/**
 * Per-conversation settings of the user username with friend (a friend or a group id).
 */
public class ChatSettingEntity implements Serializable {

    /**
     * Both keys start as "" and every switch as false, which matches the table's default of 0 for
     * each switch.
     */
    private String username = "";
    private String friend = "";
    private boolean shield; // 免打扰
    private boolean destroy; // 阅后即焚
    private boolean screenshot; // 截屏通知

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFriend() {
        return friend;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public boolean getShield() {
        return shield;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

    public boolean getDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public boolean getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(boolean screenshot) {
        this.screenshot = screenshot;
    }
}
