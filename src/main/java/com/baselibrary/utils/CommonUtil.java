package com.baselibrary.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Locale;

public class CommonUtil {

    /**
     * True for null, "" and the text "null"; any other object is not blank.
     */
    public static boolean isBlank(Object obj) {
        return obj == null || obj.equals("") || obj.equals("null");
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Some galleries answer with a file:// Uri; it is turned into the MediaStore content Uri of
     * that file so that callers can query it for MediaStore.Images.Media.DATA.
     */
    public static Uri getPictureUri(Intent data, Context context) {
        Uri uri = data.getData();
        if (uri == null || !"file".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{uri.getPath()}, null);
        if (cursor == null) {
            return uri;
        }
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        }
        cursor.close();
        return uri;
    }

    /**
     * 格式化时间 (same as com.veltera.im.activity.PluginsModule.Formatter.formatTime)
     */
    public static class Formatter {

        /**
         * 将毫秒显示成00:00形式, with hours only when there are any, e.g. 65,400 ms gives "01:05".
         */
        public static String formatTime(int timeMs) {
            int seconds = (timeMs + 500) / 1000;
            int minutes = seconds / 60;
            int hours = minutes / 60;
            String result = hours > 0 ? String.format(Locale.US, "%02d:", hours) : "";
            return result + String.format(Locale.US, "%02d:%02d", minutes % 60, seconds % 60);
        }
    }
}
