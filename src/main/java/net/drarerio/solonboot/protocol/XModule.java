/*
 * Module contract: start receives the application object to initialize against.
 */
package net.drarerio.solonboot.protocol;

import net.drarerio.solonboot.XApp;

public interface XModule {
    /**
     * 启动模块
     */
    void start(XApp app);
}
