package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Whether a 4G device may use mobile data (1088). */
@Message
public class MsgDeviceHasMobileRsp extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    @Index(6)
    public int isMobile;
}
