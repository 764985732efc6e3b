/*
 * Holds a statu code, a name and a device id in public, mutable fields.
 */
package com.hk.garbelix.message;

public class NameEvent {
    public int statu;
    public String name;
    public String deviceId;

    public NameEvent(int statu, String name, String deviceId) {
        this.statu = statu;
        this.name = name;
        this.deviceId = deviceId;
    }
}
