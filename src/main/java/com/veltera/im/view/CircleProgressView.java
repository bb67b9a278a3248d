/*
 * Draws a press-and-hold ring indicator made of a gray disc, a white inner disc and an arc whose
 * sweep grows while the view is held. Touching down enlarges the outer disc and shrinks the inner
 * one. A Handler loop then advances the arc by 0.36 degrees every upDataTime milliseconds.
 * Lifting, cancelling or completing a full turn posts the stop message, which restores the radii
 * and clears the arc. The drawing size is fixed at 100 dp rather than taken from the measured
 * view.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;

public class CircleProgressView extends View {

    private static final String TAG = "CircleProgressView";

    private int width;
    private Context context;

    private float maxRadius = 0;
    private float minRadius = 0;
    private float maxTime = 10;
    private long upDataTime = 10;//每次刷新时间
    private float progress = 0;//进度条

    private Paint maxPaint;
    private Paint minPaint;
    private Paint arcPaint;
    /**
     * This is the arc's stroke width in pixels; the arc rectangle is inset by half of it so the
     * stroke stays inside the 100 dp square.
     */
    private float borderWidth = 20;

    /**
     * These are the message codes for the Handler loop: start enlarges the discs, updata advances
     * the arc, and stop resets everything.
     */
    private final int what_start = 100;
    private final int what_updata = 200;
    private final int what_stop = 300;

    public CircleProgressView(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircleProgress(canvas);
    }

    private void drawCircleProgress(Canvas canvas) {
        // With integer math, a width of 300 px gives resting radii of 150*3/4 = 112 and 150*2/4 =
        // 75. The zero checks fill these in only on the first draw, and after that the Handler
        // sets them.
        width = CommonUtil.dip2px(context, 100);
        if (maxRadius == 0) {
            maxRadius = width / 2 * 3 / 4;
        }
        if (minRadius == 0) {
            minRadius = width / 2 * 2 / 4;
        }
        //圆
        maxPaint = new Paint();
        maxPaint.setColor(context.getResources().getColor(R.color.grayDark));
        maxPaint.setStyle(Paint.Style.FILL);
        maxPaint.setAntiAlias(true);
        canvas.drawCircle(width / 2, width / 2, maxRadius, maxPaint);
        //内圆
        minPaint = new Paint();
        minPaint.setColor(context.getResources().getColor(R.color.grayDark));
        minPaint.setStyle(Paint.Style.FILL);
        minPaint.setAntiAlias(true);
        // This second setColor overrides the first, so the inner disc is white.
        minPaint.setColor(context.getResources().getColor(R.color.white));
        canvas.drawCircle(width / 2, width / 2, minRadius, minPaint);
        //进度条

        arcPaint = new Paint();
        arcPaint.setColor(context.getResources().getColor(R.color.progressColor));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(borderWidth);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);


        // The sweep starts at 0 degrees, the 3 o'clock position, and runs clockwise by progress
        // degrees.
        canvas.drawArc(new RectF(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, width - borderWidth / 2), 0, progress, false, arcPaint);


    }


    public void maxTime(float time) {
        this.maxTime = time;
    }

    /**
     * This sets the sweep directly and redraws; a running Handler loop keeps adding to whatever
     * value is set here.
     */
    public void updataProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(TAG, "onTouchEvent: " + event.getAction());
        switch (event.getAction()) {
            // Returning true claims the gesture, so the view also receives the later up or cancel
            // event.
            case MotionEvent.ACTION_DOWN:
                handler.sendEmptyMessage(what_start);
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pending update messages are removed first so no step runs after the stop reset.
                handler.removeMessages(what_updata);
                handler.sendEmptyMessage(what_stop);
                return true;
            default:
                break;
        }
        return false;
    }


    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case what_start:
                    // In the pressed state, with width 300 px, the outer radius becomes 150 and
                    // the inner radius becomes 150*1/4 = 37.
                    maxRadius = width / 2;
                    minRadius = width / 2 * 1 / 4;
                    handler.sendEmptyMessageDelayed(what_updata, upDataTime);
                    break;
                case what_updata:
                    // The loop continues while progress is at most 360, which takes about 1000
                    // steps of 0.36 degrees. At 10 ms per step that is roughly 10 seconds or more
                    // before the loop stops itself.
                    if (progress <= 360) {
                        progress += 0.36;
                        handler.sendEmptyMessageDelayed(what_updata, upDataTime);
                        invalidate();
                    } else {
                        handler.removeMessages(what_updata);
                        handler.sendEmptyMessage(what_stop);
                    }
                    break;
                case what_stop:
                    maxRadius = width / 2 * 3 / 4;
                    minRadius = width / 2 * 2 / 4;
                    progress = 0;
                    invalidate();
                    break;
            }
        }
    };

}
