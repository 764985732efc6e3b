package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Deactivates the account with the token of a checked code (16014), answered by 16015. */
@Message
public class DeactivateAccountReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String token = "";

    public DeactivateAccountReq(String token) {
        msgId = 16014;
        this.token = token;
    }

    public DeactivateAccountReq() {
        msgId = 16014;
    }
}
