/*
 * Checks that GsonUtil.GsonToMaps keeps whole numbers whole and that GsonUtil gives null for text
 * that is not JSON.
 */
package net.drarerio.app.utils;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GsonUtilTest {

    @Test
    public void mapsKeepWholeNumbersAsIntegers() {
        Map<String, Object> map = GsonUtil.GsonToMaps("{\"level\":50,\"temp\":25.5,\"big\":12345678901,\"on\":\"open\"}");
        // assertEquals on boxed values needs exact types: 50 must come back as an Integer, and
        // 12345678901, beyond int range, as a Long.
        assertEquals(50, map.get("level"));
        assertEquals(25.5, map.get("temp"));
        assertEquals(12345678901L, map.get("big"));
        assertEquals("open", map.get("on"));
    }

    @Test
    public void textThatIsNotJsonGivesNull() {
        assertNull(GsonUtil.GsonToMaps("not json"));
        assertNull(GsonUtil.GsonToBean("{", Object.class));
    }
}
