package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A reply: the request's msgId plus one, ret 0 for success, else msg says why. */
@Message
public class RspMsgHeader extends MsgpackMsg.MsgHeader {
    @Index(3)
    public int ret;
    @Index(4)
    public String msg = "";

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{msgId=" + msgId + ", ret=" + ret + ", msg='" + msg + "'}";
    }
}
