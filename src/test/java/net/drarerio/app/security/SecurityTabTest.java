/*
 * Drives the home screen's security tab under Robolectric against the test server and its host
 * state, which each test seeds or edits (alarms, guard mode, device fields) before opening home as
 * the admin or the plain user. Each test selects a page through SecurityRun.page, waits on views
 * or on the server's request counts with AppRun.waitFor, and then checks both the screen and the
 * server's recorded state. Camera and recording tests follow a click into the next activity with
 * SecurityRun.next and read the stream URL from the intent's "data" bundle. Date, time and camera
 * pickers are driven by finding their widgets inside the dialog's view tree.
 */
package net.drarerio.app.security;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.security.activity.MonitoringBackViewActivity;
import net.drarerio.app.controller.security.activity.MonitoringViewActivity;
import net.drarerio.app.controller.security.activity.VideoIntercomActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.utils.DemoConfig;

import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.security.SecurityRun.ADMIN;
import static net.drarerio.app.security.SecurityRun.SN;
import static net.drarerio.app.security.SecurityRun.USER;
import static net.drarerio.app.security.SecurityRun.list;
import static net.drarerio.app.security.SecurityRun.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The security tab: guard mode, alarms, cameras live and recorded, and the video intercom. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTabTest {
    /**
     * Epoch milliseconds shared by the seeded alarms; the list test adds 3_600_000 to it for a
     * second alarm one hour newer.
     */
    private static final long ALARM = 1735812000000L; // 2025-01-02 10:00:00 UTC
    /**
     * Both fields are set by open; every test calls open exactly once, and the permission test
     * later reselects the tab on this same home.
     */
    private HomeNavigationActivity home;
    private Fragment security;

    /**
     * Logs tel into the home host and selects the security tab, keeping the tab's fragment for
     * page lookups; tests seed the server's state before calling it so the pages' first loads see
     * that state.
     */
    private void open(String tel) {
        home = HostRun.home(tel);
        security = HostRun.tab(home, R.id.tabSecurity);
    }

    /**
     * Gson's parseString is lenient, so the unquoted keys and single-quoted strings the tests
     * write parse, and add replaces any alarms member already on the host.
     */
    private static void alarms(String json) {
        AppRun.server().state.host(SN).add("alarms", JsonParser.parseString(json));
    }

    /**
     * Reads the text from the app's own resources, so comparisons follow whatever wording the
     * current resources give.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Waits up to 20 seconds until the list holds more than index child views, then returns that
     * child; getChildAt counts laid-out children, so only rows the RecyclerView has attached can
     * be reached.
     */
    private static View row(RecyclerView list, int index) {
        AppRun.waitFor("row " + index, () -> list.getChildCount() > index, 20_000);
        return list.getChildAt(index);
    }

    /**
     * listFiles gives null when the folder is absent, so an empty array takes its place and a
     * first capture still counts as growth from zero.
     */
    private static File[] captures() {
        File[] files = new File(DemoConfig.getCapturesFolder()).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Four tabs; the clear control in the tab header shows only on the alarms page, and clicking
     * it empties that page.
     */
    @Test
    public void theTabHostsGuardAlarmsLiveAndRecordingPagesAndClearsTheAlarmsFromTheirPage() {
        alarms("[{alarmType:1,deviceName:'Panic',region:'2F',room:'Study',message:'Help',alarmTime:" + ALARM + "}]");
        open(ADMIN);
        View tab = security.requireView();
        View clear = tab.findViewById(R.id.tv_delete);
        assertEquals(4, ((TabLayout) tab.findViewById(R.id.drarerio_tab)).getTabCount());
        assertNotNull(page(security, 0).findViewById(R.id.arm_layout));
        // The clear control belongs to the tab's own view, outside every page, so its visibility
        // is rechecked after each page switch.
        assertFalse(clear.isShown());
        // Waiting for the one seeded row lets the alarms page finish loading before the clear
        // control is expected to show.
        row(list(page(security, 1)), 0);
        assertTrue(clear.isShown());
        assertNotNull(list(page(security, 2)));
        assertFalse(clear.isShown());
        assertNotNull(page(security, 3).findViewById(R.id.tv_camera));
        assertFalse(clear.isShown());
        // Leaving for the guard page and coming back makes the alarms page show again; the request
        // count is read in between so the wait below sees only the reload.
        page(security, 0);
        int lists = HostRun.count("GET app/alarm/list");
        View alarms = page(security, 1);
        // the page reloads its list when it shows again: the clear comes after that answer, as a user's would
        AppRun.waitFor("the alarm list reloaded", () -> HostRun.count("GET app/alarm/list") > lists && HostRun.requestsAnswered(), 20_000);
        clear.performClick();
        // The empty view showing is the sign the clear reached the page; the adapter count then
        // confirms no row remains.
        AppRun.waitFor("the alarms cleared", () -> alarms.findViewById(R.id.fr_empty).isShown(), 20_000);
        assertEquals(0, list(alarms).getAdapter().getItemCount());
    }

    /**
     * The host starts disarmed; tv_left, tv_middle and tv_right belong to arm, perimeter and
     * disarm, and the one reading the started string is the current mode.
     */
    @Test
    public void armingArmingThePerimeterAndDisarmingFollowTheHost() {
        AppRun.server().state.host(SN).addProperty("guard", "guard_disable");
        open(ADMIN);
        View guard = page(security, 0);
        AppRun.waitFor("the mode", () -> text(guard, R.id.tv_right).equals(str(R.string.started)), 20_000);
        guard.findViewById(R.id.lin_left).performClick();
        AppRun.waitFor("armed", () -> text(guard, R.id.tv_left).equals(str(R.string.started)), 20_000);
        // The screen change is awaited first; the server's stored mode then shows the click
        // reached the host and was not only a view change.
        assertEquals("guard_enable", AppRun.server().state.guardMode(SN));
        assertEquals("ARM", text(guard, R.id.tv_flag));
        guard.findViewById(R.id.lin_middle).performClick();
        AppRun.waitFor("perimeter", () -> text(guard, R.id.tv_middle).equals(str(R.string.started)), 20_000);
        assertEquals("guard_outer", AppRun.server().state.guardMode(SN));
        // Choosing perimeter sets the arm label back to unstarted, so only one mode reads as
        // started at a time.
        assertEquals(str(R.string.unstarted), text(guard, R.id.tv_left));

        // A guard_mode_notify push with mode guard_disable, as if the host were disarmed
        // elsewhere; the page must follow it without any click.
        JsonObject disarmed = new JsonObject();
        disarmed.addProperty("mode", "guard_disable");
        AppRun.server().push(SN, "guard_mode_notify", disarmed);
        AppRun.waitFor("disarmed by the host", () -> text(guard, R.id.tv_right).equals(str(R.string.started)), 20_000);
        assertEquals("DISARM", text(guard, R.id.tv_flag));
    }

    /**
     * The plain user's guard page is refused by the host; confirming the refusal returns to the
     * home tab, and a later arm click is refused on screen with no set_guard_mode sent.
     */
    @Test
    public void aUserWithoutSecurityPermissionIsRefusedByTheHostAndOnTheScreen() {
        AppRun.server().state.host(SN).addProperty("guard", "guard_disable");
        open(USER);
        View guard = page(security, 0);
        // The dialog comes without any click, from the host's answer once the page loads as this
        // user.
        AppRun.waitFor("the host's refusal", () -> AppRun.dialog() != null, 20_000);
        assertNotNull(AppRun.findText(AppRun.dialog().getWindow().getDecorView(), "您没有安防权限"));
        // This confirm button's id comes from the tiptool library's resources, not the app's R.
        AppRun.dialog().findViewById(net.wd.local.tiptool.R.id.tvConfirm).performClick();
        AppRun.idle(0);
        assertTrue(((android.widget.RadioButton) home.findViewById(R.id.tabHome)).isChecked());

        HostRun.tab(home, R.id.tabSecurity);
        // The WebSocket send count is read before the click so the assertion below shows the click
        // sent nothing to the host.
        int sets = HostRun.count("WS set_guard_mode");
        guard.findViewById(R.id.lin_left).performClick();
        AppRun.idleReal(500);
        // This refusal text ends with an exclamation mark, which tells the screen's own refusal
        // apart from the host's first one.
        assertNotNull(AppRun.findText(AppRun.dialog().getWindow().getDecorView(), "您没有安防权限!"));
        assertEquals(sets, HostRun.count("WS set_guard_mode"));
        assertEquals("guard_disable", AppRun.server().state.guardMode(SN));
    }

    /**
     * Two alarms, the type-0 door sensor one hour older than the type-1 panic alarm and the only
     * one with a thirdId; the newer must come first.
     */
    @Test
    public void alarmsAreListedNewestFirstAndClearEmptiesThem() {
        alarms("[{alarmType:0,deviceName:'Door sensor',region:'1F',room:'Hall',message:'Opened',alarmTime:" + ALARM
                + ",thirdId:'1'},{alarmType:1,deviceName:'Panic',region:'2F',room:'Study',message:'Help',alarmTime:"
                + (ALARM + 3_600_000) + "}]");
        open(ADMIN);
        View alarms = page(security, 1);
        RecyclerView list = list(alarms);
        // Titles differ by type: the panic row shows its message "Help", the door row joins region
        // and device name with no space, "1F" + "Door sensor".
        assertEquals("Help", text(row(list, 0), R.id.tv_title2));
        assertEquals("1FDoor sensor", text(row(list, 1), R.id.tv_title2));
        // Only the door alarm, the one carrying a thirdId, shows the recording control.
        assertFalse(row(list, 0).findViewById(R.id.rec_status).isShown());
        assertTrue(row(list, 1).findViewById(R.id.rec_status).isShown());

        security.requireView().findViewById(R.id.tv_delete).performClick();
        AppRun.waitFor("the list cleared", () -> alarms.findViewById(R.id.fr_empty).isShown(), 20_000);
        assertEquals(0, list.getAdapter().getItemCount());
        // The server's alarm array being empty shows the clear was sent to the host, not just
        // applied to the adapter.
        assertEquals(0, AppRun.server().state.host(SN).getAsJsonArray("alarms").size());
    }

    @Test
    public void anEmptyAlarmListShowsNoRows() {
        alarms("[]");
        // The count is read before open, since the page may ask for its list as soon as it first
        // shows.
        int lists = HostRun.count("GET app/alarm/list");
        open(ADMIN);
        RecyclerView list = list(page(security, 1));
        AppRun.waitFor("the alarm list answered", () -> HostRun.count("GET app/alarm/list") > lists && HostRun.requestsAnswered(), 20_000);
        // Half a second more lets a late answer reach the adapter; without it the zero count could
        // be read before any rows arrive.
        AppRun.idle(500);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aCameraPlaysLiveWithSoundCaptureQualityAndFullScreen() {
        // An empty session token makes the camera page fetch a new one, which must then be the
        // token the EZOpenSDK holds.
        Session.setAccesstoken("");
        open(ADMIN);
        RecyclerView cameras = list(page(security, 2));
        AppRun.waitFor("a camera token", () -> !Session.accesstoken.isEmpty(), 20_000);
        assertEquals(Session.accesstoken, EZOpenSDK.getInstance().getAccessToken());
        assertEquals("Front door camera", text(row(cameras, 0), R.id.tv_name));
        row(cameras, 0).performClick();
        ActivityController<MonitoringViewActivity> screen = SecurityRun.next(MonitoringViewActivity.class);
        MonitoringViewActivity view = screen.get();
        // The stream URL ends with the camera's serial, channel 1 and the .live suffix.
        assertTrue(view.getIntent().getBundleExtra("data").getString("url").endsWith("/C12345678/1.live"));

        view.findViewById(R.id.iv_video).performClick();
        AppRun.idle(0);
        // The video button toggles off on the first tap, so its selected state clears, while the
        // voice button toggles on.
        assertFalse(view.findViewById(R.id.iv_video).isSelected());
        view.findViewById(R.id.iv_voice).performClick();
        assertTrue(view.findViewById(R.id.iv_voice).isSelected());
        // The capture folder is counted before the snapshot, so any new file there is taken as the
        // capture.
        int before = captures().length;
        view.findViewById(R.id.iv_camera).performClick();
        AppRun.waitFor("a saved capture", () -> captures().length > before, 20_000);
        // Quality switching is only exercised; nothing is asserted about it.
        view.findViewById(R.id.rb2).performClick();
        AppRun.idle(500);

        // Robolectric does not rotate on its own, so after the landscape request the qualifiers
        // are set and the configuration change is delivered by hand.
        view.findViewById(R.id.iv_scale).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, view.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        AppRun.idle(0);
        // The controller must still hold the same activity object, so the change did not recreate
        // the screen.
        assertTrue(screen.get() == view);
        assertFalse(view.findViewById(R.id.llHeader).isShown());
        assertTrue(view.findViewById(R.id.lin_opearator_lan).isShown());
        view.findViewById(R.id.iv_scale).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, view.getRequestedOrientation());
        // Portrait qualifiers are put back to match the orientation the second tap requested.
        RuntimeEnvironment.setQualifiers("+port");
    }

    /**
     * A recording query from a picked camera and start and end times opens playback whose URL
     * carries those times as yyyyMMddHHmmss, then seeking and a capture are checked.
     */
    @Test
    public void recordingsAreFoundByCameraAndTimeAndPlayBackWithSeekAndCapture() {
        open(ADMIN);
        View query = page(security, 3);
        query.findViewById(R.id.tv_camera).performClick();
        AppRun.waitFor("the camera picker", () -> AppRun.dialog() != null, 20_000);
        // The camera picker is a wheel dialog; item 1 is the second camera, which the field then
        // shows by name.
        Dialog picker = AppRun.dialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        picker.findViewById(R.id.dialog_btnSubmit).performClick();
        assertEquals("Garden camera", text(query, R.id.tv_camera));
        // Month arguments are zero-based as in DatePicker, so 0 is the first month and appears as
        // 01 in the URL; -1 skips the date or the time part.
        pick(query, R.id.tv_start_date, 2025, 0, 2, -1, -1);
        pick(query, R.id.tv_start_time, -1, -1, -1, 10, 0);
        pick(query, R.id.tv_end_date, 2025, 0, 2, -1, -1);
        pick(query, R.id.tv_end_time, -1, -1, -1, 10, 30);
        query.findViewById(R.id.btnSubmit).performClick();
        MonitoringBackViewActivity back = SecurityRun.next(MonitoringBackViewActivity.class).get();
        String url = back.getIntent().getBundleExtra("data").getString("url");
        // With 10:00 to 10:30, begin ends in 100000 and end in 103000, and the player then reports
        // a 30:00 duration.
        assertTrue(url, url.endsWith("/C87654321/1.rec?begin=20250102100000&end=20250102103000"));
        AppRun.waitFor("the recording", () -> text(back, R.id.play_duration).equals("30:00"), 20_000);
        SeekBar seek = back.findViewById(R.id.video_seekbar);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand as a
        // finished drag would; progress 50 is expected to land near the middle, around 15:00.
        seek.setProgress(50);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        AppRun.idle(1000);
        assertTrue(text(back, R.id.play_time).startsWith("15:0"));
        int before = captures().length;
        back.findViewById(R.id.iv_camera).performClick();
        AppRun.waitFor("a saved capture", () -> captures().length > before, 20_000);
    }

    /** Opens the date/time picker of a field and confirms the given date (year>=0) and time (hour>=0). */
    private static void pick(View form, int field, int year, int month, int day, int hour, int minute) {
        form.findViewById(field).performClick();
        // Both date and time fields open an AlertDialog holding a picker; getLatestDialog finds
        // the one this click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A negative year or hour leaves that picker untouched, so one helper serves both the date
        // and the time fields.
        if (year >= 0) {
            ((DatePicker) findType(dialog.getWindow().getDecorView(), DatePicker.class)).updateDate(year, month, day);
        }
        if (hour >= 0) {
            TimePicker time = (TimePicker) findType(dialog.getWindow().getDecorView(), TimePicker.class);
            time.setHour(hour);
            time.setMinute(minute);
        }
        // The positive button applies the picked value to the field, and idling lets its text
        // update before the next pick.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(0);
    }

    /**
     * Returns root itself when it matches, otherwise searches children depth-first in child order
     * and returns the first match, or null when none matches.
     */
    private static View findType(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findType(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicking an alarm's recording control opens playback for the front door camera, with a 02:00
     * duration.
     */
    @Test
    public void anAlarmWithACameraPlaysBackTheTwoMinutesAroundIt() {
        alarms("[{alarmType:0,deviceName:'Door sensor',region:'1F',room:'Hall',message:'Opened',alarmTime:" + ALARM
                + ",thirdId:'1'}]");
        open(ADMIN);
        RecyclerView list = list(page(security, 1));
        row(list, 0).findViewById(R.id.rec_status).performClick();
        MonitoringBackViewActivity back = SecurityRun.next(MonitoringBackViewActivity.class).get();
        String url = back.getIntent().getBundleExtra("data").getString("url");
        // The serial is the same one the front door camera's live URL ends with, reached through
        // the alarm's thirdId '1'.
        assertTrue(url, url.contains("/C12345678/1.rec?begin="));
        AppRun.waitFor("the recording", () -> text(back, R.id.play_duration).equals("02:00"), 20_000);
    }

    /**
     * The intercom is the third camera row; answering hides the answer button, unlock records
     * lastCmd "unlock" on the device in the server's state, and hangup finishes the screen.
     */
    @Test
    public void anIntercomCallIsAnsweredTheDoorUnlockedAndHungUp() {
        // lastCmd is removed first so its later presence can only come from this call's unlock.
        SecurityRun.device("H11223344").remove("lastCmd");
        open(ADMIN);
        RecyclerView cameras = list(page(security, 2));
        assertEquals("Gate intercom", text(row(cameras, 2), R.id.tv_name));
        // The channel request count is read before the click so the wait sees the intercom
        // screen's own request.
        int channels = HostRun.count("GET app/thirdDevice/getHikChannels");
        row(cameras, 2).performClick();
        VideoIntercomActivity call = SecurityRun.next(VideoIntercomActivity.class).get();
        AppRun.waitFor("the intercom's channels", () -> HostRun.count("GET app/thirdDevice/getHikChannels") > channels, 20_000);
        // The cloud SDK must hold an access token by the time the channels have been fetched.
        assertNotNull(CloudOpenSDK.getEZOpenSDK().getAccessToken());
        call.findViewById(R.id.answer_btn).performClick();
        assertFalse(call.findViewById(R.id.answer_btn).isShown());
        call.findViewById(R.id.unlock_btn).performClick();
        AppRun.waitFor("the door", () -> SecurityRun.device("H11223344").has("lastCmd"), 20_000);
        assertEquals("unlock", SecurityRun.device("H11223344").get("lastCmd").getAsString());
        call.findViewById(R.id.hangup_btn).performClick();
        assertTrue(call.isFinishing());
    }
}
