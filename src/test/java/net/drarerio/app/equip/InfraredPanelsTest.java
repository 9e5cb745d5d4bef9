/*
 * Checks infrared and cloud remote panels. Most tests are a single Panel2Run.sends call: it seeds
 * cmd with "0" at the host, opens the named device's panel, taps one key, and waits until the host
 * and the app's cache both hold that key's code, for example "3" for the TV's v_up. sends returns
 * the open dialog, so a test can tap further keys and check more codes.
 */
package net.drarerio.app.equip;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;

import static net.drarerio.app.equip.Panel2Run.applied;
import static net.drarerio.app.equip.Panel2Run.sends;
import static net.drarerio.app.equip.Panel2Run.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Infrared remotes: each key of a panel sends its code as cmd; the host keeps it and tells the app. */
@RunWith(RobolectricTestRunner.class)
public class InfraredPanelsTest {

    @Test
    public void fanPowerEnablesItsModesAndAModeSendsItsCode() {
        // Power on the fan sends cmd 1; after it, the mode buttons must be enabled.
        Dialog panel = sends("1F/Dining room", "Fan", "infrared_fan_1", R.id.lin_onoff, "cmd", "0", "1");
        assertEquals("电扇", ((TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(panel.findViewById(R.id.rb_hot).isEnabled());
        // The rb_hot mode then sends cmd 3.
        tap(panel, R.id.rb_hot);
        applied("infrared_fan_1", "cmd", "3");
    }

    @Test
    public void tvKeySendsItsCode() {
        sends("1F/Living room", "TV", "infrared_tv_1", R.id.v_up, "cmd", "0", "3");
    }

    @Test
    public void cloudTvDigitSendsItsCode() {
        sends("1F/Dining room", "Smart TV", "cloud_proto_tv_1", R.id.tv_channel_7, "cmd", "0", "22");
    }

    @Test
    public void iptvSourceSendsItsCode() {
        sends("1F/Living room", "IPTV", "infrared_iptv_1", R.id.tv_source, "cmd", "0", "11");
    }

    @Test
    public void netBoxHomeSendsItsCode() {
        // The returned panel is reused to check that a key without a code sends nothing.
        Dialog panel = sends("1F/Living room", "Net box", "infrared_netbox_1", R.id.tv_zy, "cmd", "0", "11");
        // the box has no mute code: its mute key sends nothing, not the last key again
        long sent = HostRun.count("WS dev_ctrl");
        tap(panel, R.id.voice_un);
        // Waits real time so a late send would still raise the count before it is compared.
        AppRun.idleReal(500);
        assertEquals(sent, HostRun.count("WS dev_ctrl"));
    }

    @Test
    public void setTopBoxNextChannelSendsItsCode() {
        sends("1F/Living room", "Set-top box", "infrared_stb_1", R.id.tv_channel_next, "cmd", "0", "14");
    }

    @Test
    public void infraredStereoVolumeUpSendsItsCode() {
        sends("2F/Study", "IR stereo", "infrared_stereo_1", R.id.voice_more, "cmd", "0", "7");
    }

    @Test
    public void infraredProjectorScaleSendsItsCode() {
        sends("2F/Study", "IR projector", "infrared_projector_1", R.id.tv_scale, "cmd", "0", "11");
    }

    @Test
    public void robotVacuumOkStartsThenStops() {
        // The first tap on v_ok sends 6.
        Dialog panel = sends("1F/Kitchen", "Robot vacuum", "infrared_clean_robot_1", R.id.v_ok, "cmd", "0", "6");
        // A second tap on the same key sends a different code, 7, so the key toggles.
        tap(panel, R.id.v_ok);
        applied("infrared_clean_robot_1", "cmd", "7");
    }

    @Test
    public void airPurifierStrongSendsItsCode() {
        sends("1F/Kitchen", "Air purifier", "infrared_air_cleaner_1", R.id.tv_strong, "cmd", "0", "8");
    }
}
