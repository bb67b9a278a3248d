/*
 * Shows a QR code for either a user or a group, chosen by whichever of the "user" or "group"
 * intent extras is present, with "user" checked first. onCreate fills in the name and avatar right
 * away. A background thread then encodes a download URL carrying the user or group id, fetches the
 * matching avatar bitmap and posts the result back to the image view on the UI thread. The shared
 * bitmap field is later read by the title bar's right-button popup menu, which offers saving that
 * image. The popup's bottom offset depends on device-specific navigation-bar checks.
 */
package com.veltera.im.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.asynchttp.APIUrls;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.FileUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityQrcodeLayoutBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;
import com.zxing.ZxingManager;

public class QRCodeActivity extends FitterBaseActivity {
    private ActivityQrcodeLayoutBinding mBinding;
    private UserInfo userInfo;
    private GroupInfoEntity groupInfo;
    /**
     * The plain QR code produced on the worker thread; it stays null until generation returns a
     * bitmap, and it is what the popup's save option writes out.
     */
    private Bitmap bitmap;
    /**
     * Avatar bitmap fetched at size 110 to go with the QR code; both it and the QR bitmap must be
     * non-null before the image view is updated.
     */
    private Bitmap headBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // The user extra is checked first, so an intent carrying both extras is shown as a user
        // code; with neither, the title, name and avatar keep their layout values.
        if (getIntent().hasExtra("user")) {
            mBinding.titlebar.setTitle("我的二维码");
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
            mBinding.name.setText(userInfo.getName());
            GlideLoader.LoderAvatar(this, userInfo.getIcon(), mBinding.avatar, 100);
        } else if (getIntent().hasExtra("group")) {
            mBinding.titlebar.setTitle("群二维码");
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("group");
            mBinding.name.setText(groupInfo.getData().getName());
            GlideLoader.LoderAvatar(this, groupInfo.getData().getIcon(), mBinding.avatar, 100);
        }
        // QR encoding and avatar download run off the main thread; the worker re-checks the same
        // extras so it takes the same branch as above and reuses the userInfo or groupInfo read
        // there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog("正在生成二维码...");
                if (getIntent().hasExtra("user")) {
                    // Example: for a user with id 42 the encoded text is APIUrls.URL_DOWNLOAD
                    // followed by "?userId=42"; groups use "?groupId=" with the group's cgid
                    // instead.
                    bitmap = ZxingManager.getInstance(QRCodeActivity.this).createQRCode(APIUrls.URL_DOWNLOAD + "?userId=" + userInfo.getId());
                    headBitmap = ZxingManager.getInstance(QRCodeActivity.this).getHeadBitmap(userInfo.getIcon(), 110);
                } else if (getIntent().hasExtra("group")) {
                    bitmap = ZxingManager.getInstance(QRCodeActivity.this).createQRCode(APIUrls.URL_DOWNLOAD + "?groupId=" + groupInfo.getData().getCgid());
                    headBitmap = ZxingManager.getInstance(QRCodeActivity.this).getHeadBitmap(groupInfo.getData().getIcon(), 110);
                }
                if (bitmap != null && headBitmap != null) {
                    ZxingManager.getInstance(QRCodeActivity.this).createQRCodeBitmapWithPortrait(bitmap, headBitmap);
                    // View changes must happen on the UI thread, so the finished bitmap is posted
                    // to the image view, and the loading dialog is hidden in the same step.
                    mBinding.myQrcode.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.myQrcode.setImageBitmap(bitmap);
                            hideLoadingDialog();
                        }
                    });


                }
            }
        }).start();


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
                createMenuPopup();
            }
        });
    }

    @SuppressLint("NewApi")
    private void createMenuPopup() {
        // bar is the vertical offset for the popup: the navigation-bar height on the two
        // recognised manufacturers when their check reports a shown bar, otherwise 0.
        int bar = 0;
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            if (isNavigationBarShow_Xiaomi()) {
                bar = CommonUtil.getNavigationBarHeight(QRCodeActivity.this);
            }
        } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            if (isNavigationBarShow_HUIWEI()) {
                bar = CommonUtil.getNavigationBarHeight(QRCodeActivity.this);
            }
        } else {
            bar = 0;
        }
        PopupWindow popupWindow = new PopupWindow(QRCodeActivity.this);
        //popupWindow显示的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置边距是否计算进窗口
        popupWindow.setClippingEnabled(false);
        // Inflated with no parent because the popup window, not an activity view group, hosts this
        // layout.
        View view = getLayoutInflater().inflate(R.layout.view_user_qrcode_menu, null);
        TextView saveView = view.findViewById(R.id.saveQRCode);
        // Tapping the menu's backdrop view only closes the popup.
        view.findViewById(R.id.menuView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The popup is dismissed first, then the current QR bitmap field is saved using
                // the application context.
                FileUtils.saveBitmapToMedia(getApplication(), bitmap);
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.PopupAnimation); // 进出动画
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true); // 使其聚集
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        // Anchored to the decor view at the bottom and lifted by bar pixels, so the menu sits
        // above a shown navigation bar instead of under it.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, bar);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
    }

    @SuppressLint("NewApi")
    public boolean isNavigationBarShow_Xiaomi() {
        ContentResolver contentResolver = getContentResolver();
        // Reads the global setting force_fsg_nav_bar with a default of 0; 0, or an absent setting,
        // counts as a shown navigation bar, and any other value counts as hidden.
        return Settings.Global.getInt(contentResolver, "force_fsg_nav_bar", 0) == 0;
    }

    public boolean isNavigationBarShow_HUIWEI() {
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            boolean notAdd = false;
            // A navigation bar is shown when the usable height differs from the real screen height
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();

            Point realDisplayPoint = new Point();
            d.getRealSize(realDisplayPoint);

            Point displayPoint = new Point();
            d.getSize(displayPoint);
            // Example: a real height of 2340 and a usable height of 2210 differ, giving true;
            // equal heights give false.
            notAdd = (realDisplayPoint.y != displayPoint.y);
            return notAdd;
        } else {// Below API 17: no hardware menu key and no back key means a navigation bar
            boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }
}
