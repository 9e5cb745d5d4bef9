/*
 * Plain stand-in for the vendor's cloud HTTP API and the home host's WebSocket: servers that command other
 * machines (home hosts, their devices, cameras and intercoms). One MockWebServer on the loopback address
 * serves both, with real state loaded from stubs/server/home.json (see State) and every answer computed
 * from its input. HTTP: apiUrl() + "app/...", envelope {"code","msg","data","count"}; pictures under
 * "pic/", web pages under "web/". WebSocket: ws://wsHost()/vendorSmarthome/{token}/{sn} (see HostSocket).
 * Codes that app/sendCode makes are printed with System.out and kept for lastCode.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static standin.State.arr;
import static standin.State.find;
import static standin.State.num;
import static standin.State.str;

public final class StandInServer {
    private static final String DIR = "stubs/server/";
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("app/getConfig", "app/sendCode", "app/regist",
            "app/captchaLogin", "app/passwordLogin", "app/autoLogin", "app/wechatAuth", "app/user/resetPwd", "app/check",
            "app/userClient/uploadClient"));

    public final State state;
    final List<HostSocket> sockets = new CopyOnWriteArrayList<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();
    private final String hostPort;

    private StandInServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StandInServer.this.dispatch(request);
            }
        });
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.start(loopback, 0);
        String a = loopback.getHostAddress();
        hostPort = (a.contains(":") ? "[" + a + "]" : a) + ":" + server.getPort();
        state = new State(read(DIR + "home.json"), apiUrl() + "pic/");
    }

    /** Loads stubs/server/home.json (relative to the working directory) and listens on a free loopback port. */
    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String apiUrl() {
        return "http://" + hostPort + "/smarthome/";
    }

    public String wsHost() {
        return hostPort;
    }

    public void pointAppHere() {
        System.setProperty("drarerio.api", apiUrl());
        System.setProperty("drarerio.ws", wsHost());
    }

    public String lastCode(String tel) {
        synchronized (state) {
            return state.codes.get(tel);
        }
    }

    /** Every request seen, in order: "GET app/getConfig", "POST app/passwordLogin", "WS open", "WS dev_ctrl" ... */
    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Logs the user in and hands back a fresh valid token (null for an unknown phone number). */
    public String tokenOf(String tel) {
        synchronized (state) {
            JsonObject u = state.user(tel);
            return u == null ? null : state.login(u);
        }
    }

    /** Sends {method, seq 0, errcode 0, info} to every socket open for the host. */
    public void push(String sn, String method, JsonElement info) {
        JsonObject m = new JsonObject();
        m.addProperty("method", method);
        m.addProperty("seq", 0);
        m.addProperty("errcode", 0);
        m.add("info", info);
        for (HostSocket h : sockets) if (h.sn.equalsIgnoreCase(sn)) h.ws.send(m.toString());
    }

    /** Cuts the connection of every app socket open for the host, as a host restart or a lost network would. */
    public void dropSockets(String sn) {
        for (HostSocket h : sockets) {
            if (!h.sn.equalsIgnoreCase(sn)) continue;
            try {
                // MockWebServer keeps the connection's streams inside the socket; closing them closes it
                java.lang.reflect.Field streams = okhttp3.internal.ws.RealWebSocket.class.getDeclaredField("streams");
                streams.setAccessible(true);
                ((okhttp3.internal.ws.RealWebSocket.Streams) streams.get(h.ws)).getSink().close();
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    void record(String call) {
        calls.add(call);
    }

    // ---------------------------------------------------------------- dispatch

    private MockResponse dispatch(RecordedRequest req) {
        String path = req.getRequestUrl().encodedPath();
        if (path.startsWith("/vendorSmarthome/")) return upgrade(path.split("/"));
        String cmd = path.startsWith("/smarthome/") ? path.substring("/smarthome/".length()) : path.substring(1);
        record(req.getMethod() + " " + cmd);
        try {
            if (cmd.startsWith("pic/")) return picture(decode(cmd.substring(4)));
            if (cmd.startsWith("web/")) return page(cmd.substring(4));
            Map<String, String> p = new HashMap<>();
            for (String k : req.getRequestUrl().queryParameterNames()) p.put(k, req.getRequestUrl().queryParameter(k));
            byte[] file = body(req, p);
            JsonObject reply;
            synchronized (state) {
                try {
                    reply = api(cmd, p, file, req.getHeader("token"));
                } catch (State.Refused r) {
                    reply = new JsonObject();
                    reply.addProperty("code", r.code);
                    reply.addProperty("msg", r.getMessage());
                    reply.addProperty("count", 0);
                }
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.toString());
        } catch (IOException | RuntimeException e) {
            JsonObject o = State.obj("msg", "Stand-in server error: " + e);
            o.addProperty("code", 500);
            return new MockResponse().setResponseCode(500).setBody(o.toString());
        }
    }

    private MockResponse upgrade(String[] parts) {
        synchronized (state) {
            JsonObject user = parts.length == 4 ? state.userOfToken(parts[2]) : null;
            JsonObject host = parts.length == 4 ? state.host(parts[3]) : null;
            record("WS open");
            if (user == null || state.rela(host, num(user, "id")) == null) return new MockResponse().setResponseCode(403);
            return new MockResponse().withWebSocketUpgrade(new HostSocket(this, str(host, "sn"), num(user, "id")));
        }
    }

    /** Reads form, JSON or multipart parameters into p; returns the bytes of a multipart "file" part. */
    private static byte[] body(RecordedRequest req, Map<String, String> p) throws IOException {
        String type = req.getHeader("Content-Type") == null ? "" : req.getHeader("Content-Type");
        Buffer body = req.getBody();
        if (type.startsWith("multipart/")) {
            byte[] file = null;
            MultipartReader reader = new MultipartReader(body, MediaType.get(type).parameter("boundary"));
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String cd = part.headers().get("Content-Disposition");
                String name = cd.replaceAll(".*\\bname=\"([^\"]*)\".*", "$1");
                if (cd.contains("filename=")) file = part.body().readByteArray();
                else p.put(name, part.body().readUtf8());
            }
            return file;
        }
        String text = body.readUtf8().trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        return null;
    }

    private MockResponse picture(String name) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = state.pictures.get(name);
        }
        if (bytes == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : 0xffffff);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            bytes = png.toByteArray();
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(bytes));
    }

    private MockResponse page(String name) throws IOException {
        Path file = Paths.get(DIR + "web", name).normalize();
        if (name.contains("..") || !Files.isRegularFile(file)) return new MockResponse().setResponseCode(404).setBody("Not found");
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(read(file.toString()).replace("{base}", apiUrl()));
    }

    // ---------------------------------------------------------------- HTTP API

    private JsonObject api(String cmd, Map<String, String> p, byte[] file, String token) {
        State s = state;
        JsonObject me = s.userOfToken(token);
        if (me == null && !OPEN.contains(cmd)) throw new State.Refused(500210, "Your session has expired, please log in again");
        int my = me == null ? -1 : num(me, "id");
        String tel = p.containsKey("tel") ? p.get("tel").trim() : "";
        switch (cmd) {
            case "app/getConfig": {
                JsonObject d = State.obj("regionPrefix", s.picUrl);
                d.addProperty("userProtocolUrl", apiUrl() + "web/user_agreement.html");
                d.addProperty("privatePolicyUrl", apiUrl() + "web/user_privacy.html");
                return ok(d);
            }
            case "app/sendCode": {
                phone(tel);
                String code = String.format("%06d", s.random.nextInt(1000000));
                s.codes.put(tel, code);
                System.out.println("stand-in server: verification code for " + tel + " is " + code);
                return ok(null);
            }
            case "app/regist": {
                phone(tel);
                if (s.user(tel) != null) throw new State.Refused(500405, "This phone number is already registered");
                s.checkCode(tel, p.get("captcha"));
                JsonObject u = s.newUser(tel, password(p));
                return ok(s.userInfo(u, s.login(u)));
            }
            case "app/captchaLogin":
            case "app/passwordLogin": {
                JsonObject u = s.user(tel);
                if (u == null) throw new State.Refused(500402, "No account with this phone number, please register first");
                if (cmd.equals("app/captchaLogin")) s.checkCode(tel, p.get("captcha"));
                else if (!str(u, "password").equals(p.get("password"))) throw new State.Refused(500401, "Wrong password");
                return ok(s.userInfo(u, s.login(u)));
            }
            case "app/autoLogin": {
                JsonObject u = s.userById(int0(p, "userId"));
                if (u == null || tel.isEmpty() || !str(u, "tel").equals(tel)) throw new State.Refused(500402, "Unknown user");
                return ok(s.userInfo(u, s.login(u)));
            }
            case "app/wechatAuth": {
                String code = need(p, "code");
                JsonObject u = find(s.users(), "wechat", code);
                if (u == null) {
                    u = s.newUser("", "");
                    u.addProperty("wechat", code);
                    u.addProperty("nickname", "WeChat user");
                }
                s.pendingWechat = str(u, "tel").isEmpty() ? num(u, "id") : -1;
                return ok(s.userInfo(u, s.login(u)));
            }
            case "app/check": {
                JsonObject u = me != null ? me : s.userById(s.pendingWechat);
                if (u == null) throw new State.Refused(500402, "Sign in with WeChat first");
                phone(tel);
                JsonObject other = s.user(tel);
                if (other != null && other != u) throw new State.Refused(500405, "This phone number is already registered to another account");
                s.checkCode(tel, p.get("captcha"));
                u.addProperty("tel", tel);
                s.pendingWechat = -1;
                return ok(s.userInfo(u, null));
            }
            case "app/user/resetPwd": {
                JsonObject u = s.user(tel);
                if (u == null) throw new State.Refused(500402, "No account with this phone number");
                s.checkCode(tel, p.get("captcha"));
                u.addProperty("password", password(p));
                return ok(null);
            }
            case "app/userClient/uploadClient": {
                if (me != null) me.add("client", new Gson().toJsonTree(p));
                return ok(null);
            }
            case "app/user/getInfo":
                return ok(s.userInfo(me, token));
            case "app/user/update":
                for (String k : new String[]{"nickname", "birthday"}) if (p.containsKey(k)) me.addProperty(k, p.get(k));
                if (p.containsKey("sex")) me.addProperty("sex", int0(p, "sex"));
                return ok(null);
            case "app/user/setPush":
                if (!"0".equals(p.get("push")) && !"1".equals(p.get("push"))) throw new State.Refused(500400, "push must be 0 or 1");
                me.addProperty("push", int0(p, "push"));
                return ok(null);
            case "app/user/logoff":
                s.removeUser(my);
                return ok(null);
            case "app/user/updateHead": {
                String name = store(file, "head_" + my);
                me.addProperty("headUrl", s.picUrl + name);
                return ok(me.get("headUrl"));
            }
            case "app/message/list": {
                int page = Math.max(1, int0(p, "pageNum")), size = p.containsKey("pageSize") ? Math.max(1, int0(p, "pageSize")) : 20;
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : arr(s.root, "messages")) if (num(e.getAsJsonObject(), "userId") == my) mine.add(e.getAsJsonObject());
                mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i));
                return ok(list, mine.size());
            }
            case "app/message/clear":
                State.removeIf(arr(s.root, "messages"), m -> num(m, "userId") == my);
                return ok(null);
            case "app/device/list": {
                JsonArray list = new JsonArray();
                for (JsonObject h : s.hostsOf(my)) list.add(s.hostModel(h, s.rela(h, my), me));
                return ok(list, list.size());
            }
            case "app/device/bindStep1": {
                JsonObject h = s.host(need(p, "sn"));
                if (h == null) throw new State.Refused(500409, "Unknown host serial number");
                if (arr(h, "users").size() > 0) throw new State.Refused(500409, "This host is already bound, ask its administrator to add you");
                s.pendingBind.put(my, str(h, "sn"));
                return ok(null);
            }
            case "app/device/bindStep2": {
                JsonObject h = s.host(s.pendingBind.get(my));
                if (h == null) throw new State.Refused(500409, "Scan the host's code first");
                if (!str(h, "code").equals(p.get("code"))) throw new State.Refused(500409, "Wrong bind code");
                if (arr(h, "users").size() > 0) throw new State.Refused(500409, "This host is already bound");
                JsonObject r = rela(s, my, 1);
                arr(h, "users").add(r);
                s.pendingBind.remove(my);
                return ok(s.hostModel(h, r, me));
            }
            case "app/device/unbind": {
                long relaId = long0(p, "relaId");
                JsonObject h = s.hostOfRela(relaId, "users");
                if (h == null) throw new State.Refused(500404, "No such binding");
                JsonObject r = find(arr(h, "users"), "relaId", String.valueOf(relaId));
                if (num(r, "userId") != my) s.admin(h, my);
                s.unbind(h, r);
                return ok(null);
            }
            case "app/device/updateInfo": {
                JsonObject h = s.hostById(long0(p, "deviceId"));
                s.admin(h, my);
                if (!p.containsKey("name") && !p.containsKey("pwd")) throw new State.Refused(500400, "Nothing to change");
                if (p.containsKey("name")) h.addProperty("name", need(p, "name"));
                if (p.containsKey("pwd")) h.addProperty("pwd", need(p, "pwd"));
                return ok(null);
            }
            case "app/device/updatePic": {
                JsonObject h = s.hostById(long0(p, "deviceId"));
                s.bound(h, my);
                JsonObject room = null;
                for (JsonElement r : arr(h, "regions")) if (room == null) room = find(arr(r.getAsJsonObject(), "room_list"), "id", need(p, "roomId"));
                if (room == null) throw new State.Refused(500404, "Unknown room");
                String name = store(file, "room_" + str(room, "id"));
                room.addProperty("pic", name);
                return ok(new JsonPrimitive(s.picUrl + name));
            }
            case "app/device/userList":
            case "app/device/extendUserList": {
                JsonObject h = s.hostById(long0(p, "deviceId"));
                s.bound(h, my);
                boolean ext = cmd.endsWith("extendUserList");
                JsonArray list = new JsonArray();
                for (JsonElement r : arr(h, ext ? "extendUsers" : "users")) list.add(s.adminModel(h, r.getAsJsonObject(), ext));
                return ok(list, list.size());
            }
            case "app/device/authUser":
            case "app/device/authExtendUser": {
                boolean ext = cmd.endsWith("authExtendUser");
                JsonObject h = s.hostById(long0(p, "deviceId"));
                s.admin(h, my);
                JsonArray list = arr(h, ext ? "extendUsers" : "users");
                long relaId = long0(p, "relaId");
                JsonObject r;
                if (relaId == 0) {
                    JsonObject u = s.user(tel);
                    if (!ext && u == null) throw new State.Refused(500402, "No account with this phone number");
                    if (!ext && s.rela(h, num(u, "id")) != null) throw new State.Refused(500405, "This user is already bound to the host");
                    r = rela(s, ext ? 0 : num(u, "id"), 0);
                    if (ext) r.remove("userId");
                    list.add(r);
                } else {
                    r = find(list, "relaId", String.valueOf(relaId));
                    if (r == null) throw new State.Refused(500404, "No such user on this host");
                }
                if (ext) {
                    int no = int0(p, "extendNo");
                    if (no < 0 || no > 9) throw new State.Refused(500400, "The extended user number must be 0 to 9");
                    for (JsonElement o : list) {
                        if (o != r && num(o.getAsJsonObject(), "extendNo") == no) throw new State.Refused(500405, "Extended user number " + no + " is already used");
                    }
                    r.addProperty("extendNo", no);
                    if (!tel.isEmpty()) r.addProperty("tel", tel);
                }
                for (String k : new String[]{"remark", "tag", "tagColor", "roomIds"}) {
                    if (p.containsKey(k) && !"null".equals(p.get(k))) r.addProperty(k, p.get(k));
                }
                for (String k : new String[]{"securityPerm", "scenePerm"}) {
                    if (p.containsKey(k) && int0(p, k) != 4) r.addProperty(k, int0(p, k));
                }
                return ok(null);
            }
            case "app/device/authExtendUser/remove": {
                long relaId = long0(p, "relaId");
                JsonObject h = s.hostOfRela(relaId, "extendUsers");
                if (h == null) throw new State.Refused(500404, "No such extended user");
                s.admin(h, my);
                arr(h, "extendUsers").remove(find(arr(h, "extendUsers"), "relaId", String.valueOf(relaId)));
                return ok(null);
            }
            case "app/device/updateMain": {
                long relaId = long0(p, "relaId");
                JsonObject h = s.hostOfRela(relaId, "users");
                if (h == null) throw new State.Refused(500404, "No such binding");
                JsonObject mine = s.admin(h, my);
                JsonObject other = find(arr(h, "users"), "relaId", String.valueOf(relaId));
                if (other == mine) throw new State.Refused(500400, "You are already the administrator");
                other.addProperty("main", 1);
                mine.addProperty("main", 0);
                return ok(null);
            }
            case "app/alarm/list": {
                JsonObject h = s.host(need(p, "sn"));
                s.bound(h, my);
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : arr(h, "alarms")) list.add(e.getAsJsonObject());
                // oldest first, as they happened: the app turns the list round to show the newest on top
                list.sort((a, b) -> Long.compare(a.get("alarmTime").getAsLong(), b.get("alarmTime").getAsLong()));
                return ok(new Gson().toJsonTree(list), list.size());
            }
            case "app/alarm/clear": {
                JsonObject h = s.host(need(p, "sn"));
                JsonObject r = s.bound(h, my);
                if (num(r, "main") != 1 && num(r, "securityPerm") == 0) throw new State.Refused(500403, "No security permission");
                h.add("alarms", new JsonArray());
                return ok(null);
            }
            case "app/icon/list": {
                JsonObject d = State.obj("urlPrefix", s.picUrl + "icon/");
                d.add("iconList", arr(s.root, "icons"));
                return ok(d);
            }
            case "app/elec/getEnergy":
            case "app/elec/getCurrrentTotalEnergy": {
                JsonObject h = s.host(need(p, "sn"));
                s.bound(h, my);
                JsonObject d = find(arr(h, "devices"), "vid", need(p, "vid"));
                if (d == null) throw new State.Refused(500404, "Unknown device " + p.get("vid"));
                JsonArray list = s.energy(d, int0(p, "type"), cmd.endsWith("TotalEnergy"));
                return ok(list, list.size());
            }
            case "app/thirdDevice/getDeviceThirdList": {
                JsonObject h = s.hostById(long0(p, "deviceId"));
                s.bound(h, my);
                return ok(arr(h, "cameras"), arr(h, "cameras").size());
            }
            case "app/thirdDevice/addYsCamera":
            case "app/thirdDevice/addHikVideo": {
                JsonObject h = s.hostById(long0(p, "deviceId"));
                s.admin(h, my);
                String serial = need(p, "deviceSerial");
                if (find(arr(h, "cameras"), "deviceSerial", serial) != null) throw new State.Refused(500405, "This device is already added");
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(s.newId()));
                c.addProperty("parentId", num(h, "id"));
                c.addProperty("deviceType", cmd.endsWith("addHikVideo") ? 2 : 0);
                c.addProperty("deviceSerial", serial);
                c.addProperty("validateCode", need(p, "validateCode"));
                c.addProperty("status", 1);
                c.addProperty("liveUrl", "");
                c.addProperty("bindTime", State.now());
                c.addProperty("channelNo", 1);
                c.addProperty("channels", cmd.endsWith("addHikVideo") ? 2 : 1);
                camera(h, c, p);
                arr(h, "cameras").add(c);
                return ok(null);
            }
            case "app/thirdDevice/updateDeviceThirdInfo":
            case "app/thirdDevice/deleteThirdDevice": {
                JsonObject[] hc = thirdDevice(p.get("deviceThirdId"));
                s.admin(hc[0], my);
                if (cmd.endsWith("deleteThirdDevice")) arr(hc[0], "cameras").remove(hc[1]);
                else camera(hc[0], hc[1], p);
                return ok(null);
            }
            case "app/thirdDevice/getYs7AccessToken":
            case "app/thirdDevice/getHikAccessToken": {
                String t = "at." + UUID.randomUUID().toString().replace("-", "");
                me.addProperty(cmd.endsWith("getHikAccessToken") ? "hikToken" : "ysToken", t);
                return ok(new JsonPrimitive(t));
            }
            case "app/thirdDevice/getYsCameraLiveUrl":
            case "app/thirdDevice/getYsCameraBackUrl": {
                JsonObject[] hc = thirdDevice(p.get("cameraId"));
                s.bound(hc[0], my);
                JsonObject c = hc[1];
                if (!str(c, "validateCode").equals(p.get("code"))) throw new State.Refused(500401, "Wrong camera verification code");
                int ch = p.containsKey("channelNo") ? int0(p, "channelNo") : 1;
                if (ch < 1 || ch > Math.max(1, num(c, "channels"))) throw new State.Refused(500400, "The camera has no channel " + ch);
                String url = "ezopen://" + hostPort + "/" + str(c, "deviceSerial") + "/" + ch;
                if (cmd.endsWith("LiveUrl")) return ok(new JsonPrimitive(url + ".live"));
                Date from = time(p.get("startTime")), to = time(p.get("stopTime"));
                if (!from.before(to)) throw new State.Refused(500400, "The start time must be before the stop time");
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
                return ok(new JsonPrimitive(url + ".rec?begin=" + f.format(from) + "&end=" + f.format(to)));
            }
            case "app/thirdDevice/getHikChannels": {
                String serial = need(p, "deviceSerial");
                JsonObject c = null;
                for (JsonObject h : s.hostsOf(my)) if (c == null) c = find(arr(h, "cameras"), "deviceSerial", serial);
                if (c == null) throw new State.Refused(500404, "Unknown device serial " + serial);
                JsonArray list = new JsonArray();
                for (int i = 1; i <= Math.max(1, num(c, "channels")); i++) {
                    JsonObject o = State.obj("channelId", serial + "-" + i);
                    o.addProperty("channelName", str(c, "deviceName") + " " + i);
                    o.addProperty("channelNo", i);
                    o.addProperty("channelStatus", num(c, "status"));
                    o.addProperty("channelType", "10302");
                    o.addProperty("deviceSerial", serial);
                    list.add(o);
                }
                return ok(list, list.size());
            }
            case "app/thirdDevice/remoteControl": {
                JsonObject[] hc = thirdDevice(p.get("deviceThirdId"));
                s.bound(hc[0], my);
                if (num(hc[1], "deviceType") != 2) throw new State.Refused(500400, "This device is not a video intercom");
                String c = need(p, "cmd");
                hc[1].addProperty("lastCmd", c);
                return ok(new JsonPrimitive(str(hc[1], "deviceSerial") + " " + c + " done"));
            }
            default:
                throw new State.Refused(404, "Unknown path " + cmd);
        }
    }

    private JsonObject[] thirdDevice(String id) {
        for (JsonElement h : state.hosts()) {
            JsonObject c = find(arr(h.getAsJsonObject(), "cameras"), "id", id == null ? "" : id);
            if (c != null) return new JsonObject[]{h.getAsJsonObject(), c};
        }
        throw new State.Refused(500404, "Unknown camera or intercom " + id);
    }

    /** Sets name and place of a camera; ids are looked up from the region/room names the add screens send. */
    private static void camera(JsonObject h, JsonObject c, Map<String, String> p) {
        for (String k : new String[]{"deviceName", "regionId", "regionDesc", "roomId", "roomDesc", "channelNo"}) {
            if (p.containsKey(k) && !"null".equals(p.get(k))) c.addProperty(k, p.get(k));
        }
        JsonObject region = find(arr(h, "regions"), "name", str(c, "regionDesc"));
        if (region != null && !p.containsKey("regionId")) c.addProperty("regionId", str(region, "id"));
        JsonObject room = region == null ? null : find(arr(region, "room_list"), "name", str(c, "roomDesc"));
        if (room != null && !p.containsKey("roomId")) c.addProperty("roomId", str(room, "id"));
    }

    private JsonObject rela(State s, int userId, int main) {
        JsonObject r = new JsonObject();
        r.addProperty("relaId", s.newId());
        r.addProperty("userId", userId);
        r.addProperty("main", main);
        r.addProperty("scenePerm", main == 1 ? 2 : 0);
        r.addProperty("securityPerm", main == 1 ? 2 : 0);
        r.addProperty("regionPerm", main);
        r.addProperty("roomIds", "");
        r.addProperty("remark", "");
        r.addProperty("tag", "");
        r.addProperty("tagColor", "");
        r.addProperty("bindTime", State.now());
        return r;
    }

    private String store(byte[] file, String prefix) {
        if (file == null || file.length == 0) throw new State.Refused(500400, "No picture in the request (part \"file\")");
        String name = prefix + "_" + state.newId() + ".png";
        state.pictures.put(name, file);
        return name;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject ok(JsonElement data) {
        return ok(data, 0);
    }

    private static JsonObject ok(JsonElement data, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "");
        if (data != null) o.add("data", data.deepCopy());
        o.addProperty("count", count);
        return o;
    }

    private static void phone(String tel) {
        if (!tel.matches("\\d{11}")) throw new State.Refused(500400, "The phone number must have 11 digits");
    }

    private static String password(Map<String, String> p) {
        String pwd = p.get("password");
        if (pwd == null || pwd.length() < 6) throw new State.Refused(500400, "The password must have at least 6 characters");
        return pwd;
    }

    private static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty() || v.equals("null")) throw new State.Refused(500400, "Missing parameter " + k);
        return v.trim();
    }

    private static int int0(Map<String, String> p, String k) {
        return (int) long0(p, k);
    }

    private static long long0(Map<String, String> p, String k) {
        try {
            return (long) Double.parseDouble(p.get(k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Date time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s == null ? "" : s);
        } catch (ParseException e) {
            throw new State.Refused(500400, "Times must look like 2025-01-31 08:00:00");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
