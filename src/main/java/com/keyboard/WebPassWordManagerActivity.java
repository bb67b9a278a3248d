/*
 * Takes a six-digit payment password from a numeric, masked EditText and the system keyboard. A
 * length filter stops input at LENGTH. A text watcher returns the text as "number" as soon as it
 * is exactly that long, then closes the activity.
 */
package com.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码：系统数字键盘输入。输满 6 位后以 RESULT_OK 返回 "number"
 */
public class WebPassWordManagerActivity extends Activity {

    private static final int LENGTH = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText("请输入支付密码");
        root.addView(title);
        final EditText password = new EditText(this);
        // The number class with the password variation masks the digits and asks for a numeric
        // keyboard.
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps typed or pasted text at six characters, so the length check in the watcher can
        // match rather than be skipped over.
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        password.setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        root.addView(password, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, but only the edit that brings the text to exactly six
                // characters returns it.
                if (s.length() == LENGTH) {
                    setResult(RESULT_OK, new Intent().putExtra("number", s.toString()));
                    finish();
                }
            }
        });
    }
}
