/*
 * Checks that HippoStorage, set up by turnInit with a preferences name and a key, returns stored
 * values. The tested string must not appear as plain text in the raw file, and reads under a
 * different key give the default.
 */
package net.drarerio.app.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.drarerio.app.utils.security.HippoStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HippoStorageTest {

    @Test
    public void valuesComeBackAndAreNotStoredInPlainText() {
        Context app = RuntimeEnvironment.getApplication();
        HippoStorage.turnInit(app, "hippo_test", "a key");
        HippoStorage storage = HippoStorage.getInstance("hippo_test");
        storage.putString("pe_token", "secret-token");
        storage.putInt("count", 7);
        storage.putBoolean("agreed", true);

        assertEquals("secret-token", storage.getString("pe_token", ""));
        assertEquals(7, storage.getInt("count"));
        assertTrue(storage.getBoolean("agreed", false));
        assertEquals("none", storage.getString("missing", "none"));
        // Reads the same preferences file directly, bypassing HippoStorage, to see what is stored
        // under the entry's name.
        String raw = app.getSharedPreferences("hippo_test", Context.MODE_PRIVATE).getString("pe_token", "");
        assertFalse(raw.contains("secret-token"));

        HippoStorage.turnInit(app, "hippo_test", "another key");
        // After re-initialising with another key the stored value cannot be read back, so
        // getString falls back to its default.
        assertEquals("unreadable", HippoStorage.getInstance("hippo_test").getString("pe_token", "unreadable"));
    }
}
