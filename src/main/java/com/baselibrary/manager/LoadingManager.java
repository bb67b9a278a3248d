package com.baselibrary.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One loading dialog per screen: show and hide are keyed by the Context that shows it.
 */
public class LoadingManager {

    private static final Map<Context, ProgressDialog> sDialogs = new HashMap<>();

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, "加载中...");
    }

    public static void showLoadingDialog(Context context, String msg) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ProgressDialog dialog = sDialogs.get(context);
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            sDialogs.put(context, dialog);
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    public static void hideLoadingDialog(Context context) {
        ProgressDialog dialog = sDialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
