/*
 * Lets the user enter an amount and an optional greeting, then sends them as a red-packet chat
 * message to the user passed in the intent. The amount field is filtered by CashierInputFilter and
 * mirrored into a two-decimal display that also enables or disables the send button. Pressing send
 * with a non-zero amount opens a RedPayPassword dialog with this activity as its callback. When
 * that dialog reports success through Click, a ChatMessage with a JSON extra is built and posted
 * as a sticky EventBus event under the key send_red_hongbao, and the activity finishes.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySendRedLayoutBinding;
import com.veltera.im.utils.CashierInputFilter;
import com.veltera.im.view.RedPayPassword;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRedActivity extends FitterBaseActivity implements CustomClickEvents {
    private ActivitySendRedLayoutBinding mBinding;
    private RedPayPassword payPassword;
    private String type = "";
    private String getUid;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            type = "friend";
        }

        if (getIntent().hasExtra("getUid")) {
            getUid = getIntent().getStringExtra("getUid");
        } else {
            getUid = "0";
        }
        // userInfo is the recipient; Click writes it into the message as the receiver and takes
        // the JSON getUid from it.
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        }

        mBinding = (ActivitySendRedLayoutBinding) getViewData(this, R.layout.activity_send_red_layout);
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.hongbaoEdit.setFilters(filters);

        mBinding.hongbaoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets the display to 0.00, greys the send button and disables it.
                if (s.toString().equals("")) {
                    mBinding.hongbaoText.setText("0.00");
                    //设置字体颜色
                    mBinding.sendBtn.setTextColor(getResources().getColor(R.color.ripple_color));
                    mBinding.sendBtn.setEnabled(false);
                    mBinding.sendBtn.setFocusable(false);

                } else {
                    // Any other text is parsed as a double and reformatted with at least one
                    // integer digit and exactly two decimals, e.g. "5" shows 5.00 and ".5" shows
                    // 0.50.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    double sendHong = Double.valueOf(s.toString());
                    mBinding.hongbaoText.setText(df.format(sendHong));
                    mBinding.sendBtn.setEnabled(true);
                    mBinding.sendBtn.setFocusable(true);
                    mBinding.sendBtn.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text watcher enables the button for any non-empty text, including "0" or
                // "0.00", so this second guard ignores an empty field or a zero value and only a
                // non-zero amount opens the password dialog.
                if (mBinding.hongbaoEdit.getText().toString().equals("") || new BigDecimal(mBinding.hongbaoEdit.getText().toString()).signum() == 0) {

                } else {
                    // A fresh dialog is created on each press, registered with this activity as
                    // its callback and given the amount as a BigDecimal.
                    payPassword = new RedPayPassword(SendRedActivity.this);
                    BigDecimal bigDecimal = new BigDecimal(mBinding.hongbaoEdit.getText().toString());

                    if (payPassword != null) {
                        payPassword.setCustomClickEvents(SendRedActivity.this);
                    }
                    payPassword.setMethod(bigDecimal);
                    payPassword.show();

                }

            }
        });

        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);//字体加粗。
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

    @Override
    public void Click(View v, String keyword) {// 支付密码校验结果，成功后发送红包消息
        // Only this exact result string from the dialog continues; any other keyword is ignored.
        if (keyword.equals("密码校验成功")) {

            // The view's tag becomes the password field of the JSON extra; without a tag nothing
            // is sent.
            if (v.getTag() == null) {
                return;
            }
            String tag = (String) v.getTag();

            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
            chatMessage.setReceiveMessagePersonnel(userInfo);

            chatMessage.setContentType("red");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //获得当前时间
            Date curDate = new Date();
            chatMessage.setTime(formatter.format(curDate));
            // The formatted timestamp has one-second granularity, so the value from
            // CommonUtil.getStringToDate is combined with a random integer from 0 to 999 to tell
            // apart messages sent in the same second.
            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000));
            chatMessage.setMsgState("read");
            chatMessage.setProgress("true");
            chatMessage.setPrompt("false");
            // An empty description falls back to the default greeting string resource.
            if (mBinding.Description.getText().toString().equals("")){
                chatMessage.setContent(getResources().getString(R.string.hongbao_moren_zhufu));
            }else {
                chatMessage.setContent(mBinding.Description.getText().toString());
            }

            // The extra carries the displayed two-decimal amount rather than the raw field text,
            // along with the recipient id and the password tag; redId, redNum and redType are
            // fixed values.
            JSONObject object = new JSONObject();
            try {
                object.put("title", chatMessage.getContent());
                object.put("money", mBinding.hongbaoText.getText().toString());
                object.put("getUid",userInfo.getId());
                object.put("redId", "1");
                object.put("redNum", "0");
                object.put("redType", "0");
                object.put("password", tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            chatMessage.setExtra(object.toString());
            UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
            uniteUpdateDataModel.setKey("send_red_hongbao");
            uniteUpdateDataModel.setValue(uniteUpdateDataModel.toJson(chatMessage));
            // The message is serialised into the model's value with toJson and posted sticky, so a
            // subscriber that registers after this activity finishes still receives it.
            EventBus.getDefault().postSticky(uniteUpdateDataModel);
            finish();
        }
    }
}
