package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Drops the phone's push token from the account when it logs out (1032). */
@Message
public class MsgCidSetToken extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String token = "";

    public MsgCidSetToken() {
        msgId = 1032;
    }
}
