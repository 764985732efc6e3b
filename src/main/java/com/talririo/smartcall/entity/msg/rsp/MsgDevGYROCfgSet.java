/*
 * A msgpack request, msgId 1102, that sets a device's mounting; key and mode are packed as fields
 * 3 and 4.
 */
package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Sets a device's mounting (1102). */
@Message
public class MsgDevGYROCfgSet extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String key = "";
    @Index(4)
    public String mode = "";

    public MsgDevGYROCfgSet() {
        msgId = 1102;
    }

    @Override
    public String toString() {
        // callee is inherited from the message header; mode is printed without quotes.
        return "MsgDevGYROCfgSet{callee='" + callee + "', key='" + key + "', mode=" + mode + "}";
    }
}
