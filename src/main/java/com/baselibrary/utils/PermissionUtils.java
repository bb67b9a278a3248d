package com.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Permissions are asked for by group: a key (STORAGE, CAMERA, LOCATION) names one of the arrays
 * below, which callers also read to match grantResults.
 */
public class PermissionUtils {

    public static final String STORAGE = "storage";
    public static final String CAMERA = "camera";
    public static final String LOCATION = "location";

    public static final String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] camera = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] location = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private static String[] permissionsOf(String key) {
        if (CAMERA.equals(key)) {
            return camera;
        } else if (LOCATION.equals(key)) {
            return location;
        }
        return storage;
    }

    public static boolean checkPermissionAllGranted(Context context, String key) {
        for (String permission : permissionsOf(key)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A negative requestCode (the H5 hosts pass -1) asks without awaiting the answer: Android takes
     * only codes >= 0, so it goes as 0, which no caller's onRequestPermissionsResult handles.
     */
    public static void requestPermissions(Activity activity, String key, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissionsOf(key), Math.max(requestCode, 0));
    }

    /**
     * After a refusal: explains what is needed and offers the app's system settings page.
     */
    public static void openAppDetails(final Activity activity, String what) {
        new AlertDialog.Builder(activity)
                .setMessage("需要" + what + "权限，请到 “应用信息 -> 权限” 中授予！")
                .setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
