/*
 * Serializes a SendMessage to JSON with Gson and writes it through ChannelManager on a small
 * worker pool, then reports the resulting SIMResult to the listener on the main thread. Each
 * subscription is kept in a CompositeDisposable.
 */
package net.drarerio.app.dso.websocket.core;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.drarerio.app.dso.websocket.core.listener.SendListener;
import net.drarerio.app.dso.websocket.result.SIMCode;
import net.drarerio.app.dso.websocket.result.SIMResult;
import net.drarerio.app.dso.websocket.result.SendMessage;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;

class Sender {

    private final String TAG = Sender.class.getSimpleName();

    /**
     * Three threads bound how many writes run at once; further sends wait in the pool's queue.
     */
    private final ExecutorService mExecutors = Executors.newFixedThreadPool(3);

    private CompositeDisposable mDisposables;

    Sender() {
        mDisposables = new CompositeDisposable();
    }

    void sendData(SendMessage msg, SendListener l) {
        // A null message sends nothing; the listener, if any, is told at once on the caller's
        // thread with PARAM_NULL.
        if (msg == null) {
            if (l != null) {
                SIMResult result = new SIMResult(SIMCode.ForC.PARAM_NULL, "参数为null");
                l.onSendMessageComplete(result, "参数为null");
            }
            return;
        }
        String dataStr = GsonUtil.GsonString(msg);

        // The write runs on the pool and its return value is emitted, then cast to SIMResult on
        // the main thread, so ChannelManager.sendData must return a SIMResult.
        Disposable subscribe = Single.create(emitter -> emitter.onSuccess(ChannelManager.getInstance().sendData(dataStr))).
                subscribeOn(Schedulers.from(mExecutors)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(o -> {
                    SIMResult result = (SIMResult) o;
                    int code = result.getCode();
                    LogUtil.i(TAG, "sendData data code:" + code + " sendData data:" + dataStr);
                    if (l == null)
                        return;
                    // A nonzero code passes the sent JSON back so the listener can report or
                    // resend it; code 0 gives onSendMessageComplete(result, null).
                    if (code != 0) {
                        l.onSendMessageComplete(result, dataStr);
                    } else {
                        l.onSendMessageComplete(result, null);
                    }
                });
        mDisposables.add(subscribe);
    }
}
