package net.drarerio.app.equip;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.dso.Session;
import net.drarerio.app.house.HouseRun;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;

/**
 * Device panels, reached as a user reaches them: on the admin's house tab (HostRun.houseTab)
 * a room row opens the room, its title picker switches room, a device row's arrow opens the device's
 * panel. Then what the host holds and what the app holds of a device's attr.
 */
final class Panel2Run {
    private Panel2Run() {
    }

    /** Sets attr keys of a device at the host, before the app loads it; attr is JSON ({onoff:'close'}). */
    static void hostSets(String vid, String attr) {
        synchronized (HostRun.state()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(attr).getAsJsonObject().entrySet()) {
                HostRun.state().attr(vid).add(e.getKey(), e.getValue());
            }
        }
    }

    /** Opens the first room from the home screen, then the asked one through the title's picker. */
    static Activity room(String floor, String room) {
        Activity rooms = HouseRun.room("Living room");
        AppRun.idle(100);
        if (!room.equals("Living room")) {
            HouseRun.pickRoom(rooms, floor, room);
            AppRun.idle(100);
        }
        return rooms;
    }

    /** The panel that the arrow of the device's row opens; place is floor/room ("2F/Study"). */
    static Dialog panel(String place, String device) {
        View list = room(place.split("/")[0], place.split("/")[1]).findViewById(R.id.mList);
        AppRun.row(list, device).findViewById(R.id.ivMore).performClick();
        AppRun.idle(100);
        Dialog panel = AppRun.dialog();
        if (panel == null) throw new AssertionError("no panel for " + device);
        return panel;
    }

    /** Sets key to from at the host, opens the device's panel, taps the control and waits for key=to. */
    static Dialog sends(String place, String device, String vid, int control, String key, String from, String to) {
        hostSets(vid, "{" + key + ":'" + from + "'}");
        Dialog panel = panel(place, device);
        tap(panel, control);
        applied(vid, key, to);
        return panel;
    }

    /** Taps the panel's control. */
    static void tap(Dialog panel, int id) {
        panel.findViewById(id).performClick();
        AppRun.idle(0);
    }

    /** Waits until dev_ctrl has set the key at the host and its status_notify has brought it back to the app. */
    static void applied(String vid, String key, String value) {
        AppRun.waitFor(vid + " " + key + "=" + value, () -> value.equals(HostRun.attr(vid, key)) && value.equals(app(vid, key)), 10_000);
    }

    /** The value in the app's device cache, which status_notify updates. */
    static String app(String vid, String key) {
        for (EquipmentModel m : Session.getEquipmentModels()) {
            if (m.getVid().equals(vid)) {
                Map<String, Object> attr = GsonUtil.GsonToMaps(m.getAttr());
                return attr == null || attr.get(key) == null ? null : attr.get(key).toString();
            }
        }
        return null;
    }
}
