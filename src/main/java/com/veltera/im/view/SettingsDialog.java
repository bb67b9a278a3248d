/*
 * A small confirm/cancel dialog built from a data-bound layout and added at a fixed 248×104 dp
 * size. Callers set the message with setTitle and can restyle the exposed button TextViews through
 * the two helpers. A registered CustomClickEvents hears the confirm tap, tagged "确认", before the
 * dialog closes.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.DialogSettingLayoutBinding;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;

public class SettingsDialog extends Dialog{

    private Context mContext;

    private DialogSettingLayoutBinding mBinding;

    private CustomClickEvents events;

    /**
     * Public handles to the bound views, so callers can pass them to setTextViewTextColor and
     * setTextViewText.
     */
    public TextView determineTextView, titleTextView, cancelTextView;

    public SettingsDialog(Context context) {
        super(context);
        mContext = context ;

        setCancelable(true);

        mBinding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.dialog_setting_layout, null));

        //确定
        determineTextView = mBinding.determine;

        //提示消息
        titleTextView = mBinding.title ;

        //取消
        cancelTextView = mBinding.cancel ;

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        mBinding.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm neither reports nor closes; cancel closes in every
                // case.
                if(events != null){
                    events.Click(v, "确认");
                    dismiss();
                }
            }
        });

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        StatusBarUtil.setWindowStatusBarColor(this);

        // dip2px converts to pixels for the current density, so the box keeps the same dp size on
        // every screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                UnitUtils.dip2px(mContext, 248),
                UnitUtils.dip2px(mContext, 104));
        addContentView(mBinding.getRoot(), params);
    }

    //提示消息
    public void setTitle(String title){
        mBinding.title.setText(title);
    }

    public void setEvents(CustomClickEvents events){
        this.events = events;
    }

    /**
     * 设置按钮的文字颜色
     * @param tv
     * @param color
     */
    public void setTextViewTextColor(TextView tv, String color){
        if(tv != null){
            // parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException on
            // text it cannot parse.
            tv.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * 设置文字内容
     * @param tv
     * @param text
     */
    public void setTextViewText(TextView tv, String text){
        if(tv != null){
            tv.setText(text);
        }
    }
}
