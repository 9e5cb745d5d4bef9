package net.drarerio.app.house;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.house.EquipAndSceneActivity;
import net.drarerio.app.controller.house.HouseFragment;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the house tests look at, once HostRun.houseTab has put the admin on the house tab: the tab, a room
 * screen's pages, what the host holds for a room.
 */
public final class HouseRun {
    private HouseRun() {
    }

    /** Opens the room from its row on the admin's house tab. */
    public static EquipAndSceneActivity room(String name) {
        return (EquipAndSceneActivity) HostRun.room(HostRun.houseTab(HostRun.ALICE), name);
    }

    /** Switches a room's screen to another room through its title's picker: the floor (null: the one shown), then the room. */
    public static void pickRoom(Activity room, String floor, String name) {
        room.findViewById(R.id.tvTitle).performClick();
        if (floor != null) AppRun.findText(room.findViewById(R.id.llFloor), floor).performClick();
        AppRun.findText(room.findViewById(R.id.llRoom), name).performClick();
        AppRun.idle(0);
    }

    public static HouseFragment house(HomeNavigationActivity home) {
        return (HouseFragment) home.getSupportFragmentManager().findFragmentByTag(HomeNavigationActivity.URL_HOME_HOUSE);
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
        JsonObject host = HostRun.state().host(HostRun.HOME);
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

    /** The body of an authorised GET on the stand-in. */
    public static byte[] bytes(String path) {
        Request r = new Request.Builder().url(AppRun.server().apiUrl() + path).header("token", Session.token).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return res.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
