// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: a location source. The
// stand-in has no location service, so a handler never reports a fix.
package com.hihonor.adsdk.base.location;

public abstract class AbstractLocationHandler implements LocationHandler {
    @Override
    public void startLocation() {
    }

    @Override
    public void stopLocation(long duration) {
    }
}
