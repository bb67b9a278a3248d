/*
 * Draws a stack of white bars, one more than the current level, centered horizontally and rising
 * from the bottom, each wider than the one below. startRecorder clamps the level and requests a
 * redraw.
 */
package com.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Microphone level of the web voice recorder: as many bars lit as the level (0..6), drawn
 * bottom-up.
 */
public class WebVoiceRecorderView extends View {

    private static final int MAX_LEVEL = 7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLevel;

    public WebVoiceRecorderView(Context context) {
        this(context, null);
    }

    public WebVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param level getMaxAmplitude() * 7 / 0x8000, i.e. 0..6
     */
    public void startRecorder(int level) {
        // Clamped to 0..6, so 9 becomes 6 and -1 becomes 0.
        mLevel = Math.max(0, Math.min(level, MAX_LEVEL - 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The height is split into 14 slots of alternating bar and gap, so a 140 px view has 10 px
        // bars.
        float barHeight = getHeight() / (MAX_LEVEL * 2f);
        // Level 0 still draws one bar.
        for (int i = 0; i <= mLevel; i++) {
            float bottom = getHeight() - i * barHeight * 2;
            // The width grows from 2/8 of the view for the bottom bar to 8/8 for bar 6.
            float width = getWidth() * (i + 2f) / (MAX_LEVEL + 1);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect((getWidth() - width) / 2, bottom - barHeight, (getWidth() + width) / 2, bottom, mPaint);
        }
    }
}
