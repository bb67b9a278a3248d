/*
 * Shows a full-width popup menu with delete, forward and cancel buttons, dimming the host
 * activity's window while it is open. The constructor inflates and binds the layout, and tapping
 * menuView dismisses the popup. The buttons report clicks only after setCustomClickEvents has been
 * called. Both show and dismiss change the window alpha first, then act only if isForeground finds
 * the host activity on top of the running task.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewCollectionOnlongPopupBinding;

import java.util.List;

public class CollectionOnLongPopup extends PopupWindow {
    private ViewCollectionOnlongPopupBinding mBinding;
    CustomClickEvents mCustomClickEvents;
    View mainView;
    private Activity mContext;

    public CollectionOnLongPopup(final Activity context) {
        mContext = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.view_collection_onlong_popup, null);
        mBinding = DataBindingUtil.bind(mainView);
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent, so only the inflated layout is drawn while outside taps can still
        // close the focusable popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mainView);
    }

    @Override
    public void dismiss() {
        // Alpha is restored before the foreground check, so the window is undimmed even when the
        // dismiss itself is skipped.
        backgroundAlpha(1f);
        if (mContext == null) {
            return;
        }
        if (!isForeground(mContext, mContext.getClass().getSimpleName())) {
            return;
        }
        super.dismiss();
    }

    public void show(View view) {
        backgroundAlpha(0.5f);
        if (mContext == null) {
            return;
        }

        if (!isForeground(mContext, mContext.getClass().getSimpleName())) {
            return;
        }

        // On API 24 and above the height is set to the space below the anchor: a 1920 px screen
        // with the anchor's visible bottom at 300 px gives a 1620 px popup reaching the screen
        // bottom.
        if (Build.VERSION.SDK_INT >= 24) {//7.0 系统适配
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int heightNow = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(heightNow);
            super.showAsDropDown(view);
        } else {
            showAsDropDown(view, 0, 0);
        }
    }

    public void backgroundAlpha(float bgAlpha) {//控制屏幕透明度
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Only 0.5 and 1 are handled; any other value leaves the window unchanged.
        if (bgAlpha == 0.5f) {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.alpha = bgAlpha; //0.0-1.0
            mContext.getWindow().setAttributes(lp);
        } else if (bgAlpha == 1f) {
            lp.alpha = bgAlpha; //0.0-1.0
            mContext.getWindow().setAttributes(lp);
        }
    }

    public void setCustomClickEvents(CustomClickEvents customClickEvents) {
        mCustomClickEvents = customClickEvents;

        // Each button passes the clicked view and a fixed text label to the handler; the popup is
        // not dismissed here.
        mBinding.deleteCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v, "删除收藏");
            }
        });

        mBinding.forwardCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v, "转发好友");
            }
        });

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v, "取消");
            }
        });

    }


    /**
     * Reads at most one running task and returns true when its top activity's short class name
     * contains className as a substring, e.g. "MainActivity" matches ".ui.MainActivity"; a null
     * context or empty name gives false.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }
}
