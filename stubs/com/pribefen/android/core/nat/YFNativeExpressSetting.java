// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: what a native express
// channel adapter reads from, and reports to, the ad object that drives it.
package com.pribefen.android.core.nat;

import com.pribefen.android.model.ExpView;
import com.pribefen.android.model.SdkSupplier;

import java.util.List;

public interface YFNativeExpressSetting {
    int getViewWidth();

    int getViewHeight();

    int getAdsNumbers();

    void adapterRenderSuccess(SdkSupplier supplier, List<ExpView> views);

    void adapterRenderFailed(SdkSupplier supplier);
}
