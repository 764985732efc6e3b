/*
 * Extends RspMsgHeader, so its own fields start at position 5, after ret (3) and msg (4). It
 * carries a device's cid, alarm window and weekdays, LED, sound, recording, sensitivity and
 * further alarm periods as text.
 */
package com.talririo.smartcall.entity.msg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device's alarm and recording settings (1059 to a get, 1057 to a set). */
@Message
public class MsgDeviceConfig extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    @Index(6)
    public int os;
    @Index(7)
    public int vid;
    /**
     * Positions 8 to 22 follow the same order as MsgCidSetReq's 4 to 18, so warn_enable (8 here, 4
     * there) through location (22, 18) can be copied into a set request field by field.
     */
    @Index(8)
    public int warn_enable;
    @Index(9)
    public int warn_begin_time;
    @Index(10)
    public int warn_end_time;
    @Index(11)
    public int warn_week;
    @Index(12)
    public int led;
    @Index(13)
    public int sound;
    @Index(14)
    public int direction;
    @Index(15)
    public int sound_long;
    @Index(16)
    public String timezonestr = "";
    @Index(17)
    public int auto_record;
    @Index(18)
    public int sensitivity;
    @Index(19)
    public int isNTSC;
    @Index(20)
    public int isMobile;
    @Index(21)
    public String multi_warn = "";
    @Index(22)
    public int location;
    @Index(23)
    public String share_account = "";
    @Index(24)
    public int sdcard;
    @Index(25)
    public int timezone;

    /** One alarm period of multi_warn (kept as JSON text). */
    public static class MultiAlarm implements java.io.Serializable {
        public int warn_begin_time;
        public int warn_end_time;
        public String warn_alias;

        public MultiAlarm() {
        }

        public MultiAlarm(int warn_begin_time, int warn_end_time, String warn_alias) {
            this.warn_begin_time = warn_begin_time;
            this.warn_end_time = warn_end_time;
            this.warn_alias = warn_alias;
        }
    }

    @Override
    public String toString() {
        // Prints the alarm, recording and multi_warn values only; LED, sound, timezone and SD card
        // fields are left out.
        return "MsgDeviceConfig{cid='" + cid + "', warn_enable=" + warn_enable + ", warn_begin_time=" + warn_begin_time + ", warn_end_time=" + warn_end_time
                + ", warn_week=" + warn_week + ", sensitivity=" + sensitivity + ", auto_record=" + auto_record + ", multi_warn='" + multi_warn + "'}";
    }
}
