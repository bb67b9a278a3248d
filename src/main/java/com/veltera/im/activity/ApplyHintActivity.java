package com.veltera.im.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.veltera.im.activity.base.NoFitterBaseActivity;

/**
 * Tells the user why the session ended, then returns to the login screen. Started from the
 * application with "type" = "logout" (kicked by the server) or "ExitLogin" (own logout).
 */
public class ApplyHintActivity extends NoFitterBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        String hint = "logout".equals(type) ? "您的账号已在其他设备登录，如非本人操作，请及时修改密码" : "您已退出登录，请重新登录";
        new AlertDialog.Builder(this)
                .setTitle("下线通知")
                .setMessage(hint)
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ApplyHintActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }
}
