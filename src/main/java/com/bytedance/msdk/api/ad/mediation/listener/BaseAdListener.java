/*
 * Adapter callback extended with show and close events; AdEventListener and ExpressAdInteraction
 * both build on it.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import com.bytedance.msdk.adapter.callback.AdapterCallback;

public interface BaseAdListener extends AdapterCallback {
    void onAdShow();

    void onAdClose();
}
