/*
 * Drives the user-management screens of the settings tab as SettingRun.ADMIN and checks each
 * result twice. On screen, it builds list rows through the adapter with row. On the server, it
 * reads deep copies from the users or extendUsers arrays of host DR0001A1 with entry and
 * userEntry. Each test sets up what it needs through SettingRun calls, opens screens by clicking,
 * takes the started activity from AppRun.next, and polls with AppRun.waitFor under a timeout
 * before asserting. Every test undoes its server changes in a finally block, so a failed assertion
 * still unbinds or removes the users it made.
 */
package net.drarerio.app.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.setting.AddAdminActivity;
import net.drarerio.app.controller.setting.AddExtendUserActivity;
import net.drarerio.app.controller.setting.AreaSelectActivity;
import net.drarerio.app.controller.setting.ManageAdminActivity;
import net.drarerio.app.controller.setting.TransferAdminActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.widget.SlideButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A host's users and extended users, managed by its admin from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /** The row of the list showing text, built as the list builds it; null when none shows it. */
    private static View row(ListView list, String text) {
        // Each position gets a freshly built view with a null convertView, so rows off screen are
        // seen too; the first row in which AppRun.findText finds the text is returned.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (AppRun.findText(row, text) != null) {
                return row;
            }
        }
        // Null lets callers wait on row(...) == null as the sign that a deleted entry has left the
        // list.
        return null;
    }

    /** A copy of DR0001A1's entry in list ("users", "extendUsers") whose key has value, or null. */
    private static JsonObject entry(String list, String key, String value) {
        // Holds the state's monitor, the same one the server's socket handler takes while changing
        // a host, so the array is not read halfway through a change.
        synchronized (AppRun.server().state) {
            for (JsonElement e : AppRun.server().state.host("DR0001A1").getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                // Entries lacking the key are skipped; values are compared as strings, so a
                // numeric extendNo of 7 matches "7".
                if (o.has(key) && value.equals(o.get(key).getAsString())) {
                    // A deep copy is returned so the caller can read it after the lock is released
                    // without seeing later changes.
                    return o.deepCopy();
                }
            }
            return null;
        }
    }

    /** Asserts the entry's values (name, value, ...). */
    private static void has(JsonObject entry, String... values) {
        // values must alternate field name and expected value, so its length must be even; the
        // name doubles as the assertion message, showing which field differed.
        for (int i = 0; i < values.length; i += 2) {
            assertEquals(values[i], values[i + 1], entry.get(values[i]).getAsString());
        }
    }

    private static JsonObject userEntry(String tel) {
        // Turns the phone number into the server's user id and finds that user's entry; null once
        // the user is unbound.
        return entry("users", "userId", AppRun.server().state.user(tel).get("id").getAsString());
    }

    private static ManageAdminActivity manage(HomeNavigationActivity home) {
        // The click starts ManageAdminActivity from the tab; AppRun.next hands back that activity,
        // waiting up to 5_000 ms.
        SettingRun.settings(home).findViewById(R.id.llManageAdmin).performClick();
        return (ManageAdminActivity) AppRun.next(5_000);
    }

    @Test
    public void manageListsUsersAndExtendedUsersAndRemovesThem() {
        String tel = SettingRun.newTel();
        long rela = SettingRun.plainUser(tel, 0, 0);
        // The extended user is authorised through the API, not the UI, so this test covers only
        // listing and removal.
        SettingRun.asAdmin("app/device/authExtendUser", "relaId", "0", "deviceId", "101", "tel", "13800000077",
                "remark", "Guard", "extendNo", "7", "securityPerm", "0", "scenePerm", "0");
        // The relaId is read back from the server so the finally block can remove the entry even
        // if the UI delete never ran.
        long extRela = entry("extendUsers", "extendNo", "7").get("relaId").getAsLong();
        try {
            ListView list = manage(HostRun.home(SettingRun.ADMIN)).findViewById(R.id.mList);
            // Extended users show as their tel and extendNo joined by an underscore; both new rows
            // must be present before the asserts, since the list fills later.
            AppRun.waitFor("both lists", () -> row(list, "13800000077_7") != null && row(list, tel) != null, 5_000);
            // These rows were not made by this test, so the list also shows entries already on the
            // host.
            assertNotNull(row(list, "Bob"));
            assertNotNull(row(list, "13800000005_1"));

            // The extended user goes first, then the user; each removal is checked both in the
            // list and on the server.
            row(list, "13800000077_7").findViewById(R.id.tvDelete).performClick();
            AppRun.waitFor("the extended user gone", () -> row(list, "13800000077_7") == null, 5_000);
            assertNull(entry("extendUsers", "extendNo", "7"));
            row(list, tel).findViewById(R.id.tvDelete).performClick();
            AppRun.waitFor("the user gone", () -> row(list, tel) == null, 5_000);
            assertNull(userEntry(tel));
            // Removing a user from the list must reach the server as the unbind endpoint, as
            // recorded in its call log.
            assertTrue(AppRun.server().calls().contains("POST app/device/unbind"));
        } finally {
            // Cleanup repeats the removals through the API, so they also run when the UI delete
            // failed.
            SettingRun.asAdmin("app/device/authExtendUser/remove", "relaId", String.valueOf(extRela));
            SettingRun.asAdmin("app/device/unbind", "relaId", String.valueOf(rela));
        }
    }

    @Test
    public void addAdminAddsAUserWithRoomsAndPermissions() {
        String tel = SettingRun.newTel();
        SettingRun.register(tel);
        HomeNavigationActivity home = HostRun.home(SettingRun.ADMIN);
        // Waits up to 10_000 ms for Session's region list to fill, so the room picker opened below
        // has rooms to show.
        AppRun.waitFor("the host's rooms", () -> !Session.getRegionList().isEmpty(), 10_000);
        ManageAdminActivity manage = manage(home);
        manage.findViewById(R.id.add_user).performClick();
        AddAdminActivity add = (AddAdminActivity) AppRun.next(5_000);
        try {
            ((EditText) add.findViewById(R.id.edtName)).setText("Dan");
            ((EditText) add.findViewById(R.id.edtPhone)).setText(tel);
            ((EditText) add.findViewById(R.id.edtTip)).setText("Kid");
            ((RadioGroup) add.findViewById(R.id.rbGroup)).check(R.id.rb2);
            // With rb2 chosen, the saved entry is expected to carry tagColor #7BBE5F; clicking
            // slideBtn1 turns securityPerm on while scenePerm stays 0.
            add.findViewById(R.id.slideBtn1).performClick();

            add.findViewById(R.id.llMonitorList).performClick();
            AreaSelectActivity area = (AreaSelectActivity) AppRun.next(5_000);
            ExpandableListView rooms = area.findViewById(R.id.mList);
            // Builds the view of group 1, the second group, through the adapter and ticks its
            // checkbox; the asserts below expect the rooms 11, 12 and 13 and the label Dining room
            // from it.
            rooms.getExpandableListAdapter().getGroupView(1, false, null, rooms).findViewById(R.id.cbx).performClick();
            area.findViewById(R.id.btnSubmit).performClick();
            // Robolectric does not deliver results between activities by itself, so the picker's
            // result code and intent are passed to the add screen by hand.
            shadowOf(add).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
            assertNotNull(AppRun.findText(add.findViewById(R.id.llRegionList), "Dining room"));

            HostRun.tap(add.findViewById(R.id.btnSubmit));
            // Finishing the add screen is the sign that the save reply came back.
            AppRun.waitFor("the user saved", add::isFinishing, 5_000);
            has(userEntry(tel), "remark", "Dan", "tag", "Kid", "tagColor", "#7BBE5F", "roomIds", "11,12,13",
                    "securityPerm", "1", "scenePerm", "0");
            ListView list = manage.findViewById(R.id.mList);
            // The manage screen reloads its list once the add screen closes; the new row is found
            // by the name entered.
            AppRun.waitFor("the list reloaded", () -> row(list, "Dan") != null, 5_000);
        } finally {
            // The test never learns the relaId, so it is read from the server; if the save failed
            // there is nothing to unbind.
            JsonObject r = userEntry(tel);
            if (r != null) {
                SettingRun.asAdmin("app/device/unbind", "relaId", r.get("relaId").getAsString());
            }
        }
    }

    @Test
    public void addExtendUserAddsANumberedUser() {
        ManageAdminActivity manage = manage(HostRun.home(SettingRun.ADMIN));
        manage.findViewById(R.id.add_exclude_user).performClick();
        AddExtendUserActivity add = (AddExtendUserActivity) AppRun.next(5_000);
        try {
            ((EditText) add.findViewById(R.id.user_name_edit)).setText("Cleaner");
            ((EditText) add.findViewById(R.id.phone_edit)).setText("13800000088");
            ((EditText) add.findViewById(R.id.user_number_edit)).setText("8");
            // Turns scene permission on; securityPerm is left untouched and must be saved as 0.
            add.findViewById(R.id.all_scene_switch).performClick();
            add.findViewById(R.id.add_confirm).performClick();
            AppRun.waitFor("the extended user saved", add::isFinishing, 5_000);
            has(entry("extendUsers", "extendNo", "8"), "remark", "Cleaner", "tel", "13800000088", "scenePerm", "1",
                    "securityPerm", "0");
            ListView list = manage.findViewById(R.id.mList);
            // The new row shows as the phone number and extendNo joined by an underscore.
            AppRun.waitFor("the list reloaded", () -> row(list, "13800000088_8") != null, 5_000);
        } finally {
            JsonObject r = entry("extendUsers", "extendNo", "8");
            if (r != null) {
                SettingRun.asAdmin("app/device/authExtendUser/remove", "relaId", r.get("relaId").getAsString());
            }
        }
    }

    @Test
    public void transferAdminMakesTheSettingsTabAPlainUsers() {
        String tel = SettingRun.newTel();
        long rela = SettingRun.plainUser(tel, 0, 0);
        // The same tab view is checked before and after, so the test expects it updated in place
        // rather than replaced.
        View tab = SettingRun.settings(HostRun.home(SettingRun.ADMIN));
        TextView role = tab.findViewById(R.id.tvRole);
        assertEquals("管理员", role.getText().toString());
        try {
            tab.findViewById(R.id.llTransferAdmin).performClick();
            TransferAdminActivity transfer = (TransferAdminActivity) AppRun.next(5_000);
            ListView list = transfer.findViewById(R.id.mList);
            AppRun.waitFor("the host's users", () -> row(list, tel) != null, 5_000);
            // Clicking the row picks this user as the new admin; submitting then asks for
            // confirmation in a dialog.
            row(list, tel).performClick();
            transfer.findViewById(R.id.btnSubmit).performClick();
            AppRun.dialog().findViewById(R.id.tvConfirm).performClick();
            AppRun.waitFor("the settings tab of a plain user", () -> "普通用户".contentEquals(role.getText()), 5_000);
            // A plain user's tab hides the manage-admin entry.
            assertEquals(View.GONE, tab.findViewById(R.id.llManageAdmin).getVisibility());
            assertTrue(transfer.isFinishing());
            // The main flag moves: the new user gets 1, the former admin 0.
            has(userEntry(tel), "main", "1");
            has(userEntry(SettingRun.ADMIN), "main", "0");
        } finally {
            // Hands main back using the token of tel, who now holds it, so later tests start with
            // SettingRun.ADMIN as admin again.
            SettingRun.call(AppRun.server().tokenOf(tel), "POST", "app/device/updateMain", "relaId", "1001");
            SettingRun.asAdmin("app/device/unbind", "relaId", String.valueOf(rela));
        }
    }

    @Test
    public void addAdminSendsSwitchesAsLevelsOneAndZero() {
        String tel = SettingRun.newTel();
        // Unlike the other tests, this user is made with 0, 1, and the edit form is expected to
        // open with slideBtn1 off and slideBtn2 on.
        long rela = SettingRun.plainUser(tel, 0, 1);
        try {
            ListView list = manage(HostRun.home(SettingRun.ADMIN)).findViewById(R.id.mList);
            AppRun.waitFor("the user's row", () -> row(list, tel) != null, 5_000);
            // Clicking rlView, the row's body, opens AddAdminActivity as an edit form for that
            // user.
            row(list, tel).findViewById(R.id.rlView).performClick();
            AddAdminActivity edit = (AddAdminActivity) AppRun.next(5_000);
            SlideButton security = edit.findViewById(R.id.slideBtn1);
            SlideButton scene = edit.findViewById(R.id.slideBtn2);
            assertFalse(security.isChecked());
            assertTrue(scene.isChecked());
            security.performClick();
            // Both switches flip, so the save must send securityPerm 1 and scenePerm 0, each
            // switch as 1 when on and 0 when off.
            scene.performClick();
            edit.findViewById(R.id.btnSubmit).performClick();
            AppRun.waitFor("the user saved", edit::isFinishing, 5_000);
            has(userEntry(tel), "securityPerm", "1", "scenePerm", "0");
        } finally {
            SettingRun.asAdmin("app/device/unbind", "relaId", String.valueOf(rela));
        }
    }
}
