/*
 * Lets a group manager turn a join-check setting on or off for the chat group passed in as the
 * "groupInfo" intent extra. The switch starts selected when the group's check value is non-zero. A
 * tap sends the opposite value to the server. The switch changes, and an EventBus event is posted,
 * only after the server answers with success. The loading dialog stays up while the request runs.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChatGroupManagerBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.CommonUtil;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupManagerActivity extends FitterBaseActivity {
    private ActivityChatGroupManagerBinding mBinding;
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_chat_group_manager);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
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
        // Without the extra, the activity closes.
        if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))){
            groupInfo= (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
            // A check of 0 shows the switch off; any other value shows it on.
            if (groupInfo.getData().getCheck() == 0){
                mBinding.groupManager.mBinding.itemSwitch.setSelected(false);
            }else {
                mBinding.groupManager.mBinding.itemSwitch.setSelected(true);
            }
        }else {
            finish();
        }

        mBinding.groupManager.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The switch is not flipped here. A selected switch sends "0" and an unselected
                // one sends "1", and the visible state waits for the response.
                if (!mBinding.groupManager.mBinding.itemSwitch.isSelected()) {
                    setCheckJoin("1");
                } else {
                    setCheckJoin("0");
                }
            }
        });
    }

    private void setCheckJoin(String check){
        SendRequest.setCheckJoin(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), check, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    if (object.getBoolean("success")){
                        // Flips the switch to match the value the server just accepted.
                        if (!mBinding.groupManager.mBinding.itemSwitch.isSelected()) {
                            mBinding.groupManager.mBinding.itemSwitch.setSelected(true);
                        } else {
                            mBinding.groupManager.mBinding.itemSwitch.setSelected(false);
                        }
                        // Subscribers receive key "群管理" with the value sent, "0" or "1", so they
                        // can update their own copy.
                        UniteUpdateDataModel updateMineModel = new UniteUpdateDataModel();
                        updateMineModel.setKey("群管理");
                        updateMineModel.setValue(check);
                        EventBus.getDefault().post(updateMineModel);
                    }else {
                        // On failure the server's msg text is shown. A response lacking success or
                        // msg throws JSONException, which is only logged.
                        String msg=object.getString("msg");
                        ToastUtils.showShort(getApplication(), msg+"");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(int id) {
                // Closes the dialog opened in onBefore, whether the request succeeded or failed.
                hideLoadingDialog();
            }

        });
    }
}
