/*
 * A Parcelable holder for one picture path, built through Builder and passed between activities
 * inside intent extras.
 */
package com.media.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册/图片浏览的一项
 */
public class ImageModel implements Parcelable {

    private final String path;

    /**
     * Only Builder can call this, so new instances come from build() or from a parcel.
     */
    private ImageModel(Builder builder) {
        path = builder.path;
    }

    protected ImageModel(Parcel in) {
        // Reads the single string that writeToParcel writes; any new field must be written and
        // read in the same order.
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public static class Builder {
        private String path;

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public ImageModel build() {
            return new ImageModel(this);
        }
    }
}
