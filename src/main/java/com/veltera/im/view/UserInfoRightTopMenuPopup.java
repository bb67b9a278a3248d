/*
 * A bottom-anchored action sheet for a user profile, offering blacklist, delete friend, complaint
 * and cancel. Each action button dismisses the sheet first and then reports its Chinese tag to the
 * registered CustomClickEvents. Cancel and menuView only dismiss. dismiss is overridden so the
 * sheet closes only while the owning Activity, matched by its simple class name, is the top
 * activity of the running task.
 */
package com.veltera.im.view;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewUserInfoMenuMainBinding;
import com.veltera.im.utils.StatusBarUtil;

import java.util.List;

public class UserInfoRightTopMenuPopup extends Dialog {

    View mainView;
    private ViewUserInfoMenuMainBinding mBinding;
    CustomClickEvents mCustomClickEvents ;
    private Context mContext;

    public UserInfoRightTopMenuPopup(Context context) {
        // MyMiddleDialogStyle supplies the window look; the content is then placed full width at
        // the bottom.
        super(context, R.style.MyMiddleDialogStyle);
        mContext = context ;
        mainView = LayoutInflater.from(context).inflate(R.layout.view_user_info_menu_main, null);
        mBinding = DataBindingUtil.bind(mainView);

        mBinding.addBlacklistTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The sheet closes even when no listener is set; the tap is then just dropped.
                if(mCustomClickEvents != null){
                    mCustomClickEvents.Click(v, "加入黑名单");
                }
            }
        });

        mBinding.deleteFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mCustomClickEvents != null){
                    mCustomClickEvents.Click(v, "删除好友");
                }
            }
        });

        mBinding.complaintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mCustomClickEvents != null){
                    mCustomClickEvents.Click(v, "投诉举报");
                }
            }
        });

        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Back-key cancelling is disabled, so the buttons and menuView are the ways to close the
        // sheet.
        setCancelable(false);
        StatusBarUtil.setWindowStatusBarColor(this) ;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        setContentView(mainView, params);

    }

    @Override
    public void dismiss() {

        if(mContext == null){
            return ;
        }

        // 所属界面不在前台时不关闭
        if(!isForeground(mContext, mContext.getClass().getSimpleName())){
            return ;
        }

        super.dismiss();
    }

    public void setCustomClickEvents(CustomClickEvents events){
        this.mCustomClickEvents = events;
    }

    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is examined. The match is a substring test on the short class name, so
        // "MainActivity" matches ".ui.MainActivity" and any other name that contains it.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo info : list) {
            ComponentName cpn = info.topActivity;
            if (cpn.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }
}
