package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks a device to play its SD-card video from a time (s) (12), answered by MsgHistoryInfo (13). */
@Message
public class IdHistoryReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public long time;

    public IdHistoryReq(String cid, long time) {
        msgId = 12;
        this.cid = cid;
        this.time = time;
    }

    public IdHistoryReq() {
        msgId = 12;
    }
}
