/*
 * Holds one process-wide Otto Bus; the private constructor blocks other instances.
 */
package net.drarerio.app.utils;

import com.squareup.otto.Bus;

public final class BusProviderUtil {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private BusProviderUtil() {

    }
}
