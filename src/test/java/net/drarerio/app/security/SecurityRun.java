package net.drarerio.app.security;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The security and camera tests' start: the home screen of a user logged in directly (token from the
 * stand-in server), with host DR0001A1 selected as app/device/list gives it and its socket open.
 */
final class SecurityRun {
    static final String ADMIN = "13800000001";
    static final String USER = "13800000002";
    static final String SN = "DR0001A1";

    private SecurityRun() {
    }

    static HomeNavigationActivity home(String tel) {
        AppRun.loggedOut();
        UserInfoModel user = new UserInfoModel();
        user.setTel(tel);
        user.setId(AppRun.server().state.user(tel).get("id").getAsInt());
        Session.setUserInfo(user);
        Session.token = AppRun.server().tokenOf(tel);
        Session.tokenTime = System.currentTimeMillis();
        Session.save();
        HostModel host = new HostModel();
        host.setSn(SN);
        Session.setSelectHost(host);
        try {
            WsMessageManager.getInstance().logout();
        } catch (IllegalArgumentException previousTestsApplication) {
            // the socket is closed; its network receiver belonged to the application of an earlier test
        }
        WsMessageManager.getInstance().initWS();
        AppRun.waitFor("the host socket", () -> ChannelManager.getInstance().isConnectWS(), 20_000);
        HomeNavigationActivity home = AppRun.start(HomeNavigationActivity.class, null);
        AppRun.waitFor("the host as app/device/list gives it", () -> Session.getSelectHost().getDeviceId() != 0, 20_000);
        return home;
    }

    /** Taps a bottom tab and returns the fragment it shows. */
    static Fragment tab(HomeNavigationActivity home, int tabId) {
        home.findViewById(tabId).performClick();
        AppRun.idle(0);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The stand-in server's camera or intercom of DR0001A1 with this serial, or null. */
    static JsonObject device(String serial) {
        for (JsonElement c : AppRun.server().state.cameras(SN)) {
            if (c.getAsJsonObject().get("deviceSerial").getAsString().equals(serial)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** How often the stand-in server has seen this call in this JVM. */
    static int count(String call) {
        return java.util.Collections.frequency(AppRun.server().calls(), call);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the app to open a screen of this class and starts it, keeping its lifecycle at hand. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        Intent[] next = new Intent[1];
        AppRun.waitFor("a screen to open",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20_000);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup();
    }
}
