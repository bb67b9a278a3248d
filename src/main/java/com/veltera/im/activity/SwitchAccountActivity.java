/*
 * Shows the signed-in account from ImApplication.userInfo and one stored earlier account read from
 * ImSharedPreferences. Tapping the stored-account row has two outcomes. With no stored account,
 * the session is torn down and login opens. Otherwise a SettingsDialog asks for confirmation, and
 * this activity receives the answer through Click. On confirmation the session is torn down, the
 * two accounts swap places, and MainActivity restarts in a fresh task.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySwitchAccountLayoutBinding;
import com.veltera.im.service.AVChatService;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.view.SettingsDialog;

/**
 * des:切换账户
 */

public class SwitchAccountActivity extends FitterBaseActivity implements CustomClickEvents{
    private ActivitySwitchAccountLayoutBinding mBinding;
    /**
     * Read once in onCreate and used later by both the row's click listener and Click, so the
     * value seen there is the one loaded when the screen opened.
     */
    private UserInfo history;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_account_layout);

        // Null when no earlier account is stored, which decides both what the row shows and what
        // tapping it does.
        history = ImSharedPreferences.getHistoryUserInfo();

        // Guards the current-account views, so a missing user leaves them at their layout
        // defaults.
        if(ImApplication.userInfo != null){
            GlideLoader.LoderAvatar(this,ImApplication.userInfo.getIcon(),mBinding.currentAccountIcon,100);
            mBinding.currentAccount.setText(ImApplication.userInfo.getPhone());
        }


        // With no stored account the row keeps its layout defaults, and tapping it leads to the
        // login branch below.
        if (history != null){
            GlideLoader.LoderAvatar(this,history.getIcon(),mBinding.historyAccountIcon,100);
            mBinding.historyAccount.setText(history.getPhone());
        }

        mBinding.historyAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(history == null) {
                    //清空缓存
                    MsgCache.get(ImApplication.mContext).clear();
                    // The cache is cleared and the socket service, call service, Agora client and
                    // message polling are all stopped before login opens, so nothing from the
                    // current session keeps running.
                    stopService(new Intent(ImApplication.mContext, ImSocketService.class));
                    stopService(new Intent(ImApplication.mContext, AVChatService.class));
                    ImApplication.getmAgoraAPI().stop();
                    ImApplication.messageCenterManager.stopPolling();
                    Intent intent = new Intent(SwitchAccountActivity.this,LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops this activity and the whole back
                    // stack, so Back from the new screen cannot return to the old session's
                    // screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    SettingsDialog dialog = new SettingsDialog(SwitchAccountActivity.this);
                    dialog.setTitle("是否切换账户");
                    // The dialog reports the pressed button through Click(View, String) on this
                    // activity.
                    dialog.setEvents(SwitchAccountActivity.this);
                    dialog.show();
                }
            }
        });

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    /**
     * Acts only when the dialog's message is exactly "确认". Any other button text is ignored and
     * the screen stays as it is.
     */
    @Override
    public void Click(View v, String msg) {
        if (msg.equals("确认")){
            //清空缓存
            MsgCache.get(ImApplication.mContext).clear();
            stopService(new Intent(ImApplication.mContext, ImSocketService.class));
            stopService(new Intent(ImApplication.mContext, AVChatService.class));
            ImApplication.getmAgoraAPI().stop();
            // The Agora engine is set up again after stopping, because the app carries on straight
            // into MainActivity with another user.
            ImApplication.setupAgoraEngine();
            // The current user is stored as history before being replaced. The next visit
            // therefore lists the account just left as the history entry. It is stored as its
            // toString() form.
            ImSharedPreferences.setHistoryUserInfo(ImApplication.userInfo.toString());
            ImApplication.setUserInfo(history);
            Intent intent = new Intent(SwitchAccountActivity.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

}
