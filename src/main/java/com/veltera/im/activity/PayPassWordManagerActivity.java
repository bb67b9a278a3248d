/*
 * Pay password screen with two modes chosen by the intent's "type" extra. In mode 0 the finished
 * entry is returned as the "number" result and the screen closes. In any other mode the entry is
 * checked in two steps: the first submission verifies the current password with the server. On
 * success it sets pwdType to 1 and keeps oldPassword. The next submission sends the old and new
 * passwords together. pwdType and oldPassword carry the state between those steps, and a
 * successful change returns the new password as "number".
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityPayPassWordManagerLayoutBinding;
import com.veltera.im.view.PayPwdEditText;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPassWordManagerActivity extends FitterBaseActivity {

    private ActivityPayPassWordManagerLayoutBinding mBinding;
    private String info, title;
    /**
     * 0 means the next entry is checked as the current password; 1 means it is submitted as the
     * new one. It becomes 1 only after the server accepts the check.
     */
    private int pwdType = 0;
    /**
     * Current password saved from a successful check, sent along with the new one.
     */
    private String oldPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pass_word_manager_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_pass_word_manager_layout);
        mBinding.etPaypwd.initStyle(R.drawable.bg_edittext_invite, 6, 1.0f, R.color.splilinecolor, R.color.title_color, 30);
        mBinding.etPaypwd.setShowPwd(true);
        title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("info");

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

        // A missing "type" extra reads as 0, so it falls into the setting mode.
        if (getIntent().getIntExtra("type", 0) == 0 ) {
            mBinding.typeModify.setVisibility(View.GONE);
            mBinding.typeSetting.setVisibility(View.VISIBLE);
        } else {
            mBinding.typeModify.setVisibility(View.VISIBLE);
            mBinding.typeSetting.setVisibility(View.GONE);
        }
        mBinding.setTitle(title);
        mBinding.setInfo(info);
        mBinding.etPaypwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                mBinding.etPaypwd.setShowPwd(true);
                if (getIntent().getIntExtra("type", 0) == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("number",str);
                    setResult(RESULT_OK, intent);
                    // setResult runs before onBackPressed, so the caller receives the entry as
                    // "number" when the screen closes.
                    onBackPressed();
                    mBinding.etPaypwd.clearText();
                }else {
                    updatePayPassword(str,pwdType);
                }
            }
        });
        // Registered after the earlier listener; as a setter, this one is in effect, so the back
        // button goes through onBackPressed.
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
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
     * step is the current pwdType, so the same input box drives both the check and the change.
     */
    private void updatePayPassword(String pwd,int step){
        if(step == 0){
            SendRequest.checkPayPassword(ImApplication.userInfo.token, pwd, new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {

                }

                @Override
                public void onAfter(int id) {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showShort(getApplication(),"网络错误，请重试");
                    mBinding.etPaypwd.clearText();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A response without "success" throws JSONException. That is only printed,
                        // and the screen stays as it was.
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            // Moving to step 1 and clearing the box turns the next completed entry
                            // into the new password.
                            pwdType = 1;
                            oldPassword = pwd;
                            mBinding.tvHint.setText("请输入新密码");
                            mBinding.etPaypwd.clearText();
                        }else {
                            // On a rejected check the server's msg is shown, and pwdType stays 0
                            // for another try.
                            String  msg = jsonObject.getString("msg");
                            ToastUtils.showShort(getApplication(),""+ msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else if(step == 1){
            // Sends the password saved in step 0 together with the new entry.
            SendRequest.updatePayPassword(ImApplication.userInfo.token, oldPassword, pwd, new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    showLoadingDialog();
                }

                @Override
                public void onAfter(int id) {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showShort(getApplication(),"网络错误，请重试");
                    mBinding.etPaypwd.clearText();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            ToastUtils.showLong(getApplication(),"修改成功");
                            Intent intent = new Intent();
                            // Returns the new password under the same "number" key that the
                            // setting mode uses.
                            intent.putExtra("number",pwd);
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            String  msg = jsonObject.getString("msg");
                            ToastUtils.showShort(getApplication(),""+ msg );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

}
