/*
 * Extends RspMsgHeader, so its body starts at position 5. It describes one device by cid, names,
 * MAC, SD card state and error, storage totals, battery, power and up time.
 */
package com.talririo.smartcall.entity.msg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device's state (1067): model, versions, network, storage, battery and up time. */
@Message
public class MsgStatusSdcardToClient extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    @Index(6)
    public String model = "";
    @Index(7)
    public String version = "";
    @Index(8)
    public String sys_version = "";
    @Index(9)
    public int net;
    @Index(10)
    public String name = "";
    @Index(11)
    public String mac = "";
    @Index(12)
    public int sdcard;
    @Index(13)
    public int err;
    /**
     * storage and used are longs, so sizes beyond the int range fit.
     */
    @Index(14)
    public long storage;
    @Index(15)
    public long used;
    @Index(16)
    public int battery;
    @Index(17)
    public int power;
    @Index(18)
    public long uptime;
}
