package com.veltera.baseim.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Frames of the push and chat sockets: a 4-byte big-endian length, then that many bytes of UTF-8
 * JSON. The JSON carries "type" (1 register, 2 heartbeat, 3 chat message, 4 new message,
 * 5 logout, 6 recall) and the user id "uid".
 */
public class ContentUtils {

    public static byte[] Register(String master) {
        return frame(1, master);
    }

    public static byte[] PushHeartbeat(String master) {
        return frame(2, master);
    }

    public static byte[] Logout(String master) {
        return frame(5, master);
    }

    private static byte[] frame(int type, String master) {
        try {
            return pack(new JSONObject().put("type", type).put("uid", master));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The frame of one JSON object. */
    public static byte[] pack(JSONObject json) {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }
}
