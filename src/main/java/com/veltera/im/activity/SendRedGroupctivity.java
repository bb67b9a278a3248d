/*
 * Lets the user compose a group red packet in one of two modes, and hands the finished packet to
 * the chat screen as an EventBus message. The modes are mode 1, where a total is split across a
 * chosen count of packets, and mode 0, where the packet goes to one chosen member. onCreate reads
 * the group from the intent and fetches its member count. It then wires the amount field to the
 * preview text and the send button. A valid send press opens a RedPayPassword dialog, which calls
 * back into Click. Click builds the ChatMessage, posts it sticky under "send_red_hongbao" and
 * finishes. The receiver for mode 0 comes back from ChoiceFriendListActivity through setUserInfo.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySendRedGroupLayoutBinding;
import com.veltera.im.utils.CashierInputFilter;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.view.RedPayPassword;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRedGroupctivity extends FitterBaseActivity implements CustomClickEvents {

    private ActivitySendRedGroupLayoutBinding mBinding;
    /**
     * Falls back to "group" when the intent carries no "type" extra.
     */
    private String type = "";
    /**
     * Falls back to "0" when the intent carries no "getUid" extra.
     */
    private String getUid;
    /**
     * Member chosen as the receiver in mode 0, set by setUserInfo; it stays null until a pick
     * arrives, and while null a mode-0 send press returns early.
     */
    private UserInfo userInfo1;
    /**
     * The group taken from the "userInfo" extra; its id drives the member-count request and it
     * becomes the message receiver in Click.
     */
    private UserInfo userInfo;
    private RedPayPassword payPassword;
    /**
     * 1 means split packets and 0 means one specific receiver; starting at 1 opens the screen in
     * split mode.
     */
    private int mRedType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets setUserInfo receive the receiver picked in
        // ChoiceFriendListActivity.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            type = "group";
        }

        if (getIntent().hasExtra("getUid")) {
            getUid = getIntent().getStringExtra("getUid");
        } else {
            getUid = "0";
        }

        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        }

        // The binding must exist before the asynchronous callback below and every listener, since
        // they all write through mBinding.
        mBinding = (ActivitySendRedGroupLayoutBinding) getViewData(SendRedGroupctivity.this, R.layout.activity_send_red_group_layout);

        // The result only fills the member-count label; a false success flag, a parse error or a
        // network error leaves the label as it was.
        SendRequest.getGroupNumber(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optBoolean("success")) {
                        JSONObject jsonObject = object.optJSONObject("data");
                        // optInt yields 0 when "number" is absent, so the label would then show a
                        // count of 0.
                        int number = jsonObject.optInt("number");
                        mBinding.groupPeopleNumberTv.setText("本群共" + number + "人");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Applies the labels and layouts of the starting mode before any toggle.
        setmRedType(mRedType);
        mBinding.hongbaoTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips between the two modes; any value other than 0 becomes 0.
                if (mRedType == 0) {
                    mRedType = 1;
                } else {
                    mRedType = 0;
                }
                setmRedType(mRedType);
            }
        });
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.hongbaoEdit.setFilters(filters);
        mBinding.hongbaoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field resets the preview to 0.00 and greys out and disables the send
                // button.
                if (s.toString().equals("")) {
                    mBinding.hongbaoText.setText("0.00");
                    mBinding.sendBtn.setTextColor(getResources().getColor(R.color.ripple_color));
                    mBinding.sendBtn.setEnabled(false);
                    mBinding.sendBtn.setFocusable(false);
                } else {
                    // The preview is what Click later sends as "money", so this formatting fixes
                    // the sent value; for example, input "5" becomes "5.00" and "3.456" becomes
                    // "3.46".
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    double num = Double.valueOf(s.toString());
                    mBinding.hongbaoText.setText(decimalFormat.format(num));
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
            public void onClick(View v) {

                // Empty input and a zero amount send nothing and show no message.
                if (mBinding.hongbaoEdit.getText().toString().equals("")) {

                } else if (new BigDecimal(mBinding.hongbaoEdit.getText().toString()).signum() == 0) {

                } else {
                    // In split mode the packet count must parse as an int and be at least 1; a
                    // blank or non-numeric count shows a toast and aborts.
                    if (mRedType == 1) {
                        int num = 0;
                        try {
                            num = Integer.valueOf(mBinding.hongbaoNumberEdit.getText().toString());
                        } catch (Exception e) {
                            ToastUtils.show("请输入正确红包数");
                            return;
                        }

                        if (num < 1) {
                            ToastUtils.show("红包个数不能小于1");
                            return;
                        }

                    } else if (mRedType == 0) {
                        // a specific red packet needs a chosen receiver
                        if (userInfo1 != null) {

                        } else {
                            return;
                        }
                    }

                    // A fresh dialog is built on every accepted press; the amount is handed over
                    // through setMethod, and this activity's Click receives the result.
                    payPassword = new RedPayPassword(SendRedGroupctivity.this);
                    BigDecimal amount = new BigDecimal(mBinding.hongbaoEdit.getText().toString());
                    if (payPassword != null) {
                        payPassword.setCustomClickEvents(SendRedGroupctivity.this);
                    }
                    payPassword.setMethod(amount);
                    payPassword.show();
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

        // Opens the friend picker with type "red" and the group; the chosen member returns as a
        // "red" event handled by setUserInfo.
        mBinding.hongbaoSpecificLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendRedGroupctivity.this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "red");
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * 密码回调
     *
     * @param view
     * @param key
     */
    public void Click(View view, String key) {
        // Only the password-check success key acts; every other key is ignored, so nothing is sent
        // or closed.
        if (key.equals("密码校验成功")) {
            String pass;
            // The entered password travels in the view's tag, so a missing tag aborts without
            // sending.
            if (view.getTag() == null) {
                return;
            }
            pass = (String) view.getTag();
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
            chatMessage.setReceiveMessagePersonnel(userInfo);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            chatMessage.setTime(simpleDateFormat.format(new Date()));
            // The client id is the value CommonUtil.getStringToDate gives for the send time plus a
            // random int from 0 to 999, which separates messages sent within the same time string.
            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000));
            chatMessage.setMsgState("read");
            chatMessage.setProgress("true");
            chatMessage.setPrompt("false");
            chatMessage.setContentType("red");
            // A blank description falls back to the default greeting string resource, and that
            // text also becomes the JSON "title".
            if (mBinding.Description.getText().toString().equals("")){
                chatMessage.setContent(getResources().getString(R.string.hongbao_moren_zhufu));
            }else {
                chatMessage.setContent(mBinding.Description.getText().toString());
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", chatMessage.getContent());
                jsonObject.put("money", mBinding.hongbaoText.getText().toString());
                // "redNum" starts as the string "0" and is overwritten only in split mode; for
                // example, 3 packets give getUid "0" and redNum 3, while mode 0 keeps redNum "0"
                // and carries the chosen member's id.
                jsonObject.put("redNum", "0");
                if (mRedType == 0) {
                    jsonObject.put("getUid", userInfo1.getId());
                } else if (mRedType == 1) {
                    // The count was already checked to parse and be at least 1 before the password
                    // dialog opened.
                    int redNum = Integer.valueOf(mBinding.hongbaoNumberEdit.getText().toString());
                    jsonObject.put("getUid", "0");
                    jsonObject.put("redNum", redNum);
                }
                jsonObject.put("redId", "1");
                jsonObject.put("redType", "0");
                jsonObject.put("password", pass);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The packet details travel as a JSON string in the message extra.
            chatMessage.setExtra(jsonObject.toString());

            UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
            updateDataModel.setKey("send_red_hongbao");
            updateDataModel.setValue(updateDataModel.toJson(chatMessage));
            // Posted sticky so a subscriber that registers after this activity finishes still
            // receives the packet.
            EventBus.getDefault().postSticky(updateDataModel);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserInfo(UniteUpdateDataModel model) {
        // Only "red" events carry a picked receiver; the sticky copy is removed afterwards so the
        // same pick is not delivered again.
        if (model.getKey().equals("red")) {
            userInfo1 = UserInfo.getInstanceFromJson(model.getValueJson());
            GlideLoader.LoderAvatar(SendRedGroupctivity.this, userInfo1.getIcon(), mBinding.specificAvatarImg, 100);
            EventBus.getDefault().removeStickyEvent(model);
        }
    }

    /**
     * Mode 0 shows the receiver picker and hides the count field, and mode 1 does the reverse; any
     * other value changes no views but is still stored in mRedType.
     */
    public void setmRedType(int integer) {
        if (integer == 0) {
            mBinding.tv1.setText("红包金额");
            mBinding.hongbaoTypeImg.setImageResource(R.drawable.specific);
            mBinding.hongbaoSpecificLayout.setVisibility(View.VISIBLE);
            mBinding.hongbaoNumberLayout.setVisibility(View.GONE);
            mBinding.hongbaoTypeTv.setText("改为拼手气红包");
            mBinding.tv2.setText("当前为专享红包，");
        } else if (integer == 1) {
            mBinding.tv1.setText("总金额");
            mBinding.hongbaoTypeImg.setImageResource(R.drawable.spell);
            mBinding.hongbaoSpecificLayout.setVisibility(View.GONE);
            mBinding.hongbaoNumberLayout.setVisibility(View.VISIBLE);
            mBinding.hongbaoTypeTv.setText("改为专享红包");
            mBinding.tv2.setText("当前为拼手气红包，");
        }
        mRedType = integer;
    }
}
