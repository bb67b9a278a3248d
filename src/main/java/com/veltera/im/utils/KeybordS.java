/*
 * Detects the soft keyboard by comparing successive heights of the activity's visible window frame
 * on each global layout pass, and offers static helpers to hide the keyboard and to measure the
 * navigation bar. The first layout pass only records a baseline height. Later passes report a show
 * when the frame shrank by more than the threshold and a hide when it grew by more than it, and
 * then move the baseline to the new height. A listener can be set at any time, since each pass
 * reads the field afresh.
 */
package com.veltera.im.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers. An instance watches an activity's visible window frame and reports the
 * keyboard opening (with its height) and closing.
 */
public class KeybordS {
    /** The frame must shrink or grow by more than this (px) to count as the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public int screenHeight;
    /**
     * Last accepted frame height; 0 means no layout pass has been seen yet, so the next pass only
     * seeds it.
     */
    private int visibleHeight;
    private KeyboardChangeListener listener;

    public interface KeyboardChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    public KeybordS(Context activity) {
        final View decorView = ((Activity) activity).getWindow().getDecorView();
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // Example: baseline 1800, frame now 1000, so 800 > 200, show(800) fires and the
                // baseline becomes 1000; a change such as 1800 to 1700 is ignored and keeps the
                // old baseline.
                if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.onKeyboardShow(visibleHeight - height);
                    }
                    // The baseline moves even with no listener, so changes that happen before one
                    // is set are not reported later.
                    visibleHeight = height;
                } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.onKeyboardHide();
                    }
                    visibleHeight = height;
                }
            }
        });
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    public static void hideInput(Context activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token; with no focused view the decor view's token is used
        // instead.
        View view = ((Activity) activity).getCurrentFocus();
        if (view == null) {
            view = ((Activity) activity).getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Looks up the framework's own boolean resource by name; id 0 means no such resource, so
        // the answer is false.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }

    /**
     * Height (px) of the on-screen navigation keys: real display height minus the usable height.
     */
    public static int getVirtualBarHeigh(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // Example: real height 2340, usable height 2214, so the result is 126.
        return real.heightPixels - usable.heightPixels;
    }
}
