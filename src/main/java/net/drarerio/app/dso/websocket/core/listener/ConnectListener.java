/*
 * Reports connection state changes, each paired with an SIMResult, using the four states below.
 */
package net.drarerio.app.dso.websocket.core.listener;

import net.drarerio.app.dso.websocket.result.SIMResult;

public interface ConnectListener {
    void onConnectState(ConnectState connectState, SIMResult simResult);

    enum ConnectState {
        NONE,
        CONNECTING,
        CONNECT_SUCCESS,
        CONNECT_FAILED,
    }
}
