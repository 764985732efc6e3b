/*
 * Sends no body fields; only the msgId 1024 that the constructor sets is sent.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks for the account's settings (1024), answered by AccountInfo (1025). */
@Message
public class MsgGetAccountinfoReq extends MsgpackMsg.MsgHeader {

    public MsgGetAccountinfoReq() {
        msgId = 1024;
    }

    @Override
    public String toString() {
        // Prints the id, so log lines show which request went out.
        return "MsgGetAccountinfoReq{msgId=" + msgId + "}";
    }
}
