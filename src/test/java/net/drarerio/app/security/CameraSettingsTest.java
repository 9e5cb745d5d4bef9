/*
 * Walks an admin through the camera and video-intercom screens under settings and through the
 * cat-eye screen. It checks list rows, editor fields and the devices the server holds. Before each
 * test the camera and storage permissions are granted and the home screen opens for the admin.
 * addRenameDelete runs one flow for both list types: add with a scanned serial and a picked place,
 * return to the list and wait for its reload, edit and move, then delete. A scan is answered by
 * giving the screen a result that holds an HmsScan, and the place picker is turned by tapping
 * wheel rows.
 */
package net.drarerio.app.security;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.setting.AddCatEyeActivity;
import net.drarerio.app.controller.setting.AddMonitorActivity;
import net.drarerio.app.controller.setting.AddVideoIntercomActivity;
import net.drarerio.app.controller.setting.MonitorListActivity;
import net.drarerio.app.controller.setting.ThirdMachineActivity;
import net.drarerio.app.controller.setting.VideoIntercomListActivity;

import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.HostRun.tap;
import static net.drarerio.app.security.SecurityRun.ADMIN;
import static net.drarerio.app.security.SecurityRun.device;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings: an admin adds, edits and deletes cameras and video intercoms, and scans a cat eye. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    private HomeNavigationActivity home;

    @Before
    public void adminAtHome() {
        // Granted before the home screen opens, so screens that scan or read storage find these
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = HostRun.home(ADMIN);
    }

    private void tapSetting(int row) {
        // Switches to the settings tab and taps the given row in its view.
        tap(HostRun.tab(home, R.id.tabSetting).requireView().findViewById(row));
    }

    private static void scan(Activity screen, String code) {
        tap(screen.findViewById(R.id.ivScan));
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        // The scanner is started for a result with request code 837. The same start is also taken
        // off the application's queue of started activities.
        assertEquals(837, scan.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The reply carries the code in an HmsScan under SCAN_RESULT, as a successful result.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(code)));
    }

    /** Picks region and room on the picker as a finger would, tapping each wheel's row. */
    private static void place(Activity screen, int region, int room) {
        tap(screen.findViewById(R.id.tv_region_select));
        Dialog picker = AppRun.dialog();
        spin(picker.findViewById(R.id.options1), region);
        spin(picker.findViewById(R.id.options2), room);
        tap(picker.findViewById(R.id.dialog_btnSubmit));
    }

    private static void spin(WheelView wheel, int row) {
        // wheel moves by a relative count, so the step is the target row minus the current one.
        // From row 0 to 1 that is 1; from 1 back to 0 it is -1.
        AppRun.wheel(wheel, row - wheel.getCurrentItem());
        assertEquals(row, wheel.getCurrentItem());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View row(Activity screen, int index) {
        ListView list = screen.findViewById(R.id.mList);
        // Waits until the ListView has laid out more than index children, so getChildAt finds the
        // row.
        AppRun.waitFor("row " + index, () -> list.getChildCount() > index, 20_000);
        return list.getChildAt(index);
    }

    /**
     * Comes back to a list screen (it pauses while another screen is on top) and waits for the rows
     * the server gives (the intercom list first shows the rows it held).
     */
    private static void back(ActivityController<? extends Activity> screen, int expected) {
        // The adapter's list object is kept before the pause and resume. The wait ends only when a
        // new list object replaces it, so rows held from before cannot pass as the server's.
        ListViewAdapter<?> rows = (ListViewAdapter<?>) screen.get().<ListView>findViewById(R.id.mList).getAdapter();
        screen.pause().resume();
        Object shown = rows.getList();
        AppRun.waitFor("the list from the server", () -> rows.getList() != shown, 20_000);
        // The idle lets the ListView take in the new rows before they are counted.
        AppRun.idle(100);
        assertEquals(expected, rows.getCount());
    }

    /**
     * On a list of cameras or intercoms with this many rows: adds one (serial scanned, placed in 2F
     * Study), checks it with whenAdded, renames it and moves it to 1F Living room, and deletes it, each
     * through the list's screens.
     */
    private static void addRenameDelete(ActivityController<? extends Activity> list, Class<? extends Activity> editor,
                                        int save, int rows, String serial, Runnable whenAdded) {
        tap(list.get().findViewById(R.id.btnSubmit));
        Activity add = SecurityRun.next(editor).get();
        scan(add, serial);
        // Wheel rows 1 and 1 give 2F Study, saved as roomId 22. The edit later picks rows 0 and 0,
        // which moves the device to room 11.
        place(add, 1, 1);
        assertEquals("2F Study", text(add, R.id.tv_region_select));
        type(add, R.id.etMonitorName, "Porch");
        type(add, R.id.tvYZM, "PQRSTU");
        tap(add.findViewById(save));
        AppRun.waitFor("the device added", add::isFinishing, 20_000);
        assertEquals("22", device(serial).get("roomId").getAsString());
        // The added device is the last row, at index rows.
        back(list, rows + 1);
        assertEquals("Porch", text(row(list.get(), rows), R.id.tvName));
        whenAdded.run();

        tap(row(list.get(), rows).findViewById(R.id.rlView));
        Activity edit = SecurityRun.next(editor).get();
        assertEquals(serial, text(edit, R.id.tvSerNo));
        type(edit, R.id.etMonitorName, "Back porch");
        place(edit, 0, 0);
        tap(edit.findViewById(save));
        AppRun.waitFor("the device saved", edit::isFinishing, 20_000);
        assertEquals("Back porch", device(serial).get("deviceName").getAsString());
        assertEquals("11", device(serial).get("roomId").getAsString());

        back(list, rows + 1);
        // The delete is waited on twice: first until the server no longer has the device, then
        // until the adapter count is back to rows.
        tap(row(list.get(), rows).findViewById(R.id.tvDelete));
        AppRun.waitFor("the device deleted", () -> device(serial) == null, 20_000);
        AppRun.waitFor("its row gone", () -> list.get().<ListView>findViewById(R.id.mList).getAdapter().getCount() == rows, 20_000);
    }

    @Test
    public void anAdminAddsRenamesAndDeletesACameraThatTheSecurityTabThenShows() {
        tapSetting(R.id.llMonitorList);
        ActivityController<MonitorListActivity> list = SecurityRun.next(MonitorListActivity.class);
        // Two cameras are listed first, with Garden camera second. The added one must also reach
        // the security tab's live page, where item 3 is scrolled into view so its text is bound.
        assertEquals("Garden camera", text(row(list.get(), 1), R.id.tvName));
        addRenameDelete(list, AddMonitorActivity.class, R.id.btnSubmit, 2, "C55555555", () -> {
            RecyclerView live = SecurityRun.list(SecurityRun.page(HostRun.tab(home, R.id.tabSecurity), 2));
            AppRun.waitFor("the live cameras", () -> live.getAdapter().getItemCount() == 4, 20_000);
            live.scrollToPosition(3);
            AppRun.idle(100);
            assertNotNull(AppRun.findText(live, "Porch"));
        });
    }

    @Test
    public void anAdminAddsRenamesAndDeletesAVideoIntercom() {
        tapSetting(R.id.llThirdMac);
        ThirdMachineActivity third = SecurityRun.next(ThirdMachineActivity.class).get();
        tap(third.findViewById(R.id.llVideo));
        ActivityController<VideoIntercomListActivity> list = SecurityRun.next(VideoIntercomListActivity.class);
        assertEquals("Gate intercom", text(row(list.get(), 0), R.id.tvName));
        // The intercom list starts with one row and its editor saves with btn_add. The added
        // device must be stored with deviceType 2.
        addRenameDelete(list, AddVideoIntercomActivity.class, R.id.btn_add, 1, "H99887766",
                () -> assertEquals(2, device("H99887766").get("deviceType").getAsInt()));
    }

    @Test
    public void aCatEyeSerialComesFromItsQrCode() {
        tapSetting(R.id.llThirdMac);
        ThirdMachineActivity third = SecurityRun.next(ThirdMachineActivity.class).get();
        tap(third.findViewById(R.id.llEye));
        AddCatEyeActivity eye = SecurityRun.next(AddCatEyeActivity.class).get();
        // The scanned code goes straight into tvSerNo.
        scan(eye, "E12121212");
        assertEquals("E12121212", text(eye, R.id.tvSerNo));
    }

    @Test
    public void aCameraWithoutASerialIsRefusedOnTheScreen() {
        tapSetting(R.id.llMonitorList);
        MonitorListActivity list = SecurityRun.next(MonitorListActivity.class).get();
        tap(list.findViewById(R.id.btnSubmit));
        AddMonitorActivity add = SecurityRun.next(AddMonitorActivity.class).get();
        // Counting addYsCamera posts before and after 500 ms of real time shows the refusal stays
        // on the screen: there is a toast, the screen stays open, and no request is sent.
        int adds = HostRun.count("POST app/thirdDevice/addYsCamera");
        type(add, R.id.etMonitorName, "No serial");
        type(add, R.id.tvYZM, "PQRSTU");
        tap(add.findViewById(R.id.btnSubmit));
        AppRun.idleReal(500);
        assertEquals("请填写设备序列号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(adds, HostRun.count("POST app/thirdDevice/addYsCamera"));
    }
}
