package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device event pushed to the app (1066): push_type 3 alarm, 7/13 SD card out/in, 11 new firmware, 14 list change, 18/19 door sensor. */
@Message
public class MsgPush extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public int push_type;
    @Index(5)
    public int time;
    @Index(6)
    public int err;
    @Index(7)
    public String version = "";
    @Index(8)
    public int[] objects;
}
