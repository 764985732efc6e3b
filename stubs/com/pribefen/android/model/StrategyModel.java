// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a slot's strategy.
package com.pribefen.android.model;

public class StrategyModel {
    public int cacheMax;

    /** How many loaded ads may be cached for the slot. */
    public int getCacheMax() {
        return cacheMax;
    }
}
