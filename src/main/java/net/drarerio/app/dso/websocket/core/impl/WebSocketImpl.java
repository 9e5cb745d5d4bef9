/*
 * Implements ISocketService over an OkHttp WebSocket, reporting connection state through an RxJava
 * Emitter and passing text frames to the callback set by startReceive. openSocket releases any
 * previous socket, builds the URL from ConfigProvider and keeps the new socket as pending; onOpen
 * promotes it to current only if it is still the pending one. releaseSocket cancels both and
 * records their hash codes, so failures caused by that cancellation don't emit STATE_FAILED. Text
 * from any socket but the current one is dropped.
 */
package net.drarerio.app.dso.websocket.core.impl;

import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Emitter;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.drarerio.app.dso.websocket.Constants.PhysicsConnectState;
import net.drarerio.app.dso.websocket.config.ConfigProvider;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.dso.websocket.core.ISocketService;
import net.drarerio.app.dso.websocket.result.SIMCode;
import net.drarerio.app.utils.LogUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketImpl implements ISocketService {

    public static final String TAG = "WebSocketImpl";
    /**
     * The socket that has opened; sendData writes only to this one.
     */
    private WebSocket mWebSocket;
    /**
     * Requested but not yet opened; becomes mWebSocket in onOpen.
     */
    private WebSocket mPendingSocket;
    private Emitter<PhysicsConnectState> mStateEmitter;
    private PhysicsConnectState mSatate;
    private ChannelManager.ReceiveCallBack mReceiveCallBack;
    /**
     * Hash codes of sockets this object cancelled, checked in onFailure.
     */
    private Set<Integer> mThrowSockets;


    public WebSocketImpl(Emitter<PhysicsConnectState> emitter) {
        mSatate = PhysicsConnectState.STATE_NONE;
        mThrowSockets = new HashSet<>();
        mStateEmitter = emitter;

    }

    @Override
    public boolean sendData(String data) {
        // Read into a local so a release that nulls the field between the check and the send can't
        // cause a NullPointerException.
        WebSocket socket = mWebSocket;
        if (socket == null) {
            // Sending before onOpen or after a release throws; a false return means OkHttp refused
            // to queue the frame, as on a closing socket.
            throw new IllegalArgumentException("websocket is null ");
        }
        return socket.send(data);
    }


    @Override
    public void startReceive(ChannelManager.ReceiveCallBack c) {
        mReceiveCallBack = c;
    }

    @Override
    public void stopReceive() {
        mReceiveCallBack = null;
    }


    @Override
    public synchronized void openSocket() {
        LogUtil.d(TAG, "[openSocket]");
        // Repeated calls while a connection is still opening are ignored, so a burst of reconnect
        // requests creates one socket; once open, a call replaces the current socket.
        if (mSatate == PhysicsConnectState.STATE_OPENING) {
            return;
        }
        // Old sockets are cancelled and recorded first, so their late callbacks don't change state
        // or deliver messages.
        releaseSocket();
        setState(null, PhysicsConnectState.STATE_OPENING);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .pingInterval(40, TimeUnit.SECONDS).build();
        ConfigProvider.getInstance().getSDKConfig();
        String host = ConfigProvider.getInstance().getSDKConfig().getTcpServerHost();
        String socketPath = ConfigProvider.getInstance().getSDKConfig().getWsPath();
        String projectPath = ConfigProvider.getInstance().getSDKConfig().getProjectPath();
        String wsUrl = "ws://" + host + "/" + projectPath + socketPath;
        LogUtil.i(TAG, "[wsUrl =" + wsUrl + " ]");
        Request request = new Request.Builder().url(wsUrl).build();
        // Connection happens asynchronously; the outcome arrives through the listener callbacks.
        mPendingSocket = httpClient.newWebSocket(request, new CoreWebSocketListener());

    }

    @Override
    public synchronized void releaseSocket() {
        LogUtil.d(TAG, "[releaseSocket]");
        WebSocket pending = mPendingSocket;
        if (pending != null) {
            // CLOSED is emitted before the cancel, so observers see it even though the cancelled
            // socket's own failure is filtered out.
            setState(pending, PhysicsConnectState.STATE_CLOSED);
            mThrowSockets.add(pending.hashCode());
            pending.cancel();
            mPendingSocket = null;
        }
        WebSocket webSocket = mWebSocket;
        if (webSocket != null) {
            LogUtil.d(TAG, webSocket.hashCode() + "  release.....");
            setState(webSocket, PhysicsConnectState.STATE_CLOSED);
            mThrowSockets.add(webSocket.hashCode());
            webSocket.cancel();
            webSocket.close(1000, "回收");
            mWebSocket = null;
        }
    }


    /**
     * Every call emits, including repeats of the current state.
     */
    private void setState(WebSocket webSocket, PhysicsConnectState newState) {
        mSatate = newState;
        mStateEmitter.onNext(mSatate);
    }

    private class CoreWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            LogUtil.d(TAG, "[socket open] " + webSocket.hashCode());
            // Locks the outer object, like openSocket and releaseSocket, so promotion can't
            // interleave with a release or a new open.
            synchronized (WebSocketImpl.this) {
                // A socket replaced or released before it opened is ignored here; it was already
                // cancelled.
                if (webSocket != mPendingSocket) {
                    return;
                }
                mPendingSocket = null;
                mWebSocket = webSocket;
                setState(webSocket, PhysicsConnectState.STATE_OPEN);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            LogUtil.i(TAG, "[socket onMessage] webSocket=" + webSocket.hashCode() + "  text=" + text);
            // ignore messages from sockets that are no longer current
            if (webSocket != mWebSocket) {
                return;
            }
            // Empty text is dropped; other frames are tagged COMMON_RECEIVE_OK, which Receiver
            // treats as data to parse.
            if (!TextUtils.isEmpty(text)) {
                if (mReceiveCallBack != null) {
                    Pair<Integer, String> data = new Pair<>(SIMCode.COMMON_RECEIVE_OK, text);
                    mReceiveCallBack.onReceive(data);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only logged, never passed to the receive callback.
            LogUtil.d(TAG, "[socket onMessage] webSocket=" + webSocket.hashCode() + "  bytes=" + bytes);
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            LogUtil.d(TAG, "[socket onClosing] ");

            // Close callbacks set state for whichever socket is closing.
            setState(webSocket, PhysicsConnectState.STATE_CLOSING);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            LogUtil.d(TAG, "[socket onClosed] ");
            setState(webSocket, PhysicsConnectState.STATE_CLOSED);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            LogUtil.i(TAG, "[socket fail]" + webSocket.hashCode() + "throwable:" + t.getMessage() + ";response:" + response);
            // a released socket fails by its cancel: that is no reason to reconnect
            if (mThrowSockets.contains(webSocket.hashCode())) return;
            // A connect error or missed ping on a socket not released here emits FAILED to the
            // state observers.
            setState(webSocket, PhysicsConnectState.STATE_FAILED);
        }
    }

}
