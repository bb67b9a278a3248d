/*
 * A mutable row filled field by field through setters. The avatar URL, name, time and amount are
 * all kept as text, so whoever calls the setters must format the amount and time.
 */
package com.veltera.im.model;

/**
 * One row of a red packet's receiver list (HongBaoDetailsActivity); best marks the luckiest draw.
 */
public class HongbaoReceive {
    private String avatarURL;
    private String name;
    private String receiveTime;
    private String receiveAmount;
    /**
     * Set on each row separately; nothing here limits the flag to a single row.
     */
    private boolean best;

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }
}
