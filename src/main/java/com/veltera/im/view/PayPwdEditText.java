/*
 * Builds a PIN entry from two stacked layers: a row of digit boxes at the bottom and a full-size
 * transparent EditText above it that receives the taps and keyboard input. A TextWatcher copies
 * the EditText's text into the boxes one character per box. It calls the finish listener whenever
 * the length reaches the configured count. initStyle creates the boxes and sets the length limit,
 * so the view shows nothing and never finishes until initStyle has run. setShowPwd may be called
 * before or after initStyle.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.im.utils.UnitUtils;

/**
 * Pay-password boxes: one box per digit, separated by lines. An invisible EditText on top takes
 * the input; when all digits are typed, OnTextFinishListener gets them. initStyle must be called
 * before use.
 */
public class PayPwdEditText extends RelativeLayout {
    /**
     * The only real input. The boxes are display-only.
     */
    private EditText mEditText;
    private LinearLayout mBoxLayout;
    /**
     * Null until initStyle runs. showDigits and setShowPwd check for null so they do nothing
     * before that.
     */
    private TextView[] mTextViews;
    /**
     * Zero before initStyle. The watcher treats zero as meaning no finish can happen.
     */
    private int mPwdLength;
    /**
     * Remembered so that initStyle can apply a masking choice made before the boxes existed.
     */
    private boolean mShowPwd;
    private OnTextFinishListener mListener;

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBoxLayout = new LinearLayout(context);
        mBoxLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Added first so it lies underneath. The EditText added next covers it and gets every
        // touch.
        addView(mBoxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background, a hidden cursor and no long click keep the EditText
        // invisible and free of selection menus while it still takes input.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s.toString());
                // Fires each time the text reaches the full length, so clearing and typing again
                // triggers it once more. Example: with 6 boxes, the sixth digit sends all six
                // digits.
                if (mListener != null && mPwdLength > 0 && s.length() == mPwdLength) {
                    mListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * bgDrawableRes: frame of the boxes; splitLineWidth in dp; colours are resource ids;
     * pwdTextSize in sp.
     */
    public void initStyle(int bgDrawableRes, int pwdLength, float splitLineWidth, int splitLineColorRes,
                          int pwdColorRes, int pwdTextSize) {
        Context context = getContext();
        mPwdLength = pwdLength;
        mBoxLayout.setBackgroundResource(bgDrawableRes);
        // Clears earlier boxes, so calling initStyle again rebuilds the row with the new length
        // and style.
        mBoxLayout.removeAllViews();
        mTextViews = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            // A divider goes before every box except the first. Six boxes therefore get five
            // lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, splitLineColorRes));
                mBoxLayout.addView(line, new LinearLayout.LayoutParams(
                        UnitUtils.dip2px(context, splitLineWidth), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(context, pwdColorRes));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdTextSize);
            // Zero width with weight 1 shares the width left after the dividers equally among the
            // boxes.
            mBoxLayout.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTextViews[i] = box;
        }
        // Caps input at pwdLength, so the text can reach that length but not pass it.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        // Applies any masking choice stored before the boxes existed.
        setShowPwd(mShowPwd);
        // Re-shows any text already typed, for example when the style is applied again.
        showDigits(mEditText.getText().toString());
    }

    /**
     * true shows dots instead of the digits.
     */
    public void setShowPwd(boolean showPwd) {
        mShowPwd = showPwd;
        if (mTextViews != null) {
            for (TextView box : mTextViews) {
                // A null transformation shows the digit itself. The password transformation shows
                // it as a dot.
                box.setTransformationMethod(showPwd ? PasswordTransformationMethod.getInstance() : null);
            }
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mListener = listener;
    }

    public void clearText() {
        // Empty text runs the watcher, which blanks every box. Length zero never fires the finish
        // listener.
        mEditText.setText("");
    }

    private void showDigits(String text) {
        if (mTextViews == null) {
            return;
        }
        for (int i = 0; i < mTextViews.length; i++) {
            // Boxes past the end of the text are blanked, so deleting a digit empties its box.
            mTextViews[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }
}
