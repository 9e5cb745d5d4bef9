/*
 * State of the plain stand-in for the vendor's cloud server and the home host (see StandInServer).
 * It holds home.json as a Gson tree and changes it in place: users, tokens, hosts with their users,
 * regions, devices, scenes, timed tasks, guard mode, alarms, cameras, messages, icons and music.
 * Callers lock on the State object.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class State {

    /** A refused request: HTTP code or WS errcode, with a plain English message. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A server-to-app WS message to send to every socket of the host. */
    static final class Push {
        final String method;
        final JsonElement info;

        Push(String method, JsonElement info) {
            this.method = method;
            this.info = info;
        }
    }

    public final JsonObject root;
    public final String picUrl;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, String> pendingBind = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    final Random random = new Random();
    int pendingWechat = -1;
    private int nextId = 10000;

    State(String json, String picUrl) {
        this.picUrl = picUrl;
        root = JsonParser.parseString(json.replace("{pic}", picUrl)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- reading, for tests too

    public JsonArray users() {
        return arr(root, "users");
    }

    public JsonArray hosts() {
        return arr(root, "hosts");
    }

    public JsonObject user(String tel) {
        return tel == null || tel.isEmpty() ? null : find(users(), "tel", tel);
    }

    public JsonObject userById(int id) {
        return find(users(), "id", String.valueOf(id));
    }

    public JsonObject host(String sn) {
        return sn == null || sn.isEmpty() ? null : find(hosts(), "sn", sn);
    }

    public JsonObject hostById(long id) {
        return find(hosts(), "id", String.valueOf(id));
    }

    public JsonObject device(String vid) {
        for (JsonElement h : hosts()) {
            JsonObject d = find(arr(h.getAsJsonObject(), "devices"), "vid", vid);
            if (d != null) return d;
        }
        return null;
    }

    /** The device's attr as a real JSON object (the app gets it as a string). */
    public JsonObject attr(String vid) {
        JsonObject d = device(vid);
        return d == null ? null : d.getAsJsonObject("attr");
    }

    public String guardMode(String sn) {
        return str(host(sn), "guard");
    }

    public JsonArray scenes(String sn) {
        return arr(host(sn), "scenes");
    }

    public JsonArray tasks(String sn) {
        return arr(host(sn), "tasks");
    }

    public JsonArray cameras(String sn) {
        return arr(host(sn), "cameras");
    }

    public JsonObject rela(JsonObject host, int userId) {
        return host == null ? null : find(arr(host, "users"), "userId", String.valueOf(userId));
    }

    public List<JsonObject> hostsOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement h : hosts()) if (rela(h.getAsJsonObject(), userId) != null) list.add(h.getAsJsonObject());
        return list;
    }

    /** The host holding this relaId among its users (list "users") or extended users ("extendUsers"). */
    JsonObject hostOfRela(long relaId, String list) {
        for (JsonElement h : hosts()) {
            if (find(arr(h.getAsJsonObject(), list), "relaId", String.valueOf(relaId)) != null) return h.getAsJsonObject();
        }
        return null;
    }

    JsonObject userOfToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    // ---------------------------------------------------------------- accounts

    int newId() {
        return nextId++;
    }

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(user, "id"));
        return token;
    }

    void checkCode(String tel, String captcha) {
        String code = codes.get(tel);
        if (code == null || !code.equals(captcha)) throw new Refused(500401, "Wrong verification code");
    }

    JsonObject newUser(String tel, String password) {
        JsonObject u = new JsonObject();
        int id = newId();
        u.addProperty("id", id);
        u.addProperty("tel", tel);
        u.addProperty("password", password);
        u.addProperty("username", "user" + id);
        u.addProperty("nickname", "");
        u.addProperty("sex", 0);
        u.addProperty("birthday", "");
        u.addProperty("status", 1);
        u.addProperty("registTime", now());
        u.addProperty("headUrl", "");
        u.addProperty("push", 1);
        users().add(u);
        return u;
    }

    JsonObject userInfo(JsonObject u, String token) {
        JsonObject o = copy(u, new JsonObject(), "id", "tel", "username", "sex", "birthday", "nickname", "status",
                "registTime", "headUrl", "push");
        if (token != null) o.addProperty("token", token);
        o.addProperty("isBind", !hostsOf(num(u, "id")).isEmpty());
        return o;
    }

    /** Logoff: the user, their tokens, bindings and messages go; a host left without admin gets a new one. */
    void removeUser(int id) {
        users().remove(userById(id));
        tokens.values().removeIf(v -> v == id);
        for (JsonObject h : new ArrayList<>(hostsOf(id))) unbind(h, rela(h, id));
        removeIf(arr(root, "messages"), m -> num(m, "userId") == id);
    }

    void unbind(JsonObject host, JsonObject rela) {
        JsonArray users = arr(host, "users");
        users.remove(rela);
        if (num(rela, "main") == 1 && users.size() > 0) users.get(0).getAsJsonObject().addProperty("main", 1);
    }

    JsonObject hostModel(JsonObject h, JsonObject rela, JsonObject user) {
        JsonObject o = copy(h, new JsonObject(), "id", "sn", "name", "status", "devIp", "hostType", "hostVer", "copVer",
                "projVer", "hostLocation", "lastLoginTime", "loadAvg", "memUsedRate", "runTime", "temperature");
        copy(rela, o, "main", "relaId", "scenePerm", "securityPerm", "regionPerm", "tag", "remark");
        o.addProperty("relaStatus", 1);
        o.addProperty("pwd", num(rela, "main") == 1 ? str(h, "pwd") : "");
        o.addProperty("username", str(user, "username"));
        return o;
    }

    JsonObject adminModel(JsonObject h, JsonObject rela, boolean extend) {
        JsonObject o = copy(rela, new JsonObject(), "relaId", "userId", "main", "remark", "tag", "tagColor", "roomIds",
                "regionPerm", "scenePerm", "securityPerm", "extendNo", "bindTime", "tel");
        o.addProperty("deviceId", num(h, "id"));
        o.addProperty("isExtend", extend);
        JsonObject u = extend ? null : userById(num(rela, "userId"));
        if (u != null) copy(u, o, "tel", "nickname", "username", "sex", "status");
        return o;
    }

    JsonObject bound(JsonObject host, int userId) {
        if (host == null) throw new Refused(500404, "Unknown host");
        JsonObject r = rela(host, userId);
        if (r == null) throw new Refused(500403, "You are not bound to this host");
        return r;
    }

    JsonObject admin(JsonObject host, int userId) {
        JsonObject r = bound(host, userId);
        if (num(r, "main") != 1) throw new Refused(500403, "No permission: only the host's administrator can do this");
        return r;
    }

    // ---------------------------------------------------------------- host side

    /** An admin sees every room; a plain user the rooms in roomIds. "" (whole house) is seen by all. */
    static boolean seesRoom(JsonObject rela, String roomId) {
        if (num(rela, "main") == 1 || roomId.isEmpty()) return true;
        for (String id : str(rela, "roomIds").split(",")) if (id.trim().equalsIgnoreCase(roomId)) return true;
        return false;
    }

    static JsonObject deviceView(JsonObject d) {
        JsonObject o = copy(d, new JsonObject(), "vid", "name", "type", "regionId", "roomId");
        o.addProperty("attr", d.getAsJsonObject("attr").toString());
        return o;
    }

    /** dev_ctrl on a device: merges attr (music players compute their state) and returns the pushes. */
    List<Push> control(JsonObject dev, JsonObject in) {
        String type = str(dev, "type");
        if (type.equals("bgm_audioback") || type.equals("bgm_shengbike")) return music(dev, in);
        JsonObject a = dev.getAsJsonObject("attr");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) a.add(e.getKey(), e.getValue());
        List<Push> out = new ArrayList<>();
        out.add(notify(str(dev, "vid"), in.deepCopy()));
        return out;
    }

    static Push notify(String vid, JsonObject attr) {
        JsonObject info = new JsonObject();
        info.addProperty("vid", vid);
        info.add("attr", attr);
        return new Push("status_notify", info);
    }

    void setGuard(JsonObject host, String mode, List<Push> out) {
        if (!mode.matches("guard_(enable|outer|disable|stop)")) throw new Refused(500400, "Unknown guard mode " + mode);
        host.addProperty("guard", mode);
        JsonObject info = new JsonObject();
        info.addProperty("mode", mode);
        out.add(new Push("guard_mode_notify", info));
    }

    /** Runs a scene's actions: set-value and delay-off change devices, execute-scene and set-guard-mode nest. */
    void runScene(JsonObject host, String id, List<Push> out, int depth) {
        JsonObject sc = find(arr(host, "scenes"), "scene_id", id);
        if (sc == null) {
            JsonObject d = find(arr(host, "devices"), "vid", id);
            if (d != null && str(d, "type").equals("dali_scene")) {
                out.addAll(control(d, obj("recall", String.valueOf(System.currentTimeMillis()))));
                return;
            }
            if (depth > 0) return;
            throw new Refused(500404, "Unknown scene " + id);
        }
        if (depth > 3) return;
        for (JsonElement e : arr(sc, "action_list")) {
            JsonObject a = e.getAsJsonObject();
            String type = str(a, "type");
            if (type.equals("set-value") || type.equals("delay-off")) {
                JsonObject dev = find(arr(host, "devices"), "vid", str(a, "vid"));
                if (dev == null) continue;
                JsonObject attr = type.equals("delay-off") ? obj("onoff", "close") : new JsonObject();
                if (type.equals("set-value") && a.has("attr")) {
                    for (Map.Entry<String, JsonElement> v : a.getAsJsonObject("attr").entrySet()) {
                        String s = v.getValue().isJsonPrimitive() ? v.getValue().getAsString() : "x";
                        if (!v.getKey().equals("list") && !s.isEmpty()) attr.add(v.getKey(), v.getValue());
                    }
                }
                if (attr.size() > 0) out.addAll(control(dev, attr));
            } else if (type.equals("set-guard-mode")) {
                setGuard(host, str(a, "mode"), out);
            } else if (type.equals("execute-scene")) {
                runScene(host, str(a, "scene_id"), out, depth + 1);
            }
        }
    }

    // ---------------------------------------------------------------- background music

    private static final int PAGE = 10;

    List<Push> music(JsonObject dev, JsonObject in) {
        JsonObject a = dev.getAsJsonObject("attr");
        JsonObject lib = root.getAsJsonObject("music");
        List<Push> out = new ArrayList<>();
        String vid = str(dev, "vid");
        if (in.has("get")) {
            String get = str(in, "get");
            int page = Math.max(1, num(in, "pageNum"));
            JsonObject n = obj("type", get);
            JsonArray src;
            String key = get;
            switch (get) {
                case "song_list":
                    src = arr(lib, "songs");
                    break;
                case "radio_list":
                    src = arr(lib, "radios");
                    break;
                case "recommend_album":
                    src = arr(lib, "albums");
                    break;
                case "new_song":
                    src = filter(arr(lib, "cloud"), "area", str(in, "area"));
                    key = "song_list";
                    n.addProperty("area", str(in, "area"));
                    break;
                case "album_song":
                    src = filter(arr(lib, "cloud"), "album_mid", str(in, "album_mid"));
                    key = "song_list";
                    n.addProperty("albumMid", str(in, "album_mid"));
                    break;
                default:
                    throw new Refused(500400, "Unknown music list " + get);
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(src.size(), page * PAGE); i++) items.add(src.get(i).deepCopy());
            n.add(key, items);
            n.addProperty("pageNum", page);
            out.add(notify(vid, n));
            return out;
        }
        String play = str(in, "play");
        if (!play.isEmpty()) {
            boolean radio = play.equals("cloud_radio");
            JsonObject item = find(list(play), idKey(play), str(in, radio ? "radio_id" : "song_id"));
            if (item == null) throw new Refused(500404, "Unknown song or station");
            a.addProperty("play", play);
            track(a, play, item);
        }
        String mode = str(in, "mode");
        String cmd = str(in, "cmd");
        if (mode.equals("pause") || cmd.equals("pause")) a.addProperty("play_sta", "pause");
        if (mode.equals("resume") || cmd.equals("play")) a.addProperty("play_sta", "playing");
        if (mode.equals("next") || mode.equals("prev")) {
            String source = str(a, "play").isEmpty() ? "local_music" : str(a, "play");
            JsonArray l = list(source);
            if (l.size() > 0) {
                int i = 0;
                String cur = str(a, source.equals("cloud_radio") ? "radio_id" : "song_id");
                for (int k = 0; k < l.size(); k++) if (sameId(str(l.get(k).getAsJsonObject(), idKey(source)), cur)) i = k;
                i = str(a, "cmd").equals("shuffle") ? random.nextInt(l.size()) : (i + (mode.equals("next") ? 1 : l.size() - 1)) % l.size();
                track(a, source, l.get(i).getAsJsonObject());
            }
        }
        if (cmd.matches("normal|circle|shuffle|single") || cmd.startsWith("regional")) a.addProperty("cmd", cmd);
        for (String k : new String[]{"volume", "onoff", "regional_volume_1", "regional_volume_2"}) if (in.has(k)) a.add(k, in.get(k));
        out.add(notify(vid, a.deepCopy()));
        return out;
    }

    private JsonArray list(String play) {
        JsonObject lib = root.getAsJsonObject("music");
        return arr(lib, play.equals("cloud_radio") ? "radios" : play.equals("cloud_music") ? "cloud" : "songs");
    }

    private static String idKey(String play) {
        return play.equals("cloud_radio") ? "radio_id" : play.equals("cloud_music") ? "song_id" : "songId";
    }

    private static void track(JsonObject a, String play, JsonObject item) {
        if (play.equals("cloud_radio")) {
            a.add("song_id", item.get("radio_id"));
            a.add("radio_id", item.get("radio_id"));
            a.add("song_name", item.get("radio_name"));
            a.addProperty("singer", "");
            a.addProperty("media_src", "cloud_radio:" + str(item, "radio_id"));
            a.add("pic_url", item.get("radio_img"));
        } else {
            boolean local = play.equals("local_music");
            StringBuilder singer = new StringBuilder();
            for (JsonElement s : arr(item, "singer")) singer.append(singer.length() > 0 ? "/" : "").append(str(s.getAsJsonObject(), "name"));
            a.add("song_id", item.get(local ? "songId" : "song_id"));
            a.add("song_name", item.get(local ? "songName" : "song_name"));
            a.addProperty("singer", singer.toString());
            a.addProperty("media_src", local ? str(item, "mediaSrc") : "cloud_music:" + str(item, "song_id"));
            a.addProperty("pic_url", str(item, "pic_url"));
            a.remove("radio_id");
        }
        a.addProperty("play_sta", "playing");
    }

    // ---------------------------------------------------------------- electricity

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Energy per period node (1 day: per hour, 2 week: per day, 3 month: per date, 4 year: per month) from
     * the breaker's readings: kWh per hour of the day ("hourly") scaled by the weekday ("weekday", Mon..Sun).
     */
    JsonArray energy(JsonObject dev, int type, boolean cumulative) {
        JsonObject r = dev.getAsJsonObject("readings");
        if (r == null) throw new Refused(500404, "No meter readings for " + str(dev, "vid"));
        // a meter that has recorded nothing yet has no energy nodes
        if (arr(r, "hourly").size() == 0) return new JsonArray();
        LocalDate today = LocalDate.now();
        List<JsonObject> nodes = new ArrayList<>();
        if (type == 1) {
            for (int h = 0; h < 24; h++) nodes.add(node(today, h, hour(r, today, h)));
        } else if (type == 2) {
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) nodes.add(node(monday.plusDays(i), 0, day(r, monday.plusDays(i))));
        } else if (type == 3) {
            for (int d = 1; d <= today.lengthOfMonth(); d++) nodes.add(node(today.withDayOfMonth(d), 0, day(r, today.withDayOfMonth(d))));
        } else if (type == 4) {
            for (int m = 1; m <= 12; m++) {
                LocalDate first = LocalDate.of(today.getYear(), m, 1);
                double sum = 0;
                for (int d = 0; d < first.lengthOfMonth(); d++) sum += day(r, first.plusDays(d));
                nodes.add(node(first, 0, sum));
            }
        } else {
            throw new Refused(500400, "type must be 1 (day), 2 (week), 3 (month) or 4 (year)");
        }
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject n : nodes) {
            total += n.get("energy").getAsDouble();
            if (cumulative) n.addProperty("energy", Math.round(total * 100) / 100.0);
            list.add(n);
        }
        return list;
    }

    private static double hour(JsonObject r, LocalDate d, int h) {
        return arr(r, "hourly").get(h).getAsDouble() * arr(r, "weekday").get(d.getDayOfWeek().getValue() - 1).getAsDouble();
    }

    private static double day(JsonObject r, LocalDate d) {
        double sum = 0;
        for (int h = 0; h < 24; h++) sum += hour(r, d, h);
        return sum;
    }

    private static JsonObject node(LocalDate d, int timeNode, double kwh) {
        JsonObject o = new JsonObject();
        o.addProperty("date", String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()));
        o.addProperty("energy", Math.round(kwh * 100) / 100.0);
        o.addProperty("month", d.getMonthValue());
        o.addProperty("timeNode", timeNode);
        o.addProperty("weekDay", WEEK[d.getDayOfWeek().getValue() - 1]);
        return o;
    }

    // ---------------------------------------------------------------- small JSON helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from != null && from.has(k)) to.add(k, from.get(k).deepCopy());
        return to;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (e.isJsonObject() && sameId(str(e.getAsJsonObject(), k), v)) return e.getAsJsonObject();
        return null;
    }

    /** Ids compare ignoring case, and numbers by value (101 equals 101.0). */
    static boolean sameId(String a, String b) {
        if (a.equalsIgnoreCase(b)) return true;
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonArray filter(JsonArray a, String k, String v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (str(e.getAsJsonObject(), k).equalsIgnoreCase(v)) out.add(e);
        return out;
    }

    interface Match {
        boolean of(JsonObject o);
    }

    static void removeIf(JsonArray a, Match t) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) if (t.of(it.next().getAsJsonObject())) it.remove();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
