/*
 * Checks which controls each kind of device row shows, which devices get no row, and that a
 * command the host refuses is not reported back as a status change. Both tests edit the home
 * host's devices array in place. Each addition or removal is undone in a finally block, so later
 * tests see the seeded set. controls turns a row's visible controls into a space-separated string
 * in a fixed order, and names scrolls the recycler to read every row's name.
 */
package net.drarerio.app.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.house.EquipAndSceneActivity;
import net.drarerio.app.controller.house.HouseEquipmentFragment;

import static net.drarerio.app.AppRun.row;
import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.HostRun.attr;
import static net.drarerio.app.HostRun.count;
import static net.drarerio.app.HostRun.setAttr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** What the device rows rest on: the controls each type group gets, dropped types, refused commands. */
@RunWith(RobolectricTestRunner.class)
public class RowRulesTest {
    /**
     * A live reference into the fake server's host DR0001A1, so adding or removing here changes
     * what the host holds.
     */
    private final JsonArray devices = AppRun.server().state.host("DR0001A1").getAsJsonArray("devices");

    @Test
    public void eachTypeGroupGetsItsControlsAndBlacklistedTypesAreDropped() {
        // A key-type device placed in the Living room (region 1, room 11); the list must drop it.
        JsonObject keypad = new JsonObject();
        keypad.addProperty("vid", "key_9");
        keypad.addProperty("type", "key");
        keypad.addProperty("name", "Scene keypad");
        keypad.addProperty("regionId", "1");
        keypad.addProperty("roomId", "11");
        keypad.add("attr", new JsonObject());
        devices.add(keypad);
        try {
            EquipAndSceneActivity room = HouseRun.room("Living room");
            RecyclerView list = HouseRun.page(room, HouseEquipmentFragment.class);
            // Each pair is a row name and the controls that row must show, in the order controls
            // checks them.
            String[][] expected = {
                    {"Ceiling light", "slide"},             // class_onoff
                    {"Spotlights", "ivMore seekBar"},        // class_dim with its panel
                    {"Living curtain", "ivMore seekBar"},    // class_curtain
                    {"Living AC", "ivMore slide"},           // class_hvac
                    {"Projector", "ivMore slide"},           // class_audio_video
                    {"TV", "ivMore ivOnOff"},                // class_infrared: one tap
                    {"Media centre", "ivMore ivOnOff"},      // customiz with onoff
                    {"Power sequencer", "ivMore"},
                    {"Presence sensor", "llFeel"},
            };
            // The row name doubles as the assertion message, so a failure names the row.
            for (String[] e : expected) assertEquals(e[0], e[1], controls(row(list, e[0])));
            assertEquals("光照值:320 有人", text(row(list, "Presence sensor"), R.id.tvFeel));
            List<String> names = names(list);
            // The house count for room 11 is one more than the rows shown, because the added
            // keypad is counted there but gets no row.
            assertEquals(HouseRun.counts("11")[0] - 1, names.size());
            assertFalse(names.contains("Scene keypad"));
            assertFalse(names.contains("DALI downlight"));

            // Null floor: only the room name is picked.
            HouseRun.pickRoom(room, null, "Kitchen");
            // A dim device without a panel shows a switch and a bar but no more button.
            assertEquals("slide seekBar", controls(row(list, "Worktop light")));   // class_dim without a panel
            assertEquals("slide", controls(row(list, "Back door lock")));
        } finally {
            devices.remove(keypad);
        }
    }

    @Test
    public void aRefusedCommandIsNotReportedAsDone() {
        setAttr("infrared_tv_1", "cmd", "");
        EquipAndSceneActivity room = HouseRun.room("Living room");
        RecyclerView list = HouseRun.page(room, HouseEquipmentFragment.class);
        // Kept so the finally block can put the same object back.
        JsonObject light = AppRun.server().state.device("relay_1");
        devices.remove(light); // taken off the host while the app shows it: the host refuses it
        try {
            int notified = count("WS status_notify");
            row(list, "Ceiling light").findViewById(R.id.slide).performClick();
            // Sent after the light's command so that, once the TV's key reaches the host, the
            // light's command has also had time to be answered.
            row(list, "TV").findViewById(R.id.ivOnOff).performClick();
            AppRun.waitFor("the TV's power key sent", () -> "1".equals(attr("infrared_tv_1", "cmd")), 10_000);
            AppRun.idleReal(500);
            // The count is unchanged: no report for the refused light and none for the infrared
            // key.
            assertEquals(notified, count("WS status_notify"));
        } finally {
            devices.add(light);
        }
    }

    /** The row's controls that show, in layout order. */
    private static String controls(View row) {
        StringBuilder s = new StringBuilder();
        // Every row layout must contain all five ids; otherwise findViewById returns null and
        // getVisibility throws.
        for (int id : new int[]{R.id.ivMore, R.id.slide, R.id.ivOnOff, R.id.llFeel, R.id.seekBar}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                // The separator goes only between names, so ivMore then seekBar gives "ivMore
                // seekBar".
                s.append(s.length() > 0 ? " " : "").append(row.getResources().getResourceEntryName(id));
            }
        }
        return s.toString();
    }

    /** The names of every device row, scrolling through the list. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position makes the recycler bind that row, since only rows on
            // screen have view holders.
            list.scrollToPosition(i);
            AppRun.idle(0);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Positions still without a holder, or rows with no name view, are skipped, so the
            // list can be shorter than the item count.
            View name = h == null ? null : h.itemView.findViewById(R.id.tvName);
            if (name != null) names.add(text(h.itemView, R.id.tvName));
        }
        return names;
    }
}
