/*
 * Defines sending, start and stop for the dispatcher. Factory.create always returns the single
 * DispatcherService, so every caller shares one Sender and one Receiver.
 */
package net.drarerio.app.dso.websocket.core;

import net.drarerio.app.dso.websocket.core.listener.SendListener;
import net.drarerio.app.dso.websocket.result.SendMessage;

/**
 * 请求和响应的调度接口
 */
public interface IDispatcherService {

    /**
     * 发送消息，结果通过sendListener回调
     */
    void sendData(SendMessage sendMessage, SendListener sendListener);

    void start();

    void stop();

    /**
     * 工厂方法，返回调度服务实例
     */
    class Factory {
        public static IDispatcherService create() {
            return DispatcherService.getInstance();
        }
    }

}
