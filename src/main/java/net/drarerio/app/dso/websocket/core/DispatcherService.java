/*
 * Routes outgoing messages to a Sender and starts or stops a Receiver, as one lazily created
 * instance. Outside this package it is reached through IDispatcherService.Factory.create, and
 * ChannelManager calls start() each time the socket reaches OPEN.
 */
package net.drarerio.app.dso.websocket.core;

import net.drarerio.app.dso.websocket.core.listener.SendListener;
import net.drarerio.app.dso.websocket.result.SendMessage;

/**
 *
 * 负责请求和响应的调度类
 */
public class DispatcherService implements IDispatcherService {

    private Receiver mReceiver = new Receiver();
    private Sender mSender = new Sender();

    private DispatcherService() {
    }

    private volatile static DispatcherService instance;

    /**
     * Package-private, so callers outside this package use IDispatcherService.Factory.create,
     * which returns this same instance.
     */
    static DispatcherService getInstance() {
        if (null == instance) {
            synchronized (DispatcherService.class) {
                if (null == instance) {
                    instance = new DispatcherService();
                }
            }
        }
        return instance;
    }

    @Override
    public void start() {
        mReceiver.start();
    }

    @Override
    public void stop() {
        mReceiver.stop();
    }

    @Override
    public void sendData(SendMessage sendMessage, SendListener sendListener) {
        mSender.sendData(sendMessage, sendListener);
    }
}
