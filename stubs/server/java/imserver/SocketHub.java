package imserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static imserver.Data.obj;

/**
 * The chat and push sockets of the stand-in server. A frame is a 4-byte big-endian length and
 * UTF-8 JSON with "type". Chat: 1 register {uid, token}, 2 heartbeat, 3 message (acknowledged to
 * the sender, unless "silent"), 4 delivered message, 5 logout / kicked by a login elsewhere,
 * 6 recall. Push: 1 register {uid}, 2 heartbeat, 4 payloads, 5 logout. Frames for a user who is
 * not connected wait until the user registers; then the system notices come, once per user, as
 * messages of type "notice" from "0". The other members get a group message with the group in
 * fromuser (see forMember). Locks on the Data.
 */
class SocketHub {

    private final Data data;
    private final List<ServerSocket> servers = new ArrayList<>();
    private final Map<Integer, Conn> chat = new HashMap<>(), push = new HashMap<>();
    // Frames kept for users whose chat / push socket is not connected.
    private final Map<Integer, List<JsonObject>> offline = new HashMap<>(), offlinePush = new HashMap<>();
    private final Map<String, JsonObject> sent = new HashMap<>(); // "from/clientId" -> message

    SocketHub(Data data) {
        this.data = data;
    }

    void start(int chatPort, int pushPort) throws IOException {
        listen(new ServerSocket(chatPort), true);
        listen(new ServerSocket(pushPort), false);
    }

    void stop() {
        for (ServerSocket server : servers) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        synchronized (data) {
            for (Conn c : new ArrayList<>(chat.values())) {
                c.close();
            }
            for (Conn c : new ArrayList<>(push.values())) {
                c.close();
            }
        }
    }

    private void listen(final ServerSocket server, final boolean isChat) {
        servers.add(server);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Conn c = new Conn(server.accept(), isChat);
                    Thread reader = new Thread(c::run, "imserver-conn");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "imserver-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Ends the chat session of the user: it has logged in elsewhere. */
    void kick(int uid) {
        Conn old = chat.remove(uid);
        if (old != null) {
            old.send(obj("type", 5, "success", true, "msg", "你的账号已在其他设备登录"));
            old.close();
        }
    }

    /** Pushes one payload {id, title, content, time, extra} to the user's push socket. */
    void push(int uid, JsonObject payload) {
        JsonArray payloads = new JsonArray();
        payloads.add(payload);
        JsonObject frame = obj("type", 4, "success", true, "payloads", payloads);
        Conn c = push.get(uid);
        if (c != null) {
            c.send(frame);
        } else {
            offlinePush.computeIfAbsent(uid, k -> new ArrayList<>()).add(frame);
        }
    }

    /** Gives the message a server id and delivers it (type 4) to the users, now or when they connect. */
    void deliver(JsonObject message, Collection<Integer> to) {
        String serveId = String.valueOf(data.nextId());
        message.addProperty("serveId", serveId);
        data.messages.put(serveId, message);
        send(to, obj("type", 4, "success", true, "message", message));
    }

    private void send(Collection<Integer> to, JsonObject all) {
        for (int id : to) {
            JsonObject frame = forMember(all, id);
            Conn c = chat.get(id);
            if (c != null) {
                c.send(frame);
            } else {
                offline.computeIfAbsent(id, k -> new ArrayList<>()).add(frame);
            }
        }
    }

    private void onChat(Conn c, JsonObject f) {
        int type = f.get("type").getAsInt();
        if (type == 1) {
            Data.User u = data.byId(str(f, "uid"));
            if (u == null || u.token == null || !u.token.equals(str(f, "token"))) {
                c.send(obj("type", 1, "success", false, "msg", "登录已失效，请重新登录"));
                c.close();
                return;
            }
            kick(u.id);
            c.uid = u.id;
            chat.put(u.id, c);
            c.send(obj("type", 1, "success", true));
            flush(c, offline.remove(u.id));
            // Each system notice reaches each user once, after the held messages.
            for (Data.Notice n : data.notices) {
                if (n.type.equals("system") && (n.to == 0 || n.to == u.id) && n.delivered.add(u.id)) {
                    deliver(obj("type", "notice", "fromuser", "0", "fromusernick", "系统通知", "touser", String.valueOf(u.id),
                            "tousernick", u.name, "content", n.info, "contentType", "txt", "clientId", "notice" + n.id,
                            "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(n.ctime)),
                            "extra", obj("title", n.title, "desc", n.info, "redirect", n.extStr).toString()),
                            Collections.singletonList(u.id));
                }
            }
        } else if (c.uid == 0 || type == 5) {
            c.close();
        } else if (type == 2) {
            c.send(obj("type", 2, "success", true));
        } else if (type == 3) {
            message(c, f.getAsJsonObject("message"), f.has("silent") && f.get("silent").getAsBoolean());
        } else if (type == 6) {
            recall(c, f.getAsJsonObject("message"));
        }
    }

    private void message(Conn c, JsonObject m, boolean silent) {
        List<Integer> to = new ArrayList<>();
        String error = null;
        if (!String.valueOf(c.uid).equals(str(m, "fromuser"))) {
            error = "发送者不符";
        } else if ("group".equals(str(m, "type"))) {
            Data.Group g = groupOf(m);
            if (g == null || !g.members.containsKey(c.uid)) {
                error = "你已不在该群聊中";
            } else {
                to.addAll(g.members.keySet());
                to.remove((Integer) c.uid);
                // A grab notice ("X领取了你的红包") is for the envelope's sender only.
                Integer owner = envelopeOwner(m);
                if (owner != null) {
                    to.retainAll(Collections.singleton(owner));
                }
            }
        } else {
            Data.User u = data.byId(str(m, "touser"));
            if (u == null || !u.friends.contains(c.uid)) {
                error = "对方还不是你的好友";
            } else if (u.blocked.contains(c.uid)) {
                error = "消息已发出，但被对方拒收了";
            } else {
                to.add(u.id);
            }
        }
        if (error != null) {
            if (!silent) {
                c.send(obj("type", 3, "success", false, "msg", error, "message", m));
            }
            return;
        }
        // A message sent again (same sender and clientId) is acknowledged, not delivered twice.
        String key = c.uid + "/" + str(m, "clientId");
        if (sent.containsKey(key)) {
            m = sent.get(key);
        } else {
            deliver(m, to);
            sent.put(key, m);
        }
        if (!silent) {
            c.send(obj("type", 3, "success", true, "message", m));
        }
    }

    /** The sender takes back a message: everyone in the chat gets it as a notice instead. */
    private void recall(Conn c, JsonObject m) {
        JsonObject orig = data.messages.get(str(m, "serveId"));
        if (orig == null || !String.valueOf(c.uid).equals(str(orig, "fromuser"))) {
            c.send(obj("type", 6, "success", false, "msg", "无法撤回该消息", "message", m));
            return;
        }
        orig.addProperty("content", str(orig, "fromusernick") + "撤回了一条消息");
        orig.addProperty("contentType", "notice");
        List<Integer> to = new ArrayList<>();
        Data.Group g = "group".equals(str(orig, "type")) ? groupOf(orig) : null;
        if (g != null) {
            to.addAll(g.members.keySet());
        } else {
            to.add(c.uid);
            to.add(Integer.parseInt(str(orig, "touser")));
        }
        send(to, obj("type", 6, "success", true, "message", orig));
    }

    /**
     * The frame as the member gets it. A group message of someone else comes as the app reads a
     * received one: the group in fromuser (its name and icon in fromusernick / avatar), the member
     * in touser, the sender in username / nickname (userIcon stays the sender's).
     */
    private JsonObject forMember(JsonObject frame, int id) {
        JsonObject m = frame.getAsJsonObject("message");
        Data.Group g = m != null && "group".equals(str(m, "type")) && !String.valueOf(id).equals(str(m, "fromuser"))
                ? groupOf(m) : null;
        if (g == null) {
            return frame;
        }
        JsonObject copy = frame.deepCopy();
        JsonObject shaped = copy.getAsJsonObject("message");
        shaped.addProperty("username", str(m, "fromuser"));
        shaped.addProperty("nickname", str(m, "fromusernick"));
        shaped.addProperty("fromuser", String.valueOf(g.cgid));
        shaped.addProperty("fromusernick", g.name);
        shaped.addProperty("avatar", g.icon);
        shaped.addProperty("touser", String.valueOf(id));
        shaped.addProperty("tousernick", data.users.get(id).name);
        return copy;
    }

    /** The envelope's sender when m is a grab notice (extra {"type":8,"extra":"{uid,..}"}), else null. */
    private static Integer envelopeOwner(JsonObject m) {
        try {
            JsonObject extra = new JsonParser().parse(str(m, "extra")).getAsJsonObject();
            return "8".equals(str(extra, "type"))
                    ? new JsonParser().parse(str(extra, "extra")).getAsJsonObject().get("uid").getAsInt() : null;
        } catch (RuntimeException e) {
            return null; // extra is not such JSON
        }
    }

    private Data.Group groupOf(JsonObject m) {
        try {
            return data.groups.get(Integer.parseInt(str(m, "touser")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void onPush(Conn c, JsonObject f) {
        int type = f.get("type").getAsInt();
        if (type == 1) {
            Data.User u = data.byId(str(f, "uid"));
            if (u == null) {
                c.send(obj("type", 1, "success", false));
                c.close();
                return;
            }
            c.uid = u.id;
            Conn old = push.put(u.id, c);
            if (old != null) {
                old.close();
            }
            c.send(obj("type", 1, "success", true));
            flush(c, offlinePush.remove(u.id));
        } else if (type == 2) {
            c.send(obj("type", 2, "success", true));
        } else if (type == 5) {
            c.send(obj("type", 5, "success", true));
            c.close();
        }
    }

    private static void flush(Conn c, List<JsonObject> frames) {
        if (frames != null) {
            for (JsonObject frame : frames) {
                c.send(frame);
            }
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private class Conn {

        final Socket socket;
        final boolean isChat;
        int uid;
        private DataOutputStream out;

        Conn(Socket socket, boolean isChat) throws IOException {
            this.socket = socket;
            this.isChat = isChat;
            out = new DataOutputStream(socket.getOutputStream());
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    JsonObject frame = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    synchronized (data) {
                        if (isChat) {
                            onChat(this, frame);
                        } else {
                            onPush(this, frame);
                        }
                    }
                }
            } catch (Exception e) {
                // the connection ended
            } finally {
                close();
                synchronized (data) {
                    (isChat ? chat : push).remove(uid, this);
                }
            }
        }

        synchronized void send(JsonObject json) {
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            try {
                out.write(ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
