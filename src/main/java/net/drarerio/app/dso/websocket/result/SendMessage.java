/*
 * Message type that adds a generic info payload to the inherited BaseMessage fields.
 */
package net.drarerio.app.dso.websocket.result;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing compare the inherited BaseMessage fields as well as info.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SendMessage<T> extends BaseMessage {
    private T info;
}
