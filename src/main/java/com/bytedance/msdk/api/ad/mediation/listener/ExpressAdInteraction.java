/*
 * Base ad listener that also reports view size changes, and hands over the rendered view with a
 * type string and an error code.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import android.view.View;

public interface ExpressAdInteraction extends BaseAdListener {
    void onSizeChanged(float width, float height);

    void onAdViewRendered(View view, String type, int errorCode);
}
