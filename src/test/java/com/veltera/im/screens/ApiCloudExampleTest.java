/*
 * Runs one round trip through PluginsModule's web page under Robolectric. The local TestServer is
 * started, outside hosts are blocked, the activity is built with a start URL, and the test calls
 * the page's "uzBridge" object with a scanning request. It then checks that the scan screen was
 * started for a result, returns a scanned URL and polls until the page receives the matching
 * event.
 */
package com.veltera.im.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.misarex.TestServer;
import com.misarex.utils.OkHttpUtils;
import com.veltera.im.activity.PluginsModule;
import com.veltera.im.application.ImApplication;
import com.zxing.CommonScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The APICloud engine's part, as the stand-in engine plays it: PluginsModule shows a page, the
 * page's api.accessNative({name, extra}) goes through the "uzBridge" interface to
 * onHtml5AccessRequest, and the answer comes back to the page as an api event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class ApiCloudExampleTest {

    @Test
    public void pageRequestReachesPluginsModuleAndAnswerReachesPage() throws Exception {
        TestServer.start();
        // Has to come before buildActivity, because onCreate already sends requests through
        // OkHttpUtils.
        onlyLocalHosts();
        final PluginsModule module = Robolectric.buildActivity(PluginsModule.class,
                new Intent().putExtra("startUrl", "file:///android_asset/widget/index.html")).setup().get();
        final ShadowWebView page = shadowOf(findWebView(module.getWindow().getDecorView()));

        Object bridge = page.getJavascriptInterface("uzBridge");
        // The bridge's class is unknown to the test, so accessNative(String) is found and called
        // by reflection.
        Method accessNative = bridge.getClass().getMethod("accessNative", String.class);
        accessNative.setAccessible(true);
        accessNative.invoke(bridge, "{\"name\":\"scanning\",\"extra\":{}}");
        // Runs the tasks queued on the main looper, so whatever the bridge posted there has
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult scan = shadowOf(module).getNextStartedActivityForResult();
        assertEquals(CommonScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The default of 0 makes a missing ScanMode extra fail this check, just as a wrong value
        // would.
        assertEquals(768, scan.intent.getIntExtra("ScanMode", 0));

        shadowOf(module).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "http://a.example/x"));
        // String.valueOf turns a script that is not yet set into "null", so the poll doesn't throw
        // before the answer arrives.
        TestServer.await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("scanningListener"));
        assertEquals("api.__event(\"scanningListener\",{\"url\":\"http:\\/\\/a.example\\/x\"})", page.getLastEvaluatedJavascript());
    }

    /**
     * Searches depth-first and returns the first WebView met, or null when the tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** PluginsModule.onCreate also calls an outside search page: no test may reach an outside host. */
    private static void onlyLocalHosts() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!"127.0.0.1".equals(chain.request().url().host())) {
                    throw new IOException("outside host refused in tests");
                }
                return chain.proceed(chain.request());
            }
        }).build();
        set("mClient", client);
        set("mDelivery", new Handler(Looper.getMainLooper()));
    }

    /**
     * Writes a private static field of OkHttpUtils by reflection; the null target works because
     * the field is static.
     */
    private static void set(String name, Object value) throws Exception {
        Field field = OkHttpUtils.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
