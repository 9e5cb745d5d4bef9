/*
 * Turns frames delivered by ChannelManager into callback calls. start hands ChannelManager a
 * receive lambda, and stop withdraws it. Frames tagged with the receive-OK code are parsed into a
 * ReceiveMessage and dispatched by method name to the callbacks held in ReceiveCallbackManager;
 * other codes are only logged. dealData invokes the callbacks directly on whatever thread
 * delivered the frame.
 */
package net.drarerio.app.dso.websocket.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.dso.websocket.core.listener.ReceiveCallback;
import net.drarerio.app.dso.websocket.result.ReceiveMessage;
import net.drarerio.app.dso.websocket.result.SIMCode;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;

class Receiver {

    private final String TAG = Receiver.class.getSimpleName();

    private Handler handler;

    Receiver() {
        // Bound to the main looper, so anything posted to it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    void start() {
        ChannelManager.getInstance().startReceive(dataPair -> {
            if (dataPair == null) {
                return;
            }

            int code = dataPair.first;
            String data = dataPair.second;
            // Exceptions from parsing or from a callback are caught and printed here, so one bad
            // frame or throwing callback doesn't escape into the code that delivered the frame.
            try {
                // COMMON_RECEIVE_OK: signalling data channel
                if (code == SIMCode.COMMON_RECEIVE_OK) {

                    dealData(data);
                } else {
                    dealError(code, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    void stop() {
        ChannelManager.getInstance().stopReceive();
    }

    private void dealError(int code, String data) {
        LogUtil.d(TAG, "code=" + code + "  data:" + data);
    }


    private void dealData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The anonymous TypeToken subclass carries the target type to Gson; a null result is
        // treated as a parse failure and the frame is dropped.
        ReceiveMessage baseBean = GsonUtil.GsonToBean(data, new TypeToken<ReceiveMessage>() {
        });
        if (baseBean == null) {
            LogUtil.i(TAG, "dealData 收到消息包解析出错，baseBean：" + baseBean);
            return;
        }

        String source = baseBean.getMethod();

        List<ReceiveCallback> listener = ReceiveCallbackManager.getInstance().getListeners(source);
        if (listener == null || listener.isEmpty()) {
            return;
        }

        // Dispatch iterates a copy, so a callback that registers or unregisters during the loop
        // changes the manager's list rather than the one being walked.
        listener = new ArrayList<>(listener);
        // Errcode 0 gives each callback the raw JSON, for it to parse into its own type; otherwise
        // callbacks get only the code, e.g. errcode 5 on method "login" calls onFailure("login",
        // 5) on each.
        if (baseBean.getErrcode() == 0) {//请求成功

            for (ReceiveCallback receiveCallback : listener) {
                receiveCallback.onSuccessData(source, data);
            }
        } else {//请求失败
            for (ReceiveCallback receiveCallback : listener) {
                receiveCallback.onFailure(source, baseBean.getErrcode());
            }
        }
    }

    /**
     * 主线程处理
     */
    private void sussessToMain(List<ReceiveCallback> receiveListener, String method, Object bean) {
        handler.post(() -> {
            for (ReceiveCallback receiveCallback : receiveListener) {
            }
        });
    }

    /**
     * 主线程处理
     */
    private void failedToMain(List<ReceiveCallback> receiveListener, String method, int errorCode) {
        handler.post(() -> {
            for (ReceiveCallback receiveCallback : receiveListener) {
            }
        });
    }

}
