package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks whether a 4G device may use mobile data (1092), answered by 1093. */
@Message
public class MsgDeviceHasMobileReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";

    public MsgDeviceHasMobileReq(String cid) {
        msgId = 1092;
        this.cid = cid;
    }

    public MsgDeviceHasMobileReq() {
        msgId = 1092;
    }
}
