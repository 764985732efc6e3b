// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: strategy outcomes.
package com.pribefen.android.strategy;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.model.SdkSupplier;

public interface StrategyListener {
    void adapterDidSuccess(BaseChanelAdapter adapter, SdkSupplier supplier);
}
