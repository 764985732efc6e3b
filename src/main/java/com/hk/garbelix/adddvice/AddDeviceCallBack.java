/*
 * Callback contract that hands back an int type, an alias and an untyped result object.
 */
package com.hk.garbelix.adddvice;

public interface AddDeviceCallBack {
    void callBack(int type, String alias, Object o);

}
