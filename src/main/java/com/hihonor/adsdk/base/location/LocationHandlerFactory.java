/*
 * Maps an integer type code to a location handler: 1 gives a GpsLocationHandler and 2 a
 * NetworkLocationHandler.
 */
package com.hihonor.adsdk.base.location;

import com.hihonor.adsdk.common.log.HiAdsLog;

public class LocationHandlerFactory {
    private static final String TAG = "LocationHandlerFactory";

    public static LocationHandler createHandler(int type) {
        AbstractLocationHandler locationHandler = null;
        switch (type) {
            case 1:
                locationHandler = new GpsLocationHandler();
                break;
            case 2:
                locationHandler = new NetworkLocationHandler();
                break;
            // Any other code is only logged and null is returned, so callers must check the
            // result.
            default:
                HiAdsLog.warn(TAG, "cannot create LocationHandler");
        }
        return locationHandler;
    }
}
