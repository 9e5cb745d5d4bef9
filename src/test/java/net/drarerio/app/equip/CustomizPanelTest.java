/*
 * Checks the panels of custom devices. Each test seeds the device's attr at the host with
 * hostSets, opens the panel through its room row with Panel2Run.panel, taps controls, and waits
 * with applied until both the host and the app's device cache hold the expected value. tapButton
 * finds a grid button by its label and clicks the nearest view that has a click listener. The
 * first test checks that power gates the other keys; the second checks the order and names of the
 * grid's buttons.
 */
package net.drarerio.app.equip;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.models.CustomButtonModel;

import static net.drarerio.app.equip.Panel2Run.app;
import static net.drarerio.app.equip.Panel2Run.applied;
import static net.drarerio.app.equip.Panel2Run.hostSets;
import static net.drarerio.app.equip.Panel2Run.panel;
import static net.drarerio.app.equip.Panel2Run.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Custom devices: the keys their attr names, plus buttons from its "list". */
@RunWith(RobolectricTestRunner.class)
public class CustomizPanelTest {

    private static void tapButton(Dialog panel, String name) {
        // Only the ll_container grid is searched, so the same label elsewhere in the dialog is
        // never matched; the label's view is climbed until a view with a click listener is found.
        View button = AppRun.findText(panel.findViewById(R.id.ll_container), name);
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
        // Idles like Panel2Run.tap, so the caller reads state after the click's work has had its
        // turn.
        AppRun.idle(0);
    }

    @Test
    public void powerEnablesTheKeysAndAListButtonSendsItsType() {
        // The device starts off, with custom_1 present as an empty key.
        hostSets("customiz_1", "{onoff:'close',custom_1:''}");
        Dialog panel = panel("1F/Living room", "Media centre");
        // While the device is off, the volume key is disabled.
        assertFalse(panel.findViewById(R.id.voice_more).isEnabled());
        // Snapshot of how many dev_ctrl messages the host has received so far.
        long sent = HostRun.count("WS dev_ctrl");
        tapButton(panel, "Karaoke");
        // Gives a send real time to arrive, so an unchanged count means nothing was sent rather
        // than that it was slow.
        AppRun.idleReal(500);
        assertEquals("a list button of a device that is off sends nothing", sent, HostRun.count("WS dev_ctrl"));
        tap(panel, R.id.lin_onoff);
        applied("customiz_1", "onoff", "open");
        // volume is not seeded here, so "20" is the host's own value; the app's cache must still
        // hold it after the power change.
        assertEquals("the power key keeps the device's other keys", "20", app("customiz_1", "volume"));
        assertTrue(panel.findViewById(R.id.voice_more).isEnabled());
        tapButton(panel, "Karaoke");
        // A list button sends its type as the key, with the value "custom".
        applied("customiz_1", "custom_1", "custom");
    }

    /** The fixed buttons its keys name come first; "/" in a name reads as "|", a space stays; without onoff there is no power key. */
    @Test
    public void buttonListIsParsedAfterTheFixedButtons() {
        // custom_1 is in the list but not among the keys, and it still gets a button ("Power").
        hostSets("customiz_ir_1", "{subtitle:'', custom_2:'', custom_7:'',"
                + " list:[{type:'custom_1',name:'Power'},{type:'custom_2',name:'AV/HDMI'},{type:'custom_7',name:'Movie night'}]}");
        Dialog panel = panel("2F/Master bedroom", "IR remote");
        GridView grid = panel.findViewById(R.id.ll_container);
        List<String> names = new ArrayList<>();
        // Reads the labels straight from the adapter's CustomButtonModel items, in grid order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((CustomButtonModel) grid.getAdapter().getItem(i)).getName());
        // subtitle's fixed button comes first, then the list entries in their given order.
        assertEquals(Arrays.asList("字幕", "Power", "AV|HDMI", "Movie night"), names);
        assertEquals(View.GONE, panel.findViewById(R.id.lin_onoff).getVisibility());
        tapButton(panel, "AV|HDMI");
        applied("customiz_ir_1", "custom_2", "custom");
        tapButton(panel, "Movie night");
        applied("customiz_ir_1", "custom_7", "custom");
        tapButton(panel, "字幕");
        // A fixed button sends its key with the key's own name as the value.
        applied("customiz_ir_1", "subtitle", "subtitle");
    }
}
