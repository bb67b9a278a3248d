/*
 * A vertical index strip that draws one entry per row and turns touches into the entry under the
 * finger. Data arrives through setSortData or setdataUseList, which also resize the view to fit.
 * onDraw spaces the rows evenly. dispatchTouchEvent maps y to a row, updates choose, notifies the
 * listener and shows the optional bubble TextView. When isSearch is set before data is loaded, the
 * marker o is put first and drawn as the search bitmap instead of text.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 右边的SideBar
 *
 */
public class SidebarTemp extends View {
    // 触摸事件

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    private List<String> data = new ArrayList<>();

    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    /**
     * Shared marker strings: o marks the search row, and last is passed to the listener like any
     * other entry.
     */
    public static String last = "#";
    public static String o ="a";
    private TextView mTextDialog;
    private boolean isSearch = false;
    /**
     * Row height in pixels, filled lazily with 15 dp on the first setSortData call.
     */
    private int characterHeight = 0;

    /**
     * Decoded once per instance; its height also sets the extra room reserved for the search row.
     */
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sidebar_search);//拿到bitmap

    private String TAG = "SidebarTemp";

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public SidebarTemp(Context context) {
        super(context);
    }

    public SidebarTemp(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SidebarTemp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.size() == 0) return;
        // The 10 px are held back from the height. With height 310 and 10 entries, each row is 30
        // px and row 3 has its baseline at 120.
        int height = getHeight() - 10;// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        int singleHeight = height / data.size();// 获取每一个字母的高度

        for (int i = 0; i < data.size(); i++) {

            // Only the first row can be the search marker; an entry equal to o anywhere else is
            // drawn as text.
            if(i==0&&data.get(i).equals(o)){
                //计算中心点位置
                float xPos = width / 2 - paint.measureText(data.get(i)) / 2;
                Paint p = new Paint();

                p.setColor(getResources().getColor(R.color.title_color));

                int c = UnitUtils.dip2px(ImApplication.mContext, 11);

                // The icon is drawn at half the x a glyph would use and half a bitmap height from
                // the top, independent of singleHeight.
                canvas.drawBitmap(bitmap, xPos/2, bitmap.getHeight()/2, p);
                p.reset();
            }else {
                //创建画笔
                paint.setColor(Color.rgb(46, 46, 46));
                // 字体样式
                paint.setTypeface(Typeface.DEFAULT);
                // 抗锯齿
                paint.setAntiAlias(true);
                // 字体大小
                paint.setTextSize(UnitUtils.sp2px(ImApplication.mContext, 12));

                //计算中心点位置
                float xPos = width / 2 - paint.measureText(data.get(i)) / 2;
                float yPos = singleHeight * i + singleHeight ;
                Log.i(TAG,"choose:"+choose);
                // The selected row gets a theme-coloured circle 4 dp above the baseline, with bold
                // white text on top. paint is reset afterwards so the next row starts from
                // defaults.
                if (i == choose) {
                    paint.setColor(getResources().getColor(R.color.colorAppTheme));
                    // 选中的状态

                    int c = UnitUtils.dip2px(ImApplication.mContext, 7);
                    canvas.drawCircle(width / 2, yPos - UnitUtils.dip2px(ImApplication.mContext, 4), c, paint); // 绘制圆

                    Paint p = new Paint();
                    p.setFakeBoldText(true);
                    p.setAntiAlias(true);
                    p.setTextSize(UnitUtils.sp2px(ImApplication.mContext, 12));
                    p.setColor(getResources().getColor(R.color.white));
                    canvas.drawText(data.get(i), xPos, yPos, p);
                    p.reset();
                    paint.reset();
                } else {
                    canvas.drawText(data.get(i), xPos, yPos, paint);
                    paint.reset();
                }

            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();// 获取触摸事件,(按下，弹起，滑动等动作...)
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // 点击y坐标所占总高度的比例乘以数据个数即为点中的位置
        int c = (int) (y / getHeight() * data.size());
        switch (action) {
            // Lifting or cancelling restores the transparent background, selects the row under the
            // finger and hides the bubble.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00ffffff));
                choose = c;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundResource(R.drawable.sidebar_background_pressed);
                // Listener and bubble fire only when the finger enters a new row, so moving within
                // one row sends no repeated callbacks.
                if (oldChoose != c) {
                    if (c >= 0 && c < data.size()) {
                        if (listener != null) {
                            if(data.get(c).equals(o)){
                                listener.onTouchingLetterChanged(o);
                            }else  if(data.get(c).equals(last)){
                                listener.onTouchingLetterChanged(last);
                            }else {
                                listener.onTouchingLetterChanged(data.get(c));
                            }

                        }
                        // The bubble stays hidden for the search marker, which shows an icon
                        // rather than a letter.
                        if (mTextDialog != null&&!data.get(c).equals(o)) {
                            mTextDialog.setText(data.get(c));
                            mTextDialog.setVisibility(View.VISIBLE);
                        }

                        choose = c;
                        invalidate();
                    }
                }

                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * 向外公开的方法
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }


    //设置高亮
    public void setChoose(String word) {
        // The first matching entry wins; a word not in the list leaves the current highlight
        // unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (word.equals(data.get(i))) {
                choose = i;
                invalidate();
                break;
            }
        }
    }

    /**
     * Affects only the next setSortData; the current list is just redrawn.
     */
    public void isSearch(boolean search) {
        this.isSearch = search;
        invalidate();
    }

    //设置数据
    public void setSortData(List<String> data) {
        // An empty list keeps the previous data and size.
        if (data.size() == 0) return;

        ViewGroup.LayoutParams lp3 = getLayoutParams();

        if (characterHeight == 0) {
            characterHeight = UnitUtils.dip2px(ImApplication.mContext, 15);
        }
        if (isSearch) {
            // The given list itself is kept, so adding o here also inserts it into the caller's
            // list.
            this.data = data;
            this.data.add(0, o);
            // Height is one bitmap plus 15 dp per entry, marker included: three letters plus the
            // marker reserve the bitmap height plus 60 dp.
            lp3.height = bitmap.getHeight()+UnitUtils.dip2px(ImApplication.mContext,15) * this.data.size();
        } else {
            this.data = data;
            // For example, three letters with 15 dp rows reserve 45 dp.
            lp3.height = characterHeight * this.data.size();
        }

        setLayoutParams(lp3);
        //重绘字母列表
        invalidate();
    }

    public void setdataUseList(List<UserInfo> datas) {
        List<String> data_str = new ArrayList<>();
        for (UserInfo data : datas) {
            // Keeps the first character of each pinyin once, in the order the users appear,
            // without sorting; "zhang", "li", "zhao" give "z", "l".
            int index = data_str.indexOf(data.getPingin().substring(0, 1));//获取拼音首字母
            if (index == -1)
                data_str.add(data.getPingin().substring(0, 1));
        }
        setSortData(data_str);
    }
}
