/*
 * Shows the app version from the application metadata and opens the privacy policy or the service
 * terms in WebViewActivity. The title bar's left button closes the screen.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.asynchttp.APIUrls;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAboutUsLayoutBinding;

/**
 * 关于我们：版本号，隐私政策与服务条款
 */
public class AboutUsActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityAboutUsLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_about_us_layout);
        // Puts "V" in front of the "version" metadata value, so a value of 1.2 shows as V1.2.
        mBinding.version.setText("V" + ImApplication.getMetaData("version"));
        mBinding.policy.setOnClickListener(this);
        mBinding.terms.setOnClickListener(this);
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
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // Only policy and terms have this listener, so any click that is not on policy opens the
        // service-terms address. The URL goes to WebViewActivity under the "address" extra.
        bundle.putString("address", v == mBinding.policy ? APIUrls.URL_PROTOCOL : APIUrls.URL_SERVICE);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
