/*
 * Common envelope fields, method and seq, shared by sent and received messages; Lombok generates
 * the accessors.
 */
package net.drarerio.app.dso.websocket.result;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseMessage implements Serializable {
    protected String method;
    protected int seq;
}
