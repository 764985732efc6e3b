package com.evlevio.smarthome.viewer.api;

/**
 * Handle of an asynchronous SDK request.
 */
public interface ITask {
    /**
     * Cancels the request; its callback is not called afterwards.
     */
    void cancelRequest();

    /** Id of the request (what the SDK keys its pending answers by). */
    int getTaskId();
}
