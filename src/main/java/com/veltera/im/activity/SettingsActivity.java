/*
 * Shows the settings screen and runs its actions: a cache-size readout and cache clearing, the app
 * version, a friend-request switch, a system-notification prompt, logout and account switching.
 * The switch is first set from the cached user, then corrected by a fresh profile request. Each
 * toggle sends the new value to the server and redraws the switch only from the server's reply.
 * One lazily created SettingsDialog is reused for both the clear-cache and logout confirmations,
 * with its click handler replaced each time. onClick dispatches on the clicked view's id.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.FileSizeUtil;
import com.veltera.baseim.utils.FileUtils;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingsLayoutBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.view.SettingsDialog;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面
 */
public class SettingsActivity extends FitterBaseActivity implements View.OnClickListener {

    /**
     * Binding for the settings layout; the network callbacks below reach the switch through it.
     */
    private ActivitySettingsLayoutBinding mBinding;

    /**
     * Created on the first onClick and shared by the clear-cache and logout confirmations.
     */
    private SettingsDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings_layout);
        // The size of everything under the master path; it is shown with an "MB" suffix, so the
        // returned value is treated as megabytes.
        double cacheSize = FileSizeUtil.getFileOrFilesSize(FileUtils.getMasterPath(), 3);
        mBinding.clearCache.setHintText(cacheSize + "MB");
        // The version label is read from the application's meta-data under the key "version", not
        // from the package info.
        mBinding.version.setHintText(ImApplication.getMetaData("version"));
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the screen; the title and right buttons do
                // nothing.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Selected means addFriendSetting is 0; this first state comes from the cached user and
        // loadUserInfo may replace it.
        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(getUserInfo().addFriendSetting == 0);
        mBinding.addFriendSettings.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the opposite of the current state: selected (0) sends 1, unselected sends
                // 0. The switch is not flipped here but only after the server replies.
                if (mBinding.addFriendSettings.mBinding.itemSwitch.isSelected()) {
                    updateUserAddFriendsSetting(1);
                } else {
                    updateUserAddFriendsSetting(0);
                }
            }
        });
        // Fetches the profile again so the switch matches the server rather than the cached copy.
        loadUserInfo();
    }

    /**
     * Sends setting (0 or 1) for the current token. On success the switch is redrawn from the
     * returned user data, so a rejected change leaves the old state shown and the server's msg
     * appears as a toast.
     */
    private void updateUserAddFriendsSetting(final int setting) {
        SendRequest.updateUserAddFriendsSetting(ImApplication.userInfo.token,
                setting, new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Disabling the switch while the request is pending stops a second tap
                        // from sending a competing value before the first reply arrives.
                        mBinding.addFriendSettings.mBinding.itemSwitch.setEnabled(false);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Re-enables the switch once the request finishes.
                        mBinding.addFriendSettings.mBinding.itemSwitch.setEnabled(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            boolean success = object.getBoolean("success");
                            if (success) {
                                UserInfo userInfo = UserInfo.getInstanceFromJson(object.getJSONObject("data"));
                                // Same rule as in onCreate: selected when the server's
                                // addFriendSetting is 0.
                                mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(userInfo.addFriendSetting == 0);
                            } else {
                                ToastUtils.showShort(SettingsActivity.this, object.getString("msg"));
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public void loadUserInfo() {
        // Only the switch is refreshed from the reply; a reply with success false leaves it
        // unchanged.
        SendRequest.loadUserInfo(ImApplication.userInfo.token, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        UserInfo userInfo = UserInfo.getInstanceFromJson(object.getJSONObject("data"));
                        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(userInfo.addFriendSetting == 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The dialog is built lazily so a screen that never opens it creates none.
        if (dialog == null) {
            dialog = new SettingsDialog(this);
        }
        switch (v.getId()) {

            case R.id.about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.clear_cache:
                dialog.setTitle("确定清理缓存？");
                dialog.show();
                // setEvents replaces the previous handler on the shared dialog, so only the action
                // for the most recent opening runs.
                dialog.setEvents(new CustomClickEvents() {
                    @Override
                    public void Click(View view, String name) {
                        // Only the confirm label triggers the action; any other button name just
                        // lets the dialog close.
                        if ("确认".equals(name)) {
                            FileUtils.clearFile();
                            // The size is measured again after clearing so the label shows what is
                            // left rather than zero.
                            double cacheSize = FileSizeUtil.getFileOrFilesSize(FileUtils.getMasterPath(), 3);
                            mBinding.clearCache.setHintText(cacheSize + "MB");
                            ToastUtils.showShort(getApplication(),"清理完成");
                        }
                    }
                });
                break;
            case R.id.systemNotice:
                // Density is adjusted through AutoSize with 375 and base-on-width true before the
                // confirm dialog is built.
                AutoSizeCompat.autoConvertDensity(getResources(),
                        375, true);
                DialogManager.ShowConfirmDialog(this,
                        getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? R.string.str_setting_hint_26
                                : R.string.str_setting_hint), "取消",
                        "设置", new DialogManager.Listener() {
                            @Override
                            public void onItemLeft() {
                                // Cancelling runs the density adjustment again, this time with
                                // 667.
                                AutoSizeCompat.autoConvertDensity(getResources(),
                                        667, true);
                            }

                            @Override
                            public void onItemRight() {
                                // The right button opens the system settings through
                                // CommonUtil.toSetting, using the application context.
                                CommonUtil.toSetting(getApplication());
                            }
                        });
                break;
            case R.id.out_login:
                dialog.setTitle("确定退出登录？");
                dialog.show();
                dialog.setEvents(new CustomClickEvents() {
                    @Override
                    public void Click(View view, String name) {
                        if ("确认".equals(name)) {
                            // Logout clears the stored user first, so anything reacting to the
                            // event finds no user.
                            ImApplication.setUserInfo(null);
                            MainMessage messageEvent=new MainMessage();
                            messageEvent.setKey("ExitLogin");
                            // Posted as sticky so subscribers that register later still receive
                            // the ExitLogin key.
                            EventBus.getDefault().postSticky(messageEvent);
                            Intent intent=new Intent(SettingsActivity.this,LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes the whole existing task,
                            // so Back from the login screen cannot return to logged-in screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                break;
            case R.id.switch_user:
                startActivity(new Intent(this,SwitchAccountActivity.class));
                break;
        }
    }


}
