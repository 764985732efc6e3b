package com.talririo.smartcall.entity.msg;

import org.msgpack.annotation.Ignore;
import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The reply header of the messages that carry a 64-bit seq of their request (the preset list and preset set). */
@Message
public class BignumberRspMsgHeader extends RspMsgHeader {

    /** The request's seq; not on the wire. */
    @Ignore
    public long seq;
}
