package net.drarerio.app.house;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.house.HouseFragment;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.GsonUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The house tests' start: 13800000001 logged in with host DR0001A1 chosen (as the account screens
 * leave the session), the app launched from its launcher to the home screen. Screens it opens are
 * kept and destroyed again by closeAll, so a test leaves no listeners behind.
 */
public final class HouseRun {
    private static final String TEL = "13800000001";
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private HouseRun() {
    }

    /** Logs in, launches the app and returns the home screen once the house lists its rooms. */
    public static HomeNavigationActivity home() {
        AppRun.loggedOut();
        try {
            WsMessageManager.getInstance().logout();
        } catch (IllegalArgumentException e) {
            // its network receiver was registered with an earlier test's application: the socket is closed all the same
        }
        Session.token = AppRun.server().tokenOf(TEL);
        Session.tokenTime = System.currentTimeMillis();
        Session.setUserInfo(GsonUtil.GsonToBean(data("app/user/getInfo"), UserInfoModel.class));
        for (HostModel h : GsonUtil.jsonToList(data("app/device/list"), HostModel.class)) {
            if (h.getSn().equals("DR0001A1")) Session.setSelectHost(h);
        }
        Session.save();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        HomeNavigationActivity home = (HomeNavigationActivity) next(20_000);
        ListView rooms = house(home).getView().findViewById(R.id.mList);
        AppRun.waitFor("the rooms with their devices", () -> rooms.getChildCount() > 0
                && AppRun.findText(rooms, "Living room") != null && Session.getEquipmentModels().size() > 0, 20_000);
        AppRun.idle(100);
        return home;
    }

    public static HouseFragment house(HomeNavigationActivity home) {
        return (HouseFragment) home.getSupportFragmentManager().findFragmentByTag("drarerio://home/house");
    }

    /** The list row (room, device) showing this name; a RecyclerView is scrolled to it. */
    public static View row(View list, String name) {
        View text = AppRun.findText(list, name);
        for (int i = 0; text == null && list instanceof RecyclerView && i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            ((RecyclerView) list).scrollToPosition(i);
            AppRun.idle(0);
            text = AppRun.findText(list, name);
        }
        if (text == null) throw new AssertionError("no row " + name);
        while (text.getParent() != list) text = (View) text.getParent();
        return text;
    }

    /** The room screen's page of this fragment class: its list. */
    public static RecyclerView page(FragmentActivity room, Class<? extends Fragment> cls) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView().findViewById(R.id.mList);
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** A room's devices, DALI devices and scenes on the host (its DALI scenes counted as scenes). */
    public static int[] counts(String roomId) {
        JsonObject host = AppRun.server().state.host("DR0001A1");
        int[] n = new int[3];
        for (JsonElement e : host.getAsJsonArray("devices")) {
            String type = e.getAsJsonObject().get("type").getAsString();
            if (!e.getAsJsonObject().get("roomId").getAsString().equals(roomId) || type.equals("sensor_env")) continue;
            n[type.equals("dali_scene") ? 2 : type.startsWith("dali_") ? 1 : 0]++;
        }
        for (JsonElement e : host.getAsJsonArray("scenes")) {
            if (e.getAsJsonObject().get("room_id").getAsString().equals(roomId)) n[2]++;
        }
        return n;
    }

    /** How many times the stand-in has seen this call, e.g. "WS dev_ctrl". */
    public static int count(String call) {
        return Collections.frequency(AppRun.server().calls(), call);
    }

    /** A device's attr value on the host. */
    public static String attr(String vid, String key) {
        JsonElement v = AppRun.server().state.attr(vid).get(key);
        return v == null ? null : v.getAsString();
    }

    public static void setAttr(String vid, String key, String value) {
        AppRun.server().state.attr(vid).addProperty(key, value);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen the app opened next, like AppRun.next, keeping it for closeAll. */
    public static Activity next(long timeoutMs) {
        Intent[] intent = new Intent[1];
        AppRun.waitFor("a screen to open", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMs);
        return open(intent[0]);
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            OPEN.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens this run opened, newest first. */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPEN.get(i);
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // the app already took the screen past this step
                }
            }
        }
        OPEN.clear();
        AppRun.idle(0);
    }

    /** The "data" of an authorised GET on the stand-in, as the app would receive it. */
    public static String data(String path) {
        return JsonParser.parseString(new String(bytes(path), StandardCharsets.UTF_8)).getAsJsonObject().get("data").toString();
    }

    /** The body of an authorised GET on the stand-in. */
    public static byte[] bytes(String path) {
        Request r = new Request.Builder().url(AppRun.server().apiUrl() + path).header("token", Session.token).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return res.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger pulling the view down by dy pixels (up when negative) and letting go. */
    public static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy > 0 ? 50 : v.getHeight() - 50;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppRun.idle(0);
    }
}
