package com.veltera.im.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon theme of activities and dialogs (API 21+; older devices keep theirs).
 */
public class StatusBarUtil {

    /**
     * colorRes is a colour resource id.
     */
    public static void setStatusBarColor(Context activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = ((Activity) activity).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Dark status bar icons (for light bars); returns false where the system cannot (below API 23).
     */
    public static boolean setStatusBarDarkTheme(Context activity, boolean dark) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        View decor = ((Activity) activity).getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * Content is drawn behind a transparent status bar.
     */
    public static void setTranslucentStatus(Context activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = ((Activity) activity).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Whether the root view of the content leaves room for the system bars.
     */
    public static void setRootViewFitsSystemWindows(Context activity, boolean fitSystemWindows) {
        ViewGroup content = ((Activity) activity).findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * A dialog's window gets a transparent status bar, so it does not paint over the screen's.
     */
    public static void setWindowStatusBarColor(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= 21 && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
