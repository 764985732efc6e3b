package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks for the devices of a session (1082), answered by 1081 like the scene list. */
@Message
public class MsgCidlistReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String sessid = "";

    public MsgCidlistReq(String sessid) {
        msgId = 1082;
        this.sessid = sessid;
    }

    public MsgCidlistReq() {
        msgId = 1082;
    }
}
