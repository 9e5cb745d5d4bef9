/*
 * Runs an Act0 later, either on the calling thread's looper or on the main thread, with an
 * optional delay in milliseconds.
 */
package net.drarerio.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import net.drarerio.app.utils.exts.Act0;

/**
 * 描述：回调工具类
 */
public class CallUtil {
    /**
     * 异步回调
     */
    public static void asynCall(final int time, final Act0 fun) {
        // new Handler() binds to the calling thread's Looper, so this must run on a looper thread
        // or it throws.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fun.run();
            }
        }, time);
    }

    public static void asynCall(Act0 act) {
        asynCall(10, act);
    }

    /**
     * 主线程回调
     */
    public static void mainCall(final Act0 fun) {
        // The action is always queued, even when already on the main thread, and never runs
        // inline. The message code 1 is not read.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                fun.run();
            }
        }.sendEmptyMessage(1);
    }

    public static void mainCall(final int time, final Act0 fun) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                fun.run();
            }
        }, time);
    }
}
