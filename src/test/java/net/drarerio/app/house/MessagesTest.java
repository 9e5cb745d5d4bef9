/*
 * Seeds twenty-five messages for user 1 into the fake server's message array, opens the message
 * list from the house header and checks the list across two pages and after a clear. The list
 * shows a first page of twenty, newest first, and the rest after a pull-up. The clear is confirmed
 * through a dialog. The server state reached through AppRun.server() is edited directly for setup
 * and read again afterwards, so the same array both feeds the list and shows whether the clear
 * reached the host.
 */
package net.drarerio.app.house;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.house.MessageListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** System messages from the house header: page by page, then cleared. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void readsMessagesPageByPageAndClearsThem() {
        // A live reference into the server state, not a copy, so rows added here are on the host
        // and the final loop sees what the clear removed.
        JsonArray all = AppRun.server().state.root.getAsJsonArray("messages");
        for (int i = 1; i <= 25; i++) {
            JsonObject m = new JsonObject();
            // Ids run 1001 to 1025 and createTime rises one minute per message, so "Notice 25" is
            // the newest and is expected at row 0.
            m.addProperty("id", 1000 + i);
            m.addProperty("userId", 1);
            m.addProperty("type", 1);
            m.addProperty("sn", "DR0001A1");
            m.addProperty("content", "Notice " + i);
            m.addProperty("createTime", 1736000000000L + i * 60_000L);
            all.add(m);
        }
        // Counts every user-1 message in the array, not only the 25 just added, in case the seeded
        // state holds some; with none it is 25, so the second page adds 5.
        int mine = 0;
        for (JsonElement e : all) if (e.getAsJsonObject().get("userId").getAsInt() == 1) mine++;
        // Copied into a final local because the lambda below cannot capture the mutated counter.
        int total = mine;

        View house = HouseRun.house(HostRun.houseTab(HostRun.ALICE)).getView();
        house.findViewById(R.id.ivNews).performClick();
        Activity messages = AppRun.next(5_000);
        assertTrue(messages instanceof MessageListActivity);
        ListView list = messages.findViewById(R.id.mList);
        AppRun.waitFor("the first page", () -> list.getAdapter().getCount() == 20, 10_000);
        assertEquals("Notice 25", ((android.widget.TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvName)).getText().toString());

        // Moves to the last of the twenty rows so the upward pull on the spring view, a negative
        // offset, comes at the list's end.
        list.setSelection(19);
        AppRun.idle(100);
        AppRun.pull(messages.findViewById(R.id.springview), -600);
        AppRun.waitFor("the second page", () -> list.getAdapter().getCount() == total, 10_000);
        // At least two list requests: the first page and the one the pull asked for.
        assertTrue(HostRun.count("GET app/message/list") >= 2);

        // btnRight2 only opens a confirm dialog; nothing is cleared until its tvConfirm is tapped.
        messages.findViewById(R.id.btnRight2).performClick();
        AppRun.dialog().findViewById(R.id.tvConfirm).performClick();
        AppRun.waitFor("the messages cleared", () -> messages.findViewById(R.id.llNoMsg).isShown(), 10_000);
        assertEquals(0, list.getAdapter().getCount());
        // The clear must reach the server too: no user-1 message may remain in the shared array.
        for (JsonElement e : all) assertTrue(e.getAsJsonObject().get("userId").getAsInt() != 1);
    }
}
