/*
 * Gives a main-thread handler and one worker thread that is started on first use. Jobs posted to
 * the worker run one at a time, in posting order, with delayed jobs running at their due time.
 */
package com.talririo.smartcall.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Runs small jobs (cache files, preferences) on one background thread, in order. */
public class HandlerThreadUtils {
    public static final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private static Handler worker;

    /**
     * Synchronized so that two first calls made at once start only one thread.
     */
    private static synchronized Handler worker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("HandlerThreadUtils");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    public static void post(Runnable job) {
        worker().post(job);
    }

    public static void post(Runnable job, long delayMillis) {
        worker().postDelayed(job, delayMillis);
    }
}
