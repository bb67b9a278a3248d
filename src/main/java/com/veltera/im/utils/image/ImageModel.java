package com.veltera.im.utils.image;

/**
 * One picture or video of the IM media picker. Items are compared by identity.
 */
public class ImageModel {
    /** "image", "video" or "camera" (the take-a-photo tile). */
    public String type;
    /** Video length in ms. */
    public int duration;
    /** Marked as the item shown in the pager. */
    public boolean isCurrent;
    private String path;
    private int width;
    private int height;
    private boolean isChecked;

    public ImageModel(String type, String path, int width, int height, int duration) {
        this.type = type;
        this.path = path;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean getCurrent() {
        return isCurrent;
    }
}
