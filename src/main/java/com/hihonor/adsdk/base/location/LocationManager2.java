/*
 * Single shared manager that reads the last known address from LocationProvider and, after
 * startRefresh, drives periodic location requests through a LocationRefresher.
 */
package com.hihonor.adsdk.base.location;

import android.location.Address;

/**
 * 地理位置管理器
 */
public class LocationManager2 {
    private LocationStrategy locationStrategy;
    private LocationManager2() {
    }

    public static LocationManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public Address getAddress() {
        return LocationProvider.getInstance().getLastAddress();
    }

    public void startRefresh() {
        locationStrategy = new LocationRefresher();
        locationStrategy.start();
    }

    /**
     * JVM class initialisation creates INSTANCE on first access to this holder, giving lazy,
     * thread-safe creation.
     */
    public static final class InstanceHolder {
        private static final LocationManager2 INSTANCE = new LocationManager2();

        private InstanceHolder() {
        }

        public static LocationManager2 getInstance() {
            return INSTANCE;
        }
    }
}
