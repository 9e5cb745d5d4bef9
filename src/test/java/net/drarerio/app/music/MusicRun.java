package net.drarerio.app.music;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;

/**
 * Starts the tests of the music and chart jobs on the home screen: the admin 13800000001 logged in
 * directly (token from the stand-in), host DR0001A1 selected (the home screen refreshes it from
 * app/device/list), the WebSocket open to it and the house tab's regions and devices loaded.
 */
public final class MusicRun {
    private MusicRun() {
    }

    public static HomeNavigationActivity home() {
        AppRun.loggedOut();
        UserInfoModel user = new UserInfoModel();
        user.setTel("13800000001");
        user.setId(1);
        Session.setUserInfo(user);
        Session.token = AppRun.server().tokenOf("13800000001");
        Session.tokenTime = System.currentTimeMillis();
        Session.save();
        HostModel host = new HostModel();
        host.setSn("DR0001A1");
        Session.setSelectHost(host);
        try {
            // a socket left open by an earlier test may belong to another login
            ChannelManager.getInstance().release();
        } catch (IllegalArgumentException previousTestsApplication) {
            // closed; its network receiver belonged to the application of an earlier test
        }
        WsMessageManager.getInstance().initWS();
        HomeNavigationActivity home = AppRun.start(HomeNavigationActivity.class, null);
        AppRun.waitFor("the host", () -> Session.getSelectHost().getName() != null, 10_000);
        AppRun.waitFor("the devices", () -> !Session.getEquipmentModels().isEmpty(), 10_000);
        AppRun.waitFor("the rooms", () -> AppRun.findText(root(home), "Living room") != null, 10_000);
        return home;
    }

    /** The room's screen, opened from its row on the house tab. */
    public static Activity room(String room) {
        row(home(), room).performClick();
        return AppRun.next(5_000);
    }

    /** The screen that the arrow of a device's row in a room opens. */
    public static Activity device(String room, String device) {
        row(room(room), device).findViewById(R.id.ivMore).performClick();
        return AppRun.next(5_000);
    }

    /** The row of a list that holds the view showing this text, scrolled into view. */
    public static View row(Activity a, String text) {
        View[] found = new View[1];
        AppRun.waitFor(text, () -> {
            scroll(root(a));
            return (found[0] = AppRun.findText(root(a), text)) != null;
        }, 5_000);
        View v = found[0];
        while (!(v.getParent() instanceof AdapterView) && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void scroll(View v) {
        if (v instanceof RecyclerView) {
            v.scrollBy(0, v.getHeight() / 2);
        } else if (v instanceof AbsListView) {
            ((AbsListView) v).scrollListBy(v.getHeight() / 2);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A finger drawn dy pixels down (up when negative) over the view. */
    public static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppRun.idle(0);
    }
}
