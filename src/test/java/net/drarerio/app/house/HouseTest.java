/*
 * Checks the house tab against the host state of the server from AppRun.server(). Before each
 * test, host DR0001A1 is marked online. The first test checks the header, the floor switch, each
 * room row's summary (from tip, which counts the host's devices and scenes), new requests after
 * the sockets drop, and the offline state after a pull-to-refresh. The second test closes a room's
 * ACs and lights with long clicks, and checks that the row buttons follow host reports. The third
 * sets the kitchen's picture from the album and checks the size of the uploaded image.
 */
package net.drarerio.app.house;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.dso.Session;
import standin.StandInServer;

import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.HostRun.attr;
import static net.drarerio.app.HostRun.count;
import static net.drarerio.app.HostRun.hostReports;
import static net.drarerio.app.HostRun.setAttr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house tab: host and rooms, floors, refresh, closing a room's ACs and lights, room pictures. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {
    private final StandInServer server = AppRun.server();
    /**
     * Edits to this object are what the server serves, as setting status to 0 later shows.
     */
    private final JsonObject host = server.state.host("DR0001A1");

    @Before
    public void hostOnline() {
        // Status 1 is shown as online.
        host.addProperty("status", 1);
    }

    @Test
    public void showsHostRoomsAndFloorsAndAsksAgainOnReconnectAndRefresh() {
        View house = HouseRun.house(HostRun.houseTab(HostRun.ALICE)).getView();
        assertEquals("当前主机：Home", text(house, R.id.tvHostName));
        assertEquals("在线", text(house, R.id.tv_online));
        assertEquals("1F", text(house, R.id.tvFloor));
        ListView rooms = house.findViewById(R.id.mList);
        // Living room is room 11 and Kitchen is room 12; each row's summary must match the counts
        // the host gives for that room.
        assertEquals(tip("11"), text(AppRun.row(rooms, "Living room"), R.id.tvTip));
        assertEquals(tip("12"), text(AppRun.row(rooms, "Kitchen"), R.id.tvTip));
        AppRun.waitFor("the room's picture", () -> server.calls().contains("GET pic/living.png"), 10_000);

        AppRun.popup(house.findViewById(R.id.tvFloor), "2F");
        // Rows reload after the floor popup, so the test polls for 2F's room and its summary.
        AppRun.waitFor("the rooms of 2F", () -> AppRun.findText(rooms, "Master bedroom") != null
                && tip("21").equals(text(AppRun.row(rooms, "Master bedroom"), R.id.tvTip)), 10_000);
        assertEquals("2F", text(house, R.id.tvFloor));

        // Snapshots of request counts, taken before the host's sockets are dropped.
        int regions = count("WS get_region_info"), scenes = count("WS get_scene_list");
        server.dropSockets("DR0001A1");
        // The app must ask again for both regions and scenes after reconnecting; the wait allows
        // 15 s, longer than the others.
        AppRun.waitFor("the regions asked for again", () -> count("WS get_region_info") > regions
                && count("WS get_scene_list") > scenes, 15_000);

        host.addProperty("status", 0);
        int listed = count("GET app/device/list");
        // A pull of 600 on the refresh view fetches the device list again and shows the host as
        // offline.
        AppRun.pull(house.findViewById(R.id.springview), 600);
        AppRun.waitFor("the host shown offline", () -> "离线".equals(text(house, R.id.tv_online)), 10_000);
        assertTrue(count("GET app/device/list") > listed);
    }

    @Test
    public void closesARoomsOpenAirConditionersAndLightsAndFollowsTheHost() {
        // Living room's AC is open, the kitchen AC is closed, and the kitchen dimmer is lit at 30.
        setAttr("hvac_ac_ctrl_1", "onoff", "open");
        setAttr("hvac_ac_ctrl_zh_1", "onoff", "close");
        setAttr("dim_advance_1", "level", "30");
        ListView rooms = HouseRun.house(HostRun.houseTab(HostRun.ALICE)).getView().findViewById(R.id.mList);
        View kitchen = AppRun.row(rooms, "Kitchen");
        // The kitchen's close-AC button is hidden because its only AC is closed.
        assertEquals(View.GONE, kitchen.findViewById(R.id.close_ac_btn).getVisibility());

        // A long click on the kitchen's close-light button takes the dimmer's level to 0 and its
        // onoff to close.
        kitchen.findViewById(R.id.close_light_btn).performLongClick();
        AppRun.waitFor("the kitchen light closed", () -> "0".equals(attr("dim_advance_1", "level")), 10_000);
        assertEquals("close", attr("dim_advance_1", "onoff"));
        AppRun.row(rooms, "Living room").findViewById(R.id.close_ac_btn).performLongClick();
        // Closing the living room's ACs also closes hvac_xf_ctrl_1, which is not seeded here.
        AppRun.waitFor("the living room ACs closed", () -> "close".equals(attr("hvac_ac_ctrl_1", "onoff"))
                && "close".equals(attr("hvac_xf_ctrl_1", "onoff")), 10_000);
        AppRun.idle(500);
        // With its light closed, the kitchen row hides the close-light button.
        assertEquals(View.GONE, AppRun.row(rooms, "Kitchen").findViewById(R.id.close_light_btn).getVisibility());

        // someone switches the kitchen AC on at the wall: the host reports it
        hostReports("hvac_ac_ctrl_zh_1", "onoff", "open");
        // A host report of an open AC brings the kitchen's close-AC button back.
        AppRun.waitFor("the kitchen AC shown open", () -> AppRun.row(rooms, "Kitchen")
                .findViewById(R.id.close_ac_btn).getVisibility() == View.VISIBLE, 10_000);
    }

    @Test
    public void setsARoomsPictureFromTheAlbum() throws Exception {
        // Granted up front so the album flow is not stopped by a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeNavigationActivity home = HostRun.houseTab(HostRun.ALICE);
        ListView rooms = HouseRun.house(home).getView().findViewById(R.id.mList);
        // A long click on a room row opens the dialog holding the album choice.
        AppRun.row(rooms, "Kitchen").performLongClick();
        AppRun.dialog().findViewById(R.id.tvAlbum).performClick();
        Activity pick = AppRun.next(5_000);

        // the system's picker hands back a 1600x1200 photo
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", photo);
        Intent picker = shadowOf(pick).getNextStartedActivityForResult().intent;
        // The result goes to the picker screen, which finishes, and its own result is then passed
        // on to home.
        shadowOf(pick).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(pick.isFinishing());
        shadowOf(home).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        // regions[0].room_list[1] is the kitchen's entry in the host state.
        JsonObject kitchen = server.state.host("DR0001A1").getAsJsonArray("regions").get(0).getAsJsonObject()
                .getAsJsonArray("room_list").get(1).getAsJsonObject();
        // The new name starts with room_12_, after the kitchen's id, and the app then fetches it.
        AppRun.waitFor("the kitchen picture shown", () -> kitchen.get("pic").getAsString().startsWith("room_12_")
                && server.calls().contains("GET pic/" + kitchen.get("pic").getAsString()), 10_000);
        assertTrue(server.calls().contains("POST app/device/updatePic"));
        BufferedImage sent = ImageIO.read(new java.io.ByteArrayInputStream(HouseRun.bytes("pic/" + kitchen.get("pic").getAsString())));
        // The 1600x1200 photo arrives as 816x612, both sides scaled by 0.51, so the 4:3 shape is
        // kept.
        assertEquals(816, sent.getWidth());
        assertEquals(612, sent.getHeight());
    }


    /** The room row's summary as the host's devices and scenes give it. */
    private static String tip(String roomId) {
        // n[0] counts plain devices, n[1] DALI devices and n[2] scenes, including DALI scenes;
        // these fill the wd_str81 format.
        int[] n = HouseRun.counts(roomId);
        return RuntimeEnvironment.getApplication().getString(R.string.wd_str81, n[0], n[1], n[2]);
    }
}
