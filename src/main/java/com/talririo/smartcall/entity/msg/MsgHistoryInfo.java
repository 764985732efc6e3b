package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The answer to playing SD-card video from a time (13): err 0 when it plays, the time it starts at. */
@Message
public class MsgHistoryInfo extends MsgpackMsg.MsgHeader {
    @Index(3)
    public int err;
    @Index(4)
    public long time;
}
