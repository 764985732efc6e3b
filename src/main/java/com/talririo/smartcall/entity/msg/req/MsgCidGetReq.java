/*
 * Builds a request with msgId 1058 whose only body field is the device cid. Both constructors set
 * the id, and toString prints just the cid.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks for a device's alarm settings (1058), answered by MsgDeviceConfig (1059). */
@Message
public class MsgCidGetReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";

    public MsgCidGetReq(String cid) {
        msgId = 1058;
        this.cid = cid;
    }

    /**
     * Leaves cid empty until it is assigned.
     */
    public MsgCidGetReq() {
        msgId = 1058;
    }

    @Override
    public String toString() {
        return "MsgCidGetReq{cid='" + cid + "'}";
    }
}
