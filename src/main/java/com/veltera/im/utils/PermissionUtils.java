package com.veltera.im.utils;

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
 * Runtime permissions. CAMERA stands for the group "camera" (camera plus storage, as taking and
 * saving pictures needs both): checking or requesting CAMERA covers the whole group, so the
 * grant results have camera.length entries.
 */
public class PermissionUtils {
    public static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String[] camera = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private static String[] expand(String permission) {
        return CAMERA.equals(permission) ? camera : new String[]{permission};
    }

    public static boolean checkPermissionAllGranted(Context context, String permission) {
        for (String p : expand(permission)) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(Context activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions((Activity) activity, expand(permission), requestCode);
    }

    /**
     * Explains that the "what" permissions were refused and offers the app's settings page.
     */
    public static void openAppDetails(final Context context, String what) {
        new AlertDialog.Builder(context)
                .setMessage("需要访问" + what + "权限，请到“应用信息 -> 权限”中授予！")
                .setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
