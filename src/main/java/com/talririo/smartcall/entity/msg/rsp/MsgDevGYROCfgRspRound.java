package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A panoramic device's mounting (1117, for a key of a panoramic device): value is its mode. */
@Message
public class MsgDevGYROCfgRspRound extends RspMsgHeader {
    @Index(5)
    public String key = "";
    @Index(6)
    public int value;
}
