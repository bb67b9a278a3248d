/*
 * Builds a payment-password screen in code: a title, a row of dots and a three-column grid of
 * buttons made from KEYS. All buttons share one click handler, which reads the key from the
 * button's tag. Digits collect in mNumber up to LENGTH. The sixth digit returns them to the caller
 * as "number" and closes the activity.
 */
package com.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码：自带数字键盘。输满 6 位后以 RESULT_OK 返回 "number"
 */
public class NumberKeyboardActivity extends Activity implements View.OnClickListener {

    private static final int LENGTH = 6;
    /**
     * The empty key fills the bottom-left cell and is disabled below, so it never reaches onClick.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private final StringBuilder mNumber = new StringBuilder();
    private TextView mDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        TextView title = new TextView(this);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        mDots = new TextView(this);
        mDots.setGravity(Gravity.CENTER);
        mDots.setTextSize(30);
        root.addView(mDots);
        GridLayout keyboard = new GridLayout(this);
        keyboard.setColumnCount(3);
        for (String key : KEYS) {
            Button button = new Button(this);
            button.setText(key);
            button.setTag(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Weight 1 in an undefined column spreads the three buttons evenly across the width.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            keyboard.addView(button, params);
        }
        root.addView(keyboard);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        if ("删除".equals(key)) {
            if (mNumber.length() > 0) {
                mNumber.deleteCharAt(mNumber.length() - 1);
            }
        } else if (mNumber.length() < LENGTH) {
            mNumber.append(key);
        }
        // Shows one dot per digit: a new char array is all '\0', and each of those becomes a dot,
        // so 3 digits show three dots.
        mDots.setText(new String(new char[mNumber.length()]).replace('\0', '●'));
        // Checked after every key, so the sixth digit finishes at once; a delete only shortens the
        // entry and never gets here.
        if (mNumber.length() == LENGTH) {
            setResult(RESULT_OK, new Intent().putExtra("number", mNumber.toString()));
            finish();
        }
    }
}
