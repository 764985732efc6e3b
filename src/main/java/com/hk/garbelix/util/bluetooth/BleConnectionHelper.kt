/*
 * Android calls gattCallback on its own binder thread, and every event becomes a listener call
 * through post, which runs it on the main looper. The gatt set by connection() is what lets
 * writeCharacteristic and setCharacteristicNotification reach the device. The characteristics they
 * take come from services that exist only after discoverServices finishes. The discovered services
 * go into the top-level mGattServiceList, which is shared by every instance, so one helper's
 * discovery replaces another's list. onDestroy ends the connection and releases the gatt for good.
 */
package com.hk.garbelix.util.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

/**
 * ble服务列表
 */
val mGattServiceList:ArrayList<BluetoothGattService> = ArrayList<BluetoothGattService>()

/**
 * One GATT connection to a BLE device by its address: connects, discovers the services into
 * [mGattServiceList], writes characteristics, switches notifications on and reports every step
 * (values as hex text) to the listener on the main thread.
 */
@SuppressLint("MissingPermission")
class BleConnectionHelper(context: Context, private val address: String) {

    // All of these methods run on the main thread, because they are invoked only through post.
    interface BleConnectionListener {
        fun onConnectionSuccess()
        fun onConnectionFail()
        fun disConnection()
        fun discoveredServices(gattServices: ArrayList<BluetoothGattService>?)
        fun readCharacteristic(data: String)
        fun writeCharacteristic(data: String)
        fun readDescriptor(data: String)
        fun writeDescriptor(data: String)
        fun characteristicChange(data: String)
    }

    // The application context is kept, so the helper never holds on to an Activity that was passed
    // in.
    private val context: Context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: BleConnectionListener? = null
    private var gatt: BluetoothGatt? = null

    // It is written from the binder thread in gattCallback and read by isConnected on any thread,
    // so it is volatile.
    @Volatile
    private var connected = false

    fun setBleConnectionListener(listener: BleConnectionListener) {
        this.listener = listener
    }

    fun isConnected(): Boolean = connected

    fun connection() {
        // A missing Bluetooth service or a malformed address fails at once and is reported through
        // the listener, not by an exception.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            post { it.onConnectionFail() }
            return
        }
        // Any earlier gatt is closed before a new one replaces it, so calling connection() again
        // does not leave the old client open.
        gatt?.close()
        gatt = adapter.getRemoteDevice(address).connectGatt(context, false, gattCallback)
        if (gatt == null) {
            post { it.onConnectionFail() }
        }
    }

    // This only disconnects: the gatt object is kept until the next connection() or onDestroy
    // closes it. The outcome arrives as disConnection through onConnectionStateChange.
    fun disConnection() {
        gatt?.disconnect()
    }

    // Returns at once, and the result comes back through onCharacteristicWrite. Without a gatt,
    // the value is set on the characteristic but nothing is sent.
    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        characteristic.value = value
        gatt?.writeCharacteristic(characteristic)
    }

    fun setCharacteristicNotification(characteristic: BluetoothGattCharacteristic) {
        // Does nothing until connection() has set a gatt.
        val g = gatt ?: return
        // If the characteristic has no client configuration descriptor, only this local switch is
        // made.
        g.setCharacteristicNotification(characteristic, true)
        // The client configuration descriptor makes the device send the notifications.
        characteristic.getDescriptor(CLIENT_CONFIG)?.let {
            it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            g.writeDescriptor(it)
        }
    }

    fun onDestroy() {
        // The listener is cleared and queued posts are removed first, so the disconnect callback
        // that follows reaches no one.
        listener = null
        mainHandler.removeCallbacksAndMessages(null)
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        connected = false
    }

    private fun post(call: (BleConnectionListener) -> Unit) {
        // The listener is read when the runnable runs, not when it is posted, so calls queued
        // before onDestroy are dropped.
        mainHandler.post { listener?.let(call) }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true
                post { it.onConnectionSuccess() }
                // Service discovery starts as soon as the link is up, and its results arrive in
                // onServicesDiscovered.
                g.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A drop after STATE_CONNECTED is reported as disConnection. A disconnect without
                // a prior connection, such as a failed first attempt, is reported as
                // onConnectionFail.
                val wasConnected = connected
                connected = false
                if (wasConnected) post { it.disConnection() } else post { it.onConnectionFail() }
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            // The shared list is cleared even when discovery fails, so a failed status hands the
            // listener an empty list.
            mGattServiceList.clear()
            if (status == BluetoothGatt.GATT_SUCCESS) mGattServiceList.addAll(g.services)
            // The listener gets a copy, so a later discovery that clears mGattServiceList cannot
            // change a list already delivered.
            val services = ArrayList(mGattServiceList)
            post { it.discoveredServices(services) }
        }

        // Neither this callback nor the other read and write callbacks check the status; the
        // current value is reported either way.
        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val hex = BluetoothUtils.bytesToHexString(c.value)
            post { it.readCharacteristic(hex) }
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val hex = BluetoothUtils.bytesToHexString(c.value)
            post { it.writeCharacteristic(hex) }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) {
            val hex = BluetoothUtils.bytesToHexString(c.value)
            post { it.characteristicChange(hex) }
        }

        override fun onDescriptorRead(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            val hex = BluetoothUtils.bytesToHexString(d.value)
            post { it.readDescriptor(hex) }
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            val hex = BluetoothUtils.bytesToHexString(d.value)
            post { it.writeDescriptor(hex) }
        }
    }

    companion object {
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
