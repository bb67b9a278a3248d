/*
 * Queries MediaStore's external image and video tables for file path, width, height and, for
 * videos, duration, sorted by date added descending. Each row is wrapped in an ImageModel tagged
 * "image" or "video".
 */
package com.veltera.im.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's pictures and videos from MediaStore, newest first.
 */
public class Utils {

    public static ArrayList<ImageModel> getImages(Context context) {
        ArrayList<ImageModel> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty list rather than an exception.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            // Columns are read by their position in the projection: 0 path, 1 width, 2 height.
            // Rows without a path are skipped.
            String path = cursor.getString(0);
            if (path != null) {
                list.add(new ImageModel("image", path, cursor.getInt(1), cursor.getInt(2), 0));
            }
        }
        cursor.close();
        return list;
    }

    public static ArrayList<ImageModel> getVideos(Context context) {
        ArrayList<ImageModel> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
                        MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null) {
                // Column 3 is the duration, stored as the item's length in ms.
                list.add(new ImageModel("video", path, cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)));
            }
        }
        cursor.close();
        return list;
    }
}
