package com.evlevio.smarthome.viewer.business.impl;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work handed to the GL thread: post from any thread, the renderer runs what is queued at its next
 * frame.
 */
public class GlTaskQueue {

    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public void post(Runnable task) {
        tasks.add(task);
    }

    void runPending() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
