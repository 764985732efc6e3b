// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: native express ad
// callbacks, per ad and per rendered view.
package com.pribefen.android.core.nat;

import com.pribefen.android.model.ExpView;
import com.pribefen.android.model.YFAdError;

import java.util.List;

public interface YFNativeExpressListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdRenderSuccess(List<ExpView> views);

    void onAdRenderFailed();

    void onAdExposure(ExpView view);

    void onAdRenderFailed(ExpView view);

    void onAdClicked(ExpView view);

    void onAdClosed(ExpView view);
}
