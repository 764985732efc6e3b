// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: starts a location source of
// the asked type and keeps the last address (none in the stand-in, whose sources never report a fix).
package com.hihonor.adsdk.base.location;

import android.location.Address;

public final class LocationProvider {
    private static final LocationProvider INSTANCE = new LocationProvider();
    private Address lastAddress;

    private LocationProvider() {
    }

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    public synchronized Address getLastAddress() {
        return lastAddress;
    }

    public void requestLocation(int type) {
        LocationHandler handler = LocationHandlerFactory.createHandler(type);
        if (handler != null) {
            handler.startLocation();
        }
    }
}
