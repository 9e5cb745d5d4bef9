package net.drarerio.app.dso.websocket.core;

/**
 * sendData returns false on a failed write, and ChannelManager then releases and reopens the
 * socket.
 */
public interface ISocketService {

    void openSocket();

    void releaseSocket();

    /**
     * 发送数据
     *
     * @param sendMsg 发送的数据
     */
    boolean sendData(String sendMsg);

    /**
     * 开启接收端
     *
     * @param callBack 回调处理接收到的数据
     */
    void startReceive(ChannelManager.ReceiveCallBack callBack);

    /**
     * 停止接收端
     */
    void stopReceive();


}
