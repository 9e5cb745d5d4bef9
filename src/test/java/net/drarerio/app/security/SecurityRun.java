package net.drarerio.app.security;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.android.controller.ActivityController;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;

import static org.junit.Assert.assertEquals;

/** For the security and camera tests, on the home screen of the home host (HostRun.home). */
final class SecurityRun {
    static final String ADMIN = HostRun.ALICE;
    static final String USER = HostRun.BOB;
    static final String SN = HostRun.HOME;

    private SecurityRun() {
    }

    /** The stand-in server's camera or intercom of DR0001A1 with this serial, or null. */
    static JsonObject device(String serial) {
        for (JsonElement c : HostRun.state().cameras(SN)) {
            if (c.getAsJsonObject().get("deviceSerial").getAsString().equals(serial)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Waits for the app to open a screen, which must be of this class, and starts it, keeping its lifecycle at hand. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        Activity next = AppRun.next(20_000);
        assertEquals(cls, next.getClass());
        return AppRun.controller(cls.cast(next));
    }
}
