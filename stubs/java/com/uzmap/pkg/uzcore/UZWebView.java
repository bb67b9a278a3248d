// Stand-in for com.uzmap.pkg.uzcore.UZWebView (APICloud app engine).
package com.uzmap.pkg.uzcore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import com.uzmap.pkg.openapi.WebViewProvider;

/** The web view a page runs in, with JavaScript and local file access on. */
public class UZWebView extends WebView implements WebViewProvider {
    @SuppressLint("SetJavaScriptEnabled")
    public UZWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
    }
}
