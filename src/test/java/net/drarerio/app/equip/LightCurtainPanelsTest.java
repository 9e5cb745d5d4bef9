/*
 * Checks the light and curtain panels through PanelRun: open logs in as ALICE, picks the floor and
 * room, and opens the panel from the device row's arrow. drag puts a finger down near a view's
 * top-left corner, moves it by a large offset and lifts it. An offset of ±10_000 pushes a slider
 * to the end of its range. hostHas waits until the host holds a value, and taps pairs a tap with
 * such a wait. Only the host's value is awaited; the panel's label texts are then read directly.
 */
package net.drarerio.app.equip;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.drarerio.app.App;
import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.widget.CurtainSeekBar;
import net.drarerio.app.widget.rgbselect.ColorWheelView;

import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.HostRun.setAttr;
import static net.drarerio.app.equip.PanelRun.drag;
import static net.drarerio.app.equip.PanelRun.hostHas;
import static net.drarerio.app.equip.PanelRun.open;
import static net.drarerio.app.equip.PanelRun.tap;
import static net.drarerio.app.equip.PanelRun.taps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The panels of lights and curtains, opened from a room's device row, against the stand-in host. */
@RunWith(RobolectricTestRunner.class)
public class LightCurtainPanelsTest {

    @Test
    public void rgbPanelSetsColourLevelAndMode() {
        // Seeded before the panel opens, so the tests can see whether later actions touch the
        // mode.
        setAttr("rgb_1", "mode", "normal");
        Dialog panel = open("1F", "Living room", "Mood strip");
        ColorWheelView wheel = panel.findViewById(R.id.cs_color);
        // Showing the stored colour sends nothing, so the device keeps its mode.
        assertTrue(PanelRun.model("rgb_1").getAttr().contains("normal"));
        // The finger lifted on the wheel's right edge picks pure red.
        long t = SystemClock.uptimeMillis();
        // ACTION_UP at x = width-1 and y = height/2, the wheel's rightmost point at mid height.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        hostHas("rgb_1", "red", "255");
        hostHas("rgb_1", "green", "0");
        hostHas("rgb_1", "blue", "0");
        // Picking a colour leaves the stored mode as normal.
        assertTrue(PanelRun.model("rgb_1").getAttr().contains("normal"));
        // The RGB label is the scene_str19 format filled with the three channel values.
        assertEquals(App.getContext().getString(R.string.scene_str19, "255", "0", "0"), text(panel, R.id.tv_rgb));

        // A drag far to the right sets level to its top, 100.
        drag(panel, R.id.seekBar, 10_000, 0);
        hostHas("rgb_1", "level", "100");
        assertEquals("亮度100%", text(panel, R.id.tv_alpha));

        // Choosing rb_hxms stores mode breath, locks the level bar and shows the RGB label as
        // 255,255,255.
        taps(panel, "rgb_1", R.id.rb_hxms, "mode", "breath");
        assertFalse(((CurtainSeekBar) panel.findViewById(R.id.seekBar)).isMoveEnable());
        assertEquals(App.getContext().getString(R.string.scene_str19, "255", "255", "255"), text(panel, R.id.tv_rgb));
    }

    @Test
    public void dimmerPanelSetsLevelAndShowsTheHostsLevel() {
        Dialog panel = open("1F", "Living room", "Spotlights");
        // A dimmer has no colour-temperature bar.
        assertEquals(View.GONE, panel.findViewById(R.id.color_temp_seekbar).getVisibility());
        // Negative dy drags upward; upward raises the level to 100.
        drag(panel, R.id.iv_move_light, 0, -10_000);
        hostHas("dim_1", "level", "100");
        // An unprompted host report of level 40 reaches the panel asynchronously, so the label is
        // polled.
        HostRun.hostReports("dim_1", "level", "40");
        AppRun.waitFor("the host's level", () -> text(panel, R.id.tv_alpha).equals("亮度40%"), 10_000);
    }

    @Test
    public void colourTemperaturePanelSetsLevelAndWarmth() {
        Dialog panel = open("1F", "Living room", "Reading lamp");
        drag(panel, R.id.seekBar, 10_000, 0);
        hostHas("colortemp_1", "level", "100");
        assertEquals("亮度100%", text(panel, R.id.tv_khd));
        // Dragging iv_move upward sets colortemp to 100.
        drag(panel, R.id.iv_move, 0, -10_000);
        hostHas("colortemp_1", "colortemp", "100");
        assertEquals("冷100%", text(panel, R.id.tv_nuan));
    }

    @Test
    public void rollerPanelSetsLevelAndRunsTheCurtain() {
        Dialog panel = open("1F", "Living room", "Living curtain");
        // Upward on the roller's iv_move opens it fully, to level 100.
        drag(panel, R.id.iv_move, 0, -10_000);
        hostHas("curtain_kaihe_1", "level", "100");
        assertEquals("开合度100%", text(panel, R.id.tv_alpha));
        taps(panel, "curtain_kaihe_1", R.id.rb_close, "cmd", "close");
    }

    @Test
    public void dreamCurtainPanelTurnsTheSlatsAndRunsTheCurtain() {
        Dialog panel = open("2F", "Master bedroom", "Dream curtain");
        // The dream curtain's bar tops out at angle 180, and its picture switches to
        // curtain_mh_180.
        drag(panel, R.id.seekBar, 10_000, 0);
        hostHas("curtain_menghuan_1", "angle", "180");
        assertEquals("180°", text(panel, R.id.angle_text));
        assertEquals(R.mipmap.curtain_mh_180, shadowOf(((ImageView) panel.findViewById(R.id.iv_pic)).getDrawable()).getCreatedFromResId());
        taps(panel, "curtain_menghuan_1", R.id.rb_open, "cmd", "open");
    }

    @Test
    public void venetianBlindPanelSetsLevelAngleAndCommand() {
        Dialog panel = open("1F", "Living room", "Venetian blind");
        // Positive dy drags downward, which takes the blind's level to 0.
        drag(panel, R.id.iv_move, 0, 10_000);
        hostHas("curtain_baiye_1", "level", "0");
        assertEquals("开合度0%", text(panel, R.id.tv_khd));
        // The blind's angle bar tops out at 180.
        drag(panel, R.id.seekBar, 10_000, 0);
        hostHas("curtain_baiye_1", "angle", "180");
        assertEquals("180°", text(panel, R.id.tv_ratio));
        taps(panel, "curtain_baiye_1", R.id.rb_open, "cmd", "open");
    }

    @Test
    public void curtainPanelRunsTheCurtain() {
        Dialog panel = open("1F", "Kitchen", "Kitchen blind");
        taps(panel, "wireless_curtain_ctrl_1", R.id.rb_close, "cmd", "close");
        // After close, the picture is curtain_pic2.
        assertEquals(R.mipmap.curtain_pic2, shadowOf(((ImageView) panel.findViewById(R.id.iv_pic)).getDrawable()).getCreatedFromResId());
        taps(panel, "wireless_curtain_ctrl_1", R.id.rb_open, "cmd", "open");
    }

    @Test
    public void windowPusherPanelOpensTheWindow() {
        Dialog panel = open("2F", "Study", "Window pusher");
        // Upward takes the pusher to 60, the top of its range, and the label shows the angle.
        drag(panel, R.id.iv_move, 0, -10_000);
        hostHas("curtain_pusher_1", "level", "60");
        assertEquals("角度60°", text(panel, R.id.tv_alpha));
        taps(panel, "curtain_pusher_1", R.id.rb_close, "cmd", "close");
        // getCompoundDrawables()[1] is the top drawable, which becomes close_press once close is
        // chosen.
        assertEquals(R.mipmap.close_press, shadowOf(((RadioButton) panel.findViewById(R.id.rb_close)).getCompoundDrawables()[1]).getCreatedFromResId());
        drag(panel, R.id.iv_move, 0, 10_000);
        hostHas("curtain_pusher_1", "level", "0");
        // Dragging to 0 after close leaves "cmd":"close" in the app's attr.
        assertTrue("the slider keeps the stored command", PanelRun.model("curtain_pusher_1").getAttr().contains("\"cmd\":\"close\""));
    }

    @Test
    public void curtainsStopAtTheLowEndsOfTheirRange() {
        // The dream curtain starts mid-range at 90, so reaching 0 shows a real move to the low
        // end.
        setAttr("curtain_menghuan_1", "angle", "90");
        // A single login and home screen serve both rooms, unlike open(), which logs in on each
        // call.
        HomeNavigationActivity home = HostRun.houseTab(HostRun.ALICE);
        Activity room = PanelRun.room(home, "2F", "Study");
        Dialog panel = PanelRun.panel(room, "Window pusher");
        drag(panel, R.id.iv_move, 0, 10_000);
        hostHas("curtain_pusher_1", "level", "0");
        assertEquals("角度0°", text(panel, R.id.tv_alpha));
        // The panel is closed and the room finished before the next room is opened from the same
        // home.
        tap(panel, R.id.iv_close);
        room.finish();

        panel = PanelRun.panel(PanelRun.room(home, "2F", "Master bedroom"), "Dream curtain");
        // A drag far to the left takes the angle to 0, and the picture to curtain_mh_0.
        drag(panel, R.id.seekBar, -10_000, 0);
        hostHas("curtain_menghuan_1", "angle", "0");
        assertEquals("0°", text(panel, R.id.angle_text));
        assertEquals(R.mipmap.curtain_mh_0, shadowOf(((ImageView) panel.findViewById(R.id.iv_pic)).getDrawable()).getCreatedFromResId());
    }
}
