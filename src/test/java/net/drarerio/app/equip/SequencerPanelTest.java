package net.drarerio.app.equip;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.drarerio.app.R;

import static net.drarerio.app.equip.Panel2Run.applied;
import static net.drarerio.app.equip.Panel2Run.hostSets;
import static net.drarerio.app.equip.Panel2Run.panel;
import static net.drarerio.app.equip.Panel2Run.tap;

/** Power sequencers: each of the eight channels has an on and an off key. */
@RunWith(RobolectricTestRunner.class)
public class SequencerPanelTest {

    private static final int[][] KEYS = {
            {R.id.p1_on, R.id.p1_off}, {R.id.p2_on, R.id.p2_off}, {R.id.p3_on, R.id.p3_off}, {R.id.p4_on, R.id.p4_off},
            {R.id.p5_on, R.id.p5_off}, {R.id.p6_on, R.id.p6_off}, {R.id.p7_on, R.id.p7_off}, {R.id.p8_on, R.id.p8_off}};

    /** Every key sets its own channel only, to its own state: odd channels on and even off, then the reverse. */
    @Test
    public void eachKeySetsItsOwnChannel() {
        hostSets("cloud_proto_sequencer_1", "{p1:'off',p2:'on',p3:'off',p4:'on',p5:'off',p6:'on',p7:'off',p8:'on'}");
        Dialog panel = panel("2F/Study", "Cloud sequencer");
        for (int round = 0; round < 2; round++) {
            for (int p = 0; p < 8; p++) tap(panel, KEYS[p][(p + round) % 2]);
            for (int p = 0; p < 8; p++) applied("cloud_proto_sequencer_1", "p" + (p + 1), (p + round) % 2 == 0 ? "on" : "off");
        }
    }
}
