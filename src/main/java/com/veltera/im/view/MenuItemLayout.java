/*
 * Builds a 50dp-high horizontal menu row in code, reading its icon, title and hint from the
 * standard src, text and hint attributes. The children are added in this order: an optional 22dp
 * icon, a title that takes all the spare width, the grey hint and a light arrow. This order pushes
 * the hint and the arrow to the right edge. Only the hint view is kept in a field, so setHintText
 * is the only way to change content after construction.
 */
package com.veltera.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.utils.UnitUtils;

/**
 * Menu row: optional left icon (android:src), title (android:text) and a grey hint at the right
 * end (android:hint, or setHintText), followed by an arrow. The row's own id tells clicks apart.
 */
public class MenuItemLayout extends LinearLayout {
    /** Must stay in ascending attribute-id order for obtainStyledAttributes. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};

    /**
     * Set in the constructor, so setHintText works right after the row is created.
     */
    private TextView mHintView;

    public MenuItemLayout(Context context) {
        this(context, null);
    }

    public MenuItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(UnitUtils.dip2px(context, 50));
        // The indexes 0, 1 and 2 below follow the order of ATTRS: src, text, hint. An attribute
        // that is missing from the XML gives null.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        CharSequence title = a.getText(1);
        CharSequence hint = a.getText(2);
        a.recycle();

        int padding = UnitUtils.dip2px(context, 15);
        // The 15dp default padding is used only when the XML sets no left or right padding. Any
        // horizontal padding set in the layout is kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, 0, padding, 0);
        }
        // With no src, no icon view is added, and the title starts at the left padding.
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            LayoutParams iconParams = new LayoutParams(UnitUtils.dip2px(context, 22), UnitUtils.dip2px(context, 22));
            iconParams.rightMargin = UnitUtils.dip2px(context, 12);
            addView(iconView, iconParams);
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Zero width with weight 1 makes the title take all the width the hint and the arrow leave
        // free.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mHintView = new TextView(context);
        mHintView.setText(hint);
        mHintView.setTextColor(Color.parseColor("#999999"));
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Wraps its text, so a null or empty hint takes no room and the arrow moves up beside the
        // title.
        addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The arrow is plain text with 8dp of left padding that separates it from the hint.
        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#cccccc"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setPadding(UnitUtils.dip2px(context, 8), 0, 0, 0);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHintText(String text) {
        mHintView.setText(text);
    }
}
