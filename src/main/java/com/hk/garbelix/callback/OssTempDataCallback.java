/*
 * Reports whether fetching temporary data succeeded or failed; neither method carries any data.
 */
package com.hk.garbelix.callback;

public interface OssTempDataCallback {

    void getOssTempDataSuccess();

    void getOssTempDataFail();
}
