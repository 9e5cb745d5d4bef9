package net.drarerio.app.equip;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.Room;

import static org.junit.Assert.assertTrue;

/**
 * Walks from the admin's house tab (HostRun.houseTab) to a device's control panel as a user would, and
 * taps the panel's controls.
 */
final class PanelRun {
    private PanelRun() {
    }

    /** Picks the floor on the house tab when it is not the shown one, then opens the room. */
    static Activity room(HomeNavigationActivity home, String floor, String room) {
        ListView rooms = home.findViewById(R.id.mList);
        if (at(rooms, room) < 0) {
            AppRun.popup(home.findViewById(R.id.tvFloor), floor);
            AppRun.waitFor("the rooms of " + floor, () -> at(rooms, room) >= 0, 10_000);
        }
        return HostRun.room(home, room);
    }

    private static int at(ListView rooms, String room) {
        for (int i = 0; i < rooms.getCount(); i++) {
            if (room.equals(((Room) rooms.getItemAtPosition(i)).getName())) return i;
        }
        return -1;
    }

    /** Taps the arrow of the device's row and returns the panel it opens. */
    static Dialog panel(Activity screen, String device) {
        AppRun.row(AppRun.root(screen), device, 10_000).findViewById(R.id.ivMore).performClick();
        AppRun.idle(100);
        Dialog dialog = AppRun.dialog();
        AppRun.idle(100);
        return dialog;
    }

    /** Logs in, opens the room on its floor and the panel of the device in it. */
    static Dialog open(String floor, String room, String device) {
        return panel(room(HostRun.houseTab(HostRun.ALICE), floor, room), device);
    }

    /** A user's tap on a control of the panel, which must be there and enabled. */
    static void tap(Dialog panel, int id) {
        View v = panel.findViewById(id);
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        AppRun.idle(0);
    }

    /** Taps each control in turn (id, then the key and value the host must get from it). */
    static void taps(Dialog panel, String vid, Object... idKeyValue) {
        for (int i = 0; i < idKeyValue.length; i += 3) {
            tap(panel, (int) idKeyValue[i]);
            hostHas(vid, (String) idKeyValue[i + 1], (String) idKeyValue[i + 2]);
        }
    }

    /** The device as the app holds it now. */
    static EquipmentModel model(String vid) {
        for (EquipmentModel m : new ArrayList<>(Session.getEquipmentModels())) {
            if (m.getVid().equals(vid)) return m;
        }
        throw new AssertionError("no device " + vid);
    }

    /** Waits until the host holds value under key for the device. */
    static void hostHas(String vid, String key, String value) {
        AppRun.waitFor(vid + " " + key + "=" + value + " on the host", () -> value.equals(HostRun.attr(vid, key)), 10_000);
    }

    /** A finger put down near the top left corner of the panel's view, moved by (dx, dy) and lifted. */
    static void drag(Dialog panel, int id, float dx, float dy) {
        View v = panel.findViewById(id);
        float x = 1, y = 1;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        AppRun.idle(0);
    }
}
