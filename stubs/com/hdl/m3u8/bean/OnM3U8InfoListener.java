// Stand-in for the M3U8 manager library (com.hdl.m3u8), which no registry serves: only what the app calls.
package com.hdl.m3u8.bean;

/** Progress of fetching a playlist; called on the main thread. */
public interface OnM3U8InfoListener {
    void onStart();

    void onSuccess(M3U8 m3u8);

    void onError(Throwable errorMsg);
}
