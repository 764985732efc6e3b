package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.bluetooth.BluetoothGatt;

import com.hm.utils.HmLogUtils;

import java.lang.reflect.Method;

/**
 * Drops the services cached for a GATT connection, so the next connect to the device discovers
 * them afresh.
 */
final class GattHelper {

    private GattHelper() {
    }

    static boolean clearGatt(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        // BluetoothGatt.refresh() is hidden, so it is reached by reflection.
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            return (Boolean) refresh.invoke(gatt);
        } catch (Exception e) {
            HmLogUtils.INSTANCE.e("GattHelper", "refresh gatt: " + e);
            return false;
        }
    }
}
