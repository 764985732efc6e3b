package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device's mounting, ceiling or wall (1117): value is its mode. */
@Message
public class MsgDevGYROCfgRspTly extends RspMsgHeader {
    @Index(5)
    public String key = "";
    @Index(6)
    public String value = "";
}
