package net.drarerio.app.security;

import android.view.View;

import androidx.fragment.app.Fragment;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;

/** Starts the home screen of a user logged in directly, with host DR0001A1 selected and its socket open. */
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

    static View security(HomeNavigationActivity home) {
        return tab(home, R.id.tabSecurity).requireView();
    }
}
