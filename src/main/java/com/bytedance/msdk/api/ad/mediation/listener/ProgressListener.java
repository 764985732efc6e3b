/*
 * Single callback reporting progress as an int; this interface enforces no range on the value.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

public interface ProgressListener {
    void onProgressChanged(int progress);
}
