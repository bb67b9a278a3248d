/*
 * Runs the phone-number registration and password-reset form, with the mode taken from the
 * required "type" extra ("注册" registers, "重置密码" resets). Getting an SMS code takes two steps.
 * First, the send-code button downloads a captcha image and posts the decoded Bitmap as a sticky
 * EventBus event to showBitMap, which opens a dialog. Second, the captcha text entered there is
 * sent with the phone, and success starts a 60-second countdown on the button. The confirm button
 * separately validates phone and password and submits them with the code and type.
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.Callback;
import com.misarex.callbacks.StringCallback;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityImRegisterForgotPasswordLayoutBinding;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ImRegisterForgotPasswordActivity extends FitterBaseActivity {

    private static final String TAG ="ImRegisterForgotPasswordActivity";

    private ActivityImRegisterForgotPasswordLayoutBinding mBinding;
    /**
     * Shared by both button handlers and the captcha dialog. Each click re-reads it from the
     * account field, and sendCod sends whichever value was stored last.
     */
    private String phone;
    /**
     * One of the two mode labels; it picks the password hint and success toast and is passed to
     * the submit request.
     */
    private String type;
    /**
     * Holds the running countdown so onDestroy can stop it; assigned each time a captcha is
     * accepted.
     */
    private Disposable mdDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_im_register_forgot_password_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Without a type extra the screen shows a parameter-error toast and closes, returning
        // before EventBus registration and any listener setup.
        if (getIntent().hasExtra("type")){
            type=getIntent().getStringExtra("type");
        }else {
            ToastUtils.show("参数错误");
            finish();
            return;
        }
        // Registration lets showBitMap receive the captcha Bitmap posted from the send-code
        // callback.
        EventBus.getDefault().register(this);
        mBinding.setType(type);
        // Only the two known labels change the hint; any other value keeps whatever hint the
        // layout sets.
        if (type.equals("注册")){
            mBinding.password.setHint("输入密码");
        }else if (type.equals("重置密码")){
            mBinding.password.setHint("请填写新的密码");
        }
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
        mBinding.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mBinding.account.getText().toString();
                String password = mBinding.password.getText().toString();
                String code = mBinding.code.getText().toString();
                // Phone format and a minimum password length of 6 are checked locally; the code
                // field is sent as entered.
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号码不正确");
                    return;
                }
                if (password.length() < 6) {
                    ToastUtils.show("密码长度不能小于6位");
                    return;
                }
                // The reply is JSON with a boolean "success" and, on failure, a "msg" shown to the
                // user. A malformed reply or missing key ends in the JSONException branch with a
                // generic toast.
                SendRequest.UserRegisterOrResetPassword(phone, password, code, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(getApplication(), "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // On success the screen returns to the previous one; a type
                                // matching neither label does nothing further.
                                if (type.equals("重置密码")){
                                    ToastUtils.showShort(getApplication(),"修改成功");
                                    onBackPressed();
                                }else if (type.equals("注册")){
                                    ToastUtils.showShort(getApplication(),"注册成功");
                                    onBackPressed();
                                }
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showShort(getApplication(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getApplication(), "请求失败，请稍后重试");
                        }
                    }
                }, type);

            }
        });
        mBinding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mBinding.account.getText().toString();
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号码不正确");
                    return;
                }
                SendRequest.getBitmapCod(phone, new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The decoded Bitmap goes out as a sticky EventBus event rather than being
                        // shown here; showBitMap's MAIN thread mode puts the dialog on the UI
                        // thread.
                        byte[] Bytes=response.body().bytes();
                        Bitmap bitmap=BitmapFactory.decodeByteArray(Bytes, 0 , Bytes.length);
                        EventBus.getDefault().postSticky(bitmap);
                        return response;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
            }
        });
    }
    private void getVerifyCode(final Bitmap bitmap) {
        // The dialog is shown first and its window content then replaced with the captcha layout,
        // so the lookups below find that layout's views.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_verify_code_dialog_alert);
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the code EditText take input-method focus so the
        // soft keyboard can open inside the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView image = window.findViewById(R.id.image);
        final EditText code = window.findViewById(R.id.code);

        TextView cancel = window.findViewById(R.id.cancel);
        TextView confirm = window.findViewById(R.id.confirm);
        image.setImageBitmap(bitmap);
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cod = code.getText().toString().trim();

                // A blank entry shows a toast and keeps the dialog open. Otherwise the answer is
                // sent and the dialog closes at once, without waiting for the reply.
                if (!com.veltera.baseim.utils.CommonUtil.isBlank(cod)){
                    SendRequest.sendCod(phone, cod, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                boolean success = jsonObject.getBoolean("success");
                                // Only success falls through to the countdown; a server msg or an
                                // unparsable reply returns early and leaves the send button
                                // enabled.
                                if (success){
                                }else {
                                    String msg = jsonObject.getString("msg");
                                    ToastUtils.showShort(getApplication(),msg);
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort(getApplication(),"请求失败，请稍后重试");
                                return;
                            }
                            ToastUtils.showShort(getApplication(),"已发验证码，注意查收");
                            mBinding.sendCode.setEnabled(false);
                            mBinding.sendCode.setBackgroundResource(R.drawable.bg_button_green);
                            // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first at once
                            // and then one per second, observed on the main thread. The label
                            // shows 60 minus the tick, e.g. tick 2 reads "(58S )". Completion
                            // after tick 59 re-enables the button and restores its text and
                            // background.
                            mdDisposable= Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            mBinding.sendCode.setText("("+(60-aLong)+"S )");
                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            mBinding.sendCode.setEnabled(true);
                                            mBinding.sendCode.setText("获取验证码");
                                            mBinding.sendCode.setBackgroundResource(R.drawable.bg_login);
                                        }
                                    })
                                    .subscribe();

                        }
                    });
                    dialog.cancel();
                }else {
                    com.veltera.baseim.utils.ToastUtils.showShort(getApplication(),"验证码不能为空");
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Also receives a sticky Bitmap still held at registration; removing it afterwards keeps the
     * same captcha from being delivered again to a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBitMap(Bitmap bitmap){
        getVerifyCode(bitmap);
        EventBus.getDefault().removeStickyEvent(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further countdown ticks from touching the binding after the activity is
        // destroyed.
        if (mdDisposable!=null){
            mdDisposable.dispose();
        }
    }
}
