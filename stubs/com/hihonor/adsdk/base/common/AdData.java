// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: the data of a loaded ad.
package com.hihonor.adsdk.base.common;

public interface AdData {
}
