/*
 * Routes the storage and camera permission checks for SelectPicCropActivity. Each WithCheck call
 * runs the action at once if the permission is held. Otherwise it asks the system with a request
 * code that onRequestPermissionsResult later maps back to the same action. Storage may first show
 * a rationale, passing the activity a request object whose proceed or cancel resumes the flow. The
 * activity must forward its permission results here for granted requests to run.
 */
package com.talririo.smartcall.activity.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SelectPicCropActivityPermissionsDispatcher {

    /**
     * The codes 2 and 3 tell the two flows apart when results come back, so they must stay
     * distinct.
     */
    private static final int REQUEST_STORAGE = 2;

    private static final String[] PERMISSION_STORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_CAMERA = 3;

    private static final String[] PERMISSION_CAMERA = new String[] {"android.permission.CAMERA"};

    private SelectPicCropActivityPermissionsDispatcher() {
    }

    static void storageWithCheck(SelectPicCropActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE)) {
            target.storage();
        } else {
            // The rationale shows only when the platform says one is due. Otherwise the system
            // dialog is requested directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE)) {
                target.showRationaleStorage(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
            }
        }
    }

    static void cameraWithCheck(SelectPicCropActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
            target.camera();
        } else {
            // Camera has no rationale or denial callback, so a refusal does nothing.
            ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, REQUEST_CAMERA);
        }
    }

    static void onRequestPermissionsResult(SelectPicCropActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storage();
                } else {
                    // No rationale after a denial means further prompts won't be shown, so the
                    // activity gets noAskStorage rather than deniedeStorage.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE)) {
                        target.noAskStorage();
                    } else {
                        target.deniedeStorage();
                    }
                }
                break;
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.camera();
                }
                break;
            default:
                break;
        }
    }

    private static final class StoragePermissionRequest implements PermissionRequest {
        /**
         * A weak reference means a pending rationale doesn't keep the activity alive. Once it is
         * collected, both calls return without acting.
         */
        private final WeakReference<SelectPicCropActivity> weakTarget;

        private StoragePermissionRequest(SelectPicCropActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            SelectPicCropActivity target = weakTarget.get();
            if (target == null) return;
            // Reusing REQUEST_STORAGE sends the answer back through the storage case.
            ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
        }

        public void cancel() {
            SelectPicCropActivity target = weakTarget.get();
            if (target == null) return;
            target.deniedeStorage();
        }
    }
}
