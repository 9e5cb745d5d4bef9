/*
 * Runs the settings tab's flows as the admin, the plain user or a freshly registered account,
 * checking each change both on screen and in the server's user record. Tests that change the
 * shared admin record put the edited fields back in finally, and they read and write it through
 * field or synchronized blocks on the server's state. The account deletion uses a new phone number
 * from SettingRun.newTel, so the shared accounts stay as they were.
 */
package net.drarerio.app.setting;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.GuideActivity;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.setting.PersonInfoActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.dso.xmodule.XModuleHome;
import net.drarerio.app.widget.SlideButton;
import net.drarerio.solonboot.XApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab's own jobs: profile, push switch, log out, delete the account, and its rows by role. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Reads a member under the server state's lock, since the server's threads change the same
     * objects; a missing key fails with a NullPointerException rather than giving null.
     */
    private static String field(JsonObject o, String k) {
        synchronized (AppRun.server().state) {
            return o.get(k).getAsString();
        }
    }

    @Test
    public void personInfoSavesProfileAndUploadsAvatar() throws Exception {
        JsonObject alice = AppRun.server().state.user(SettingRun.ADMIN);
        // A deep copy keeps the old values, since the server edits alice in place.
        JsonObject before = alice.deepCopy();
        try {
            View tab = SettingRun.settings(HostRun.home(SettingRun.ADMIN));
            // The session's nickname is awaited so the profile screen opens with the user's info
            // already loaded.
            AppRun.waitFor("the user's info", () -> "Alice".equals(Session.getUserInfo().getNickname()), 10_000);
            tab.findViewById(R.id.toolbar).performClick();
            PersonInfoActivity info = (PersonInfoActivity) AppRun.next(5_000);
            EditText nickname = info.findViewById(R.id.edtNickname);
            assertEquals("Alice", nickname.getText().toString());
            assertEquals("1988年04月12日", ((TextView) info.findViewById(R.id.tvBirthday)).getText().toString());

            nickname.setText("Alicia");
            // Item position 1 of the sex list is saved on the server as "1".
            HostRun.tap(info.findViewById(R.id.llSex));
            ((AlertDialog) AppRun.dialog()).getListView().performItemClick(null, 1, 1);
            HostRun.tap(info.findViewById(R.id.llBirthday));
            DatePickerDialog date = (DatePickerDialog) AppRun.dialog();
            // updateDate takes a zero-based month, so 4 is saved as 05.
            date.updateDate(1990, 4, 7);
            HostRun.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
            HostRun.tap(info.findViewById(R.id.btnSubmit));
            AppRun.waitFor("the profile saved", () -> field(alice, "nickname").equals("Alicia"), 5_000);
            assertEquals("1", field(alice, "sex"));
            assertEquals("1990-05-07", field(alice, "birthday"));

            // the avatar, picked from the album through the image selector
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Permissions are granted first so tapping the head goes straight to the choice
            // between camera and album.
            HostRun.tap(info.findViewById(R.id.ivHead));
            AppRun.dialog().findViewById(R.id.tvAlbum).performClick();
            // The image selector does not run; its result comes back by hand as a "result" list
            // holding one PNG path from SettingRun.png.
            Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
            shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                    new ArrayList<>(Collections.singletonList(SettingRun.png(info)))));
            // The head URL must differ from the snapshot and match the session, so both the upload
            // and the session refresh are shown.
            AppRun.waitFor("the new avatar in the session", () -> !field(alice, "headUrl").equals(field(before, "headUrl"))
                    && field(alice, "headUrl").equals(Session.getUserInfo().getHeadUrl()), 10_000);
            assertTrue(AppRun.server().calls().contains("POST app/user/updateHead"));
        } finally {
            synchronized (AppRun.server().state) {
                // Only the four edited fields are copied back from the snapshot.
                for (String k : new String[]{"nickname", "sex", "birthday", "headUrl"}) alice.add(k, before.get(k));
            }
        }
    }

    @Test
    public void pushSwitchTurnsPushOff() {
        JsonObject alice = AppRun.server().state.user(SettingRun.ADMIN);
        try {
            SlideButton push = SettingRun.settings(HostRun.home(SettingRun.ADMIN)).findViewById(R.id.slidePush);
            // The switch starts checked because the admin's push setting is 1, the value finally
            // puts back.
            AppRun.waitFor("the switch on, as the user's setting", push::isChecked, 10_000);
            push.performClick();
            AppRun.waitFor("push off in the session", () -> Session.getUserInfo().getPush() == 0, 5_000);
            assertEquals("0", field(alice, "push"));
        } finally {
            synchronized (AppRun.server().state) {
                alice.addProperty("push", 1);
            }
        }
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheGuide() {
        HomeNavigationActivity home = HostRun.home(SettingRun.ADMIN);
        // The socket must be up first so the test can show that logout closes it.
        AppRun.waitFor("the host's socket", () -> ChannelManager.getInstance().isConnectWS(), 10_000);
        View tab = SettingRun.settings(home);
        // On the settings tab btnSubmit is the logout button, and its confirm dialog must be
        // accepted.
        tab.findViewById(R.id.btnSubmit).performClick();
        AppRun.dialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRun.next(5_000) instanceof GuideActivity);
        // Logout clears the token, the selected host, the cached settings fragment and the push
        // alias before the socket closes.
        assertEquals("", Session.token);
        assertNull(Session.getSelectHost().getSn());
        assertNull(XApp.global().getModule(XModuleHome.class).getSettingFragment());
        assertEquals("", JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        AppRun.waitFor("the socket closed", () -> !ChannelManager.getInstance().isConnectWS(), 5_000);
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        String tel = SettingRun.newTel();
        // The new account has neither security nor scene permission and is only needed to log in
        // and delete itself.
        SettingRun.plainUser(tel, 0, 0);
        View tab = SettingRun.settings(HostRun.home(tel));
        tab.findViewById(R.id.unregister_account).performClick();
        AppRun.dialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRun.next(5_000) instanceof GuideActivity);
        assertEquals("", Session.token);
        assertNull(AppRun.server().state.user(tel));
        // The server itself refuses the old password with 500402, so deletion was not only a
        // cleared session on the phone.
        assertEquals(500402, SettingRun.call(null, "POST", "app/passwordLogin", "tel", tel, "password", "pass123")
                .get("code").getAsInt());
    }

    @Test
    public void plainUserSeesNoAdminRows() {
        View tab = SettingRun.settings(HostRun.home(SettingRun.USER));
        // The role label shows the plain user's text; the four admin rows are GONE, not just
        // hidden, while the timed task row still shows.
        assertEquals("普通用户", ((TextView) tab.findViewById(R.id.tvRole)).getText().toString());
        for (int id : new int[]{R.id.llTransferAdmin, R.id.llMonitorList, R.id.llThirdMac, R.id.llManageAdmin}) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }
        assertTrue(tab.findViewById(R.id.llTimeTask).isShown());
    }
}
