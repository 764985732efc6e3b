/*
 * Builds the request, with msgId 118, that names by cid the device whose card is formatted. Both
 * constructors set the id.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks a device to format its SD card (118), answered by 119. */
@Message
public class MsgCidSdcardFormat extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";

    public MsgCidSdcardFormat(String cid) {
        msgId = 118;
        this.cid = cid;
    }

    public MsgCidSdcardFormat() {
        msgId = 118;
    }

    @Override
    public String toString() {
        // Only the cid is printed; header fields are left out of log lines.
        return "MsgCidSdcardFormat{cid='" + cid + "'}";
    }
}
