// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the cache of loaded ads,
// kept in memory per ad slot.
package com.pribefen.android.db;

import com.pribefen.android.core.BaseChanelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataManager {
    private static final DataManager INSTANCE = new DataManager();
    private final Map<String, List<BaseChanelAdapter>> cache = new HashMap<>();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** Keeps at most max ads per slot, dropping the oldest. */
    public synchronized void addAdsCache(String adId, BaseChanelAdapter adapter, int max) {
        if (max <= 0) {
            return;
        }
        List<BaseChanelAdapter> list = cache.get(adId);
        if (list == null) {
            list = new ArrayList<>();
            cache.put(adId, list);
        }
        list.add(adapter);
        while (list.size() > max) {
            list.remove(0);
        }
    }

    /** Takes the oldest cached ad of the slot out of the cache, or null. */
    public synchronized BaseChanelAdapter getAdsCache(String adId) {
        List<BaseChanelAdapter> list = cache.get(adId);
        return list == null || list.isEmpty() ? null : list.remove(0);
    }
}
