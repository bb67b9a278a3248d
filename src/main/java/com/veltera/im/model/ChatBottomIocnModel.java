package com.veltera.im.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;

/**
 * One entry of the chat "+" panel: its name (also the click key) and icon.
 */
public class ChatBottomIocnModel extends BaseObservable {
    private String name;
    private Bitmap bitmap;

    public ChatBottomIocnModel(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public Bitmap getBitmap() {
        return bitmap;
    }
}
