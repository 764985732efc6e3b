/*
 * Unpacks the reply to a rename: after the response header, the device's cid at field 5 and its
 * new alias at field 6.
 */
package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The device's new name (1021). */
@Message
public class MsgSetCidAliasRsp extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    @Index(6)
    public String alias = "";
}
