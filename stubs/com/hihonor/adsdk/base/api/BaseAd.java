// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: a loaded ad.
package com.hihonor.adsdk.base.api;

public interface BaseAd {
    /** The ad's position in its response. */
    int getSequence();
}
