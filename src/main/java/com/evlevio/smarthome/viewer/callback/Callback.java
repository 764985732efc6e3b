package com.evlevio.smarthome.viewer.callback;

/**
 * A signal without data, such as the end of a played range.
 */
public interface Callback {
    void onCall();
}
