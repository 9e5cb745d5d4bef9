package net.drarerio.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.config.ConfigProvider;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import standin.State;

import static org.junit.Assert.assertTrue;

/**
 * Starts a test past the account screens: a user logged in and a host selected directly through the
 * Session and the stand-in server, as the login and host screens would leave them.
 */
public final class HostRun {
    public static final String ALICE = "13800000001", BOB = "13800000002", CAROL = "13800000003";

    private HostRun() {
    }

    /** Nobody logged in, as after the app's logout: earlier tests' screens closed, socket closed, home tabs dropped. */
    public static void loggedOut() {
        AppRun.loggedOut();
        closeScreens();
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

    /** tel logged in with host sn selected, on the home screen with its first tab shown. */
    public static HomeNavigationActivity home(String tel, String sn) {
        login(tel);
        select(sn);
        HomeNavigationActivity home = AppRun.start(HomeNavigationActivity.class, null);
        AppRun.idle(100);
        return home;
    }

    /** A click a second after the last one: the app's buttons drop a second click within a second. */
    public static void tap(View view) {
        AppRun.idle(1_000);
        assertTrue(view.performClick());
        AppRun.idle(0);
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

    /** The text of the hint (toast) the app showed last, or null. */
    public static String lastHint() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView tip = view == null ? null : view.findViewById(net.wd.local.tiptool.R.id.tvTip);
        return tip == null ? null : tip.getText().toString();
    }

    /** Robolectric destroys no screen between tests: destroy those the app still holds open, so they stop hearing the bus. */
    @SuppressWarnings("unchecked")
    private static void closeScreens() {
        for (Activity screen : new ArrayList<>((List<Activity>) field(ActivityManagerUtil.class, "activities", ActivityManagerUtil.getInstance()))) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        }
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
}
