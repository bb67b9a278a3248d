package imserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static imserver.Data.obj;
import static imserver.SocketHub.str;

/**
 * The call relay of the stand-in server (port P + 3), in place of the call vendor's signalling
 * and channel servers: one line of JSON each way. Signalling: "login" {account} is answered
 * "login"; "send" {to, msg} reaches the account as "message" {from, msg}, now or when it logs in;
 * "invoke" {name, req, callID} is answered "invoke" {callID, err, resp}, where a status query
 * {account} gets {account, status}, 1 while that account is logged in. Channels: "join"
 * {channel, uid} is answered "joined", then "userJoined" {uid} for each user already there; those
 * users get "userJoined" too, and "userOffline" when the connection ends. No media.
 */
class CallRelay {

    private final Map<String, Conn> accounts = new HashMap<>();
    private final Map<String, List<JsonObject>> offline = new HashMap<>();
    private final Map<String, List<Conn>> channels = new HashMap<>();
    private final ServerSocket server;

    /** Listens on the port. */
    CallRelay(int port) throws IOException {
        server = new ServerSocket(port);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Conn c = new Conn(server.accept());
                    Thread reader = new Thread(c::run, "imserver-call");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "imserver-call-accept");
        accept.setDaemon(true);
        accept.start();
    }

    synchronized void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Conn c : new ArrayList<>(accounts.values())) {
            c.close();
        }
        for (List<Conn> in : new ArrayList<>(channels.values())) {
            for (Conn c : new ArrayList<>(in)) {
                c.close();
            }
        }
    }

    private synchronized void on(Conn c, JsonObject f) {
        String type = str(f, "type");
        if (type.equals("login")) {
            c.account = str(f, "account");
            Conn old = accounts.put(c.account, c);
            if (old != null && old != c) {
                old.close();
            }
            c.send(obj("type", "login"));
            List<JsonObject> waiting = offline.remove(c.account);
            if (waiting != null) {
                for (JsonObject m : waiting) {
                    c.send(m);
                }
            }
        } else if (c.account != null && type.equals("send")) {
            JsonObject m = obj("type", "message", "from", c.account, "msg", str(f, "msg"));
            Conn to = accounts.get(str(f, "to"));
            if (to != null) {
                to.send(m);
            } else {
                offline.computeIfAbsent(str(f, "to"), k -> new ArrayList<>()).add(m);
            }
        } else if (c.account != null && type.equals("invoke")) {
            String account = str(new JsonParser().parse(str(f, "req")).getAsJsonObject(), "account");
            boolean query = str(f, "name").equals("io.agora.signal.user_query_user_status");
            c.send(obj("type", "invoke", "callID", str(f, "callID"), "err", query ? "" : "unknown call",
                    "resp", query ? obj("account", account, "status", accounts.containsKey(account) ? 1 : 0).toString() : ""));
        } else if (type.equals("join")) {
            c.channel = str(f, "channel");
            c.uid = f.get("uid").getAsInt();
            List<Conn> in = channels.computeIfAbsent(c.channel, k -> new ArrayList<>());
            c.send(obj("type", "joined", "channel", c.channel, "uid", c.uid));
            for (Conn other : in) {
                c.send(obj("type", "userJoined", "uid", other.uid));
                other.send(obj("type", "userJoined", "uid", c.uid));
            }
            in.add(c);
        }
    }

    /** The connection ended: its login goes, and the others in its channel are told. */
    private synchronized void end(Conn c) {
        if (c.account != null) {
            accounts.remove(c.account, c);
        }
        List<Conn> in = c.channel == null ? null : channels.get(c.channel);
        if (in != null && in.remove(c)) {
            for (Conn other : in) {
                other.send(obj("type", "userOffline", "uid", c.uid));
            }
            if (in.isEmpty()) {
                channels.remove(c.channel);
            }
        }
    }

    private class Conn {

        final Socket socket;
        String account, channel;
        int uid;
        private final Writer out;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    on(this, new JsonParser().parse(line).getAsJsonObject());
                }
            } catch (Exception e) {
                // the connection ended
            } finally {
                close();
                end(this);
            }
        }

        synchronized void send(JsonObject json) {
            try {
                out.write(json + "\n");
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
