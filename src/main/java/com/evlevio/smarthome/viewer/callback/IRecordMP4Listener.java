package com.evlevio.smarthome.viewer.callback;

/**
 * Result of writing a local MP4 record: the code and the file path.
 */
public interface IRecordMP4Listener extends IBaseListener {
    void onRecordResult(int code, String path);
}
