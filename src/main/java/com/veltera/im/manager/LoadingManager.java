/*
 * Keeps at most one non-cancelable ProgressDialog per Context in a static map of weak references.
 * Repeated show calls reuse that dialog and only change its text. showLoadingDialog moves to the
 * UI thread when an Activity calls it from another thread, skips finishing activities, and creates
 * the dialog on first use. hideLoadingDialog drops the map entry and dismisses the dialog if it is
 * still showing.
 */
package com.veltera.im.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One modal loading dialog per screen; showing again only updates its message.
 */
public class LoadingManager {
    /**
     * Weak keys and weak dialog values let a destroyed screen and its dialog be collected even
     * when hide is never called.
     */
    private static final Map<Context, WeakReference<ProgressDialog>> dialogs = new WeakHashMap<>();

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, null);
    }

    /**
     * A null msg shows the default "加载中...".
     */
    public static void showLoadingDialog(final Context context, final String msg) {
        // QRCodeActivity shows it from its worker thread: the dialog is made on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper() && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog(context, msg);
                }
            });
            // Returning here keeps the dialog from also being built on the calling thread. The
            // posted call repeats every check on the UI thread.
            return;
        }
        // A finishing Activity gets no new dialog, because showing a window for it could fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        WeakReference<ProgressDialog> ref = dialogs.get(context);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialogs.put(context, new WeakReference<>(dialog));
        }
        dialog.setMessage(msg == null ? "加载中..." : msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideLoadingDialog(Context context) {
        // The entry is removed, not just read, so the next show for this context builds a fresh
        // dialog.
        WeakReference<ProgressDialog> ref = dialogs.remove(context);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
