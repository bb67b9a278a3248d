/*
 * Shows an avatar full screen and, when the avatar is the signed-in user's own, offers a bottom
 * menu to replace it from the camera or the media picker, or to save it to local storage. onCreate
 * takes the icon from the "userIcon" extra, hiding the menu button, or else from the signed-in
 * user. The camera path runs openCamera, then onActivityResult under RESULT_CAMERA, then
 * ClipImageActivity with a 1:1 ratio, then onActivityResult under RESULT_CROP, which shows the
 * clipped file. currentPath carries the photo file between the first two steps. A picker choice
 * arrives instead as an EventBus event in getAvatar, which starts the same crop; a second event
 * key closes the screen.
 */
package com.veltera.im.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.bar.OnTitleBarListener;
import com.misarex.utils.FileUtils;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityUserIconBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.PermissionUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:查看头像
 */
public class UserIconActivity extends FitterBaseActivity {
    private ActivityUserIconBinding mBinding;
    /**
     * Avatar source handed to GlideLoader; it is set once in onCreate and is not changed by the
     * crop result.
     */
    private String userIcon = "";
    /**
     * These codes are shared by startActivityForResult and requestPermissions; RESULT_CAMERA is
     * both the camera permission request and the camera activity request, told apart only by which
     * callback receives it.
     */
    private static final int RESULT_GALLERY = 100;
    private static final int RESULT_CAMERA = 200;
    private static final int RESULT_CROP = 300;
    /**
     * File path the camera writes to; it is set in openCamera and read when the RESULT_CAMERA
     * result returns.
     */
    private String currentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_icon);
        // Registration lets getAvatar receive picker and crop events while this screen exists.
        EventBus.getDefault().register(this);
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
                createMenuPopup();
            }
        });
        // An icon passed in means someone else's avatar is being viewed, so the right button that
        // opens the replace/save menu is hidden.
        if (getIntent().getStringExtra("userIcon") != null) {
            userIcon = getIntent().getStringExtra("userIcon");
            mBinding.titlebar.getRightView().setVisibility(View.GONE);
        } else {
            // Without the extra the signed-in user's icon is shown, so ImApplication.userInfo must
            // already be loaded.
            userIcon = ImApplication.userInfo.getIcon();
        }
        GlideLoader.LoderAvatar(this, userIcon, mBinding.icon);
    }

    /**
     * Builds a new popup on every right-button tap; each of its four actions dismisses it.
     */
    private void createMenuPopup() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = this.getLayoutInflater().inflate(R.layout.view_picture_selector_menu_layout, null);
        TextView takephoto = (TextView) view.findViewById(R.id.takephoto);
        TextView pictures = (TextView) view.findViewById(R.id.pictures);
        TextView savePicture = (TextView) view.findViewById(R.id.save_picture);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        takephoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                // A grant arrives in onRequestPermissionsResult under RESULT_CAMERA and opens the
                // camera there.
                if (checkPermissions(PermissionUtils.CAMERA, RESULT_CAMERA)) {
                    openCamera();
                }
            }
        });
        pictures.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                // The picker gets 1 as "number"; its choice comes back through the event handled
                // by getAvatar, not through onActivityResult.
                Intent intent = new Intent(UserIconActivity.this, ImMediaActivity.class);
                intent.putExtra("number", 1);
                startActivity(intent);
            }
        });
        savePicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The download runs on an AsyncTask, so the popup closes without waiting for it.
                saveImage();
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null background let a tap outside or Back
        // dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
    }

    private void openCamera() {
        // The temp name is the current millisecond count followed by "_IMG.jpg", so repeated shots
        // get distinct files; a null file aborts without opening the camera.
        File file = FileUtils.createTempFile(System.currentTimeMillis() + "_IMG.jpg");
        if (file == null) {
            return;
        }
        // currentPath only changes when the file exists; otherwise it keeps whatever path it held
        // before.
        if (file != null && file.exists()) {
            currentPath = file.getPath();
        }
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,通过MediaStore插入获取Uri
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            Uri uri = Uri.fromFile(file);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // The RESULT_CAMERA code routes the finished photo to the crop step in onActivityResult.
        startActivityForResult(openCameraIntent, RESULT_CAMERA);
    }

    @Override
    public boolean checkPermissions(String permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // 6.0及以上
            if (!PermissionUtils.checkPermissionAllGranted(this, permissions)) {
                PermissionUtils.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_GALLERY:

                    break;
                case RESULT_CAMERA:
                    // The camera photo is sent to ClipImageActivity with a fixed 1:1 ratio; its
                    // output comes back under RESULT_CROP.
                    Intent intent = new Intent(UserIconActivity.this, ClipImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("path", currentPath);
                    bundle.putBoolean("fixed_ratio", true);
                    bundle.putFloat("width", 1F);
                    bundle.putFloat("height", 1F);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, RESULT_CROP);
                    break;
                case RESULT_CROP:
                    // The clipped file path arrives as "clip_path" and is only displayed here,
                    // with the default picture shown while loading or on error.
                    if (data != null) {
                        String path = data.getStringExtra("clip_path");
                        Glide.with(UserIconActivity.this)
                                .load(path)
                                .placeholder(R.mipmap.ic_picture_default)
                                .error(R.mipmap.ic_picture_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mBinding.icon);
                    }
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RESULT_CAMERA:
                // An empty grant array comes from an interrupted request and is treated as neither
                // grant nor denial.
                if (grantResults.length == 0) {
                    break;
                }
                boolean isAllGranted = true;
                // Checks the first PermissionUtils.camera.length results; if both of two entries
                // are granted the camera opens, and any denial sends the user to the app's
                // settings page.
                for (int i = 0; i < PermissionUtils.camera.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    openCamera();
                } else {
                    PermissionUtils.openAppDetails(UserIconActivity.this, "储存和相机");
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAvatar(UniteUpdateDataModel model) {
        if (model.getKey().equals("设置头像")) {
            Intent intent = new Intent(UserIconActivity.this, ClipImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("path", model.getValue());
            bundle.putBoolean("fixed_ratio", true);
            bundle.putFloat("width", 1F);
            bundle.putFloat("height", 1F);
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_CROP);
            EventBus.getDefault().removeStickyEvent(model);
        }
        // Checked separately from the first key; this key closes the screen once cropping is
        // reported done.
        if (model.getKey().equals("裁剪头像完成")) {
            finish();

        }
    }

    private void saveImage() {
        // Downloads the signed-in user's icon URL into the chat folder under that user's id and
        // toasts where it went; it uses the signed-in icon even when another avatar is shown.
        class DownLoadFile extends AsyncTask<Void, Void, String> {
            @Override
            protected String doInBackground(Void... voids) {
                // The file name is the text after the last slash, so an icon ending in
                // "/a/b/x.jpg" is saved as "x.jpg".
                String fileName = ImApplication.userInfo.getIcon().substring(ImApplication.userInfo.getIcon().lastIndexOf("/") + 1);
                String filePath = com.veltera.baseim.utils.FileUtils.getChatPath() + getUserInfo().id + File.separator + fileName;
                File file = new File(filePath);
                // An existing copy is deleted first so the download writes a fresh file instead of
                // meeting the old one.
                if (file.exists()) {
                    file.delete();
                }
                String result = com.veltera.baseim.utils.FileUtils.DownLoadSound(
                        ImApplication.mContext, ImApplication.userInfo.getIcon(),
                        filePath, fileName);

                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                // onPostExecute runs on the main thread; the result is either the failure text,
                // matched here, or the folder named in the success toast.
                if (result.equals("下载失败")) {
                    ToastUtils.showShort(ImApplication.mContext, "下载失败");
                } else {
                    ToastUtils.showShort(ImApplication.mContext, "图片已保存至"
                            + result + "文件夹");
                }
                super.onPostExecute(result);
            }
        }
        new DownLoadFile().execute();
    }
}
