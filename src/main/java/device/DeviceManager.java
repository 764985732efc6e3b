/*
 * Declares factories for the viewer SDK's per-device interfaces, each keyed by a device id string,
 * plus one for Bluetooth adding that takes an activity instead.
 */
package device;

import android.app.Activity;

import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;

/**
 * Makes the per-device APIs: control, IoT, policies, firmware, NVR and Bluetooth adding.
 */
public interface DeviceManager {
    IZJViewerDevice newDeviceInstance(String deviceId);

    IZJViewerIoT newIoTInstance(String deviceId);

    IZJViewerPolicy newPolicyInstance(String deviceId);

    IZJViewerOta newOtaInstance(String deviceId);

    IZJViewerNVRDevice newNVRDeviceInstance(String deviceId);

    IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Activity activity);
}
