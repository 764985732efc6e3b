/*
 * Builds a request with msgId 1028 whose single int field, ignore, holds the switch. The
 * constructor sets only the id.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Switches the account's pushes on or off (1028). */
@Message
public class MsgMsgIgnoreReq extends MsgpackMsg.MsgHeader {
    /**
     * Starts at 0 until assigned.
     */
    @Index(3)
    public int ignore;

    public MsgMsgIgnoreReq() {
        msgId = 1028;
    }

    @Override
    public String toString() {
        return "MsgMsgIgnoreReq{ignore=" + ignore + "}";
    }
}
