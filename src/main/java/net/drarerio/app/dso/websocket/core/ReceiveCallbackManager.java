/*
 * Keeps one shared table from a method name to the callbacks registered for it, so incoming
 * messages can be dispatched by their method field. Callbacks are added at most once per method.
 * Lookups return the stored list itself. Removal works on one callback by identity, on the
 * callbacks matching a UUID, on a whole method, or on everything.
 */
package net.drarerio.app.dso.websocket.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.drarerio.app.dso.websocket.core.listener.ReceiveCallback;

public class ReceiveCallbackManager {

    private static final String TAG = ReceiveCallbackManager.class.getSimpleName();

    /**
     * Each value is the live list, and getListeners hands it out without copying, so a caller that
     * iterates while callbacks may register should copy it first, as Receiver does.
     */
    private Map<String, List<ReceiveCallback>> mMap;

    private ReceiveCallbackManager() {
        mMap = new HashMap<>();
    }

    public static ReceiveCallbackManager getInstance() {
        return Singleton.INSTANCE.getInstance();
    }

    public void register(String method, ReceiveCallback receiveCallback) {
        // Empty or null method names and null callbacks are ignored without any signal to the
        // caller.
        if (TextUtils.isEmpty(method) ||
                receiveCallback == null)
            return;

        List<ReceiveCallback> list = mMap.get(method);
        if (list == null)
            list = new ArrayList<>();

        // contains uses equals, so registering the same callback twice for one method keeps a
        // single entry; the same callback may still sit under several methods.
        if (!list.contains(receiveCallback))
            list.add(receiveCallback);

        // For an existing list this re-stores the same reference; it matters only when the list
        // was just created.
        mMap.put(method, list);
    }

    public List<ReceiveCallback> getListeners(String method) {
        return mMap.get(method);
    }

    public void unRegister(String method, long uuid) {
        List<ReceiveCallback> receiveCallbacks = mMap.get(method);
        if (null == receiveCallbacks) {
            return;
        }
        Iterator<ReceiveCallback> iterator = receiveCallbacks.iterator();
        // Removes every callback of this method whose getUUID equals uuid, through the iterator so
        // removing during the walk doesn't throw ConcurrentModificationException; an emptied list
        // stays in the map.
        while (iterator.hasNext()) {
            ReceiveCallback next = iterator.next();
            long id = next.getUUID();
            if (id == uuid) {
                iterator.remove();
            }
        }
    }

    public void unRegist(String method, ReceiveCallback receiveCallback) {
        List<ReceiveCallback> receiveCallbacks = mMap.get(method);
        if (null == receiveCallbacks) {
            return;
        }
        receiveCallbacks.remove(receiveCallback);
    }

    public void unRegister(String method) {
        mMap.remove(method);
    }

    public void clear() {
        mMap.clear();
    }

    /**
     * The enum holder gives a single instance, created when Singleton is first used, which is the
     * first getInstance call.
     */
    private enum Singleton {
        INSTANCE;

        ReceiveCallbackManager instance;

        Singleton() {
            instance = new ReceiveCallbackManager();
        }

        public ReceiveCallbackManager getInstance() {
            return instance;
        }
    }
}
