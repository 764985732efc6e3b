/*
 * Creates one process-wide ThreadPoolExecutor on first request, using double-checked locking on
 * the class; callers share it through getInstance().executorPool.
 */
package com.evlevio.smarthome.viewer.util

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程池的简单实现
 */
class ThreadTools private constructor() {
    var executorPool: ThreadPoolExecutor

    companion object {
        /**
         * Volatile makes the new instance visible to threads that skip the synchronized block.
         */
        @Volatile
        private var instance: ThreadTools? = null
        fun getInstance(): ThreadTools {
            if (instance == null) {
                synchronized(ThreadTools::class.java) {
                    if (instance == null) {
                        instance = ThreadTools()
                    }
                }
            }
            return instance!!
        }
    }

    init {
        // Three core threads, at most six; the queue has no set bound, so tasks wait in it and the
        // pool does not start threads beyond the three core ones.
        executorPool = ThreadPoolExecutor(
            3, 6, 10, TimeUnit.SECONDS,
            LinkedBlockingQueue(), Executors.defaultThreadFactory(),
            ThreadPoolExecutor.AbortPolicy()
        )
    }
}
