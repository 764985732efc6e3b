/*
 * A msgpack request that renames a device: both constructors set msgId 1020, and cid and alias are
 * packed as fields 3 and 4.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Renames a device (1020), answered by MsgSetCidAliasRsp (1021). */
@Message
public class MsgSetCidAliasReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public String alias = "";

    public MsgSetCidAliasReq(String cid, String alias) {
        msgId = 1020;
        this.cid = cid;
        this.alias = alias;
    }

    /**
     * Instances made without arguments still carry msgId 1020; cid and alias stay empty strings
     * until set.
     */
    public MsgSetCidAliasReq() {
        msgId = 1020;
    }
}
