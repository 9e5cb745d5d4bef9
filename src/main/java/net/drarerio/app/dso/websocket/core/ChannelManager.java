/*
 * Owns the single websocket channel and its connection state. The constructor builds a hot state
 * stream whose source creates the socket service and keeps its emitter. connect subscribes once to
 * that stream to cache each state, to start the dispatcher on OPEN, and to schedule a reconnect
 * with back-off on FAILED. A network broadcast receiver, registered by init and removed by
 * release, resets the back-off and reconnects when the network comes back. sendData and
 * startReceive check the cached state before they touch the socket, and release tears everything
 * down in an order that keeps FAILED from restarting reconnects.
 */
package net.drarerio.app.dso.websocket.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.websocket.Constants;
import net.drarerio.app.dso.websocket.config.ConfigProvider;
import net.drarerio.app.dso.websocket.core.impl.WebSocketImpl;
import net.drarerio.app.dso.websocket.result.SIMCode;
import net.drarerio.app.dso.websocket.result.SIMResult;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.CallUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.NetworkUtils;
import net.drarerio.app.viewModels.NetworkViewModel;
import net.wd.local.tiptool.util.HintUtil;

/**
 * 维护长链接接口，对外提供:连接、断连、重连、发送数据、
 * 接收数据等接口
 *
 */
public class ChannelManager {

    private static final String TAG = "ChannelManager";
    private static volatile ChannelManager INSTANCE;

    public static ChannelManager getInstance() {
        if (null == INSTANCE) {
            synchronized (ChannelManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new ChannelManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Updated only by the subscriber that connect() installs, so it stays NONE until the first
     * connect() call.
     */
    private Constants.PhysicsConnectState mConnectState = Constants.PhysicsConnectState.STATE_NONE;
    private Disposable reConnectDisposable;
    private NetworkViewModel networkViewModel = new NetworkViewModel();
    private boolean isInit;
    private String loginToken;
    private boolean isNetOk;
    private ISocketService mSocketService;
    private ConnectableObservable<Constants.PhysicsConnectState> mStateListener;
    /**
     * Assigned inside the create lambda; release() also uses it to push CLOSED onto the stream.
     */
    private Emitter<Constants.PhysicsConnectState> mStateEmitter;
    private Disposable mStateDisposable;

    private ChannelManager() {
        // publish() makes the stream hot, and calling connect() right away subscribes to this
        // source at once, so mStateEmitter and mSocketService are set before the constructor
        // returns; subscribers that join later miss states emitted before they subscribed.
        mStateListener = Observable.<Constants.PhysicsConnectState>create(socketEmitter -> {
            mStateEmitter = socketEmitter;
            mSocketService = new WebSocketImpl(mStateEmitter);
        }).publish();

        //手动订阅，避免出现还没进行订阅时，已经开始分发数据的情况
        mStateListener.connect();
        networkViewModel.resgitLocalLoginWS(aBoolean -> { });
    }


    private BroadcastReceiver networkConnectionStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires on each connectivity change. A connected network resets the back-off, so the
            // first reconnect attempt waits 0 seconds.
            if (NetworkUtil.isConnected()) {
                LogUtil.d(TAG, "【WEBCORE】【本地网络通知】网络已连接!");
                onNetworkConnect();
            } else {
                LogUtil.d(TAG, "【WEBCORE】【本地网络通知】检测本地网络连接断开了!");
                onNetworkDisconnect();
            }
        }
    };

    private void onNetworkConnect() {
        isNetOk = true;
        reConnect(true);
    }

    public void onNetworkDisconnect() {
        isNetOk = false;
        CallUtil.mainCall(() -> HintUtil.showErrorHint("与设备连接已经断开"));
    }

    public boolean checkNet(){
        // The assignment refreshes the cached flag and also returns the fresh value.
        return isNetOk = NetworkUtils.isNetworkAvailable(ConfigProvider.getInstance().getmContext());
    }

    public synchronized void init() {
        // The isInit guard means repeated init() calls register the receiver once; release()
        // clears it so init() can register again.
        if (!isInit) {
            //register WifiReceiver
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            ConfigProvider.getInstance().getmContext()
                    .registerReceiver(networkConnectionStatusBroadcastReceiver, intentFilter);
            isInit = true;
        }
    }

    public synchronized void release() {
        // Pending reconnect timers are cancelled first so that none of them reopens the socket
        // during teardown.
        stopReconnect();
        mSocketService.releaseSocket();
        //关闭接口监听
        mStateEmitter.onNext(Constants.PhysicsConnectState.STATE_CLOSED);
        //再清除，避免进入FAILED状态，导致继续重连
        if (mStateDisposable != null) {
            mStateDisposable.dispose();
            mStateDisposable = null;
        }
        // Both callback registries are cleared only when init() had run, together with the
        // receiver unregistration.
        if (isInit) {
            ReceiveCallbackManager.getInstance().clear();
            SendCallbackManager.getInstance().clear();
            ConfigProvider.getInstance().getmContext().unregisterReceiver(networkConnectionStatusBroadcastReceiver);
            isInit = false;
        }
    }

    /**
     * 获取底层tcp通道状态的订阅接口
     *
     * @return 可订阅的tcp通道接口对象
     */
    public ConnectableObservable<Constants.PhysicsConnectState> getStateListener() {
        return mStateListener;
    }

    /**
     * 获取当前底层TCP缓存的连接状态
     *
     * @return 当前连接状态
     */
    public Constants.PhysicsConnectState getConnectState() {
        return mConnectState;
    }

    /**
     * Returns the current delay in seconds and then grows it by one up to a cap of 5, so
     * successive calls give 0, 1, 2, 3, 4, 5, 5 and so on; reset=true starts the sequence again at
     * 0.
     */
    private int getReconnectInterval(boolean reset) {
        if (reset) {
            reconnectInterval = 0;
        }
        int interval = reconnectInterval;
        if (reconnectInterval < 5) {
            reconnectInterval++;
        }
        return interval;
    }

    /**
     * Two worker threads are available for reconnect timers.
     */
    private ExecutorService reconnectExcutors = Executors.newFixedThreadPool(2);
    private int reconnectInterval = 0;
    private int failedTimes;

    public synchronized void reConnect(boolean reset) {
        LogUtil.i(TAG, "reConnect " + System.currentTimeMillis());
        stopReconnect();
        // Each call replaces any earlier timer, so only one reconnect attempt is pending at a
        // time.
        reConnectDisposable = Single.timer(getReconnectInterval(reset), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(reconnectExcutors))
                .subscribe(time -> {
                    // With no network, the timer reschedules itself at the next back-off step
                    // instead of connecting.
                    if(!checkNet()) {
                        LogUtil.w(TAG,"reConnect net is not connect!");
                        reConnectIfPending();
                    }else {
                        LogUtil.w(TAG,"reConnect net is connect! Socket state is " + mConnectState);
                        // After 5 or more failures, a connect is tried only if a ping to the TCP
                        // server host succeeds; otherwise the attempt is rescheduled.
                        if(failedTimes>=5&& !NetworkUtils.isAvailableByPing(ConfigProvider.getInstance().getSDKConfig().getTcpServerHost())){
                            reConnectIfPending();
                        }else{
                            if (mConnectState!= Constants.PhysicsConnectState.STATE_OPEN&& mConnectState!= Constants.PhysicsConnectState.STATE_OPENING){
                                connectIfPending();
                            }
                        }
                    }
                });
    }

    private void stopReconnect() {
        if (reConnectDisposable != null) {
            reConnectDisposable.dispose();
            reConnectDisposable = null;
        }
    }

    private synchronized void reConnectIfPending() {
        // reConnectDisposable is still set after its timer fires and is null only after
        // stopReconnect, so a callback that runs after release() does not schedule again.
        if (reConnectDisposable != null) {
            reConnect(false);
        }
    }

    private synchronized void connectIfPending() {
        if (reConnectDisposable != null) {
            connect(loginToken);
        }
    }

    public synchronized void connect(String token) {
        // A connect while OPEN or OPENING is ignored, which also keeps reconnect timers from
        // opening a second socket.
        if (mConnectState == Constants.PhysicsConnectState.STATE_OPEN ||
                mConnectState == Constants.PhysicsConnectState.STATE_OPENING) {
            return;
        }
        // The subscription is made once and kept until release(), so repeated connects do not add
        // more state handlers.
        if (mStateDisposable == null) {
            mStateDisposable = mStateListener.subscribe(physicsConnectState -> {
                LogUtil.d(TAG,"physicsConnectState = " + physicsConnectState);
                mConnectState = physicsConnectState;
                // On OPEN the failure count and back-off are reset, the dispatcher's receiver is
                // started, and an event is posted on the main thread.
                if (physicsConnectState == Constants.PhysicsConnectState.STATE_OPEN) {
                    failedTimes = 0;
                    reconnectInterval = 0;
                    DispatcherService.getInstance().start();
                    CallUtil.mainCall(()-> BusProviderUtil.getInstance().post(new EventBase<>(2457)));
                } else if (physicsConnectState == Constants.PhysicsConnectState.STATE_FAILED) {
                    // Each FAILED state counts toward the 5-failure ping check and schedules the
                    // next attempt at the growing interval.
                    failedTimes++;
                    ChannelManager.this.reConnect(false);
                }
            });
        }
        // Stored so that connectIfPending can reconnect later with the same token.
        loginToken = token;
        mSocketService.openSocket();
    }

    /**
     * 向socket写数据
     *
     * @param sendMsg 需要写的数据
     * @return 发送结果
     */
    public SIMResult sendData(String sendMsg) {
        // Result codes: COMMON_INVALID_DATA (4) for empty input, BAD_CONNECT_TO_SERVER (202) when
        // not OPEN, COMMON_DATA_SEND_FAIL (3) when the write failed, COMMON_SEND_OK (0) when sent.
        LogUtil.d(TAG, "【sendData】------->" + sendMsg);
        //参数判断
        if (TextUtils.isEmpty(sendMsg)) return new SIMResult(SIMCode.COMMON_INVALID_DATA, "数据为空");
        //未连接
        if (mConnectState != Constants.PhysicsConnectState.STATE_OPEN)
            return new SIMResult(SIMCode.ForC.BAD_CONNECT_TO_SERVER, "socket未连接 " + mConnectState);

        boolean isSuccess = mSocketService.sendData(sendMsg);
        LogUtil.d(TAG, "【sendData】send " + (isSuccess ? "success" : "failed"));
        // A failed write closes and reopens the socket right away, bypassing connect(), and the
        // caller still gets the fail result.
        if (!isSuccess) {
            LogUtil.e(TAG, "发送消息失败之后的重连--------->");
            mSocketService.releaseSocket();
            mSocketService.openSocket();
        }
        return isSuccess ? new SIMResult(SIMCode.COMMON_SEND_OK, "发送数据成功")
                : new SIMResult(SIMCode.COMMON_DATA_SEND_FAIL, "发送数据失败,开始重连");
    }

    /**
     * 开启接收端
     *
     * @param back 接收数据的回调
     */
    public void startReceive(ReceiveCallBack back) {
        // A null callback is ignored. When the state is not OPEN, the callback gets
        // COMMON_SOCKET_NULL (206) at once and the receiver is not started.
        if (back == null) return;
        if (mConnectState != Constants.PhysicsConnectState.STATE_OPEN) {
            LogUtil.e(TAG, "【startReceive】receive数据失败，socket state=" + mConnectState);
            back.onReceive(Pair.create(SIMCode.ForC.COMMON_SOCKET_NULL, "socket 未连接"));
            return;
        }

        mSocketService.startReceive(back);
    }

    /**
     * 停止接收端
     */
    public void stopReceive() {
        mSocketService.stopReceive();
    }

    public boolean isConnectWS() {
        return mConnectState == Constants.PhysicsConnectState.STATE_OPEN;
    }


    /**
     * startReceive uses this to pass an error code together with its text when the socket is not
     * OPEN.
     */
    public interface ReceiveCallBack {
        void onReceive(Pair<Integer, String> pair);
    }

}
