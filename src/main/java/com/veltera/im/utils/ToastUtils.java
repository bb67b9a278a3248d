package com.veltera.im.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.veltera.im.application.ImApplication;

/**
 * Short toasts, safe to call from any thread.
 */
public class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        showShort(ImApplication.mContext, msg);
    }

    public static void showShort(final Context context, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
