/*
 * Express ad listener that also reports size changes as float width and height, and hands over the
 * rendered view with its network rit id and ad type.
 */
package com.bytedance.msdk.api.ad.mediation.express;

import android.view.View;

public interface ExpressVideoAdListener extends ExpressAdListener {
    void onExpressSizeChanged(float width, float height);

    void onExpressViewRendered(View adView, String adNetworkRitId, int adType);
}
