/*
 * Incoming envelope that adds a typed info payload and errcode; the receive callbacks treat
 * errcode 0 as success.
 */
package net.drarerio.app.dso.websocket.result;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiveMessage<T> extends BaseMessage {
    private T info;
    private int errcode;
}
