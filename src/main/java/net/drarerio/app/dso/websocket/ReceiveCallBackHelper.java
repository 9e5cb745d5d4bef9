/*
 * Registers receive callbacks with the shared ReceiveCallbackManager under a method name and
 * remembers each listener's UUID, so that removeCallback can later unregister all of them for one
 * method.
 */
package net.drarerio.app.dso.websocket;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.dso.websocket.core.ReceiveCallbackManager;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.NormalReceiveCallBack;

public class ReceiveCallBackHelper {
    /**
     * Holds UUIDs from both add methods in call order; adding the same listener twice stores its
     * UUID twice.
     */
    private List<Long> uuidList = new ArrayList<Long>();

    public <T> void addCallback(String method, ABReceiveCallBack<T> listener) {
        ReceiveCallbackManager.getInstance().register(method, listener);
        uuidList.add(listener.getUUID());
    }

    public <T> void addCallback2(String method, NormalReceiveCallBack<T> listener) {
        ReceiveCallbackManager.getInstance().register(method, listener);
        uuidList.add(listener.getUUID());
    }

    /**
     * Unregisters every tracked uuid under the given method. The uuid list itself is kept.
     */
    public void removeCallback(String method) {
        // Every stored uuid is unregistered under the method passed here, including uuids that
        // were added under a different method.
        for (long uuid : uuidList) {
            ReceiveCallbackManager.getInstance().unRegister(method, uuid);
        }
    }
}
