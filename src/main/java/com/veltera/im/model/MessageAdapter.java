package com.veltera.im.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltera.im.BR;

/**
 * Binding variable "Message" of a friend row: nickname and remarks, both two-way bound.
 */
public class MessageAdapter extends BaseObservable {
    private String nickname;
    private String remarks;

    @Bindable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(BR.nickname);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
