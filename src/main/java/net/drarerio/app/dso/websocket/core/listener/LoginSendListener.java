package net.drarerio.app.dso.websocket.core.listener;

/**
 * @Description Login发送
 */
public interface LoginSendListener {
}
