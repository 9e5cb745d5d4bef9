/*
 * One app WebSocket to the plain stand-in of the home host (see StandInServer), opened at
 * /vendorSmarthome/{token}/{sn}. Each frame {"method","seq","info"} gets {"method": method + "_rsp", "seq",
 * "errcode", "info"} computed from the host's state; changes are pushed to every socket of the host.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static standin.State.arr;
import static standin.State.find;
import static standin.State.num;
import static standin.State.str;

final class HostSocket extends WebSocketListener {
    private final StandInServer server;
    private final State s;
    final String sn;
    private final int userId;
    WebSocket ws;

    HostSocket(StandInServer server, String sn, int userId) {
        this.server = server;
        this.s = server.state;
        this.sn = sn;
        this.userId = userId;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        ws = webSocket;
        server.sockets.add(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String method = str(msg, "method");
        JsonObject info = msg.has("info") && msg.get("info").isJsonObject() ? msg.getAsJsonObject("info") : new JsonObject();
        server.record("WS " + method);
        List<State.Push> pushes = new ArrayList<>();
        JsonElement out;
        int err = 0;
        synchronized (s) {
            try {
                out = handle(method, info, pushes);
            } catch (State.Refused r) {
                err = r.code;
                out = State.obj("msg", r.getMessage());
                pushes.clear();
            }
        }
        if (!method.equals("status_notify")) {
            JsonObject rsp = new JsonObject();
            rsp.addProperty("method", method + "_rsp");
            rsp.add("seq", msg.get("seq"));
            rsp.addProperty("errcode", err);
            rsp.add("info", out);
            webSocket.send(rsp.toString());
        }
        for (State.Push p : pushes) server.push(sn, p.method, p.info);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        server.sockets.remove(this);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        server.sockets.remove(this);
    }

    private JsonElement handle(String method, JsonObject info, List<State.Push> out) {
        JsonObject host = s.host(sn);
        JsonObject rela = s.rela(host, userId);
        if (rela == null) throw new State.Refused(500403, "You are not bound to this host");
        boolean main = num(rela, "main") == 1;
        JsonObject none = new JsonObject();
        switch (method) {
            case "login":
                if (info.has("sn") && !str(info, "sn").equalsIgnoreCase(sn)) throw new State.Refused(500400, "This socket belongs to host " + sn);
                return State.copy(host, new JsonObject(), "sn", "name", "hostType", "hostVer", "copVer");
            case "auth":
                if (!str(info, "username").equals("admin") || !str(info, "passwd").equals(str(host, "pwd")))
                    throw new State.Refused(500401, "Wrong host user name or password");
                return none;
            case "get_region_info": {
                JsonArray regions = new JsonArray();
                for (JsonElement e : arr(host, "regions")) {
                    JsonObject r = State.copy(e.getAsJsonObject(), new JsonObject(), "id", "name");
                    JsonArray rooms = arr(r, "room_list");
                    for (JsonElement room : arr(e.getAsJsonObject(), "room_list")) {
                        if (State.seesRoom(rela, str(room.getAsJsonObject(), "id"))) rooms.add(room.deepCopy());
                    }
                    if (rooms.size() > 0) regions.add(r);
                }
                JsonObject o = State.obj("picPrefix", s.picUrl);
                o.add("region_list", regions);
                return o;
            }
            case "sub_host_objects_by_region":
            case "get_host_object_list": {
                String region = str(info, "region_id"), room = str(info, "room_id");
                JsonArray types = info.has("class") ? s.root.getAsJsonObject("classes").getAsJsonArray(str(info, "class")) : null;
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(host, "devices")) {
                    JsonObject d = e.getAsJsonObject();
                    if (!State.seesRoom(rela, str(d, "roomId"))) continue;
                    if (!region.isEmpty() && !str(d, "regionId").equalsIgnoreCase(region)) continue;
                    if (!room.isEmpty() && !str(d, "roomId").equalsIgnoreCase(room)) continue;
                    if (types != null && !types.contains(d.get("type"))) continue;
                    list.add(State.deviceView(d));
                }
                JsonObject o = new JsonObject();
                o.add("object_list", list);
                return o;
            }
            case "get_scene_list":
            case "get_scenes_config_info": {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(host, "scenes")) {
                    if (State.seesRoom(rela, str(e.getAsJsonObject(), "room_id"))) list.add(e.deepCopy());
                }
                JsonObject o = new JsonObject();
                o.add("scene_list", list);
                return o;
            }
            case "get_scene_details": {
                JsonObject sc = find(arr(host, "scenes"), "scene_id", str(info, "scene_id"));
                if (sc == null) throw new State.Refused(500404, "Unknown scene " + str(info, "scene_id"));
                return sc.deepCopy();
            }
            case "set_scene_info": {
                scenePerm(main, rela);
                String id = str(info, "scene_id");
                if (id.isEmpty()) throw new State.Refused(500400, "scene_id is missing");
                JsonObject sc = find(arr(host, "scenes"), "scene_id", id);
                if (sc == null) {
                    sc = new JsonObject();
                    sc.addProperty("create_time", System.currentTimeMillis());
                    sc.addProperty("edit", "true");
                    sc.addProperty("type", "");
                    arr(host, "scenes").add(sc);
                }
                for (Map.Entry<String, JsonElement> e : info.entrySet()) sc.add(e.getKey(), e.getValue());
                for (String k : new String[]{"region_id", "region_name", "room_id", "room_name", "description", "owner"}) {
                    if (str(sc, k).isEmpty()) sc.addProperty(k, k.equals("owner") ? "cloud_user" : "");
                }
                return none;
            }
            case "delete_scene": {
                scenePerm(main, rela);
                JsonObject sc = find(arr(host, "scenes"), "scene_id", str(info, "scene_id"));
                if (sc == null) throw new State.Refused(500404, "Unknown scene " + str(info, "scene_id"));
                if (!str(sc, "owner").equals("cloud_user")) throw new State.Refused(500403, "Only cloud scenes can be deleted");
                arr(host, "scenes").remove(sc);
                return none;
            }
            case "scene_ctrl":
                scenePerm(main, rela);
                s.runScene(host, str(info, "scene_id"), out, 0);
                return none;
            case "dev_ctrl":
            case "status_notify": {
                JsonObject d = find(arr(host, "devices"), "vid", str(info, "vid"));
                if (d == null) throw new State.Refused(500404, "Unknown device " + str(info, "vid"));
                if (!State.seesRoom(rela, str(d, "roomId"))) throw new State.Refused(500406, "No permission for this room");
                JsonObject attr = info.has("attr") && info.get("attr").isJsonObject() ? info.getAsJsonObject("attr") : new JsonObject();
                if (method.equals("status_notify")) {
                    for (Map.Entry<String, JsonElement> e : attr.entrySet()) d.getAsJsonObject("attr").add(e.getKey(), e.getValue());
                } else {
                    out.addAll(s.control(d, attr));
                }
                return none;
            }
            case "get_timed_task": {
                JsonObject o = new JsonObject();
                o.add("timed_task_list", arr(host, "tasks").deepCopy());
                return o;
            }
            case "set_timed_task": {
                String id = str(info, "rule_id");
                if (id.isEmpty()) info.addProperty("rule_id", id = "task_" + s.newId());
                if (str(info, "active").isEmpty()) info.addProperty("active", "true");
                JsonObject t = find(arr(host, "tasks"), "rule_id", id);
                if (t != null) arr(host, "tasks").remove(t);
                arr(host, "tasks").add(info);
                return State.obj("rule_id", id);
            }
            case "delete_timed_task":
            case "enable_disable_timed_task": {
                JsonObject t = find(arr(host, "tasks"), "rule_id", str(info, "rule_id"));
                if (t == null) throw new State.Refused(500404, "Unknown timed task " + str(info, "rule_id"));
                if (method.equals("delete_timed_task")) {
                    arr(host, "tasks").remove(t);
                } else {
                    if (!str(info, "active").matches("true|false")) throw new State.Refused(500400, "active must be true or false");
                    t.addProperty("active", str(info, "active"));
                }
                return none;
            }
            case "get_guard_mode":
            case "set_guard_mode":
                if (!main && num(rela, "securityPerm") == 0) throw new State.Refused(500406, "No security permission");
                if (method.equals("set_guard_mode")) s.setGuard(host, str(info, "mode"), out);
                return State.obj("mode", str(host, "guard"));
            default:
                throw new State.Refused(500400, "Unknown method " + method);
        }
    }

    private static void scenePerm(boolean main, JsonObject rela) {
        if (!main && num(rela, "scenePerm") == 0) throw new State.Refused(500406, "No scene permission");
    }
}
