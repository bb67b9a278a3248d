/*
 * Shows the profile passed in the "user" intent extra and sends each row to its own screen: an
 * icon viewer, a QR screen, or PersonalEditActivity with a "type" label naming the field to edit.
 * It listens on EventBus for UniteUpdateDataModel. Key "userInfo" rebinds the screen to the parsed
 * user. Key "裁剪头像完成" carries a local image path, which is uploaded. The returned address goes to
 * upData, which saves the profile and on success publishes it app-wide and reloads the avatar.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityUpdateUserLayoutBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.ToastUtils;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:修改个人信息
 */

public class UpdateUserActivity extends FitterBaseActivity implements View.OnClickListener {
    private ActivityUpdateUserLayoutBinding mBinding;
    /**
     * Starts as the object from the intent extra, is replaced by "userInfo" events, and is changed
     * in place by upData.
     */
    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);


        // Registration happens before the extra check, so the subscriber is already registered
        // when a missing extra finishes the screen.
        EventBus.getDefault().register(this);

        // Without the extra the screen toasts, finishes and returns at once, so nothing below runs
        // on a null userInfo.
        if(getIntent().hasExtra("user")){
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        }else {
            ToastUtils.show("数据错误");
            finish();
            return;
        }


        GlideLoader.LoderAvatar(this,userInfo.getIcon(),mBinding.icon,100);
        // Data binding fills the text rows. The avatar is not part of the binding and is loaded
        // separately with Glide.
        mBinding.setUserInfo(userInfo);





        mBinding.icon.setOnClickListener(this);
        mBinding.nicknameLayout.setOnClickListener(this);
        mBinding.idLayout.setOnClickListener(this);
        mBinding.qrCodeLayout.setOnClickListener(this);
        mBinding.initialLetterLayout.setOnClickListener(this);
        mBinding.sexLayout.setOnClickListener(this);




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
    public void onClick(View v) {
        Intent intent;
        // Each editor row gets the same userInfo plus a "type" label that selects the field. The
        // id row takes its label from a string resource, while the others use literal text.
        switch (v.getId()){
            case R.id.icon:
                intent = new Intent(this, UserIconActivity.class);
                // A shared-element transition that pairs the tapped view with
                // R.string.transitional_image. UserIconActivity receives no extras.
                ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, getResources().getString(R.string.transitional_image)).toBundle());
                break;
            case R.id.nickname_layout:
                intent = new Intent(this,PersonalEditActivity.class);
                intent.putExtra("type","昵称");
                intent.putExtra("user",userInfo);
                startActivity(intent);
                break;
            case R.id.id_layout:
                intent = new Intent(this,PersonalEditActivity.class);
                intent.putExtra("type",getResources().getString(R.string.app_name_num));
                intent.putExtra("user",userInfo);
                startActivity(intent);
                break;
            case R.id.qr_code_layout:
                intent = new Intent(this, QRCodeActivity.class);
                intent.putExtra("user",userInfo);
                startActivity(intent);
                break;
            case R.id.initialLetter_layout:
                intent = new Intent(this,PersonalEditActivity.class);
                intent.putExtra("type","签名");
                intent.putExtra("user",userInfo);
                startActivity(intent);
                break;
            case R.id.sex_layout:
                intent = new Intent(this,PersonalEditActivity.class);
                intent.putExtra("type","性别");
                intent.putExtra("user",userInfo);
                startActivity(intent);
                break;
        }
    }

    /**
     * 用户信息更新，或上传裁剪后的头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUserInfo(UniteUpdateDataModel result) {
        if (result.getKey().equals("userInfo")){
            // The parsed user replaces the held one and is rebound. The event is then cleared from
            // EventBus's sticky store so it is not handed out again later.
            userInfo = UserInfo.getInstanceFromJson(result.getValueJson());
            mBinding.setUserInfo(userInfo);
            EventBus.getDefault().removeStickyEvent(result);
        }else if (result.getKey().equals("裁剪头像完成")){
            String url = result.getValue();
            // The upload name is the text after the last "/", for example "/sdcard/crop/a.jpg"
            // gives "a.jpg". With no "/", lastIndexOf returns -1 and the whole string is used.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            // A multipart POST with the cropped image in form field "file". Its callbacks run
            // later, after this handler has returned.
            OkHttpUtils
                    .post()
                    .addFile("file", fileName, new File(url))
                    .url(APIUrls.URL_UPLOAD_FILES)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("更新失败");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject data = new JSONObject(response);
                                // The upload reply must carry an "ok" field with the new image
                                // address, which is passed on to upData. Upload errors reach
                                // onError, which shows a failure toast.
                                if (data.has("ok")){
                                    String img = data.getString("ok");
                                    upData(img);
                                }else {
                                    ToastUtils.show("更新失败");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // The sticky event is cleared as soon as the upload is queued, without waiting for its
            // result.
            EventBus.getDefault().removeStickyEvent(result);
        }
    }

    public void upData(String img){

            // The new icon is set on the held object before the request, so the object carries it
            // even when the server declines the save.
            userInfo.setIcon(img);
            SendRequest.upDataUserinfo(userInfo, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.show("更新失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without a boolean "success" makes getBoolean throw. The catch
                        // below then only prints the trace and shows no toast.
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            // Only a successful save replaces the app-wide user and reloads the
                            // avatar from the new icon address.
                            ImApplication.setUserInfo(userInfo);
                            ToastUtils.show("更新成功");
                            GlideLoader.LoderAvatar(UpdateUserActivity.this,userInfo.getIcon(),mBinding.icon,100);
                        } else {
                            String msg = jsonObject.getString("msg");
                            // The server's "msg" text is shown in a short toast.
                            ToastUtils.showShort(getApplication(), "" + msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
    }
}
