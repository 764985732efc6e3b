package com.talririo.smartcall.entity.msg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** One recorded stretch of SD-card video: its start (s), its length (s) and how it was recorded (mode: 0 all day, 1 on alarm). */
@Message
public class MsgTimeData implements java.io.Serializable {
    @Index(0)
    public long begin;
    @Index(1)
    public int duration;
    @Index(2)
    public int mode;

    @Override
    public String toString() {
        return "MsgTimeData{begin=" + begin + ", duration=" + duration + "}";
    }
}
