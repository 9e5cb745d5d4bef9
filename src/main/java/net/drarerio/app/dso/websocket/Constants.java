/*
 * Lists the states pushed on ChannelManager's connection stream, which ChannelManager and
 * WsMessageManager compare against.
 */
package net.drarerio.app.dso.websocket;

/**
 * 常量类
 *
 */
public class Constants {

    public enum PhysicsConnectState {
        STATE_NONE,
        STATE_OPENING,
        STATE_OPEN,
        STATE_FAILED,
        STATE_CLOSING,
        STATE_CLOSED
    }
}
