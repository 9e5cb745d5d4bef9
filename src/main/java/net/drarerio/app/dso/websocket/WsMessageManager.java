/*
 * Gives the app one entry point to the websocket channel. initWS registers the network receiver,
 * sets the socket path from the session token and the selected host, starts a connect, and
 * subscribes once to ChannelManager's state stream. From that stream it turns FAILED and OPENING
 * into ConnectListener callbacks. login and sendMessage go through the shared dispatcher service,
 * and sendMessage maps a result code of 0 to success and any other code to an error. logout
 * disposes the state subscription and releases the channel, so a later initWS subscribes again.
 */
package net.drarerio.app.dso.websocket;

import io.reactivex.disposables.Disposable;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.config.ConfigProvider;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.dso.websocket.core.IDispatcherService;
import net.drarerio.app.dso.websocket.core.listener.ConnectListener;
import net.drarerio.app.dso.websocket.core.listener.SendListener;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.dso.websocket.result.SIMCode;
import net.drarerio.app.dso.websocket.result.SIMResult;
import net.drarerio.app.dso.websocket.result.SendMessage;
import net.drarerio.app.utils.LogUtil;

public class WsMessageManager {
    private static final String TAG = WsMessageManager.class.getSimpleName();
    private volatile static WsMessageManager instance = null;

    public static WsMessageManager getInstance() {
        if (null == instance) {
            synchronized (WsMessageManager.class) {
                if (null == instance) {
                    instance = new WsMessageManager();
                }
            }
        }
        return instance;
    }

    private WsMessageManager() {

    }

    /**
     * Gets state changes only through stateChanged; while this is null, those changes are dropped.
     */
    private ConnectListener connectListener = null;
    /**
     * Passed as-is to the dispatcher by realLogin, so it has to be set before login() if the
     * caller wants the login result.
     */
    private SendListener loginListener;
    private Disposable connectDisposable;

    public void initWS(){
        ChannelManager.getInstance().init();
        // The path is written onto the shared SDKConfig before connect() opens the socket, as
        // "<token>/<sn>".
        ConfigProvider.getInstance().getSDKConfig().setWsPath(Session.token + "/" + Session.getSelectHost().getSn());
        ChannelManager.getInstance().connect(Session.token);

        // Keeps repeated initWS calls from stacking subscribers on the hot state stream; logout
        // resets this to null so the next initWS subscribes again.
        if(connectDisposable == null) {
            connectDisposable = ChannelManager.getInstance().getStateListener()
                    .subscribe(state -> {
                        LogUtil.i(TAG, "Physics Connect State:" + state);
                        // Only FAILED and OPENING reach the ConnectListener; OPEN, NONE, CLOSING
                        // and CLOSED are logged and not reported.
                        if (state != Constants.PhysicsConnectState.STATE_OPEN) {
                            if (state == Constants.PhysicsConnectState.STATE_FAILED) {
                                stateChanged(ConnectListener.ConnectState.CONNECT_FAILED, new SIMResult(SIMCode.ForC.BAD_CONNECT_TO_SERVER, "无法连接服务器"));
                            } else if (state == Constants.PhysicsConnectState.STATE_OPENING) {
                                stateChanged(ConnectListener.ConnectState.CONNECTING, new SIMResult(0, "登录中"));
                            }
                        }
                    });
        }
    }

    public SendListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(SendListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(SendMessage sendMessage) {
        // When the socket is not OPEN, the login is dropped without any callback to loginListener.
        if(ChannelManager.getInstance().isConnectWS()) {
            realLogin(sendMessage);
        }
    }

    public void logout(){
        // Disposed before release() so the CLOSED state that release emits is not handled here.
        if (connectDisposable != null) {
            connectDisposable.dispose();
            connectDisposable = null;
        }
        ChannelManager.getInstance().release();
    }

    private void stateChanged(ConnectListener.ConnectState state, SIMResult result) {
        if (connectListener != null){
            connectListener.onConnectState(state, result);
        }
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    private synchronized void realLogin(SendMessage sendMessage) {
        IDispatcherService.Factory.create().sendData(sendMessage, loginListener);
    }

    /**
     * 发送消息
     *
     * @param message 需要发送的数据实体
     * @param back    发送消息的回调接口
     */
    public void sendMessage(SendMessage message, SendValueCallBack back) {
        LogUtil.d(TAG, "sendMessage >>> " + message);
        // A null message fails with PARAM_NULL (207) before anything is sent. back must not be null here.
        if (message == null) {
            back.onError(SIMCode.ForC.PARAM_NULL, "message 消息不能为空");
            return;
        }

        realSend(message, back);
    }

    private void realSend(SendMessage sendMessage, SendValueCallBack back) {
        LogUtil.d(TAG, "realSend ------------- " + sendMessage);
        IDispatcherService.Factory.create().sendData(sendMessage, (result, data) -> {
            LogUtil.d(TAG, "result=" + result + ", data=" + data);
            // A null result becomes error code 4 with no data.
            if (result == null) {
                if (back != null) {
                    back.onError(4, "服务器返回为空");
                }
                return;
            }
            int code = result.getCode();
            String message = result.getMessage();
            // Code 0 returns the original outgoing message to onSuccess, not the response data;
            // any other code is passed on with the server's message.
            if (code == 0) {
                LogUtil.d("wd", message);
                back.onSuccess(sendMessage);
            } else {
                back.onError(code, message);
            }
        });
    }
}
