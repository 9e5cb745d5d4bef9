/*
 * Holds, as a lazily created singleton, the application context and the SDK configuration that the
 * websocket classes read. It starts with App.getCurrent() and SDKConfig.DEFAULT until setConfig
 * replaces both.
 */
package net.drarerio.app.dso.websocket.config;

import android.app.Application;

import net.drarerio.app.App;

/**
 * SDK 配置信息
 *
 */
public class ConfigProvider {

    private Application mContext;
    private SDKConfig mSDKConfig = SDKConfig.DEFAULT;
    private boolean sdkInit;

    private ConfigProvider() {
        mContext = App.getCurrent();
    }

    private static volatile ConfigProvider instance;

    public static ConfigProvider getInstance() {
        if (null == instance) {
            synchronized (ConfigProvider.class) {
                if (null == instance) {
                    instance = new ConfigProvider();
                }
            }
        }
        return instance;
    }

    public Application getmContext() {
        return mContext;
    }

    public void setConfig(Application context, SDKConfig config) {
        mContext = context;
        mSDKConfig = config;
        sdkInit = true;
    }

    /**
     * Returns the shared object itself, so a change such as setWsPath in WsMessageManager is seen
     * by every later caller, including ChannelManager.
     */
    public SDKConfig getSDKConfig() {
        return mSDKConfig;
    }

}
