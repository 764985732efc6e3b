package com.hk.garbelix;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.evlevio.smarthome.viewer.business.impl.NativeUser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * A new Bluetooth camera beside the phone, through Robolectric's Bluetooth shadows: it advertises as "Hcam-BLE...",
 * takes GATT connections, and when the app writes the Wi-Fi frame ([length][tag][bytes] for SSID, password and bind
 * code) it answers its licence over notification, then joins the Wi-Fi and binds through the SDK's native stand-in.
 */
public final class BleCamera {
    private static final UUID SERVICE = UUID.fromString("00002c00-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("00002c11-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("00002c10-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BleCamera() {
    }

    /** Switches the phone's Bluetooth on and powers the camera on near it; its Bluetooth address. */
    public static String powerOn() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        String address = "0C:8C:24:00:2C:10";
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("Hcam-BLE2C10");
        shadowOf(device).setGattConnectionInterceptor(BleCamera::accept);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, 0x1 /* connectable */, 1, 0, 0xff,
                127, -50, 0, advertisement(device.getName()), SystemClock.elapsedRealtimeNanos()));
        return address;
    }

    /** Flags and the complete local name, as the camera advertises them. */
    private static ScanRecord advertisement(String name) {
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(2);
        b.write(0x01);
        b.write(0x06);
        b.write(n.length + 1);
        b.write(0x09);
        b.write(n, 0, n.length);
        // a legacy advertisement: 31 bytes, the unused rest zero
        return ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, Arrays.copyOf(b.toByteArray(), 31)));
    }

    /** The camera takes the app's connection: its service, and its side of the exchange. */
    private static void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                if (!WRITE.equals(c.getUuid())) return;
                String[] fields = fields(c.getValue());
                String licence = NativeUser.getInstance().configureOverBle(fields[0], fields[1], fields[2]);
                // 02 05 00, two bytes (status, length), then the licence in ASCII
                byte[] l = licence.getBytes(StandardCharsets.US_ASCII);
                byte[] reply = new byte[5 + l.length];
                reply[0] = 0x02;
                reply[1] = 0x05;
                reply[4] = (byte) l.length;
                System.arraycopy(l, 0, reply, 5, l.length);
                notify.setValue(reply);
                app.onCharacteristicChanged(g, notify);
            }
        });
        // the camera accepts the connection the app asked for
        new Handler(Looper.getMainLooper()).post(gatt::connect);
    }

    /** SSID, password and bind code from the frame: each [length = 1 + data][tag][data]. */
    private static String[] fields(byte[] frame) {
        String[] out = new String[3];
        for (int i = 0; i < frame.length; ) {
            int len = frame[i] & 0xff;
            int tag = frame[i + 1];
            out[tag - 1] = new String(Arrays.copyOfRange(frame, i + 2, i + 1 + len), StandardCharsets.UTF_8);
            i += len + 1;
        }
        return out;
    }
}
