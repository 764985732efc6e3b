/*
 * Device message whose only body field is the integer net, read from position 3.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device's mobile network report (113). */
@Message
public class MsgClientReportSim extends MsgpackMsg.MsgHeader {
    @Index(3)
    public int net;
}
