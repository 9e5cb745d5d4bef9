/*
 * Untyped reply contract: a long id, plus raw JSON success or an int failure code, each tagged
 * with cmd.
 */
package net.drarerio.app.dso.websocket.core.listener;

public interface ReceiveCallback{
    long getUUID();
    void onSuccessData(String cmd, String data);
    void onFailure(String cmd, int errcode);

}
