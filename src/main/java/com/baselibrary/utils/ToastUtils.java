/*
 * Shows toasts from any thread through the application Context, posting to the main looper when
 * called from elsewhere.
 */
package com.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Safe from any thread: off the main thread the toast is posted to the main looper.
     */
    protected static void show(Context context, final CharSequence msg, final int duration) {
        // The application context lets a toast that is posted for later avoid holding on to an
        // activity.
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, msg, duration).show();
            }
        });
    }
}
