/*
 * Reports a send's outcome as an SIMResult together with the message's send key.
 */
package net.drarerio.app.dso.websocket.core.listener;

import net.drarerio.app.dso.websocket.result.SIMResult;

public interface SendListener {
    void onSendMessageComplete(SIMResult sendCode, String sendKey);
}
