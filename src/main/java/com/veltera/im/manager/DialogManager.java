/*
 * Shows a confirm prompt whose message is the title of a new SettingsDialog, and wires each button
 * to dismiss the dialog and then call the given listener.
 */
package com.veltera.im.manager;

import android.content.Context;
import android.view.View;

import com.veltera.im.view.SettingsDialog;

/**
 * Two-button confirm dialogs built on SettingsDialog (left = its cancel button, right = its
 * confirm button). Either button closes the dialog before reporting.
 */
public class DialogManager {

    /**
     * Implemented by callers to learn which button was tapped; neither method receives the dialog.
     */
    public interface Listener {
        void onItemLeft();

        void onItemRight();
    }

    public static void ShowConfirmDialog(Context context, String message, Listener listener) {
        // Supplies fixed Chinese labels for the cancel and confirm buttons.
        ShowConfirmDialog(context, message, "取消", "确定", listener);
    }

    /**
     * An empty leftText hides the left button, leaving a single acknowledge button.
     */
    public static void ShowConfirmDialog(Context context, String message, String leftText, String rightText,
                                         final Listener listener) {
        final SettingsDialog dialog = new SettingsDialog(context);
        dialog.setTitle(message);
        // A null leftText is treated like an empty one.
        if (leftText == null || leftText.length() == 0) {
            dialog.cancelTextView.setVisibility(View.GONE);
        } else {
            dialog.cancelTextView.setText(leftText);
        }
        dialog.determineTextView.setText(rightText);
        dialog.cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null listener is allowed, and the button then only closes the dialog.
                if (listener != null) {
                    listener.onItemLeft();
                }
            }
        });
        dialog.determineTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemRight();
                }
            }
        });
        // Shown only after both click listeners are set, so no tap reaches an unwired button.
        dialog.show();
    }
}
