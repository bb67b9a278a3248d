/*
 * Shows a small dark gray button that floats over other apps while the service lives: onCreate
 * adds it through the window manager and onDestroy removes it.
 */
package com.veltera.im.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import com.veltera.baseim.utils.CommonUtil;

public class ViewService extends Service {
    private WindowManager windowManager;
    private Button button;
    @Override
    public void onCreate() {
        super.onCreate();
        showOver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having added the button; removing it here keeps the window from
        // leaking.
        windowManager.removeView(button);
    }

    private void showOver() {
        button = new Button(this);
        button.setBackgroundColor(Color.DKGRAY);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParams相关参数
        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        // API 26 and later accept only TYPE_APPLICATION_OVERLAY for app overlays, while older
        // releases use TYPE_PHONE. Either one needs the draw-over-other-apps permission, or
        // addView fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0新特性
            param.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            param.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        param.width = CommonUtil.dip2px(this,50);
        param.height = CommonUtil.dip2px(this,50);
        param.x = CommonUtil.dip2px(this,30);
        // With top-left gravity, y counts down from the top, so the button sits 150 dp above the
        // bottom edge of the screen and 30 dp in from the left.
        param.y = CommonUtil.getScreenHeight(this)-CommonUtil.dip2px(this,150);
        param.gravity = Gravity.TOP | Gravity.LEFT;
        // Not focusable, so key input keeps going to the window behind it.
        param.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        param.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(button, param);

    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
