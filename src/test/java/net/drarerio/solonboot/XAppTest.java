/*
 * Checks XApp's routing: modules register a name, a scheme-and-host pattern and a handler, and
 * XClient.call sends a URL to the module whose pattern matches, returning false when none does.
 */
package net.drarerio.solonboot;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.solonboot.protocol.XModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class XAppTest {

    @Test
    public void urlGoesToTheModuleOfItsSchemeAndHostWithItsPathAndQuery() throws Exception {
        List<String> seen = new ArrayList<>();
        XModule home = app -> app.reg("home", "drarerio://home/**", ctx -> seen.add("home " + ctx.path()));
        XModule web = app -> app.reg("web", "pe://drarerio/**", ctx -> seen.add("web " + ctx.path() + " " + ctx.paramMap().get("url")));
        XApp.start(home, web);

        assertTrue(XClient.call(this, "drarerio://home/house", null));
        // The url query value is percent-encoded; the handler reads it decoded through paramMap.
        assertTrue(XClient.call(this, "pe://drarerio/web?url=http%3A%2F%2Fa.example%2Fb%3Fc%3D1", null));
        assertFalse(XClient.call(this, "kabao://package/jump/app", null));
        assertEquals("home /house", seen.get(0));
        assertEquals("web /web http://a.example/b?c=1", seen.get(1));
        assertEquals(2, seen.size());
    }

    @Test
    public void outputReachesTheCallersCallback() throws Exception {
        XApp.start(app -> app.reg("home", "drarerio://home/**", ctx -> ctx.output(ctx.path() + "@" + ctx.fullpath())));
        Object[] result = new Object[1];
        // The last argument receives whatever the handler passes to ctx.output; path is the part
        // after the host, fullpath the whole URL.
        XClient.call(this, "drarerio://home/scene", null, (ctx, out) -> result[0] = out);
        assertEquals("/scene@drarerio://home/scene", result[0]);
    }
}
