/*
 * Runs the activity's microphone permission request through the PermissionsDispatcher flow. If
 * RECORD_AUDIO is already held, the granted method runs at once. Otherwise the activity either
 * gets a PermissionRequest for its rationale or the system dialog is shown directly. The system's
 * answer comes back through onRequestPermissionsResult, which the activity has to forward here for
 * any of the outcome methods to run.
 */
package com.talririo.smartcall.activity.video;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HiseexPlayerVideoActivityPermissionsDispatcher {
  /**
   * This code ties each requestPermissions call to the matching case in
   * onRequestPermissionsResult, and the two must stay equal.
   */
  private static final int REQUEST_AUDIORECORDPERMISSIONGRANT_MIC = 0;

  private static final String[] PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC = new String[] {"android.permission.RECORD_AUDIO"};

  private HiseexPlayerVideoActivityPermissionsDispatcher() {
  }

  static void audioRecordPermissionGrant_MicWithCheck(HiseexPlayerVideoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC)) {
      target.audioRecordPermissionGrant_Mic();
    } else {
      // This returns true when the user has denied the permission before without choosing "don't
      // ask again", so a rationale is shown first.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC)) {
        target.audioRecordPermissionRational(new AudioRecordPermissionGrant_MicPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC, REQUEST_AUDIORECORDPERMISSIONGRANT_MIC);
      }
    }
  }

  static void onRequestPermissionsResult(HiseexPlayerVideoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_AUDIORECORDPERMISSIONGRANT_MIC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.audioRecordPermissionGrant_Mic();
      } else {
        // A denial with no rationale to show means the user chose "don't ask again", which is
        // reported separately from a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC)) {
          target.audioRecordPermissionNeverAsk();
        } else {
          target.audioRecordPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity weakly, so a rationale left pending does not keep a destroyed activity
   * alive.
   */
  private static final class AudioRecordPermissionGrant_MicPermissionRequest implements PermissionRequest {
    private final WeakReference<HiseexPlayerVideoActivity> weakTarget;

    private AudioRecordPermissionGrant_MicPermissionRequest(HiseexPlayerVideoActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
    HiseexPlayerVideoActivity target = weakTarget.get();
    // If the activity has already been collected, proceeding does nothing.
    if (target == null) return;
    ActivityCompat.requestPermissions(target, PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC, REQUEST_AUDIORECORDPERMISSIONGRANT_MIC);
  }

    @Override
    public void cancel() {
    HiseexPlayerVideoActivity target = weakTarget.get();
    if (target == null) return;
    target.audioRecordPermissionDenied();
  }
  }
}
