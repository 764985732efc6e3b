/*
 * Runs SmartCall's storage-dependent action behind a runtime permission check. storageWithCheck
 * calls storage() at once if WRITE_EXTERNAL_STORAGE is already held, or asks for it with request
 * code 4. onRequestPermissionsResult calls storage() only when that code comes back with every
 * permission granted.
 */
package com.talririo.smartcall.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SmartCallPermissionsDispatcher {
    private static final int REQUEST_STORAGE = 4;

    private static final String[] PERMISSION_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private SmartCallPermissionsDispatcher() {
    }

    static void storageWithCheck(SmartCall target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE)) {
            target.storage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
        }
    }

    static void onRequestPermissionsResult(SmartCall target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                // A denial, or any other request code, leaves storage() uncalled and does nothing
                // else.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storage();
                }
                break;
            default:
                break;
        }
    }
}
