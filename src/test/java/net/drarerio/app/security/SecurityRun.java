package net.drarerio.app.security;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.android.controller.ActivityController;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;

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

    /** Shows the security tab's page of this index (guard, alarms, live cameras, recordings) and hands back its view. */
    static View page(Fragment security, int index) {
        ((TabLayout) security.requireView().findViewById(R.id.drarerio_tab)).getTabAt(index).select();
        AppRun.idle(0);
        return security.getChildFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    /** The list of a security page: the alarms, the live cameras. */
    static RecyclerView list(View page) {
        return page.findViewById(R.id.rcv_list);
    }

    /** Waits for the app to open a screen, which must be of this class, and starts it, keeping its lifecycle at hand. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        Activity next = AppRun.next(20_000);
        assertEquals(cls, next.getClass());
        return AppRun.controller(cls.cast(next));
    }
}
