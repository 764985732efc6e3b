/*
 * Both public request methods lead to request. It first filters the asked permissions down to
 * those not yet granted, and reports success at once when none are missing. Otherwise it registers
 * a one-off RequestMultiplePermissions launcher on the activity's result registry under a fresh
 * key, launches it with the missing permissions only, and unregisters it from inside the result
 * callback. hasStoragePermission checks the set chosen by getStoragePermissions in the same way.
 */
package com.hk.garbelix.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: asks for the ones not granted yet and reports the outcome; on a refusal the reason (tip) is
 * shown to the user.
 */
public class PermissionUtil {
    /**
     * Gives each registration its own key, so overlapping requests never share a launcher.
     */
    private static final AtomicInteger nextRequest = new AtomicInteger();

    /** The permissions reading and saving pictures and videos takes on this Android version. */
    public static List<String> getStoragePermissions() {
        List<String> permissions = new ArrayList<>();
        // From Tiramisu the two media-read permissions are used; from R, read alone; below R, read
        // and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    public static boolean hasStoragePermission(Context context) {
        return missing(context, getStoragePermissions().toArray(new String[0])).isEmpty();
    }

    public static void requestNormalPermission(FragmentActivity activity, String tip,
                                               OnPermissionResultListener listener, String[] permissions) {
        request(activity, activity.getActivityResultRegistry(), tip, listener, permissions);
    }

    public static void requestNormalPermission(Fragment fragment, String tip,
                                               OnPermissionResultListener listener, String[] permissions) {
        // requireActivity throws when the fragment is not attached. The request and its Toast then
        // use the host activity.
        FragmentActivity activity = fragment.requireActivity();
        request(activity, activity.getActivityResultRegistry(), tip, listener, permissions);
    }

    private static void request(Context context, ActivityResultRegistry registry, String tip,
                                OnPermissionResultListener listener, String[] permissions) {
        List<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // For example, the third request in the process registers as "garbelix_permission_3".
        String key = "garbelix_permission_" + nextRequest.incrementAndGet();
        // A one-element array lets the callback reach the launcher, which is only assigned after
        // register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Each launcher serves one request and frees its key on the first result.
                    launcher[0].unregister();
                    // Success needs an entry for every missing permission and none false. An empty
                    // result, where nothing was answered, has size 0 and counts as denied.
                    if (!result.containsValue(false) && result.size() == missing.size()) {
                        listener.onPermissionGranted();
                    } else {
                        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
                        listener.onPermissionDenied();
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
