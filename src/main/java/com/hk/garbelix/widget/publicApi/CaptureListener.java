/*
 * Callback that receives each frame's data as a raw byte array.
 */
package com.hk.garbelix.widget.publicApi;

public interface CaptureListener {
    void onFrame(byte[] data);
}
