/*
 * Keeps at most one ProgressDialog per Context in a static WeakHashMap and reuses it with the new
 * message when shown again. Keys are weak and dialogs sit behind WeakReference, so the map does
 * not keep a screen or its dialog alive. Hiding removes the entry and dismisses the dialog if it
 * is still showing.
 */
package com.baselibrary.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per screen: show and hide are keyed by the Context that shows it.
 */
public class LoadingManager {

    private static final Map<Context, WeakReference<ProgressDialog>> sDialogs = new WeakHashMap<>();

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, "加载中...");
    }

    public static void showLoadingDialog(Context context, String msg) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        WeakReference<ProgressDialog> ref = sDialogs.get(context);
        // The weak reference may already be cleared, in which case a new dialog is built and
        // stored.
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            sDialogs.put(context, new WeakReference<>(dialog));
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    public static void hideLoadingDialog(Context context) {
        // Removing rather than reading means the next show for this Context builds a fresh dialog.
        WeakReference<ProgressDialog> ref = sDialogs.remove(context);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
