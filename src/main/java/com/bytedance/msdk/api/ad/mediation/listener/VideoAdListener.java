/*
 * Adapter callback for an ad's video playback: start, pause, resume and completion. Errors arrive
 * as an AdError, and progress arrives as two long values.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import com.bytedance.msdk.adapter.callback.AdapterCallback;
import com.bytedance.msdk.api.AdError;

public interface VideoAdListener extends AdapterCallback {

    void onVideoStart();

    void onVideoProgress(long timeLength, long duration);

    void onVideoError(AdError adError);

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();
}
