/*
 * Adapter callback that adds notifications for when an express ad is shown and when it is closed.
 */
package com.bytedance.msdk.api.ad.mediation.express;

import com.bytedance.msdk.adapter.callback.AdapterCallback;

public interface ExpressAdListener extends AdapterCallback {
    void onAdExpressShow();

    void onAdExpressClose();
}
