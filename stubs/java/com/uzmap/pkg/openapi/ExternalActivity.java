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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * An Activity showing the page of the "startUrl" extra in a web view. The page gets a small
 * `api` object: api.accessNative({name, extra}) reaches onHtml5AccessRequest (on the UI thread),
 * and api.addEventListener({name}, cb) receives sendEventToHtml5 as cb({value: extra}).
 * A global apiready() function of the page is called once api exists.
 * api.require(name).method(params) calls jsmethod_method of the module class that the app's
 * assets/module.json names ([{"name", "class"}], one instance per page), as the engine loads plug-ins.
 */
public class ExternalActivity extends Activity {
    private static final String TAG = "ExternalActivity";
    private static final String API_JS = "(function(){if(window.api&&api.__uz)return;var l={};"
            + "window.api={__uz:1,accessNative:function(p){uzBridge.accessNative(JSON.stringify(p||{}));},"
            + "addEventListener:function(p,cb){(l[p.name]=l[p.name]||[]).push(cb);},"
            + "require:function(n){return new Proxy({},{get:function(t,m){return function(p){"
            + "uzBridge.callModule(n,m,JSON.stringify(p||{}));};}});},"
            + "__event:function(n,v){(l[n]||[]).forEach(function(cb){cb({value:v});});}};"
            + "if(typeof apiready=='function')apiready();})();";

    private UZWebView mWebView;
    private final Map<String, Object> mModules = new HashMap<>();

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

        @JavascriptInterface
        public void callModule(final String name, final String method, final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Object module = mModules.get(name);
                        if (module == null) {
                            module = Class.forName(moduleClass(name)).getConstructor(UZWebView.class).newInstance(mWebView);
                            mModules.put(name, module);
                        }
                        module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class)
                                .invoke(module, new UZModuleContext(json));
                    } catch (Exception e) {
                        Log.w(TAG, "module call " + name + "." + method + " failed", e);
                    }
                }
            });
        }
    }

    private String moduleClass(String name) throws Exception {
        try (InputStream in = getAssets().open("module.json")) {
            JSONArray modules = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < modules.length(); i++) {
                if (name.equals(modules.getJSONObject(i).optString("name"))) {
                    return modules.getJSONObject(i).getString("class");
                }
            }
        }
        throw new ClassNotFoundException("no module " + name);
    }
}
