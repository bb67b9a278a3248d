/*
 * Lets the user edit one field chosen by the "type" extra, either their own profile or, for remark
 * and group-name edits, the friend or group passed as the "user" extra, whose id is sent to the
 * server. onCreate sets the title, hint and prefill text for that field, shows the gender picker
 * for "性别", and limits input to ASCII letters and digits for the R.string.app_name_num field. The
 * title bar's right button reads the input and saves it through one of four SendRequest calls, or
 * only posts it on EventBus. On success, the app-wide user is replaced where relevant,
 * UniteUpdateDataModel events are posted so other screens refresh, and the screen finishes. The
 * sex field is shared between onClick, which changes it, and the save handler, which writes it to
 * userInfo.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityPersonalEditLayoutBinding;
import com.veltera.im.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalEditActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityPersonalEditLayoutBinding mBinding;
    /**
     * Field label from the intent, such as "签名", "备注", "群聊名称", "性别" or "昵称". Every branch in
     * onCreate and onRightClick compares against it.
     */
    private String type;
    /**
     * Bound into the layout through setTemp as a hint or as the current value to prefill.
     */
    private String temp = "";
    private String titleText;
    /**
     * Edited in place before sending, so local changes stay on this object even if the server
     * rejects them.
     */
    private UserInfo userInfo;
    /**
     * Starts at -1, is copied from userInfo for gender edits, and becomes 1 or 2 in onClick. It is
     * written back only when the user saves.
     */
    private int sex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(PersonalEditActivity.this, R.layout.activity_personal_edit_layout);
        if (getIntent().hasExtra("user")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        mBinding.setUser(userInfo);
        mBinding.setType(type);

        // Default title, so "昵称" becomes "修改昵称". Later branches may replace it.
        titleText = "修改" + type;
        if (type.equals("签名")) {
            temp = "请输入新的" + type;
        } else if (type.equals("备注")) {
            titleText = "设置备注";
            temp = "请输入" + type + "名";
        } else if (type.equals("群聊名称")) {
            temp = "请输入新的" + type;
            titleText = "群聊名称";
        } else if (type.equals("性别")) {
            titleText = "设置" + type;
            // Gender editing swaps the text field for the two-option picker.
            mBinding.sexLayout.setVisibility(View.VISIBLE);
            mBinding.generalLayout.setVisibility(View.GONE);
            sex = userInfo.getSex();
            // Only 1 shows the male mark. Any other stored value, including 0, shows female.
            if (userInfo.getSex() == 1) {
                mBinding.sexMale.setVisibility(View.VISIBLE);
                mBinding.sexFemale.setVisibility(View.GONE);
            } else {
                mBinding.sexMale.setVisibility(View.GONE);
                mBinding.sexFemale.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(getResources().getString(R.string.app_name_num))) {
            mBinding.valueEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
            temp = "请输入新的" + type;
        } else {
            temp = "请输入新的" + type;
        }
        // The title goes to both the binding and the title bar view, so both stay in step.
        mBinding.setTitleText(titleText);
        mBinding.titlebar.getTitleView().setText(titleText);
        mBinding.setTemp(temp);
        // A second pass for remark and group name overrides the title bar text, binding title and
        // prefill set above. For remarks, the prefill falls back to the person's name when no
        // remark exists.
        if (type.equals("备注")) {
            mBinding.titlebar.getTitleView().setText("设置备注");
            titleText = "备注名";
            temp = "请输入" + type + "名";
            mBinding.setTitleText(titleText);
            if (userInfo != null) {
                if (userInfo.getRemark() != null && !userInfo.getRemark().isEmpty()) {
                    mBinding.setTemp(userInfo.getRemark());
                } else {
                    mBinding.setTemp(userInfo.getName());
                }
            } else {
                mBinding.setTemp(userInfo.getName());
            }
        } else if (type.equals("群聊名称")) {
            mBinding.titlebar.getTitleView().setText("修改群名称");
            titleText = "群聊名称";
            // Group-name edits prefill with the current name rather than a hint.
            temp = userInfo.getName();
            mBinding.setTitleText(titleText);
            mBinding.setTemp(temp);
        }
        mBinding.sexFemaleLayout.setOnClickListener(this);
        mBinding.sexMaleLayout.setOnClickListener(this);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back discards any edit without saving.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Input is read only at save time, so text typed and then abandoned is never
                // applied.
                String str = mBinding.valueEdit.getText().toString();
                if (type.equals("签名")) {
                    // Signature only changes userInfo, then falls through to the shared
                    // upDataUserinfo request at the end.
                    userInfo.setInfo(str);
                } else if (type.equals("备注")) {
                    // An empty remark closes the screen without a request, leaving the remark
                    // unchanged.
                    if (str.isEmpty()) {
                        finish();
                        return;
                    }
                    userInfo.setRemark(str);
                    // Sends the friend's id from userInfo with the new remark, authenticated by
                    // the logged-in user's token.
                    SendRequest.upFriends(ImApplication.userInfo.getToken(), userInfo.getId(), str, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("更新失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A response that fails to parse leaves jsonObject null, which lands
                            // in the failure toast.
                            if (jsonObject != null && jsonObject.optBoolean("success")) {
                                UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                                updateDataModel.setKey("userInfo");
                                updateDataModel.setValue(userInfo.toString());
                                EventBus.getDefault().post(updateDataModel);
                                UniteUpdateDataModel una = new UniteUpdateDataModel();
                                una.setKey("更新好友");
                                // Posted as sticky, so subscribers that register after this screen
                                // closes still receive the "更新好友" event.
                                EventBus.getDefault().postSticky(una);
                                finish();
                            } else {
                                ToastUtils.show("更新失败");
                            }
                        }
                    });
                    // Returning here keeps the remark path from also running the shared profile
                    // request below.
                    return;
                } else if (type.equals("群聊名称")) {
                    // Unlike an empty remark, an empty group name keeps the screen open with a
                    // toast.
                    if (str.isEmpty()) {
                        ToastUtils.show("你输入的信息为空,暂不修改");
                        return;
                    }
                    userInfo.setName(str);
                    SendRequest.upGroup(ImApplication.userInfo.getToken(), userInfo.getId(), str, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("更新失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null && jsonObject.optBoolean("success")) {
                                UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                                // The group event carries only the new name string, not the whole
                                // object.
                                updateDataModel.setKey("update_groupinfo");
                                updateDataModel.setValue(userInfo.getName());
                                EventBus.getDefault().post(updateDataModel);
                                finish();
                            } else {
                                ToastUtils.show("更新失败");
                            }

                        }
                    });
                    return;
                } else if (type.equals("性别")) {
                    // Gender chosen in onClick is applied here, then falls through to the shared
                    // profile request.
                    userInfo.setSex(sex);
                } else if (type.equals(getResources().getString(R.string.app_name_num))) {
                    if (str.isEmpty()) {
                        ToastUtils.show("你输入的信息为空,暂不修改");
                        return;
                    }
                    userInfo.setNumber(str);
                    // Sends only the new value and token, not the whole userInfo.
                    SendRequest.upUserum(ImApplication.userInfo.getToken(), str, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("更新失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws if "success" is missing. The catch below only
                                // prints it, so no toast appears and the screen stays open.
                                if (jsonObject.getBoolean("success")) {
                                    ImApplication.setUserInfo(userInfo);
                                    UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                                    updateDataModel.setKey("userInfo");
                                    updateDataModel.setValue(userInfo.toString());
                                    EventBus.getDefault().post(updateDataModel);
                                    finish();
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    // Concatenation turns a null message into the text "null"
                                    // instead of passing null.
                                    ToastUtils.showShort(getApplication(), "" + msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    return;
                } else {
                    // Nickname is the one remaining type that is saved through the shared profile
                    // request.
                    if (type.equals("昵称")) {
                        if (str.isEmpty()) {
                            ToastUtils.show("你输入的信息为空,暂不修改");
                            return;
                        }
                        userInfo.setName(str);
                    } else {
                        // Any other type sends nothing to the server. It posts the type as key and
                        // the typed text as value, leaving the save to subscribers of that key,
                        // and closes.
                        UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                        updateDataModel.setKey(type);
                        updateDataModel.setValue(str);
                        EventBus.getDefault().post(updateDataModel);
                        finish();
                        return;
                    }
                }
                // Shared save for signature, gender and nickname: sends the whole modified
                // userInfo.
                SendRequest.upDataUserinfo(userInfo, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("更新失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Covers both an unparseable body and a false or missing "success".
                        if (jsonObject == null || !jsonObject.optBoolean("success")) {
                            ToastUtils.show("更新失败");
                            return;
                        }
                        // The app-wide user is replaced before the event goes out, so subscribers
                        // reading it see the new values.
                        ImApplication.setUserInfo(userInfo);
                        UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                        updateDataModel.setKey("userInfo");
                        updateDataModel.setValue(userInfo.toString());
                        EventBus.getDefault().post(updateDataModel);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Selecting a row only moves the check mark and sets sex. Nothing is saved until the title
        // bar's right button is pressed.
        switch (v.getId()) {
            case R.id.sex_male_layout:
                mBinding.sexMale.setVisibility(View.VISIBLE);
                mBinding.sexFemale.setVisibility(View.GONE);
                sex = 1;
                break;
            case R.id.sex_female_layout:
                mBinding.sexMale.setVisibility(View.GONE);
                mBinding.sexFemale.setVisibility(View.VISIBLE);
                sex = 2;
                break;
        }
    }
}
