package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The result of binding a device (1017): its cid and, when bound elsewhere, that account. */
@Message
public class BindingDevRsp extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    @Index(6)
    public String account = "";
}
