package com.evlevio.smarthome.viewer.api;

/**
 * Handle of an asynchronous SDK request.
 */
public interface ITask {
    /**
     * Cancels the request; its callback is not called afterwards.
     */
    void cancelRequest();
}
