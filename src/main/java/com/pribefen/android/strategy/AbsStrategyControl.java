/*
 * Base class for ad-loading strategies. Subclasses supply runStrategy and checkStrategy over
 * adapters grouped by an integer key. This class forwards adapter success to an optional listener
 * and stores or reads adapters through the shared DataManager cache. That cache is keyed by the
 * supplier's ad id and capped by the strategy model's cache maximum.
 */
package com.pribefen.android.strategy;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.db.DataManager;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.StrategyModel;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.utils.YFLog;

import java.util.List;
import java.util.Map;

public abstract class AbsStrategyControl {
    public StrategyListener strategyListener;
    protected YFAdError yfAdError;
    /**
     * Adapters grouped by an integer key; the constructor stores the caller's map without copying
     * it.
     */
    public Map<Integer, List<BaseChanelAdapter>> chanelAdapters;
    public StrategyModel mStrategyModel;
    public String tag;

    public AbsStrategyControl(String tag,
                              StrategyModel strategyModel,
                              Map<Integer, List<BaseChanelAdapter>> adapters,
                              StrategyListener strategyListener) {
        this.tag = tag;
        this.mStrategyModel = strategyModel;
        this.chanelAdapters = adapters;
        this.strategyListener = strategyListener;
    }

    public abstract void runStrategy();

    public abstract boolean checkStrategy();

    // Only non-bidding adapters that support caching and have not started showing are cached.
    public void addCache(BaseChanelAdapter adapter, SdkSupplier sdkSupplier) {
        if (!sdkSupplier.isBidding() && adapter.isSupportCache()) {
            if (adapter.isStartShow()) {
                YFLog.d(tag + "cache has start show, do not add. ");
                return;
            }
            YFLog.traceDebug("add cache start " + (sdkSupplier));
            // The cache cap comes from the strategy model, so every adapter added under one
            // strategy shares the same limit.
            DataManager.getInstance().addAdsCache(sdkSupplier.getAdId(), adapter, mStrategyModel.getCacheMax());
        } else {
            YFLog.d(tag + "add cache is not support or isBidding, return. ");
        }
    }


    public void adapterDidSuccess(BaseChanelAdapter adapter, SdkSupplier sdkSupplier) {
        // With no listener set, success is silently dropped.
        if (strategyListener != null) {
            strategyListener.adapterDidSuccess(adapter, sdkSupplier);
        }
    }

    public BaseChanelAdapter loadAdapterFromCache(String adId) {
        // Reads from the same shared cache that addCache fills.
        return DataManager.getInstance().getAdsCache(adId);
    }

    /**
     * Does nothing here; subclasses may override it to release their own resources.
     */
    public void destroy() {
    }

}
