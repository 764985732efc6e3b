/*
 * PermissionUtil calls one of these two methods for each request.
 */
package com.hk.garbelix.util.permission;

public interface OnPermissionResultListener {
    void onPermissionGranted();

    void onPermissionDenied();
}
