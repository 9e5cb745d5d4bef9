/*
 * Checks how the launcher routes and how the first-launch consent dialog behaves, with every test
 * starting with nobody logged in. For a new user the launcher must fetch the app config and open
 * the guide. For a stored user it must open host selection or the home screen, depending on
 * whether a host is chosen. The guide's consent dialog must either store consent and register
 * push, or close the activity.
 */
package net.drarerio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import net.drarerio.app.controller.launch.GuideActivity;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.launch.SelectHostActivity;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.dso.Session;
import net.drarerio.app.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the launcher loads the config and routes; the first launch asks for consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before each test, so a session left by an earlier test cannot change the route the
     * launcher picks.
     */
    @Before
    public void nobodyLoggedIn() {
        AppRun.loggedOut();
    }

    @Test
    public void launcherLoadsConfigAndOpensTheGuide() {
        AppRun.launch();
        Activity next = AppRun.next(20_000);
        assertTrue(next instanceof GuideActivity);
        assertTrue(AppRun.server().calls().contains("GET app/getConfig"));
        // The region prefix is the server's API URL plus "pic/", which shows that the config reply
        // reached the session.
        assertEquals(AppRun.server().apiUrl() + "pic/", Session.getAppConfigModel().getRegionPrefix());
    }

    @Test
    public void launcherSendsALoggedInUserToTheirHostOrToHostSelection() {
        UserInfoModel user = new UserInfoModel();
        user.setTel("13800000001");
        user.setId(1);
        Session.setUserInfo(user);
        // The token comes from the server for this user's number. Session.save runs after both
        // user and token are set, so the next launch can read them back.
        Session.token = AppRun.server().tokenOf("13800000001");
        Session.save();
        AppRun.launch();
        assertTrue(AppRun.next(20_000) instanceof SelectHostActivity);

        // Same user, now with a chosen host; the relaunch must skip host selection and go straight
        // home.
        HostModel host = new HostModel();
        host.setSn("DR0001A1");
        Session.setSelectHost(host);
        AppRun.launch();
        assertTrue(AppRun.next(20_000) instanceof HomeNavigationActivity);
    }

    @Test
    public void acceptingConsentStoresItAndStartsPush() {
        Context app = RuntimeEnvironment.getApplication();
        GuideActivity guide = AppRun.start(GuideActivity.class, null);
        Dialog consent = AppRun.dialog();
        assertNotNull(consent);
        // An empty registration id before the tap shows that push did not start ahead of consent.
        assertEquals("", JPushInterface.getRegistrationID(app));
        consent.findViewById(R.id.btnSubmit).performClick();
        AppRun.idle(0);
        assertNull(AppRun.dialog());
        assertTrue(Session.isAgreeLaunch);
        // Consent is kept in two places: the in-memory Session flag and the "accessRight"
        // preference.
        assertTrue((boolean) SharedPreferencesUtil.getData("accessRight", false));
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        // Once the dialog is gone, the guide's own buttons must be on screen.
        assertTrue(guide.findViewById(R.id.btnSubmit).isShown());
        assertTrue(guide.findViewById(R.id.ivWechat).isShown());
    }

    @Test
    public void decliningConsentLeavesTheApp() {
        GuideActivity guide = AppRun.start(GuideActivity.class, null);
        AppRun.dialog().findViewById(R.id.btnCancl).performClick();
        // The cancel button (btnCancl) finishes the guide without setting consent.
        assertTrue(guide.isFinishing());
        assertFalse(Session.isAgreeLaunch);
    }
}
