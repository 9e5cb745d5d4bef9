package net.drarerio.app.dso.websocket;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.dso.websocket.core.ReceiveCallbackManager;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.NormalReceiveCallBack;

/**
 * Tracks the uuids of the listeners it registers, so they can all be unregistered together.
 */
public class ReceiveCallBackHelper {
    private List<Long> uuidList = new ArrayList<Long>();

    public <T> void addCallback(String mac, ABReceiveCallBack<T> listener) {
        ReceiveCallbackManager.getInstance().register(mac, listener);
        uuidList.add(listener.getUUID());
    }

    public <T> void addCallback2(String mac, NormalReceiveCallBack<T> listener) {
        ReceiveCallbackManager.getInstance().register(mac, listener);
        uuidList.add(listener.getUUID());
    }

    /**
     * Unregisters every tracked uuid under the given mac. The uuid list itself is kept.
     */
    public void removeCallback(String mac) {
        for (long uuid : uuidList) {
            ReceiveCallbackManager.getInstance().unRegister(mac, uuid);
        }
    }
}
