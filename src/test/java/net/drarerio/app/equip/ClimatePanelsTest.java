/*
 * Tests the climate panels and the HVAC screen by exchanging attribute values with the host.
 * setAttr seeds device attributes, and open or PanelRun.panel shows a device's panel. taps presses
 * controls in order and waits until the host holds each key=value sent. hostReports works in the
 * other direction, pushing a change that the panel must show within a wait. switchedOn combines
 * seeding and powering on for units whose other controls depend on power.
 */
package net.drarerio.app.equip;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.house.HvacActivity;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.widget.Round2ScaleView;

import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.HostRun.hostReports;
import static net.drarerio.app.HostRun.setAttr;
import static net.drarerio.app.equip.PanelRun.hostHas;
import static net.drarerio.app.equip.PanelRun.open;
import static net.drarerio.app.equip.PanelRun.tap;
import static net.drarerio.app.equip.PanelRun.taps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The panels of air conditioners, fresh air, floor heating and breakers, and the HVAC screen. */
@RunWith(RobolectricTestRunner.class)
public class ClimatePanelsTest {

    /** Opens the panel of a unit that is off at the given temperature and powers it on. */
    private static Dialog switchedOn(String floor, String room, String device, String vid, String on, String temp) {
        // A device whose on value is "1" (the infrared AC) is switched off with "0", and the rest
        // with "close", so the power tap always turns it on.
        setAttr(vid, "onoff", on.equals("1") ? "0" : "close");
        // Passing null leaves the host's temperature unchanged, for units seeded without one.
        if (temp != null) setAttr(vid, "temp", temp);
        Dialog panel = open(floor, room, device);
        taps(panel, vid, R.id.lin_onoff, "onoff", on);
        return panel;
    }

    @Test
    public void airConditionerWithFloorHeatingPanel() {
        Dialog panel = switchedOn("1F", "Dining room", "AC with floor heating", "hvac_ac_dn_ctrl_1", "open", "23");
        // taps takes groups of three: view id, key, expected value. Here iv_up raises the seeded
        // 23 to temp=24.
        taps(panel, "hvac_ac_dn_ctrl_1", R.id.rb_dn_hot_yk, "mode", "dn_heat", R.id.iv_up, "temp", "24", R.id.rb_B1, "wind", "hi");
        assertEquals("地暖+制热", text(panel, R.id.tv_status));
        assertEquals("24", text(panel, R.id.tv_bigssd));
        // A change made at the host with no tap; the panel's status must follow within 10 seconds.
        hostReports("hvac_ac_dn_ctrl_1", "mode", "cold");
        AppRun.waitFor("the host's mode", () -> text(panel, R.id.tv_status).equals("制冷"), 10_000);
    }

    @Test
    public void airConditioner2Panel() {
        Dialog panel = switchedOn("2F", "Master bedroom", "Bedroom AC", "hvac_ac_ctrl2_1", "open", "24");
        taps(panel, "hvac_ac_ctrl2_1", R.id.rb_cool, "mode", "cold", R.id.rb_B2, "wind", "auto", R.id.iv_down, "temp", "23");
        assertEquals("23", text(panel, R.id.tv_bigssd));
        // The dial has 14 steps of 270/14 degrees; released at 240 degrees it snaps to step 12, 28 degrees.
        Round2ScaleView dial = panel.findViewById(R.id.view_rounded);
        // The angle is set directly and only an ACTION_UP is sent, so the release by itself must
        // produce the snapped value at the host.
        dial.setMCurrentAngle(240f);
        long t = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, dial.getWidth() / 2f, 0, 0));
        hostHas("hvac_ac_ctrl2_1", "temp", "28");
    }

    @Test
    public void airConditionerZhPanel() {
        Dialog panel = switchedOn("1F", "Kitchen", "Kitchen AC", "hvac_ac_ctrl_zh_1", "open", "25");
        // This model's floor heating group rg_parent_zhdn must be hidden.
        assertEquals(View.GONE, panel.findViewById(R.id.rg_parent_zhdn).getVisibility());
        taps(panel, "hvac_ac_ctrl_zh_1", R.id.rb_refresh, "mode", "refresh", R.id.rb_mid_hi, "wind", "mid_hi", R.id.iv_down, "temp", "24");
        assertEquals("清爽", text(panel, R.id.tv_status));
    }

    @Test
    public void airConditionerZhWithFloorHeatingPanel() {
        Dialog panel = switchedOn("2F", "Study", "Study AC and heating", "hvac_ac_dn_ctrl_zh_1", "open", "23");
        taps(panel, "hvac_ac_dn_ctrl_zh_1", R.id.rb_solve_head, "mode", "solve_head", R.id.rb_low, "wind", "low", R.id.iv_up, "temp", "24");
        assertEquals("共同制热", text(panel, R.id.tv_status));
    }

    @Test
    public void vrfAirConditionerPanel() {
        Dialog panel = switchedOn("2F", "Master bedroom", "VRF AC", "hvac_ac_ctrl_iracc_1", "open", "25");
        taps(panel, "hvac_ac_ctrl_iracc_1", R.id.rb_cool, "mode", "cold", R.id.rb_B1, "wind", "hi", R.id.iv_up, "temp", "26");
        assertEquals("26", text(panel, R.id.tv_bigssd));
    }

    @Test
    public void gdyAirConditionerPanel() {
        Dialog panel = switchedOn("2F", "Study", "Study AC", "hvac_ac_ctrl_gdy_1", "open", "26");
        taps(panel, "hvac_ac_ctrl_gdy_1", R.id.rb_auto, "mode", "auto", R.id.rb_A2, "wind", "mid", R.id.iv_down, "temp", "25");
        assertEquals("自动", text(panel, R.id.tvStatus));
    }

    @Test
    public void infraredAirConditionerPanel() {
        Dialog panel = switchedOn("2F", "Master bedroom", "IR AC", "infrared_ac_1", "1", "26");
        // The infrared AC uses numeric codes for mode and wind, and rb_C2 sets the temperature to
        // 27 directly instead of stepping from 26.
        taps(panel, "infrared_ac_1", R.id.rb_hot, "mode", "2", R.id.rb_A1, "wind", "1", R.id.rb_C2, "temp", "27");
        assertEquals("27℃", text(panel, R.id.tv_du));
    }

    @Test
    public void freshAirPanel() {
        setAttr("hvac_xf_ctrl_1", "onoff", "open");
        Dialog panel = open("1F", "Living room", "Fresh air");
        // Power off is tapped last; the check after it shows that the wind buttons become disabled
        // once the host reports off.
        taps(panel, "hvac_xf_ctrl_1", R.id.rb_B1, "wind", "hi", R.id.rb_outer, "loop", "outside", R.id.rb_real, "humidify", "open",
                R.id.lin_onoff, "onoff", "close");
        assertFalse(panel.findViewById(R.id.rb_A1).isEnabled());
    }

    @Test
    public void freshAirZhPanel() {
        Dialog panel = switchedOn("2F", "Master bedroom", "Bedroom fresh air", "hvac_xf_ctrl_zh_1", "open", null);
        taps(panel, "hvac_xf_ctrl_zh_1", R.id.rb_C2, "wind", "mid_low", R.id.rb_inner, "loop", "inner");
        assertTrue(((RadioButton) panel.findViewById(R.id.rb_C2)).isChecked());
    }

    @Test
    public void floorHeatingPanel() {
        setAttr("hvac_dn_ctrl_1", "temp", "22");
        setAttr("hvac_dn_ctrl_1", "onoff", "open");
        Dialog panel = open("1F", "Dining room", "Floor heating");
        taps(panel, "hvac_dn_ctrl_1", R.id.tv_temp_more, "temp", "23");
        assertEquals("23℃", text(panel, R.id.tv_value));
        hostReports("hvac_dn_ctrl_1", "roomtemp", "21");
        // The room temperature shown carries a prefix; the test waits for "室温 21℃" after the host
        // reports 21.
        AppRun.waitFor("the host's room temperature", () -> text(panel, R.id.tv_ssd).equals("室温 21℃"), 10_000);
        taps(panel, "hvac_dn_ctrl_1", R.id.lin_onoff, "onoff", "close");
        assertFalse(panel.findViewById(R.id.tv_temp_more).isEnabled());
    }

    @Test
    public void circuitBreakerPanel() {
        setAttr("smart_circuit_breaker_ty630_1_1", "onoff", "open");
        Dialog panel = open("1F", "Kitchen", "Kitchen breaker");
        // The active power shown comes from the breaker's seeded readings, 708W; a host report of
        // 0 must replace it.
        assertEquals("有功功率：708W", text(panel, R.id.tv_circuit_8));
        taps(panel, "smart_circuit_breaker_ty630_1_1", R.id.lin_onoff, "onoff", "close");
        hostReports("smart_circuit_breaker_ty630_1_1", "power", "0");
        AppRun.waitFor("the host's power", () -> text(panel, R.id.tv_circuit_8).equals("有功功率：0W"), 10_000);
    }

    @Test
    public void hvacScreenControlsClimateDevicesFloorByFloor() {
        setAttr("hvac_ac_ctrl_1", "onoff", "open");
        setAttr("hvac_ac_ctrl_1", "temp", "26");
        setAttr("hvac_ac_ctrl_1", "mode", "cold");
        HomeNavigationActivity home = HostRun.houseTab(HostRun.ALICE);
        home.findViewById(R.id.havc_entry).performClick();
        Activity hvac = AppRun.next(10_000);
        assertTrue(hvac instanceof HvacActivity);
        Dialog panel = PanelRun.panel(hvac, "Living AC");
        // From 26, iv_up sends 27, then the unit is switched off.
        taps(panel, "hvac_ac_ctrl_1", R.id.iv_up, "temp", "27", R.id.lin_onoff, "onoff", "close");
        // Real time is allowed to pass so any late message is in before mode is read; switching
        // off must leave mode at "cold".
        AppRun.idleReal(500);
        assertEquals("switching off keeps the mode", "cold", HostRun.attr("hvac_ac_ctrl_1", "mode"));
        tap(panel, R.id.iv_close);

        // Choosing 2F in the region popup must relabel the selector and list only that floor's
        // devices, so the first-floor AC disappears.
        AppRun.popup(hvac.findViewById(R.id.havc_region), "2F");
        AppRun.idle(100);
        assertEquals("2F", ((TextView) hvac.findViewById(R.id.havc_region)).getText().toString());
        panel = PanelRun.panel(hvac, "Bedroom fresh air");
        assertEquals("新风", text(panel, R.id.tv_title));
        assertNull(AppRun.findText(hvac.getWindow().getDecorView(), "Living AC"));
    }

    @Test
    public void temperatureStopsAtItsBounds() {
        // 30 for the AC and 35 for floor heating are the upper bounds; pressing up must keep the
        // value and send nothing.
        setAttr("hvac_ac_ctrl_1", "temp", "30");
        setAttr("hvac_ac_ctrl_1", "onoff", "open");
        setAttr("hvac_dn_ctrl_1", "temp", "35");
        setAttr("hvac_dn_ctrl_1", "onoff", "open");
        HomeNavigationActivity home = HostRun.houseTab(HostRun.ALICE);
        Activity room = PanelRun.room(home, "1F", "Living room");
        Dialog panel = PanelRun.panel(room, "Living AC");
        // The number of dev_ctrl messages is noted before the tap; an unchanged count after idling
        // proves no command left.
        long sent = HostRun.count("WS dev_ctrl");
        tap(panel, R.id.iv_up);
        assertEquals("30", text(panel, R.id.tv_bigssd));
        AppRun.idleReal(500);
        assertEquals(sent, HostRun.count("WS dev_ctrl"));
        tap(panel, R.id.iv_close);
        // The room is finished before the next room opens from the same home screen.
        room.finish();

        panel = PanelRun.panel(PanelRun.room(home, "1F", "Dining room"), "Floor heating");
        sent = HostRun.count("WS dev_ctrl");
        tap(panel, R.id.tv_temp_more);
        assertEquals("35℃", text(panel, R.id.tv_value));
        // At its bound, floor heating also shows this toast, while the AC only keeps its value.
        assertEquals("最低温度不高于35°", ShadowToast.getTextOfLatestToast());
        AppRun.idleReal(500);
        assertEquals(sent, HostRun.count("WS dev_ctrl"));
    }

    @Test
    public void splitModeAndWindGroupsKeepOneChoice() {
        Dialog panel = switchedOn("2F", "Master bedroom", "Bedroom AC", "hvac_ac_ctrl2_1", "open", null);
        // The mode and wind buttons are split across groups. Checking heat must uncheck dehum, and
        // wind low must uncheck hi, so only one choice stays checked.
        taps(panel, "hvac_ac_ctrl2_1", R.id.rb_dehum, "mode", "dehum", R.id.rb_hot, "mode", "heat");
        assertFalse(((RadioButton) panel.findViewById(R.id.rb_dehum)).isChecked());
        taps(panel, "hvac_ac_ctrl2_1", R.id.rb_B1, "wind", "hi", R.id.rb_A1, "wind", "low");
        assertFalse(((RadioButton) panel.findViewById(R.id.rb_B1)).isChecked());
        taps(panel, "hvac_ac_ctrl2_1", R.id.lin_onoff, "onoff", "close");
        // After power off, the mode buttons must be disabled.
        assertFalse(panel.findViewById(R.id.rb_hot).isEnabled());
    }
}
