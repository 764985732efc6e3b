// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: when to refresh the location.
package com.hihonor.adsdk.base.location;

public interface LocationStrategy {
    void start();
}
