/*
 * Opens home as the admin and checks the push alias it set, then marks the host offline in the
 * server's state and delivers a JPush notification broadcast, expecting the house page's online
 * label to switch from the online text to the offline text. The host's status is written under the
 * lock on the server's state, which its threads also touch, and set back to 1 in finally whatever
 * the outcome.
 */
package net.drarerio.app.setting;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;

import static org.junit.Assert.assertEquals;

/** Push: the home screen names the user to the push service, and a host notification refreshes the house. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void homeSetsTheAliasAndAHostNotificationRefreshesTheHouse() {
        Application app = RuntimeEnvironment.getApplication();
        HomeNavigationActivity home = HostRun.home(SettingRun.ADMIN);
        // The home screen has already named the user to the push service by the time it is handed
        // back: the alias reads "1".
        assertEquals("1", JPushInterface.getAlias(app));
        TextView online = home.findViewById(R.id.tv_online);
        // Waiting for the online text first makes the later change a real switch from online to
        // offline.
        AppRun.waitFor("the host online", () -> "在线".contentEquals(online.getText()), 10_000);
        JsonObject host = AppRun.server().state.host("DR0001A1");
        synchronized (AppRun.server().state) {
            // Status 0 is what the refresh should read back and show as offline.
            host.addProperty("status", 0);
        }
        try {
            // the push service hands the notification that the host went offline to the app
            app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(app.getPackageName()));
            AppRun.waitFor("the house page showing the host offline", () -> "离线".contentEquals(online.getText()), 10_000);
        } finally {
            synchronized (AppRun.server().state) {
                host.addProperty("status", 1);
            }
        }
    }
}
