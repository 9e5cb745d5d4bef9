package net.drarerio.app.equip;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.Room;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.GsonUtil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the admin of host DR0001A1 on the home screen (logged in through the stand-in's token, host
 * socket open, devices loaded) and walks to a device's control panel as a user would.
 */
final class PanelRun {
    private PanelRun() {
    }

    static HomeNavigationActivity home() {
        AppRun.loggedOut();
        UserInfoModel user = new UserInfoModel();
        user.setTel("13800000001");
        user.setId(1);
        Session.setUserInfo(user);
        Session.token = AppRun.server().tokenOf("13800000001");
        Session.tokenTime = System.currentTimeMillis();
        Session.isAgreeLaunch = true;
        HostModel host = GsonUtil.GsonToBean(AppRun.server().state.host("DR0001A1").toString(), HostModel.class);
        host.setMain(1);
        Session.setSelectHost(host);
        Session.save();
        WsMessageManager.getInstance().initWS();
        AppRun.waitFor("the host socket", () -> ChannelManager.getInstance().isConnectWS(), 10_000);
        HomeNavigationActivity home = AppRun.start(HomeNavigationActivity.class, null);
        ListView rooms = home.findViewById(R.id.mList);
        AppRun.waitFor("the devices", () -> Session.getEquipmentModels().size() > 0 && rooms.getCount() > 0, 10_000);
        return home;
    }

    /** Picks the floor on the house tab when it is not the shown one, then opens the room. */
    static Activity room(HomeNavigationActivity home, String floor, String room) {
        ListView rooms = home.findViewById(R.id.mList);
        if (at(rooms, room) < 0) {
            home.findViewById(R.id.tvFloor).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppRun.findText(pop.getContentView(), floor).performClick();
            AppRun.waitFor("the rooms of " + floor, () -> at(rooms, room) >= 0, 10_000);
        }
        rooms.setSelection(at(rooms, room));
        AppRun.waitFor(room + " in the list", () -> AppRun.findText(rooms, room) != null, 10_000);
        itemOf(AppRun.findText(rooms, room), ListView.class).performClick();
        return AppRun.next(10_000);
    }

    private static int at(ListView rooms, String room) {
        for (int i = 0; i < rooms.getCount(); i++) {
            if (room.equals(((Room) rooms.getItemAtPosition(i)).getName())) return i;
        }
        return -1;
    }

    /** Taps the arrow of the device's row and returns the panel it opens. */
    static Dialog panel(Activity screen, String device) {
        View root = screen.getWindow().getDecorView();
        View[] row = new View[1];
        AppRun.waitFor("the row of " + device, () -> (row[0] = row(root, device)) != null, 10_000);
        itemOf(row[0], RecyclerView.class).findViewById(R.id.ivMore).performClick();
        AppRun.idle(100);
        Dialog dialog = AppRun.dialog();
        AppRun.idle(100);
        return dialog;
    }

    /** Logs in, opens the room on its floor and the panel of the device in it. */
    static Dialog open(String floor, String room, String device) {
        return panel(room(home(), floor, room), device);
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

    static String text(Dialog panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /** Sets the device's state on the host before the app loads it. */
    static void hostSet(String vid, String key, String value) {
        synchronized (AppRun.server().state) {
            host(vid).addProperty(key, value);
        }
    }

    /** The device reports a new state: the host keeps it and tells the app. */
    static void hostReports(String vid, String key, String value) {
        hostSet(vid, key, value);
        JsonObject info = new JsonObject();
        info.addProperty("vid", vid);
        JsonObject attr = new JsonObject();
        attr.addProperty(key, value);
        info.add("attr", attr);
        AppRun.server().push("DR0001A1", "status_notify", info);
    }

    /** The device as the app holds it now. */
    static EquipmentModel model(String vid) {
        for (EquipmentModel m : new ArrayList<>(Session.getEquipmentModels())) {
            if (m.getVid().equals(vid)) return m;
        }
        throw new AssertionError("no device " + vid);
    }

    /** The device's attr on the host. */
    static JsonObject host(String vid) {
        return AppRun.server().state.attr(vid);
    }

    /** How many dev_ctrl the host has had so far. */
    static long sends() {
        return AppRun.server().calls().stream().filter("WS dev_ctrl"::equals).count();
    }

    /** Waits until the host holds value under key for the device. */
    static void hostHas(String vid, String key, String value) {
        AppRun.waitFor(vid + " " + key + "=" + value + " on the host",
                () -> host(vid).has(key) && value.equals(host(vid).get(key).getAsString()), 10_000);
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

    /** Scrolls the first list that holds the device to its row; the row's name once it shows. */
    private static View row(View v, String device) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof RecyclerViewAdapter) {
            RecyclerViewAdapter<?> adapter = (RecyclerViewAdapter<?>) ((RecyclerView) v).getAdapter();
            for (int i = 0; i < adapter.get_data().size(); i++) {
                Object item = adapter.get_data().get(i);
                if (item instanceof EquipmentModel && device.equals(((EquipmentModel) item).getName())) {
                    ((RecyclerView) v).scrollToPosition(i + (adapter.getHeaderView() != null ? 1 : 0));
                    return AppRun.findText(v, device);
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), device);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View itemOf(View v, Class<?> list) {
        while (!list.isInstance(v.getParent())) {
            v = (View) v.getParent();
        }
        return v;
    }
}
