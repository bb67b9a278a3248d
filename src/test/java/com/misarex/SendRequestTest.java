/*
 * Runs real login and friend-request calls through SendRequest against the local TestServer under
 * Robolectric. Each asynchronous reply is read with TestServer.Reply, which runs the main looper
 * while it waits. The friend test walks one request from sender to receiver, through acceptance.
 */
package com.misarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SendRequestTest {

    @Before
    public void setUp() throws Exception {
        // Only the first call in the JVM creates the server; later tests reuse it along with
        // whatever data it already holds.
        TestServer.start();
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        // 123456 is the password that TestServer.user logs in with.
        JSONObject ok = TestServer.login("13800000001", "123456");
        assertTrue(ok.getBoolean("success"));
        assertEquals("张三", ok.getJSONObject("data").getString("name"));
        assertFalse(ok.getJSONObject("data").getString("token").isEmpty());

        JSONObject wrong = TestServer.login("13800000001", "654321");
        assertFalse(wrong.getBoolean("success"));
        assertEquals("账号或密码错误", wrong.getString("msg"));
    }

    @Test
    public void friendRequestIsListedForTheOther() throws Exception {
        UserInfo sender = TestServer.user("13800000001");
        UserInfo receiver = TestServer.user("13800000002");
        TestServer.Reply sent = new TestServer.Reply();
        // Sent with the sender's token and addressed by the receiver's id.
        SendRequest.addFriends(sender.getToken(), receiver.getId(), sent);
        assertTrue(sent.json().getBoolean("success"));

        TestServer.Reply listed = new TestServer.Reply();
        SendRequest.getNewFriendsList(receiver.getToken(), listed);
        JSONArray requests = listed.json().getJSONArray("data");
        // Takes the first entry, so the test expects this request at the head of the receiver's
        // list.
        JSONObject request = requests.getJSONObject(0);
        assertEquals(sender.getId(), request.getString("otherId"));
        assertEquals("张三", request.getString("title"));
        assertEquals(1, request.getInt("status"));

        // Accepted, they are friends; a call without a valid token is refused.
        TestServer.Reply agreed = new TestServer.Reply();
        // Accepts the request by its own id, not by the sender's id.
        SendRequest.agreeNotice(receiver.getToken(), request.getString("id"), agreed);
        assertTrue(agreed.json().getBoolean("success"));
        TestServer.Reply friends = new TestServer.Reply();
        SendRequest.getFriendsList(receiver.getToken(), friends);
        assertEquals(sender.getId(), friends.json().getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("id"));
        TestServer.Reply refused = new TestServer.Reply();
        // A made-up token must get a normal reply with success false. A transport error would
        // produce a body with no success key, and this read would fail.
        SendRequest.getFriendsList("bad-token", refused);
        assertFalse(refused.json().getBoolean("success"));
    }
}
