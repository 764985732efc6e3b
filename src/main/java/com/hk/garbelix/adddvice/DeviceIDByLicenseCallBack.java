/*
 * Callback that hands back a code string together with an alias.
 */
package com.hk.garbelix.adddvice;

public interface DeviceIDByLicenseCallBack {
    void callBack(String code, String alias);
}
