/*
 * Tests the media device panels opened through Panel2Run. Each test seeds a device's attributes at
 * the host, opens its panel, taps a control, and waits until the host holds the value sent and the
 * app reflects it. powerThen covers devices whose controls stay disabled until power is on.
 * secondInputMarked checks the highlight of the two input keys. assertOpens reads the activity the
 * panel started and its bundle.
 */
package net.drarerio.app.equip;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.drarerio.app.R;
import net.drarerio.app.controller.house.music.LocalMusicListActivity;
import net.drarerio.app.controller.house.music.RadioMusicListActivity;

import static net.drarerio.app.equip.Panel2Run.applied;
import static net.drarerio.app.equip.Panel2Run.hostSets;
import static net.drarerio.app.equip.Panel2Run.panel;
import static net.drarerio.app.equip.Panel2Run.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Players, amplifiers, projectors and the Shengbike music; the host keeps what they send and tells the app. */
@RunWith(RobolectricTestRunner.class)
public class AudioVideoPanelsTest {

    /**
     * Opens the panel of the device, which is off; its control is off until the power key has been
     * applied. Then taps the control and waits for key=value at the host and back in the app.
     */
    private static Dialog powerThen(String place, String device, String vid, int control, String key, String value) {
        // The key is seeded empty and power off. The control is therefore disabled at first, and
        // the later applied check can only pass on the value the tap sends.
        hostSets(vid, "{onoff:'close'," + key + ":''}");
        Dialog panel = panel(place, device);
        assertFalse(panel.findViewById(control).isEnabled());
        tap(panel, R.id.lin_onoff);
        // The enable check comes only after the host has applied onoff=open.
        applied(vid, "onoff", "open");
        assertTrue(panel.findViewById(control).isEnabled());
        tap(panel, control);
        applied(vid, key, value);
        return panel;
    }

    /** The text colours of the two input keys after the second was chosen. */
    private static void secondInputMarked(Dialog panel) {
        TextView first = panel.findViewById(R.id.tv_hdmi1);
        // The unchosen first key must use the font_level_2 colour, and the chosen second key
        // white.
        assertEquals(ContextCompat.getColor(first.getContext(), R.color.font_level_2), first.getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) panel.findViewById(R.id.tv_hdmi2)).getCurrentTextColor());
    }

    @Test
    public void playerForwards() {
        powerThen("1F/Living room", "Blu-ray player", "player_1", R.id.tv_go_ahead, "cmd", "forward");
    }

    @Test
    public void cloudPlayerMutes() {
        powerThen("2F/Kids room", "Kids player", "cloud_proto_player_1", R.id.voice_un, "mute", "on");
    }

    @Test
    public void stereoMutes() {
        // The amplifier's mute is sent as volume=mute_on, not under a mute key.
        powerThen("1F/Living room", "Amplifier", "stereo_1", R.id.voice_un, "volume", "mute_on");
    }

    @Test
    public void cloudStereoPicksAChannel() {
        // These cloud devices send the same string as key and value, e.g.
        // passageway_3=passageway_3.
        powerThen("2F/Kids room", "Kids stereo", "cloud_proto_stereo_1", R.id.channel_3, "passageway_3", "passageway_3");
    }

    @Test
    public void projectorSwitchesInputAndMarksIt() {
        secondInputMarked(powerThen("1F/Living room", "Projector", "projector_1", R.id.tv_hdmi2, "input", "hdmi2"));
    }

    @Test
    public void cloudProjectorPicksChannelTwoAndMarksIt() {
        secondInputMarked(powerThen("2F/Study", "Smart projector", "cloud_proto_projector_1", R.id.tv_hdmi2,
                "passageway_2", "passageway_2"));
    }

    /** The music list the panel asked to open, for the Shengbike (isSBK). */
    private static void assertOpens(Class<?> list) {
        // getNextStartedActivity takes intents from Robolectric's queue one at a time, so the two
        // calls in the test check the two taps in order.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(list.getName(), open.getComponent().getClassName());
        assertTrue(open.getBundleExtra("data").getBoolean("isSBK"));
    }

    @Test
    public void shengbikePlaysAndOpensTheMusicLists() {
        hostSets("bgm_shengbike_1", "{onoff:'open',play_sta:'pause'}");
        Dialog panel = panel("2F/Master bedroom", "Bedroom music");
        tap(panel, R.id.bgm_play_pause_btn);
        // The play button must switch to the pause image. The drawables are compared by
        // ConstantState because each getDrawable call returns a new instance.
        applied("bgm_shengbike_1", "play_sta", "playing");
        assertEquals(ContextCompat.getDrawable(panel.getContext(), R.mipmap.player_pause_bg).getConstantState(),
                panel.findViewById(R.id.bgm_play_pause_btn).getBackground().getConstantState());
        tap(panel, R.id.bgm_region);
        ViewGroup regions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The region popup lists a header plus one row per region, so three children means two
        // regions.
        assertEquals("the header and one row a region", 3, regions.getChildCount());

        tap(panel, R.id.bgm_local_music);
        assertOpens(LocalMusicListActivity.class);
        tap(panel, R.id.bgm_local_audio);
        assertOpens(RadioMusicListActivity.class);
    }
}
