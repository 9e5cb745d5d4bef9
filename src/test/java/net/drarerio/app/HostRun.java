package net.drarerio.app;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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

    /** Logs out as the app does (socket closed, home tabs dropped), then logs tel in with a fresh token; no host. */
    public static UserInfoModel login(String tel) {
        AppRun.loggedOut();
        socketReceiverKept();
        AppUtil.logoutClearData();
        Session.isAgreeLaunch = true;
        UserInfoModel user = GsonUtil.GsonToBean(state().user(tel).toString(), UserInfoModel.class);
        user.setToken(AppRun.server().tokenOf(tel));
        Session.token = user.getToken();
        Session.mobile = tel;
        Session.setUserInfo(user);
        Session.save();
        return user;
    }

    /** Makes sn the logged-in user's host, as app/device/list gives it, and opens the WebSocket to it. */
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

    /**
     * Robolectric gives each test a new Application and forgets the receivers registered in the last one. The
     * socket registers its connectivity receiver once per process, so it is registered again here for the
     * app's logout to unregister it.
     */
    private static void socketReceiverKept() {
        try {
            Field init = ChannelManager.class.getDeclaredField("isInit");
            Field receiver = ChannelManager.class.getDeclaredField("networkConnectionStatusBroadcastReceiver");
            init.setAccessible(true);
            receiver.setAccessible(true);
            if (init.getBoolean(ChannelManager.getInstance())) {
                ConfigProvider.getInstance().getmContext().registerReceiver((BroadcastReceiver) receiver.get(ChannelManager.getInstance()),
                        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static State state() {
        return AppRun.server().state;
    }
}
