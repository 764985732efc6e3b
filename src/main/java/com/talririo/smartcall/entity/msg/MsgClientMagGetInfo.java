/*
 * Builds a request with msgId 1086 that carries an account and a device cid at positions 3 and 4.
 * The full constructor fills both, and the empty one sets only the id.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks for a door sensor's state (1086), answered by 1067. */
@Message
public class MsgClientMagGetInfo extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String account = "";
    @Index(4)
    public String cid = "";

    public MsgClientMagGetInfo(String account, String cid) {
        msgId = 1086;
        this.account = account;
        this.cid = cid;
    }

    public MsgClientMagGetInfo() {
        msgId = 1086;
    }

    @Override
    public String toString() {
        // The account is left out of the printed form.
        return "MsgClientMagGetInfo{cid='" + cid + "'}";
    }
}
