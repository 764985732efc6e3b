/*
 * Holds one Bluetooth LE scan hit: the device, its signal strength, the raw advertisement bytes,
 * an optional parsed scan record and a connectable flag. Three constructors fill progressively
 * more fields, and anything they skip keeps its default.
 */
package com.hk.garbelix.bean;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

import java.io.Serializable;

public class BleDevice implements Serializable {

    private BluetoothDevice device;
    private int rssi;
    private byte[] scanRecordBytes;
    /**
     * Defaults to true; only the five-argument constructor or setConnectable can make it false.
     */
    private boolean isConnectable=true;
    private ScanRecord scanRecord;

    public void setConnectable(boolean connectable) {
        isConnectable = connectable;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }

    /**
     * The array is stored as given, not copied, so later changes by the caller show through
     * getScanRecordBytes.
     */
    public void setScanRecordBytes(byte[] scanRecordBytes) {
        this.scanRecordBytes = scanRecordBytes;
    }

    /**
     * Leaves scanRecord null and isConnectable true.
     */
    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecordBytes) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecordBytes,ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
        this.scanRecord=scanRecord;
    }
    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecordBytes,boolean isConnectable,ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
        this.isConnectable=isConnectable;
        this.scanRecord=scanRecord;
    }




    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecordBytes() {
        return scanRecordBytes;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Null when the object came from the three-argument constructor and setScanRecord was never
     * called.
     */
    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public boolean isConnectable() {
        return isConnectable;
    }
}
