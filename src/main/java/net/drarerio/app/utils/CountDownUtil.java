/*
 * Runs a countdown on a Handler. start posts a runnable that reports the time left through onTick,
 * reposts itself every countDownInterval, and calls onFinish once the counted time reaches
 * millisInFuture. The isOver flag, shared by start, stop and the runnable, ends the loop.
 */
package net.drarerio.app.utils;

import android.os.Handler;

/**
 * 倒计时
 */
public class CountDownUtil {

    private long millisInFuture;
    private long countDownInterval;
    private boolean isOver = false;
    /**
     * Bound to the Looper of the thread that creates the object, so the listener is called on that
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds counted so far, advanced by countDownInterval on each tick rather than by
     * measured time.
     */
    private long period;
    private CountTimeListener listener;

    public CountDownUtil(long millisInFuture, long countDownInterval, CountTimeListener listener) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.listener = listener;
    }

    /**
     * 启动倒计时
     */
    public void start() {
        if (listener == null) {
            return;
        }
        period = 0;
        isOver = false;
        handler.post(runnable);
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        // Sets the flag and removes the pending run, and onFinish is not called.
        isOver = true;
        handler.removeCallbacks(runnable);
    }

    public interface CountTimeListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isOver) {
                // With 3000 and 1000, onTick receives 3000, 2000 and 1000, and onFinish comes on
                // the fourth run, about 3 s after start. A millisInFuture of 0 finishes at once.
                if (period < millisInFuture) {
                    listener.onTick(millisInFuture - period);
                    handler.postDelayed(runnable, countDownInterval);
                    period += countDownInterval;
                } else {
                    listener.onFinish();
                    isOver = true;
                }
            }
        }
    };
}
