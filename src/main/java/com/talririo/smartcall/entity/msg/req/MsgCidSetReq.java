/*
 * Builds a request with msgId 1056 holding a cid and alarm, LED, sound, recording and multi-period
 * settings. It has only an empty constructor, so callers set each field directly.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Changes a device's alarm settings (1056), answered by MsgDeviceConfig (1057). */
@Message
public class MsgCidSetReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    /**
     * Positions 4 to 18 mirror MsgDeviceConfig's 8 to 22, so values read from a reply map one to
     * one. Int fields left unset are sent as 0.
     */
    @Index(4)
    public int warn_enable;
    @Index(5)
    public int warn_begin_time;
    @Index(6)
    public int warn_end_time;
    @Index(7)
    public int warn_week;
    @Index(8)
    public int led;
    @Index(9)
    public int sound;
    @Index(10)
    public int direction;
    @Index(11)
    public int sound_long;
    @Index(12)
    public String timezonestr = "";
    @Index(13)
    public int auto_record;
    @Index(14)
    public int sensitivity;
    @Index(15)
    public int isNTSC;
    @Index(16)
    public int isMobile;
    /**
     * Periods travel as a single string, not a list, so they must be packed into text before
     * sending.
     */
    @Index(17)
    public String multi_warn = "";
    @Index(18)
    public int location;

    public MsgCidSetReq() {
        msgId = 1056;
    }

    @Override
    public String toString() {
        return "MsgCidSetReq{cid='" + cid + "', warn_enable=" + warn_enable + ", warn_begin_time=" + warn_begin_time + ", warn_end_time=" + warn_end_time
                + ", warn_week=" + warn_week + ", sensitivity=" + sensitivity + ", auto_record=" + auto_record + ", multi_warn='" + multi_warn + "'}";
    }
}
