/*
 * Builds its layout in code: a vertical, centered column with a ProgressBar over a TextView,
 * padded by 16 dp converted to pixels. Touching outside does not dismiss the dialog. Callers
 * change the text with updateProgress while it is open.
 */
package com.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small upload progress dialog: a spinner above a line of text ("正在上传 1/3").
 */
public class ProgressView extends Dialog {

    private final TextView mText;

    public ProgressView(Context context, int themeResId) {
        super(context, themeResId);
        // At density 2.0 this gives 32 px of padding all round and 16 px between spinner and text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mText = new TextView(context);
        mText.setPadding(0, padding / 2, 0, 0);
        layout.addView(mText);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void updateProgress(String text) {
        mText.setText(text);
    }
}
