/*
 * Shows either a web address or a raw HTML string, taken from the "address" extra, in a WebView
 * with JavaScript and DOM storage on. A loading dialog is shown from page start to page finish,
 * and then the title bar takes the page title. The back key goes through the WebView history
 * before it closes the screen.
 */
package com.veltera.im.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityWebViewBinding;

import java.nio.charset.StandardCharsets;

/**
 * 内置浏览器
 */

public class WebViewActivity extends FitterBaseActivity {

    private ActivityWebViewBinding mBinding;
    private String address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityWebViewBinding) getViewData(this, R.layout.activity_web_view);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            address = bundle.getString("address");
        }

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });


        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        myWebViewClient myClient = new myWebViewClient();
        mBinding.webView.setWebViewClient(myClient);
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        if (!CommonUtil.isBlank(address)) {
            // Only addresses starting with "http:" or "https:" are loaded as URLs. Any other
            // non-blank text is shown as the HTML body itself.
            if (address.startsWith("http:")||address.startsWith("https:")) {
                mBinding.webView.loadUrl(address);
            }else {
                // The text is Base64-encoded as UTF-8 and loaded with encoding "base64", so
                // non-ASCII characters come through intact. For example, "<p>é</p>" is rendered as
                // a paragraph.
                mBinding.webView.loadData(Base64.encodeToString(address.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
            }
        }
    }

   public class myWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoadingDialog();
            // Adding "" turns a null page title into the text "null" instead of passing null to
            // the title bar.
            mBinding.titlebar.setTitle(view.getTitle() + "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history. Otherwise the default handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
