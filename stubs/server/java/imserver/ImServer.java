package imserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static imserver.Data.obj;
import static imserver.SocketHub.str;

/**
 * Stands in for the app's server on this machine (for tests and local runs): the HTTP API of
 * APIUrls on port P, the chat socket on P + 1 and the push socket on P + 2, state in memory.
 * The call relay (CallRelay) is on P + 3.
 * Run alone: java -cp <classes>:<gson.jar> imserver.ImServer [P], then start the app with the
 * system property im.server=host:P.
 */
public class ImServer {

    // Calls that need no login token.
    private static final List<String> OPEN = Arrays.asList("user/loginByPassword", "user/registerUser", "user/register",
            "user/forgotPassword", "user/createAuthCode", "user/verifyCode", "storage/handle", "storage/createSecurityToken",
            "storage/videoDownloadUrl",
            "vod/upload",
            "version/getNewVersionList", "system/getSystemInfo", "system/getNewsSystemInfo");
    // 3x5 pixel digits of the image code, one row of 3 bits per octal digit.
    private static final int[] DIGITS = {075557, 022222, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};

    private final Data data = Data.seed();
    private final Random random = new Random();
    private HttpServer http;
    private SocketHub hub;
    private CallRelay calls;
    private int port;

    public static void main(String[] args) throws IOException {
        ImServer server = new ImServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("im server: http " + server.getPort() + ", chat " + (server.getPort() + 1) + ", push " + (server.getPort() + 2));
    }

    /** Starts on port, port + 1, port + 2 and port + 3; port 0 picks free ones. */
    public synchronized void start(int port) throws IOException {
        for (int tries = 0; ; tries++) {
            int base = port != 0 ? port : 20000 + random.nextInt(40000);
            try {
                http = HttpServer.create(new InetSocketAddress(base), 0);
                hub = new SocketHub(data);
                hub.start(base + 1, base + 2);
                calls = new CallRelay(base + 3);
                this.port = base;
                break;
            } catch (IOException e) {
                stop();
                if (port != 0 || tries > 20) {
                    throw e;
                }
            }
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "imserver-http");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (hub != null) {
            hub.stop();
            hub = null;
        }
        if (calls != null) {
            calls.stop();
            calls = null;
        }
    }

    public int getPort() {
        return port;
    }

    /** The last SMS code made for the phone: the stand-in sends no SMS, it prints the code. */
    public String smsCode(String phone) {
        synchronized (data) {
            return data.smsCodes.get(phone);
        }
    }

    /** The image code last drawn for the phone (what its picture shows). */
    public String imageCode(String phone) {
        synchronized (data) {
            return data.imageCodes.get(phone);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            Map<String, Object[]> files = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            synchronized (data) {
                if (raw(ex, path, params)) {
                    return;
                }
                Data.User me = data.byToken(params.get("token"));
                JsonObject reply = !OPEN.contains(path) && me == null ? fail("登录已失效，请重新登录")
                        : api(path, params, files, me, base);
                if (reply == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The replies that are not JSON: image code, files, plugin packages, service pages. */
    private boolean raw(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        if (path.equals("user/getImageCode")) {
            String code = String.format("%04d", random.nextInt(10000));
            data.imageCodes.put(p.get("phone"), code);
            BufferedImage image = new BufferedImage(4 * 4 * 6, 7 * 6, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    int cx = x / 6 % 4, cy = y / 6 - 1, digit = DIGITS[code.charAt(x / 24) - '0'];
                    boolean on = cx < 3 && cy >= 0 && cy < 5 && (digit >> ((4 - cy) * 3 + 2 - cx) & 1) == 1;
                    image.setRGB(x, y, on ? 0x333333 : 0xEEEEEE);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("download/") && data.files.containsKey(path.substring(9))) {
            send(ex, 200, "application/octet-stream", data.files.get(path.substring(9)));
        } else if (path.matches("plugins/\\d+\\.zip")) {
            JsonObject plugin = plugin(path.substring(8, path.length() - 4));
            if (plugin == null) {
                return false;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(("<html><body><h1>" + str(plugin, "name") + "</h1><p>" + str(plugin, "info") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            zip.close();
            send(ex, 200, "application/zip", out.toByteArray());
        } else if (path.equals("service/protocol.html") || path.equals("service/service.html")) {
            String title = path.contains("protocol") ? "用户协议" : "服务说明";
            send(ex, 200, "text/html;charset=utf-8", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    private JsonObject api(String path, Map<String, String> p, Map<String, Object[]> files, Data.User me, String base) throws IOException {
        Data.User other = data.byId(first(p, "friendId", "uid"));
        Data.Group group = groupOf(p.get("cgid"));
        switch (path) {
            // ---- account ----
            case "user/loginByPassword": {
                Data.User u = data.byAccount(p.getOrDefault("phone", ""));
                if (u == null || !u.password.equals(p.get("password"))) {
                    return fail("账号或密码错误");
                }
                u.token = UUID.randomUUID().toString();
                hub.kick(u.id);
                return ok("登录成功", data.user(u, u));
            }
            case "user/register":
            case "user/registerUser":
            case "user/forgotPassword": {
                String phone = p.getOrDefault("phone", "");
                Data.User u = data.byAccount(phone);
                if (phone.isEmpty() || !p.getOrDefault("code", "").equals(data.smsCodes.get(phone))) {
                    return fail("验证码错误");
                }
                if (p.getOrDefault("password", "").length() < 6) {
                    return fail("密码长度不能小于6位");
                }
                if (path.equals("user/forgotPassword")) {
                    if (u == null) {
                        return fail("该手机号未注册");
                    }
                } else if (u != null) {
                    return fail("该手机号已注册");
                } else {
                    u = new Data.User();
                    u.id = data.nextId();
                    u.phone = phone;
                    u.number = "im" + u.id;
                    u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    u.pingin = Data.pingin(u.name);
                    data.users.put(u.id, u);
                }
                u.password = p.get("password");
                data.smsCodes.remove(phone);
                return ok("操作成功", null);
            }
            case "user/createAuthCode": {
                String phone = p.getOrDefault("phone", "");
                if (!p.getOrDefault("code", "").equals(data.imageCodes.remove(phone))) {
                    return fail("图形验证码错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                data.smsCodes.put(phone, code);
                System.out.println("imserver: SMS code for " + phone + ": " + code);
                return ok("发送成功", null);
            }
            case "user/verifyCode":
                return p.getOrDefault("code", "").equals(data.smsCodes.get(p.get("phone"))) ? ok("验证成功", null) : fail("验证码错误");
            // ---- user ----
            case "user/loadUserInfo":
                return ok("", data.user(me, me));
            case "user/loadOtherUserInfo": {
                if (other == null) {
                    return fail("用户不存在");
                }
                JsonObject user = data.user(other, me);
                Data.User inviter = group != null && group.members.containsKey(other.id) ? data.users.get(group.members.get(other.id)) : null;
                user.addProperty("inviteInfo", inviter != null && inviter != other ? inviter.name + "邀请进群" : "");
                JsonObject reply = ok("", null);
                reply.add("user", user);
                return reply;
            }
            case "user/updateUserInfo":
                me.name = p.getOrDefault("name", me.name);
                me.pingin = Data.pingin(me.name);
                me.icon = p.getOrDefault("icon", me.icon);
                me.info = p.getOrDefault("info", me.info);
                me.sex = Integer.parseInt(p.getOrDefault("sex", String.valueOf(me.sex)));
                me.utime = System.currentTimeMillis();
                return ok("修改成功", data.user(me, me));
            case "user/updateUserNum": {
                Data.User u = data.byAccount(p.getOrDefault("number", ""));
                if (p.getOrDefault("number", "").isEmpty() || u != null && u != me) {
                    return fail("该号码已被使用");
                }
                me.number = p.get("number");
                return ok("修改成功", data.user(me, me));
            }
            case "user/updateUserAddFriendsSetting":
                me.addFriendSetting = Integer.parseInt(p.getOrDefault("setting", "0"));
                return ok("设置成功", data.user(me, me));
            case "user/getSimpleUserList":
            case "user/matchUserPhone":
            case "friends/searchFriends": {
                JsonArray list = new JsonArray();
                for (String key : first(p, "uids", "phones", "keyword").split(",")) {
                    Data.User u = path.equals("user/getSimpleUserList") ? data.byId(key) : data.byAccount(key.trim());
                    if (u != null) {
                        list.add(data.user(u, me));
                    }
                }
                return ok("", list);
            }
            case "user/checkPayPassword":
                return me.payPassword.equals(p.get("password")) ? ok("验证成功", null) : fail("支付密码错误");
            case "user/updatePayPasswordByPassword":
                if (!me.payPassword.equals(p.getOrDefault("oldPassword", ""))) {
                    return fail("原支付密码错误");
                }
                if (!p.getOrDefault("password", "").matches("\\d{6}")) {
                    return fail("支付密码为6位数字");
                }
                me.payPassword = p.get("password");
                return ok("修改成功", null);
            case "user/getMiniToken":
                return ok("", UUID.randomUUID().toString().replace("-", ""));
            // ---- friends ----
            case "friends/getFriendsList":
            case "friends/getBlockList": {
                JsonArray list = new JsonArray();
                boolean blocked = path.equals("friends/getBlockList");
                for (int id : blocked ? me.blocked : me.friends) {
                    if (blocked || !me.blocked.contains(id)) {
                        list.add(data.user(data.users.get(id), me));
                    }
                }
                JsonObject page = ok("", list);
                return ok("", page);
            }
            case "friends/addFriends": {
                if (other == null || other == me) {
                    return fail("用户不存在");
                }
                if (me.friends.contains(other.id)) {
                    return fail("你们已经是好友了");
                }
                if (other.blocked.contains(me.id)) {
                    return fail("对方拒绝添加好友");
                }
                if (other.addFriendSetting == 1) {
                    data.befriend(me.id, other.id);
                    return ok("添加成功", null);
                }
                Data.Notice n = new Data.Notice();
                n.id = data.nextId();
                n.type = "friends";
                n.from = me.id;
                n.to = other.id;
                n.title = me.name;
                n.info = "请求添加你为好友";
                n.extStr = me.icon;
                data.notices.add(n);
                hub.push(other.id, obj("id", n.id, "title", n.title, "content", n.info, "time", String.valueOf(n.ctime), "extra", obj("type", "2", "otherId", me.id)));
                return ok("已发送", null);
            }
            case "friends/getNewsFriendsList":
            case "notice/friendsNoticePager":
            case "notice/systemNoticePager": {
                JsonArray list = new JsonArray();
                String type = path.equals("notice/systemNoticePager") ? "system" : "friends";
                for (int i = data.notices.size() - 1; i >= 0; i--) {
                    Data.Notice n = data.notices.get(i);
                    if (n.type.equals(type) && (n.to == me.id || n.to == 0)) {
                        list.add(data.notice(n));
                    }
                }
                if (path.equals("friends/getNewsFriendsList")) {
                    return ok("", list);
                }
                int cursor = Integer.parseInt(p.getOrDefault("cursor", "0")), size = Integer.parseInt(p.getOrDefault("size", "20"));
                JsonArray pageList = new JsonArray();
                for (int i = cursor; i < Math.min(list.size(), cursor + size); i++) {
                    pageList.add(list.get(i));
                }
                return ok("", obj("cursor", cursor, "size", size, "preCursor", Math.max(0, cursor - size),
                        "nextCursor", cursor + size, "hasnext", cursor + size < list.size(), "data", pageList));
            }
            case "notice/agreeNotice":
            case "notice/disagreeNotice":
            case "notice/delNotice": {
                Data.Notice n = null;
                for (Data.Notice each : data.notices) {
                    if (String.valueOf(each.id).equals(p.get("id")) && each.to == me.id) {
                        n = each;
                    }
                }
                if (n == null) {
                    return fail("通知不存在");
                }
                if (path.equals("notice/delNotice")) {
                    data.notices.remove(n);
                } else if (path.equals("notice/agreeNotice")) {
                    n.status = 2;
                    data.befriend(n.from, n.to);
                    hub.push(n.from, obj("id", data.nextId(), "title", me.name, "content", "已同意你的好友请求", "time", String.valueOf(System.currentTimeMillis()), "extra", obj("type", "3", "otherId", me.id)));
                } else {
                    n.status = 3;
                }
                return ok("操作成功", null);
            }
            case "friends/remarkFriends":
                if (other == null || !me.friends.contains(other.id)) {
                    return fail("对方还不是你的好友");
                }
                me.remarks.put(other.id, p.getOrDefault("remark", ""));
                return ok("修改成功", null);
            case "friends/blockFriends":
            case "friends/restoreFriends":
            case "friends/delFriends":
                if (other == null) {
                    return fail("用户不存在");
                }
                if (path.equals("friends/blockFriends")) {
                    me.blocked.add(other.id);
                } else if (path.equals("friends/restoreFriends")) {
                    me.blocked.remove(other.id);
                } else {
                    me.friends.remove(other.id);
                    other.friends.remove(me.id);
                }
                return ok("操作成功", null);
            // ---- chat groups ----
            case "chat/createChatGroup": {
                Data.Group g = new Data.Group();
                g.cgid = data.nextId();
                g.uid = me.id;
                g.name = p.getOrDefault("name", "");
                g.members.put(me.id, me.id);
                for (String id : p.getOrDefault("uids", "").split(",")) {
                    Data.User u = data.byId(id);
                    if (u != null && !g.members.containsKey(u.id)) {
                        g.members.put(u.id, me.id);
                    }
                }
                if (g.name.isEmpty()) {
                    StringBuilder name = new StringBuilder();
                    for (int id : g.members.keySet()) {
                        name.append(name.length() > 0 ? "、" : "").append(data.users.get(id).name);
                    }
                    g.name = name.toString();
                }
                g.icon = groupIcon(g.cgid, base);
                data.groups.put(g.cgid, g);
                JsonObject reply = ok("创建成功", null);
                reply.addProperty("groupId", String.valueOf(g.cgid));
                reply.addProperty("name", g.name);
                reply.addProperty("icon", g.icon);
                return reply;
            }
            case "chat/myJoinChatGroup":
            case "chat/getChatGroupList": {
                JsonArray list = new JsonArray();
                for (Data.Group g : data.groups.values()) {
                    if (path.equals("chat/getChatGroupList") ? g.uid == me.id : g.uid != me.id && g.members.containsKey(me.id)) {
                        list.add(obj("cgid", g.cgid, "name", g.name, "icon", g.icon));
                    }
                }
                return ok("", list);
            }
            case "chat/loadChatGroupInfo":
            case "chat/loadNewChatGroupInfo":
                return group == null ? fail("群聊不存在") : ok("", data.group(group));
            case "chat/isInChatGroup":
                return ok("", group != null && group.members.containsKey(me.id));
            case "chat/getChatGroupNumber":
                return group == null ? fail("群聊不存在") : ok("", obj("number", group.members.size()));
            default:
                break;
        }
        if (path.startsWith("chat/")) {
            return group == null ? fail("群聊不存在") : groupApi(path, p, me, group);
        }
        return moreApi(path, p, files, me, base);
    }

    /** The calls on one existing group. */
    private JsonObject groupApi(String path, Map<String, String> p, Data.User me, Data.Group g) {
        boolean owner = g.uid == me.id;
        switch (path) {
            case "chat/updateChatGroup":
                if (!g.members.containsKey(me.id)) {
                    return fail("你不在该群聊中");
                }
                g.name = p.getOrDefault("name", g.name);
                return ok("修改成功", null);
            case "chat/joinChatGroup": {
                if (!g.members.containsKey(me.id) && g.check == 1) {
                    return fail("该群需要群主验证");
                }
                for (String id : p.getOrDefault("uids", "").split(",")) {
                    Data.User u = data.byId(id);
                    if (u != null && !g.members.containsKey(u.id)) {
                        g.members.put(u.id, me.id);
                    }
                }
                return ok("加入成功", null);
            }
            case "chat/joinCheckChatGroup": {
                // The join request reaches the owner as a group message of type 16.
                JsonObject invite = obj("uid", me.id, "OtherList", String.valueOf(me.id), "info", p.getOrDefault("info", ""),
                        "GMid", g.uid, "cgid", g.cgid, "name", me.name);
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                JsonObject message = obj("type", "group", "fromuser", String.valueOf(me.id), "fromusernick", me.name,
                        "userIcon", me.icon, "touser", String.valueOf(g.cgid), "tousernick", g.name, "avatar", g.icon,
                        "content", me.name + "申请加入群聊", "contentType", "notice", "time", time,
                        "clientId", p.getOrDefault("clientId", String.valueOf(System.currentTimeMillis())),
                        "extra", obj("type", "16", "extra", invite.toString()).toString());
                hub.deliver(message, Arrays.asList(g.uid));
                return ok("发送成功", null);
            }
            case "chat/applyJoinChatGroup": {
                if (!owner) {
                    return fail("只有群主可以审核");
                }
                if (!data.handled.add(p.getOrDefault("messageId", ""))) {
                    return fail("该申请已处理");
                }
                JsonObject invite = new JsonParser().parse(p.getOrDefault("inviteInfo", "{}")).getAsJsonObject();
                StringBuilder names = new StringBuilder();
                for (String id : str(invite, "OtherList").split(",")) {
                    Data.User u = data.byId(id);
                    if (u != null && !g.members.containsKey(u.id)) {
                        g.members.put(u.id, Integer.parseInt(str(invite, "uid")));
                        names.append(names.length() > 0 ? "," : "").append(u.name);
                    }
                }
                // data is the text of the join notice that the app then sends to the group.
                Data.User inviter = data.byId(str(invite, "uid"));
                JsonObject reply = ok("审核通过", (inviter != null ? inviter.name : "") + "邀请" + names + "加入了群聊");
                reply.addProperty("code", "200");
                return reply;
            }
            case "chat/exitGroup":
                g.members.remove(me.id);
                if (g.members.isEmpty()) {
                    data.groups.remove(g.cgid);
                } else if (owner) {
                    g.uid = g.members.keySet().iterator().next();
                }
                return ok("已退出群聊", null);
            default:
                break;
        }
        if (!owner) {
            return fail("只有群主可以操作");
        }
        switch (path) {
            case "chat/exitUserList":
                for (String id : p.getOrDefault("uids", "").split(",")) {
                    Data.User u = data.byId(id);
                    if (u != null && u != me) {
                        g.members.remove(u.id);
                    }
                }
                return ok("删除成功", null);
            case "chat/publishNotify":
                g.notice = p.getOrDefault("notify", "");
                g.utime = System.currentTimeMillis();
                return ok("发布成功", null);
            case "chat/setCheckJoin":
                g.check = Integer.parseInt(p.getOrDefault("check", "0"));
                return ok("设置成功", null);
            case "chat/gainCreaterToOther": {
                Data.User u = data.byId(p.getOrDefault("uid", ""));
                if (u == null || !g.members.containsKey(u.id)) {
                    return fail("对方不在该群聊中");
                }
                g.uid = u.id;
                return ok("转让成功", null);
            }
            default:
                return null;
        }
    }

    /** Red envelopes, push, plugins, system and storage. */
    private JsonObject moreApi(String path, Map<String, String> p, Map<String, Object[]> files, Data.User me, String base) throws IOException {
        Data.Envelope e = data.envelopes.get(parseInt(p.get("redId")));
        switch (path) {
            case "redEnvelope/sendEnvelope": {
                double money = Double.parseDouble(p.getOrDefault("money", "0"));
                int count = Math.max(1, parseInt(p.get("redNum")));
                if (!me.payPassword.equals(p.get("password"))) {
                    return fail("支付密码错误");
                }
                if (money < 0.01 * count || money > Double.parseDouble(me.money)) {
                    return fail(money > Double.parseDouble(me.money) ? "余额不足" : "金额不正确");
                }
                me.money = Data.money(Double.parseDouble(me.money) - money);
                e = new Data.Envelope();
                e.id = data.nextId();
                e.uid = me.id;
                e.money = money;
                e.redNum = count;
                e.getUid = p.getOrDefault("getUid", "0");
                e.title = p.getOrDefault("title", "");
                data.envelopes.put(e.id, e);
                return ok("发送成功", data.envelope(e));
            }
            case "redEnvelope/getRedEnvelope":
            case "redEnvelope/loadRedEnvelopeRecord":
                return e == null ? fail("红包不存在") : ok("", data.envelope(e));
            case "redEnvelope/loadRedEnvelope": {
                if (e == null) {
                    return fail("红包不存在");
                }
                if (!e.getUid.equals("0") && !e.getUid.equals(String.valueOf(me.id))) {
                    return fail("这是专属红包");
                }
                double taken = 0;
                for (Object[] c : e.claims) {
                    if ((Integer) c[0] == me.id) {
                        return fail("你已经领取过该红包");
                    }
                    taken += (Double) c[1];
                }
                int remain = e.redNum - e.claims.size();
                if (remain == 0) {
                    return fail("红包已被领完");
                }
                double left = Math.round((e.money - taken) * 100) / 100.0;
                double share = remain == 1 ? left
                        : Math.min(left - 0.01 * (remain - 1), Math.max(0.01, Math.round(random.nextDouble() * left / remain * 200) / 100.0));
                e.claims.add(new Object[]{me.id, share, System.currentTimeMillis()});
                me.money = Data.money(Double.parseDouble(me.money) + share);
                JsonObject envelope = data.envelope(e);
                envelope.addProperty("getUserName", me.name);
                envelope.addProperty("getIcon", me.icon);
                envelope.addProperty("getMoney", Data.money(share));
                return ok("领取成功", envelope);
            }
            case "push/push":
            case "push/batchPush":
                for (String id : first(p, "uid", "uids").split(",")) {
                    Data.User u = data.byId(id);
                    if (u != null) {
                        JsonObject extra = new JsonParser().parse(p.getOrDefault("extra", "{}")).getAsJsonObject();
                        hub.push(u.id, obj("id", data.nextId(), "title", p.getOrDefault("title", ""), "content", p.getOrDefault("content", ""),
                                "time", String.valueOf(System.currentTimeMillis()), "extra", extra));
                    }
                }
                return ok("推送成功", null);
            case "plugins/getAllList":
            case "plugins/getPluginsListByHome": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < data.plugins.size(); i++) {
                    JsonObject item = data.plugins.get(i).getAsJsonObject().deepCopy();
                    item.remove("company");
                    list.add(item);
                }
                return ok("", list);
            }
            case "plugins/getPluginsInfo": {
                JsonObject plugin = plugin(p.getOrDefault("pid", ""));
                return plugin == null ? fail("插件不存在") : ok("", obj("id", plugin.get("id"), "name", str(plugin, "name"),
                        "company", str(plugin, "company"), "address", base + "/plugins/" + str(plugin, "id") + ".zip"));
            }
            case "version/getNewVersionList":
                return ok("", data.versions);
            case "system/getSystemInfo":
                return ok("", obj("name", "IM", "time", String.valueOf(System.currentTimeMillis()),
                        "versions", data.versions, "protocol", base + "/service/protocol.html", "service", base + "/service/service.html"));
            case "system/getNewsSystemInfo": {
                for (int i = data.notices.size() - 1; i >= 0; i--) {
                    if (data.notices.get(i).type.equals("system")) {
                        return ok("", data.notice(data.notices.get(i)));
                    }
                }
                return ok("", null);
            }
            case "storage/handle": {
                Object[] file = files.get("file");
                if (file == null) {
                    return fail("没有文件");
                }
                String name = data.nextId() + "_" + ((String) file[0]).replaceAll("[^\\w.]", "_");
                data.files.put(name, (byte[]) file[1]);
                String url = base + "/download/" + name;
                if (!name.toLowerCase().endsWith(".gif")) {
                    return obj("ok", url);
                }
                // A gif also gets a jpg of its first frame as the thumbnail.
                BufferedImage gif = ImageIO.read(new ByteArrayInputStream((byte[]) file[1]));
                String jpg = url;
                if (gif != null) {
                    BufferedImage rgb = new BufferedImage(gif.getWidth(), gif.getHeight(), BufferedImage.TYPE_INT_RGB);
                    rgb.createGraphics().drawImage(gif, 0, 0, null);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(rgb, "jpg", out);
                    data.files.put(name + ".jpg", out.toByteArray());
                    jpg = url + ".jpg";
                }
                return obj("ok", obj("jpg", jpg, "gif", url));
            }
            case "storage/createSecurityToken":
                return ok("", obj("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                        "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                        "SecurityToken", UUID.randomUUID().toString(),
                        "Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600000)),
                        "returnUrl", base + "/download/"));
            case "storage/videoDownloadUrl":
                return ok("", base + "/download/" + p.getOrDefault("vid", "") + ".mp4");
            case "vod/upload": {
                // The VOD upload stand-in's target: the video is kept as <videoId>.mp4, its cover as <videoId>.jpg.
                Object[] video = files.get("video"), image = files.get("image");
                if (video == null || image == null) {
                    return fail("没有文件");
                }
                String id = UUID.randomUUID().toString().replace("-", "");
                data.files.put(id + ".mp4", (byte[]) video[1]);
                data.files.put(id + ".jpg", (byte[]) image[1]);
                return ok("", obj("VideoId", id, "CoverURL", base + "/download/" + id + ".jpg"));
            }
            default:
                return null;
        }
    }

    /** The picture the server makes for a new group (here one plain colour), as a download url. */
    private String groupIcon(int cgid, String base) throws IOException {
        // With alpha, so that the app's image loader decodes it as ARGB_8888.
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, 0xFF4A90E2);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        data.files.put("group_" + cgid + ".png", out.toByteArray());
        return base + "/download/group_" + cgid + ".png";
    }

    private JsonObject plugin(String id) {
        for (int i = 0; i < data.plugins.size(); i++) {
            if (str(data.plugins.get(i).getAsJsonObject(), "id").equals(id)) {
                return data.plugins.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private Data.Group groupOf(String cgid) {
        return data.groups.get(parseInt(cgid));
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String key : keys) {
            if (p.containsKey(key)) {
                return p.get(key);
            }
        }
        return "";
    }

    private static JsonObject ok(String msg, Object data) {
        return obj("success", true, "msg", msg, "data", data instanceof String ? data : data == null ? new JsonObject() : data);
    }

    private static JsonObject fail(String msg) {
        return obj("success", false, "msg", msg);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int len; (len = in.read(buf)) != -1; ) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Form fields go to params, file parts to files as {filename, bytes}. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Object[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                return;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(name, new Object[]{filename, content});
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        return i < 0 ? null : headers.substring(i + key.length() + 3, headers.indexOf('"', i + key.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
