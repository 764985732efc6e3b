/*
 * Request that changes one preset of device cid, with message id 16224. The constructor sets only
 * cid, so type, index and name must be filled in before sending.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

@Message
public class MsgSetPresetReq extends MsgpackMsg.MsgHeader {

    @Index(3)
    public int seq;
    @Index(4)
    public String cid;
    @Index(5)
    public int type;
    @Index(6)
    public int index;
    @Index(7)
    public String name;

    public MsgSetPresetReq(String cid) {
        super();
        msgId = 16224;
        this.cid = cid;
    }

}
