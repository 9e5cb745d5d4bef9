package net.drarerio.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.config.ConfigProvider;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.HttpUtil;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import standin.State;

import static org.junit.Assert.assertTrue;

/**
 * Starts a test past the account screens: a user logged in and a host selected directly through the
 * Session and the stand-in server, as the login and host screens would leave them; then the home screen
 * as the app's start opens it. Also what the tests ask of the stand-in: its calls and its devices' state.
 */
public final class HostRun {
    /** Alice is the admin of both her hosts, Bob a plain user of her home host (rooms 11 and 12), Carol has no host. */
    public static final String ALICE = "13800000001", BOB = "13800000002", CAROL = "13800000003";
    /** Alice's home host: 65 devices in rooms on two floors, scenes, cameras. */
    public static final String HOME = "DR0001A1";

    private HostRun() {
    }

    /**
     * Nobody logged in, as after the app's logout: earlier screens closed, socket closed, home tabs dropped
     * (the app keeps each tab's fragment until a logout).
     */
    public static void loggedOut() {
        AppRun.loggedOut();
        AppRun.closeScreens();
        socketReceiverKept();
        AppUtil.logoutClearData();
    }

    /**
     * Logs tel in with a fresh token and no host, consent given. Like the app's logins it leaves the token's
     * time at 0, so the home screen renews the token when it opens.
     */
    public static UserInfoModel login(String tel) {
        loggedOut();
        Session.isAgreeLaunch = true;
        UserInfoModel user = GsonUtil.GsonToBean(state().user(tel).toString(), UserInfoModel.class);
        user.setToken(AppRun.server().tokenOf(tel));
        Session.token = user.getToken();
        Session.mobile = tel;
        Session.setUserInfo(user);
        Session.save();
        return user;
    }

    /** Makes sn the logged-in user's host (with the user's role and permissions on it) and opens the WebSocket to it. */
    public static HostModel select(String sn) {
        JsonObject host = state().host(sn).deepCopy();
        JsonObject rela = state().rela(state().host(sn), Session.getUserInfo().getId());
        for (String k : new String[]{"main", "relaId", "scenePerm", "securityPerm", "regionPerm"}) host.add(k, rela.get(k));
        HostModel model = GsonUtil.GsonToBean(host.toString(), HostModel.class);
        Session.setSelectHost(model);
        WsMessageManager.getInstance().logout();
        WsMessageManager.getInstance().initWS();
        AppRun.waitFor("the WebSocket to " + sn, () -> ChannelManager.getInstance().isConnectWS(), 10_000);
        return model;
    }

    /**
     * tel logged in with host sn selected and its socket open, the app started from its launcher: the home
     * screen, with its first tab shown, once it has renewed the token and refreshed the host.
     */
    public static HomeNavigationActivity home(String tel, String sn) {
        login(tel);
        select(sn);
        AppRun.launch();
        HomeNavigationActivity home = (HomeNavigationActivity) AppRun.next(20_000);
        AppRun.waitFor("the token renewed and the host refreshed", () -> Session.tokenTime > 0 && requestsAnswered(), 10_000);
        return home;
    }

    /** tel's home screen on the home host. */
    public static HomeNavigationActivity home(String tel) {
        return home(tel, HOME);
    }

    /** tel's home screen on the home host, once its house tab lists the rooms and the session holds the devices. */
    public static HomeNavigationActivity houseTab(String tel) {
        HomeNavigationActivity home = home(tel);
        ListView rooms = home.findViewById(R.id.mList);
        AppRun.waitFor("the rooms with their devices", () -> rooms.getChildCount() > 0 && !Session.getEquipmentModels().isEmpty(), 20_000);
        AppRun.idle(100);
        return home;
    }

    /** Opens the room from its row on the house tab (its floor shown) and returns the room's screen. */
    public static Activity room(HomeNavigationActivity home, String name) {
        View house = home.getSupportFragmentManager().findFragmentByTag(HomeNavigationActivity.URL_HOME_HOUSE).requireView();
        AppRun.row(house.findViewById(R.id.mList), name, 10_000).performClick();
        return AppRun.next(10_000);
    }

    /** Taps a bottom tab of the home screen and returns its fragment once it shows and has had its requests answered. */
    public static Fragment tab(HomeNavigationActivity home, int tabId) {
        String tag = tabId == R.id.tabScene ? HomeNavigationActivity.URL_HOME_SCENE
                : tabId == R.id.tabSecurity ? HomeNavigationActivity.URL_HOME_SECURITY
                : tabId == R.id.tabSetting ? HomeNavigationActivity.URL_HOME_SETTING : HomeNavigationActivity.URL_HOME_HOUSE;
        home.findViewById(tabId).performClick();
        Fragment[] tab = new Fragment[1];
        AppRun.waitFor(tag, () -> (tab[0] = home.getSupportFragmentManager().findFragmentByTag(tag)) != null && tab[0].isVisible()
                && requestsAnswered(), 10_000);
        return tab[0];
    }

    /** Whether the stand-in has answered every request of the app (the answers then wait on the main thread). */
    public static boolean requestsAnswered() {
        Dispatcher calls = ((OkHttpClient) field(HttpUtil.class, "client", null)).dispatcher();
        return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
    }

    /**
     * A user's tap on a view that shows and takes it, a second after what came before and followed by a second
     * for what it starts: the app's buttons drop a second click within a second.
     */
    public static void tap(View view) {
        AppRun.idle(1_000);
        assertTrue(view.isShown());
        assertTrue(view.performClick());
        AppRun.idle(1_000);
    }

    /** The server's calls after the first {@code from} (take from = AppRun.server().calls().size() first). */
    public static List<String> callsSince(int from) {
        List<String> all = AppRun.server().calls();
        return all.subList(from, all.size());
    }

    /** Fails unless these calls came, in this order, after the server's first {@code from}. */
    public static void assertCalled(int from, String... calls) {
        List<String> seen = callsSince(from);
        int at = seen.size();
        for (int i = calls.length - 1; i >= 0; i--) {
            at = seen.subList(0, at).lastIndexOf(calls[i]);
            assertTrue(calls[i] + " in " + seen, at >= 0);
        }
    }

    /** How many times the stand-in has had this call, e.g. "WS dev_ctrl". */
    public static int count(String call) {
        return Collections.frequency(AppRun.server().calls(), call);
    }

    /** The text of the hint (the tip toast) or plain toast the app showed last, or null. */
    public static String lastHint() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView tip = view == null ? null : view.findViewById(net.wd.local.tiptool.R.id.tvTip);
        return tip != null ? tip.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Robolectric gives each test a new Application and forgets the receivers registered in the last one. The
     * socket registers its connectivity receiver once per process, so it is registered again here for the
     * app's logout to unregister it.
     */
    private static void socketReceiverKept() {
        ChannelManager socket = ChannelManager.getInstance();
        if ((Boolean) field(ChannelManager.class, "isInit", socket)) {
            ConfigProvider.getInstance().getmContext().registerReceiver(
                    (BroadcastReceiver) field(ChannelManager.class, "networkConnectionStatusBroadcastReceiver", socket),
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    private static Object field(Class<?> cls, String name, Object of) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static State state() {
        return AppRun.server().state;
    }

    /** A device's attr value on the host, or null. */
    public static String attr(String vid, String key) {
        synchronized (state()) {
            JsonElement value = state().attr(vid).get(key);
            return value == null ? null : value.getAsString();
        }
    }

    /** Sets a device's attr value on the host, as the device would, without telling the app. */
    public static void setAttr(String vid, String key, String value) {
        synchronized (state()) {
            state().attr(vid).addProperty(key, value);
        }
    }

    /** The host tells the app (status_notify) that the device's key has this value; its own state is left as it is. */
    public static void statusNotify(String vid, String key, String value) {
        JsonObject info = new JsonObject();
        info.addProperty("vid", vid);
        JsonObject attr = new JsonObject();
        attr.addProperty(key, value);
        info.add("attr", attr);
        AppRun.server().push(HOME, "status_notify", info);
    }

    /** The device reports a new state: the host keeps it and tells the app. */
    public static void hostReports(String vid, String key, String value) {
        setAttr(vid, key, value);
        statusNotify(vid, key, value);
    }
}
