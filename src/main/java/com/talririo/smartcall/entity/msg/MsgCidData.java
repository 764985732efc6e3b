package com.talririo.smartcall.entity.msg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** One device of the account: its cid, model (os), network (net 0 offline), SD card, name and the account that shared it. */
@Message
public class MsgCidData implements java.io.Serializable {
    @Index(0)
    public String cid = "";
    @Index(1)
    public int os;
    @Index(2)
    public int net;
    @Index(3)
    public String netName = "";
    @Index(4)
    public String alias = "";
    @Index(5)
    public String share_account = "";
    @Index(6)
    public int sdcard;
    @Index(7)
    public int err;
    @Index(8)
    public String version = "";
    @Index(9)
    public int vid;
    @Index(10)
    public int battery;
    @Index(11)
    public int magstate;
    @Index(12)
    public int noAnswerBC;
    @Index(13)
    public int face_count;
    @Index(14)
    public String sn = "";
    @Index(15)
    public String timezonestr = "";
    @Index(16)
    public int msgId;
    /** 0 a Wi-Fi device, 1 a 4G device. */
    @Index(17)
    public int type;
    /** For a 4G device: 0 while its SIM card is in service. */
    @Index(18)
    public int offlineStatu;
    /** The Wi-Fi signal level (0-4). */
    @Index(19)
    public int signal;

    /** Set while the row is ticked in a list; not on the wire. */
    public transient boolean isSelected;

    /** The name the user gave the device, else its cid. */
    public String getFinalAlias() {
        return alias == null || alias.isEmpty() ? cid : alias;
    }

    @Override
    public String toString() {
        return "MsgCidData{cid='" + cid + "', os=" + os + ", net=" + net + ", alias='" + alias + "', share_account='" + share_account + "', sdcard=" + sdcard + "}";
    }
}
