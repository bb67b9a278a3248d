package imserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's state, in memory: users, friendships, notices, groups, red envelopes,
 * uploaded files and codes. Seeded from /imserver/seed.json. Callers lock on the instance.
 */
class Data {

    static class User {
        int id, sex, addFriendSetting;
        String phone, password, name, icon = "", info = "", number, token, payPassword = "", money = "0.00";
        String pingin = ""; // the name's pinyin, upper case: the friend lists group by its first letter
        long ctime = System.currentTimeMillis(), utime = ctime;
        final Set<Integer> friends = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
        final Map<Integer, String> remarks = new HashMap<>();
    }

    static class Group {
        int cgid, uid, check;
        String name, icon = "", notice = "";
        long utime = System.currentTimeMillis();
        final Map<Integer, Integer> members = new LinkedHashMap<>(); // member id -> inviter id
    }

    /** A friend request ("friends", to one user) or a system notice ("system", to = 0: everyone). */
    static class Notice {
        int id, to, from, status = 1;
        String type, title, info, extStr = ""; // the requester's avatar, or the system notice's link
        long ctime = System.currentTimeMillis();
        final Set<Integer> delivered = new HashSet<>(); // users whose chat socket had the system notice
    }

    static class Envelope {
        int id, uid, redNum;
        String getUid, title;
        double money;
        long ctime = System.currentTimeMillis();
        final List<Object[]> claims = new ArrayList<>(); // {user id, money, time}
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, Envelope> envelopes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>(), smsCodes = new HashMap<>();
    final Map<String, JsonObject> messages = new HashMap<>(); // serveId -> chat message
    final Set<String> handled = new HashSet<>(); // approved join requests (message ids)
    JsonArray plugins = new JsonArray(), versions = new JsonArray();
    private int nextId = 20000;

    int nextId() {
        return nextId++;
    }

    static Data seed() {
        Data data = new Data();
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                Data.class.getResourceAsStream("/imserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.phone = o.get("phone").getAsString();
            u.password = o.get("password").getAsString();
            u.name = o.get("name").getAsString();
            u.number = o.get("number").getAsString();
            u.sex = o.get("sex").getAsInt();
            u.info = o.get("info").getAsString();
            u.money = o.get("money").getAsString();
            u.payPassword = o.get("payPassword").getAsString();
            u.pingin = o.get("pingin").getAsString();
            data.users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("friends")) {
            data.befriend(e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray().get(1).getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            Notice n = new Notice();
            n.id = data.nextId();
            n.type = "system";
            n.title = e.getAsJsonObject().get("title").getAsString();
            n.info = e.getAsJsonObject().get("info").getAsString();
            n.extStr = e.getAsJsonObject().get("redirect").getAsString();
            data.notices.add(n);
        }
        data.plugins = seed.getAsJsonArray("plugins");
        data.versions = seed.getAsJsonArray("versions");
        return data;
    }

    void befriend(int a, int b) {
        users.get(a).friends.add(b);
        users.get(b).friends.add(a);
    }

    User byToken(String token) {
        for (User u : users.values()) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User byId(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    User byAccount(String account) {
        for (User u : users.values()) {
            if (u.phone.equals(account) || u.number.equals(account)) {
                return u;
            }
        }
        return null;
    }

    /** The user as the viewer sees it: relation and remark, and the private fields for oneself. */
    JsonObject user(User u, User viewer) {
        JsonObject o = obj("id", u.id, "name", u.name, "icon", u.icon, "sex", u.sex, "info", u.info,
                "number", u.number, "ctime", String.valueOf(u.ctime), "utime", String.valueOf(u.utime), "status", 0,
                "pingin", u.pingin);
        if (viewer == u) {
            o.addProperty("phone", u.phone);
            o.addProperty("token", u.token);
            o.addProperty("money", u.money);
            o.addProperty("addFriendSetting", u.addFriendSetting);
        } else if (viewer != null) {
            boolean refused = false;
            for (Notice n : notices) {
                refused |= n.from == viewer.id && n.to == u.id && n.status == 3;
            }
            o.addProperty("isFriends", viewer.friends.contains(u.id) ? 1 : refused ? 3 : 0);
            o.addProperty("remark", viewer.remarks.containsKey(u.id) ? viewer.remarks.get(u.id) : "");
        }
        return o;
    }

    /** The MessageEntity / AddFrirndQequest.DataBean view of a notice. */
    JsonObject notice(Notice n) {
        User from = users.get(n.from);
        return obj("id", n.id, "type", n.type, "title", n.title, "info", n.info, "extStr", n.extStr,
                "status", n.status, "otherId", n.from, "uname", from != null ? from.number : "",
                "ctime", String.valueOf(n.ctime), "utime", String.valueOf(n.ctime));
    }

    /** The GroupInfoEntity.DataBean view of a group. */
    JsonObject group(Group g) {
        User owner = users.get(g.uid);
        JsonArray list = new JsonArray();
        for (int id : g.members.keySet()) {
            User m = users.get(id);
            list.add(obj("id", m.id, "name", m.name, "icon", m.icon, "sex", m.sex));
        }
        return obj("cgid", g.cgid, "uid", g.uid, "name", g.name, "icon", g.icon, "notice", g.notice,
                "check", g.check, "userList", list, "creatUser", obj("id", owner.id, "name", owner.name,
                        "icon", owner.icon, "utime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(g.utime))));
    }

    /** The RedEnvelopeEntity view; remaining money and count follow from the claims. */
    JsonObject envelope(Envelope e) {
        User sender = users.get(e.uid);
        JsonArray list = new JsonArray();
        double taken = 0;
        for (Object[] c : e.claims) {
            User u = users.get((Integer) c[0]);
            taken += (Double) c[1];
            list.add(obj("id", u.id, "name", u.name, "icon", u.icon, "money", money((Double) c[1]), "ctime", String.valueOf(c[2])));
        }
        int remain = e.redNum - e.claims.size();
        return obj("id", e.id, "money", money(e.money), "uid", e.uid, "status", remain == 0 ? "1" : "0",
                "getUid", e.getUid, "title", e.title, "userName", sender.name, "sendIcon", sender.icon,
                "redNum", e.redNum, "remainNum", remain, "remainMoney", money(e.money - taken),
                "ctime", String.valueOf(e.ctime), "userList", list);
    }

    /** A JSON object of key/value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    /** The name's pinyin, upper case and without tones; other characters stay, upper-cased. */
    static String pingin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder out = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] spellings;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            out.append(spellings != null && spellings.length > 0 ? spellings[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return out.toString();
    }

    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
