/*
 * Runs a pay-password dialog. The constructor sets up a masked six-box PayPwdEditText whose finish
 * callback sends the full password to the server check. A success reply closes the dialog and
 * passes the password to the listener set through setCustomClickEvents. A failed request, a
 * rejected password or an unreadable reply empties the boxes so the user can type again. setMethod
 * fills in the amount shown above the boxes.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ViewRedPayPasswordLayoutBinding;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.utils.UnitUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

import okhttp3.Call;

/**
 * Asks for the 6-digit pay password before a red packet is sent and checks it with the server.
 * On success it closes and reports Click(view, "密码校验成功") with the password as the view's tag.
 */
public class RedPayPassword extends Dialog {
    /**
     * Used by the server callbacks to show toasts after the constructor has returned.
     */
    private final Context mContext;
    private final TextView mAmount;
    private final PayPwdEditText mPassword;
    private CustomClickEvents mEvents;

    public RedPayPassword(Context context) {
        super(context, R.style.MyMiddleDialogStyle);
        mContext = context;
        View root = ViewRedPayPasswordLayoutBinding.inflate(LayoutInflater.from(context)).getRoot();
        mAmount = root.findViewById(R.id.amount_tv);
        mPassword = root.findViewById(R.id.et_paypwd);
        // Six digit boxes with 1dp divider lines and digits at 30sp. Six is the count at which the
        // finish callback fires.
        mPassword.initStyle(R.drawable.bg_edittext_invite, 6, 1.0f, R.color.splilinecolor, R.color.title_color, 30);
        // Digits show as dots.
        mPassword.setShowPwd(true);
        mPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Runs each time the sixth digit is entered, so every full attempt makes a new
                // server request.
                checkPassword(str);
            }
        });
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        StatusBarUtil.setWindowStatusBarColor(this);
        setContentView(root, new LinearLayout.LayoutParams(UnitUtils.dip2px(context, 300),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCustomClickEvents(CustomClickEvents events) {
        mEvents = events;
    }

    /**
     * The amount to pay, shown as "¥0.00".
     */
    public void setMethod(BigDecimal amount) {
        // Rounds half up to two decimal places and prints plain digits. For example, 12.345 shows
        // as ¥12.35 and 5 as ¥5.00.
        mAmount.setText("¥" + amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    private void checkPassword(final String password) {
        // Sends the logged-in user's token together with the typed password, so
        // ImApplication.userInfo must be set before a password is entered.
        SendRequest.checkPayPassword(ImApplication.userInfo.token, password, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request empties the boxes and shows a network error toast. The dialog
                // stays open.
                mPassword.clearText();
                ToastUtils.showShort(mContext, "网络异常，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing success field reads as false, so any reply without it is treated
                    // as a rejection.
                    if (json.optBoolean("success")) {
                        dismiss();
                        if (mEvents != null) {
                            // The tag is set on the password view just before Click, so the
                            // listener reads the password from the reported view. Nothing is
                            // tagged when no listener is set.
                            mPassword.setTag(password);
                            mEvents.Click(mPassword, "密码校验成功");
                        }
                    } else {
                        // The boxes are cleared before the server's msg text is shown. The toast
                        // is empty if the reply has no msg.
                        mPassword.clearText();
                        ToastUtils.showShort(mContext, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON only empties the boxes and shows no message.
                    mPassword.clearText();
                }
            }
        });
    }
}
