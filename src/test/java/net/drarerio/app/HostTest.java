package net.drarerio.app;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Map;


import net.drarerio.app.controller.launch.BindHostActivity;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.launch.SelectHostActivity;
import net.drarerio.app.controller.setting.ChangeHostPwdActivity;
import net.drarerio.app.controller.setting.EditHostActivity;
import net.drarerio.app.controller.setting.MyHostListActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.websocket.config.ConfigProvider;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.setting.SettingRun;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.PermissionUtil;
import net.drarerio.app.utils.QRScanUtil;

import static net.drarerio.app.HostRun.ALICE;
import static net.drarerio.app.HostRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose, bind, switch, unbind, rename a host and change its password; the home screen; live device state. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    /**
     * HOME matches HostRun.HOME. NEW starts with an empty users array, and restoreTheServer
     * empties it again after each test.
     */
    private static final String HOME = "DR0001A1", OFFICE = "DR0002B2", NEW = "DR0003C3";
    /**
     * Size of the server's call log when the test began; callsSince and assertCalled skip
     * everything before it.
     */
    private int from;
    /**
     * Kept in a field so that a test can check the host list that officeEditor opened for it.
     */
    private MyHostListActivity hosts;
    /**
     * Set only by the tests that count bus notices; JUnit makes a new instance per test, so
     * elsewhere it stays null.
     */
    private Notices notices;

    @Before
    public void countCalls() {
        // The server lives for the whole JVM, so its call log keeps growing from one test to the
        // next.
        from = AppRun.server().calls().size();
    }

    /** Puts back what the tests change on the server, which all tests share, and stops counting notices. */
    @After
    public void restoreTheServer() {
        // Undoes what the tests change: a bind adds a user to NEW, a rename and a password change
        // alter OFFICE, and flip toggles relay_1.
        HostRun.state().host(NEW).add("users", new JsonArray());
        HostRun.state().host(OFFICE).addProperty("name", "Office");
        HostRun.state().host(OFFICE).addProperty("pwd", "office99");
        HostRun.state().attr("relay_1").addProperty("onoff", "open");
        // The bus outlives the test, so a listener left registered would go on counting notices in
        // later tests.
        if (notices != null) BusProviderUtil.getInstance().unregister(notices);
    }

    @Test
    public void pickingAHostOpensItsSocketAndGoesHome() {
        HostRun.login(ALICE);
        SelectHostActivity select = AppRun.start(SelectHostActivity.class, null);
        tap(row(select, "Home"));
        assertTrue(AppRun.next(5_000) instanceof HomeNavigationActivity);
        assertEquals(HOME, Session.getSelectHost().getSn());
        // The socket path is built from the token and the host's serial.
        assertEquals(Session.token + "/" + HOME, ConfigProvider.getInstance().getSDKConfig().getWsPath());
        AppRun.waitFor("the socket", () -> ChannelManager.getInstance().isConnectWS(), 10_000);
        assertTrue(HostRun.callsSince(from).contains("WS open"));
        // Choosing a host also finishes the selection screen.
        assertTrue(select.isFinishing());
    }

    @Test
    public void scanningAHostsCodeAndTypingItsBindCodeBindsIt() {
        HostRun.login(ALICE);
        SelectHostActivity select = AppRun.start(SelectHostActivity.class, null);
        // Alice has two hosts before the bind and three after it.
        rows(select, 2);
        tap(select.findViewById(R.id.btnSubmit));
        // The first tap asks for the camera permission; Robolectric does not deliver the answer
        // itself, so the test grants it and calls the callback by hand, with an all-zero array
        // meaning PERMISSION_GRANTED for each permission.
        assertEquals(PermissionUtil.REQUEST_PERMISSION_SCANQR, shadowOf(select).getNextStartedActivityForResult().requestCode);
        String[] asked = shadowOf(select).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        select.onRequestPermissionsResult(PermissionUtil.REQUEST_PERMISSION_SCANQR, asked, new int[asked.length]);
        ShadowActivity.IntentForResult scan = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(QRScanUtil.REQUEST_CODE_SCAN, scan.requestCode);
        // Returns the scanner's result as an HmsScan carrying NEW's serial, under the key the app
        // reads.
        shadowOf(select).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(NEW)));
        Activity bind = AppRun.next(5_000);
        assertTrue(bind instanceof BindHostActivity);
        // The code is typed only after the screen's first bind request has reached the server.
        AppRun.waitFor("step 1", () -> HostRun.callsSince(from).contains("POST app/device/bindStep1"), 5_000);
        ((EditText) bind.findViewById(R.id.edtYzm)).setText("112233");
        tap(bind.findViewById(R.id.btnSubmit));
        AppRun.waitFor("the bind", bind::isFinishing, 5_000);
        rows(select, 3);
        assertNotNull(row(select, "New host"));
    }

    @Test
    public void aWrongBindCodeIsRefusedWithTheServersMessage() {
        HostRun.login(ALICE);
        Activity bind = AppRun.start(BindHostActivity.class, new Intent().putExtra("sn", NEW));
        ((EditText) bind.findViewById(R.id.edtYzm)).setText("000000");
        tap(bind.findViewById(R.id.btnSubmit));
        // The server's refusal text shows up as the hint, the bind screen stays open, and NEW
        // gains no user.
        AppRun.waitFor("the refusal", () -> "Wrong bind code".equals(HostRun.lastHint()), 5_000);
        assertFalse(bind.isFinishing());
        assertEquals(0, HostRun.state().host(NEW).getAsJsonArray("users").size());
    }

    @Test
    public void theHomeScreenShowsItsFourTabsAndRefreshesTheToken() {
        HostRun.login(ALICE);
        HostRun.select(HOME);
        // Kept so the test can prove the home screen replaced the token.
        String oldToken = Session.token;
        // Started directly rather than through the launcher, so the tab checks begin before any
        // refresh has finished.
        HomeNavigationActivity home = AppRun.start(HomeNavigationActivity.class, null);
        assertShown(home, "drarerio://home/house");
        int[] tabs = {R.id.tabScene, R.id.tabSecurity, R.id.tabSetting, R.id.tabHome};
        String[] paths = {"scene", "security", "setting", "house"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Gives the fragment transaction time to run before the visibility checks.
            AppRun.idle(100);
            assertShown(home, "drarerio://home/" + paths[i]);
        }
        AppRun.waitFor("the hosts refreshed", () -> HostRun.callsSince(from).contains("GET app/device/list"), 5_000);
        // The token renewal has to come before the host list request.
        HostRun.assertCalled(from, "POST app/autoLogin", "GET app/device/list");
        assertTrue(Session.tokenTime > 0);
        assertFalse(oldToken.equals(Session.token));
    }

    @Test
    public void switchingTheHostReopensTheSocketAndReloadsTheTabs() {
        // Starts on OFFICE, then switches to HOME from the settings tab's host list.
        HomeNavigationActivity home = HostRun.home(ALICE, OFFICE);
        tap(SettingRun.settings(home).findViewById(R.id.llMyHostList));
        hosts = (MyHostListActivity) AppRun.next(5_000);
        tap(row(hosts, "Home").findViewById(R.id.tvChange));
        // The dialog asks whether to switch the host to "Home".
        assertEquals("是否将主机切换至\"Home\"？", AppRun.text(AppRun.dialog(), R.id.tvContent));
        AppRun.dialog().findViewById(R.id.tvConfirm).performClick();
        AppRun.idle(0);
        assertEquals(HOME, Session.getSelectHost().getSn());
        assertEquals(Session.token + "/" + HOME, ConfigProvider.getInstance().getSDKConfig().getWsPath());
        AppRun.waitFor("the socket", () -> ChannelManager.getInstance().isConnectWS(), 10_000);
        // The reload is complete once the region subscription has been sent, get_region_info has
        // been sent at least twice (first and last index differ), and the session holds relay_1
        // again.
        AppRun.waitFor("the tabs to reload", () -> HostRun.callsSince(from).contains("WS sub_host_objects_by_region")
                && HostRun.callsSince(from).indexOf("WS get_region_info") != HostRun.callsSince(from).lastIndexOf("WS get_region_info")
                && !attr("relay_1").isEmpty(), 10_000);
        // A state change on the new host has to reach the session through the new socket.
        String onoff = flip("relay_1");
        AppRun.waitFor("a device state of the new host", () -> onoff.equals(attr("relay_1").get("onoff")), 10_000);
    }

    @Test
    public void swipingAHostRowAndTappingDeleteUnbindsIt() {
        // Puts a relation for user id 1 on NEW straight into the server, bypassing the bind
        // screens.
        bindDirectly(NEW, 1);
        HostRun.login(ALICE);
        HostRun.select(HOME);
        hosts = AppRun.start(MyHostListActivity.class, null);
        View row = row(hosts, "New host");
        swipeLeft(row);
        // A positive scroll offset means the swipe has uncovered the delete button.
        assertTrue(row.getScrollX() > 0);
        tap(row.findViewById(R.id.tvDelete));
        AppRun.waitFor("the unbind", () -> HostRun.state().host(NEW).getAsJsonArray("users").size() == 0, 5_000);
        rows(hosts, 2);
        assertTrue(HostRun.callsSince(from).contains("POST app/device/unbind"));
    }

    @Test
    public void renamingAHostInItsEditorChangesItsName() {
        EditHostActivity edit = renameOffice("Branch office");
        // Waits for the server's copy of the name, because the editor's request runs off the main
        // thread.
        AppRun.waitFor("the rename", () -> "Branch office".equals(HostRun.state().host(OFFICE).get("name").getAsString()), 5_000);
        assertEquals("Branch office", ((TextView) edit.findViewById(R.id.tvHostName)).getText().toString());
        // The host list that opened the editor also shows the new name.
        assertNotNull(row(hosts, "Branch office"));
    }

    @Test
    public void aRefusedRenameShowsTheServersMessageAndKeepsTheName() {
        EditHostActivity edit = renameOffice("Branch office");
        AppRun.waitFor("the rename", () -> "Branch office".equals(HostRun.state().host(OFFICE).get("name").getAsString()), 5_000);
        // A name of only spaces gets the server's refusal, and the editor keeps the name it had.
        rename(edit, "  ");
        AppRun.waitFor("the refusal", () -> "Missing parameter name".equals(HostRun.lastHint()), 5_000);
        assertEquals("Branch office", ((TextView) edit.findViewById(R.id.tvHostName)).getText().toString());
    }

    @Test
    public void aChangedHostPasswordReachesTheServerAndTheEditor() {
        EditHostActivity edit = officeEditor();
        assertEquals("office99", ((TextView) edit.findViewById(R.id.tvHostPwd)).getText().toString());
        tap(edit.findViewById(R.id.llHostPwd));
        // Peeked before next takes the intent, because receiveResult needs the same intent to
        // route the result to the editor.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ChangeHostPwdActivity change = (ChangeHostPwdActivity) AppRun.next(5_000);
        ((EditText) change.findViewById(R.id.edtPwd)).setText("Office77");
        ((EditText) change.findViewById(R.id.edtRePwd)).setText("office77");
        tap(change.findViewById(R.id.btnSubmit));
        // The two entries differ only in case, so the screen says the passwords do not match and
        // sends nothing.
        AppRun.waitFor("the mismatch", () -> "两次密码不相同".equals(HostRun.lastHint()), 5_000);
        ((EditText) change.findViewById(R.id.edtPwd)).setText("office77");
        tap(change.findViewById(R.id.btnSubmit));
        AppRun.waitFor("the change", change::isFinishing, 5_000);
        assertEquals("office77", HostRun.state().host(OFFICE).get("pwd").getAsString());
        // Robolectric does not return a finished screen's result, so the change screen's result is
        // passed to the editor by hand.
        shadowOf(edit).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("office77", ((TextView) edit.findViewById(R.id.tvHostPwd)).getText().toString());
    }

    @Test
    public void aStatusPushedByTheHostIsMergedIntoTheSessionsDevices() {
        HostRun.houseTab(ALICE);
        // Registered after the house tab has loaded, so it counts only the notices that follow.
        notices = new Notices();
        String onoff = flip("relay_1");
        AppRun.waitFor("the merge", () -> onoff.equals(attr("relay_1").get("onoff")), 10_000);
        assertTrue(notices.count > 0);
    }

    @Test
    public void aStatusForAnUnknownDeviceLeavesTheDevicesAsTheyWere() {
        HostRun.houseTab(ALICE);
        notices = new Notices();
        // A JSON snapshot of the devices, so the comparison covers every field.
        String before = GsonUtil.GsonString(Session.getEquipmentModels());
        HostRun.statusNotify("no_such_device", "onoff", "open");
        // Waiting for the notice proves the push was handled before the devices are compared.
        AppRun.waitFor("the notice", () -> notices.count > 0, 10_000);
        assertEquals(before, GsonUtil.GsonString(Session.getEquipmentModels()));
    }

    // ---------------------------------------------------------------- helpers

    /** The editor of Alice's host "Office", where its name is edited to name. */
    private EditHostActivity renameOffice(String name) {
        return rename(officeEditor(), name);
    }

    /** Edits the host's name to name in its editor. */
    private static EditHostActivity rename(EditHostActivity edit, String name) {
        // tap idles a second before and after, which is enough for the name dialog to show.
        tap(edit.findViewById(R.id.llEditName));
        ((EditText) AppRun.dialog().findViewById(R.id.edtContent)).setText(name);
        AppRun.dialog().findViewById(R.id.tvConfirm).performClick();
        return edit;
    }

    /** Alice's host list, and the editor of her host "Office" opened from its row. */
    private EditHostActivity officeEditor() {
        HostRun.login(ALICE);
        HostRun.select(HOME);
        hosts = AppRun.start(MyHostListActivity.class, null);
        tap(row(hosts, "Office").findViewById(R.id.rlView));
        return (EditHostActivity) AppRun.next(5_000);
    }

    /** Counts the bus's device notices (event 1537). */
    public static final class Notices {
        /**
         * Read by waitFor conditions on the test thread; it grows only while the instance is
         * registered on the bus.
         */
        int count;

        Notices() {
            // Counting starts the moment the object is built.
            BusProviderUtil.getInstance().register(this);
        }

        @Subscribe
        public void onEventBase(EventBase event) {
            if (event.code == 1537) count++;
        }
    }

    /** Someone turns the host's device vid on or off: the host's state changes and it pushes status_notify. */
    private static String flip(String vid) {
        // Chooses the opposite of the host's current value: "open" becomes "close", and any other
        // value, or none, becomes "open".
        String onoff = "open".equals(HostRun.attr(vid, "onoff")) ? "close" : "open";
        HostRun.hostReports(vid, "onoff", onoff);
        return onoff;
    }

    /**
     * The session's attrs for vid as a map, or an empty map when the device is not loaded yet, so
     * waitFor conditions can call get without a null check.
     */
    private static Map<String, Object> attr(String vid) {
        for (EquipmentModel m : Session.getEquipmentModels()) {
            if (m.getVid().equals(vid)) return GsonUtil.GsonToMaps(m.getAttr());
        }
        return Collections.emptyMap();
    }

    private static void bindDirectly(String sn, int userId) {
        JsonObject rela = new JsonObject();
        // For example, userId 1 gives relaId 9001.
        rela.addProperty("relaId", 9000 + userId);
        rela.addProperty("userId", userId);
        // main 1 makes the user the host's admin, as the rela fields copied in HostRun.select
        // suggest.
        rela.addProperty("main", 1);
        HostRun.state().host(sn).getAsJsonArray("users").add(rela);
    }

    private static void assertShown(HomeNavigationActivity home, String tag) {
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, shown);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only fragments tagged with the app's scheme are checked: the one shown must be
            // visible and all the others hidden.
            if (f.getTag() != null && f.getTag().startsWith("drarerio://")) assertEquals(f.getTag(), f == shown, !f.isHidden());
        }
        // Also requires the shown fragment to be attached and to have built its view.
        assertTrue(tag, shown.isAdded() && shown.getView() != null);
    }

    /** Waits for the screen's host list to show n rows. */
    private static void rows(Activity screen, int n) {
        ListView list = screen.findViewById(R.id.mList);
        // The adapter count and the laid-out children must both be n, so the list has actually
        // drawn the rows and not just received the data.
        AppRun.waitFor(n + " rows", () -> list.getCount() == n && list.getChildCount() == n, 5_000);
    }

    /** The row of the screen's host list that shows this text. */
    private static View row(Activity screen, String text) {
        return AppRun.row(screen.findViewById(R.id.mList), text, 5_000);
    }

    /** A finger drawn from the row's right edge two thirds of the way to its left. */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // For a 900-pixel row the finger starts at x 890 and stops at x 300.
        float y = row.getHeight() / 2f, x0 = row.getWidth() - 10f, x1 = row.getWidth() / 3f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five evenly spaced moves, 10 ms apart; for the 900-pixel row that is x 772, 654,
            // 536, 418 and 300.
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y, 0));
        }
        // The lift comes 10 ms after the last move, at the end point.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y, 0));
    }
}
