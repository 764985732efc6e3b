/*
 * Holds the 4G package state of a device as raw numbers: IoT type and status codes, plus total and
 * remain amounts. Nothing here maps the codes to enums or checks that remain stays within total.
 * The fields match those of IoTStatusBean one for one.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 4G package of a device.
 */
public class I4GChargePackageBean {

    private int ioTType;
    private int status;
    private long total;
    private long remain;

    public int getIoTType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getRemain() {
        return remain;
    }

    public void setRemain(long remain) {
        this.remain = remain;
    }

}
