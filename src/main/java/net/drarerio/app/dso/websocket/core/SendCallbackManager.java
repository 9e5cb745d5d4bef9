/*
 * Holds at most one SendListener per uuid key; a later put for the same key replaces the earlier
 * listener. One instance is created on first getInstance using double-checked locking, and only
 * classes in this package can add listeners.
 */
package net.drarerio.app.dso.websocket.core;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.dso.websocket.core.listener.SendListener;

/**
 * 触发指令的监听  1：1 监听
 */
public class SendCallbackManager {

    /**
     * 触发监听池
     */
    private Map<String, SendListener> mMap;

    /**
     * Volatile so the unsynchronized first check in getInstance can't see a reference to a partly
     * constructed object.
     */
    private static volatile SendCallbackManager instance;

    private SendCallbackManager() {
        mMap = new HashMap<>();
    }

    public static SendCallbackManager getInstance() {
        if (instance == null) {
            synchronized (SendCallbackManager.class) {
                if (instance == null) {
                    instance = new SendCallbackManager();
                }
            }
        }
        return instance;
    }

    void putListener(String uuid, SendListener sendListener) {
        mMap.put(uuid, sendListener);
    }

    public SendListener getListener(String uuid) {
        return mMap.get(uuid);
    }

    public void removeListener(String uuid) {
        mMap.remove(uuid);
    }

    public void clear() {
        mMap.clear();
    }

}
