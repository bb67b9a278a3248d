/*
 * Skips the login form when a stored user with a non-empty id exists and no re-login is forced,
 * making that user current and opening the main screen. Otherwise the form's login button checks
 * both fields and posts them; a successful reply becomes the app-wide user, is saved as the last
 * account and opens the main screen, while register and forgot-password open one shared screen.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityLoginLayoutBinding;
import com.veltera.im.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher. Logs in with number or phone and password; a cached session goes straight to the
 * main screen.
 */
public class LoginActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityLoginLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImApplication.login is "重新登录" after the server or the user ended the session.
        UserInfo cached = getUserInfo();
        // Both conditions must hold: the re-login marker forces the form even with a cached id,
        // and an empty cached id means no session was stored.
        if (!"重新登录".equals(ImApplication.login) && !TextUtils.isEmpty(cached.getId())) {
            ImApplication.setUserInfo(cached);
            openMain();
            return;
        }
        mBinding = getViewData(this, R.layout.activity_login_layout);
        mBinding.login.setOnClickListener(this);
        mBinding.register.setOnClickListener(this);
        mBinding.forgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.register || v == mBinding.forgetPassword) {
            Intent intent = new Intent(this, ImRegisterForgotPasswordActivity.class);
            // One target activity serves both flows; the "type" extra of "注册" or "重置密码" tells it
            // which one to show.
            intent.putExtra("type", v == mBinding.register ? "注册" : "重置密码");
            startActivity(intent);
            return;
        }
        // Input is trimmed, so a field holding only spaces is refused by the empty checks below.
        String account = mBinding.account.getText().toString().trim();
        String password = mBinding.password.getText().toString().trim();
        if (account.isEmpty()) {
            ToastUtils.show("请输入账号或手机号");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.show("请输入密码");
            return;
        }
        showLoadingDialog("登录中...");
        SendRequest.login(account, password, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                ToastUtils.show("网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing or false "success" flag shows the server's "msg", or "登录失败" when
                    // msg is absent.
                    if (!json.optBoolean("success")) {
                        ToastUtils.show(json.optString("msg", "登录失败"));
                        return;
                    }
                    UserInfo user = UserInfo.getInstanceFromJson(json.getJSONObject("data"));
                    // Must run before the new user is stored, because keepHistoryAccount reads the
                    // previous "lastUserInfo" value and then overwrites it.
                    keepHistoryAccount(user);
                    // Clearing the marker lets the next launch reuse this session without the
                    // form.
                    ImApplication.login = "";
                    ImApplication.setUserInfo(user);
                    openMain();
                } catch (JSONException e) {
                    ToastUtils.show("登录失败");
                }
            }
        });
    }

    /**
     * The account logged in before this one becomes the history account of SwitchAccountActivity.
     */
    private void keepHistoryAccount(UserInfo user) {
        String last = ImSharedPreferences.getValue("lastUserInfo");
        try {
            // The previous entry moves to history only if it exists and its "id" differs from the
            // new user's id. Example: last id "7" and new id "9" store the id-7 record as history,
            // while logging in again as "9" leaves history unchanged.
            if (!TextUtils.isEmpty(last) && !user.getId().equals(new JSONObject(last).optString("id"))) {
                ImSharedPreferences.setHistoryUserInfo(last);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImSharedPreferences.setValue("lastUserInfo", user.toString());
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
