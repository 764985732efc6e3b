/*
 * A stateless factory for per-device API objects. Each method constructs a new wrapper around the
 * given device id and keeps no reference to it; the Bluetooth add flow is the one member built
 * around an Activity instead. Two calls with the same id give two distinct objects for the same
 * device, so callers can make them freely and drop them when done.
 */
package device.impl;

import android.app.Activity;

import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.ZJViewerBluetoothNewAddDevImpl;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerNVRDeviceImpl;

import device.DeviceManager;

/**
 * Each call makes a light object over the device id; the state lives in the native layer.
 */
public class DeviceManagerImpl implements DeviceManager {

    @Override
    public IZJViewerDevice newDeviceInstance(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerIoT newIoTInstance(String deviceId) {
        return new ViewerIoTImpl(deviceId);
    }

    @Override
    public IZJViewerPolicy newPolicyInstance(String deviceId) {
        return new ViewerPolicyImpl(deviceId);
    }

    @Override
    public IZJViewerOta newOtaInstance(String deviceId) {
        return new ViewerOtaImpl(deviceId);
    }

    @Override
    public IZJViewerNVRDevice newNVRDeviceInstance(String deviceId) {
        return new ZJViewerNVRDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Activity activity) {
        return new ZJViewerBluetoothNewAddDevImpl(activity);
    }
}
