package com.misarex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarex.asynchttp.ServerHost;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import imserver.ImServer;
import okhttp3.Call;

/**
 * The stand-in server, started once per JVM and set as the app's server (a server that another
 * test started is reused: the setting is read once per class loader), and helpers to wait for
 * replies.
 */
public class TestServer {

    public static synchronized void start() throws Exception {
        if (System.getProperty(ServerHost.KEY) == null) {
            ImServer server = new ImServer();
            server.start(0);
            System.setProperty(ServerHost.KEY, "127.0.0.1:" + server.getPort());
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }

    /** Collects the reply of one request. */
    public static class Reply extends StringCallback {

        public volatile String body;

        @Override
        public void onError(Call call, Exception e, int id) {
            body = "{\"error\":\"" + e + "\"}";
        }

        @Override
        public void onResponse(String response, int id) {
            body = response;
        }

        public JSONObject json() throws Exception {
            await(() -> body != null);
            return new JSONObject(body);
        }
    }

    public static JSONObject login(String phone, String password) throws Exception {
        Reply reply = new Reply();
        SendRequest.login(phone, password, reply);
        return reply.json();
    }

    public static UserInfo user(String phone) throws Exception {
        return UserInfo.getInstanceFromJson(login(phone, "123456").getJSONObject("data"));
    }
}
