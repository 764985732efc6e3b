/*
 * Requests a location on start when none is cached or the last request is stale, then re-requests
 * every interval on the main looper via a self-reposting task.
 */
package com.hihonor.adsdk.base.location;

import android.os.Handler;
import android.os.Looper;

public class LocationRefresher implements LocationStrategy {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, thirty minutes.
     */
    private static final long REFRESH_INTERVAL_MS = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private long lastRequestTime;

    @Override
    public void start() {
        long currentTime = System.currentTimeMillis();
        // lastRequestTime starts at 0, so the first start always requests; a restart ten minutes
        // later requests only if no address is cached.
        if (currentTime - lastRequestTime > REFRESH_INTERVAL_MS
                || LocationProvider.getInstance().getLastAddress() == null) {
            LocationProvider.getInstance().requestLocation(1);
        }
        lastRequestTime = currentTime;
        handler.postDelayed(new RefreshTask(), REFRESH_INTERVAL_MS);
    }

    public class RefreshTask implements Runnable {
        private RefreshTask() {
        }

        @Override
        public void run() {
            LocationProvider.getInstance().requestLocation(1);
            handler.postDelayed(new RefreshTask(), REFRESH_INTERVAL_MS);
        }
    }
}
