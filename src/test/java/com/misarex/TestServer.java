package com.misarex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarex.asynchttp.ServerHost;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.ContentUtils;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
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
            // 张三 and 王五, whose chats the tests count, have had the seeded system notice on
            // another device; 李四 still gets it (MessageJobsTest).
            for (String phone : new String[]{"13800000001", "13800000003"}) {
                UserInfo user = user(phone);
                try (Socket socket = new Socket("127.0.0.1", server.getPort() + 1)) {
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    out.write(ContentUtils.pack(new JSONObject().put("type", 1).put("uid", user.getId()).put("token", user.getToken())));
                    for (int frame = 0; frame < 2; frame++) {
                        in.readFully(new byte[in.readInt()]); // the registration, then the notice
                    }
                }
            }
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
