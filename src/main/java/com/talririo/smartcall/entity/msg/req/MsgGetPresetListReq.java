/*
 * Request for the preset list of the device named by cid, sent with message id 16226; seq stays 0
 * unless it is set later.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

@Message
public class MsgGetPresetListReq extends MsgpackMsg.MsgHeader {

    @Index(3)
    public int seq;
    @Index(4)
    public String cid;

    public MsgGetPresetListReq(String cid) {
        super();
        msgId = 16226;
        this.cid = cid;
    }

}
