/*
 * Drives a room screen opened through HouseRun against the fake host: the title, the three tab
 * labels with their counts, switching room from the area picker, and the controls on device, DALI
 * and scene rows. setAttr seeds host attributes before the room opens so each command shows as a
 * change read back with attr. Counts of WS status_notify tell which commands the app reports back
 * itself. tap simulates a finger on a seek bar at a fraction of its track.
 */
package net.drarerio.app.house;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.house.EquipAndSceneActivity;
import net.drarerio.app.controller.house.HouseDaliFragment;
import net.drarerio.app.controller.house.HouseEquipmentFragment;
import net.drarerio.app.controller.house.HouseSceneFragment;

import static net.drarerio.app.AppRun.row;
import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.HostRun.attr;
import static net.drarerio.app.HostRun.count;
import static net.drarerio.app.HostRun.setAttr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A room's screen: its tabs, switching room, and controlling devices, DALI and scenes from their rows. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    @Test
    public void opensARoomWithItsTabsAndSwitchesRoomInPlace() {
        EquipAndSceneActivity room = HouseRun.room("Living room");
        // The title is the floor and room names with nothing between them, here 1F and Living
        // room.
        assertEquals("1FLiving room", text(room.getWindow().getDecorView(), R.id.tvTitle));
        // 11 is the Living room's roomId, used to look up the expected counts.
        assertTabs(room, "11");
        assertEquals("24.5", text(room.getWindow().getDecorView(), R.id.tvValue1));
        row(HouseRun.page(room, HouseEquipmentFragment.class), "Living AC");
        TabLayout tabs = room.findViewById(R.id.drarerio_tab);
        tabs.getTabAt(1).select();
        // Runs pending main-looper work so the tab selection reaches the ViewPager before its
        // current item is read.
        AppRun.idle(0);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) room.findViewById(R.id.vp_page)).getCurrentItem());
        row(HouseRun.page(room, HouseDaliFragment.class), "DALI group");

        // The room changes in place: the area picker closes and the same activity now shows 2F
        // Master bedroom, roomId 21.
        HouseRun.pickRoom(room, "2F", "Master bedroom");
        assertEquals(View.GONE, room.findViewById(R.id.llArea).getVisibility());
        assertEquals("2FMaster bedroom", text(room.getWindow().getDecorView(), R.id.tvTitle));
        assertTabs(room, "21");
        row(HouseRun.page(room, HouseEquipmentFragment.class), "Bedroom AC");
        // The TabLayout fetched before the switch is still used, which holds only because the
        // screen was not replaced.
        tabs.getTabAt(2).select();
        AppRun.idle(0);
        row(HouseRun.page(room, HouseSceneFragment.class), "Night");
    }

    private static void assertTabs(EquipAndSceneActivity room, String roomId) {
        int[] n = HouseRun.counts(roomId);
        TabLayout tabs = room.findViewById(R.id.drarerio_tab);
        // Each label is a format string filled with one count from HouseRun.counts: index 0 for
        // devices, 1 for DALI, 2 for scenes, matching tabs 0, 1 and 2.
        assertEquals(room.getString(R.string.wd_str83, n[0]), tabs.getTabAt(0).getText());
        assertEquals(room.getString(R.string.wd_str89, n[1]), tabs.getTabAt(1).getText());
        assertEquals(room.getString(R.string.wd_str84, n[2]), tabs.getTabAt(2).getText());
    }

    @Test
    public void quickControlsSendTheRowsCommandAndFollowTheHost() {
        // Seeded open so the click on the light's switch must close it.
        setAttr("relay_1", "onoff", "open");
        setAttr("dim_1", "level", "80");
        EquipAndSceneActivity room = HouseRun.room("Living room");
        RecyclerView devices = HouseRun.page(room, HouseEquipmentFragment.class);

        // Baseline for status reports; each command the app reports itself adds exactly one.
        int notified = count("WS status_notify");
        row(devices, "Ceiling light").findViewById(R.id.slide).performClick();
        AppRun.waitFor("the light closed", () -> "close".equals(attr("relay_1", "onoff")), 10_000);
        AppRun.waitFor("the app's own status report", () -> count("WS status_notify") == notified + 1, 10_000);
        assertEquals("关闭", text(row(devices, "Ceiling light"), R.id.tvTip));

        // 0.35 of the track should give a level near 35; the assertion allows 2 either way.
        tap(row(devices, "Spotlights").findViewById(R.id.seekBar), 0.35f);
        AppRun.waitFor("the spotlights dimmed", () -> !"80".equals(attr("dim_1", "level")), 10_000);
        int level = Integer.parseInt(attr("dim_1", "level"));
        assertEquals(35, level, 2);
        // The row's tip is the wd_str85 text filled with the host's level, then a percent sign, so
        // it follows the level the host settled on rather than the tap.
        AppRun.waitFor("the row showing the host's level", () ->
                room.getString(R.string.wd_str85, String.valueOf(level)).concat("%").equals(text(row(devices, "Spotlights"), R.id.tvTip)), 10_000);
        AppRun.waitFor("the app's own status report", () -> count("WS status_notify") == notified + 2, 10_000);

        // cmd is emptied first so that "1" afterwards can only come from this tap.
        setAttr("infrared_tv_1", "cmd", "");
        row(devices, "TV").findViewById(R.id.ivOnOff).performClick();
        AppRun.waitFor("the TV's power key sent", () -> "1".equals(attr("infrared_tv_1", "cmd")), 10_000);
        // Waits in real time so a late report would arrive; the infrared key must not add a status
        // report.
        AppRun.idleReal(500);
        assertEquals(notified + 2, count("WS status_notify"));
    }

    @Test
    public void dimsDaliAndRunsTheRoomsAndDaliScenes() {
        setAttr("dim_1", "level", "80");
        setAttr("dali_ch_1", "level", "60");
        EquipAndSceneActivity room = HouseRun.room("Living room");
        TabLayout tabs = room.findViewById(R.id.drarerio_tab);
        tabs.getTabAt(1).select();
        AppRun.idle(0);
        // 0.9 of the track; the wait accepts any level from 88 up rather than an exact 90.
        tap(row(HouseRun.page(room, HouseDaliFragment.class), "DALI downlight").findViewById(R.id.seekBar), 0.9f);
        AppRun.waitFor("the DALI channel brightened", () -> Integer.parseInt(attr("dali_ch_1", "level")) >= 88, 10_000);

        tabs.getTabAt(2).select();
        AppRun.idle(0);
        RecyclerView scenes = HouseRun.page(room, HouseSceneFragment.class);
        row(scenes, "Movie").findViewById(R.id.tvConfirm).performClick();
        // dim_1 was seeded at 80, so 20 can only come from running the Movie scene.
        AppRun.waitFor("the movie scene run", () -> "20".equals(attr("dim_1", "level"))
                && "open".equals(attr("projector_1", "onoff")), 10_000);
        Dialog done = AppRun.dialog();
        // The app confirms the run with a dialog whose text is exec_scene_name filled with the
        // scene name.
        assertNotNull(AppRun.findText(done.getWindow().getDecorView(), room.getString(R.string.exec_scene_name, "Movie")));
        int runs = count("WS scene_ctrl");
        row(scenes, "DALI relax").findViewById(R.id.tvConfirm).performClick();
        // The DALI scene shows on the host as a recall attr on dali_scene_1 and must go out as
        // exactly one more WS scene_ctrl message.
        AppRun.waitFor("the DALI scene recalled", () -> attr("dali_scene_1", "recall") != null, 10_000);
        assertEquals(runs + 1, count("WS scene_ctrl"));
    }

    /** A finger tapping the bar at this fraction of its track. */
    static void tap(View bar, float at) {
        SeekBar s = (SeekBar) bar;
        // Touch x is the left padding plus the fraction of the usable width; width 500 with 20
        // padding each side at 0.35 gives 20 + 0.35 × 460 = 181.
        float x = s.getPaddingLeft() + at * (s.getWidth() - s.getPaddingLeft() - s.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart at mid-height, make a single tap rather
        // than a drag.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, s.getHeight() / 2f, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, s.getHeight() / 2f, 0));
        // Runs the main looper's pending work so the command from the tap can go out before the
        // caller checks the host.
        AppRun.idle(0);
    }
}
