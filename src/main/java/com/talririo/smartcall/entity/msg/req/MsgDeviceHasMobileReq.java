package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks whether a 4G device may use mobile data (1087), answered by 1088. */
@Message
public class MsgDeviceHasMobileReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";

    public MsgDeviceHasMobileReq(String cid) {
        msgId = 1087;
        this.cid = cid;
    }

    public MsgDeviceHasMobileReq() {
        msgId = 1087;
    }
}
