// Stand-in for com.uzmap.pkg.openapi.ExternalActivity (APICloud app engine).
package com.uzmap.pkg.openapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Activity showing the page of the "startUrl" extra in a web view. The page gets a small
 * `api` object: api.accessNative({name, extra}) reaches onHtml5AccessRequest (on the UI thread),
 * and api.addEventListener({name}, cb) receives sendEventToHtml5 as cb({value: extra}).
 * A global apiready() function of the page is called once api exists.
 */
public class ExternalActivity extends Activity {
    private static final String TAG = "ExternalActivity";
    private static final String API_JS = "(function(){if(window.api&&api.__uz)return;var l={};"
            + "window.api={__uz:1,accessNative:function(p){uzBridge.accessNative(JSON.stringify(p||{}));},"
            + "addEventListener:function(p,cb){(l[p.name]=l[p.name]||[]).push(cb);},"
            + "__event:function(n,v){(l[n]||[]).forEach(function(cb){cb({value:v});});}};"
            + "if(typeof apiready=='function')apiready();})();";

    private UZWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new UZWebView(this);
        mWebView.addJavascriptInterface(new Bridge(), "uzBridge");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(API_JS, null);
                ExternalActivity.this.onPageFinished(mWebView, url);
            }
        });
        setContentView(mWebView);
        String url = getIntent().getStringExtra("startUrl");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /** A request of the page; return true when handled. */
    protected boolean onHtml5AccessRequest(WebViewProvider provider, UZModuleContext moduleContext) {
        return false;
    }

    protected void onPageFinished(WebViewProvider provider, String url) {
    }

    /** Sends an event to the page's api.addEventListener({name: eventName}) listeners; any thread. */
    public void sendEventToHtml5(String eventName, JSONObject extra) {
        if (mWebView == null) {
            return;
        }
        final String js = "api.__event(" + JSONObject.quote(eventName) + "," + (extra != null ? extra : "{}") + ")";
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(js, null);
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void accessNative(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        onHtml5AccessRequest(mWebView, new UZModuleContext(json));
                    } catch (JSONException e) {
                        Log.w(TAG, "bad request " + json, e);
                    }
                }
            });
        }
    }
}
