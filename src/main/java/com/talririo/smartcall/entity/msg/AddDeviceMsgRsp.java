package com.talririo.smartcall.entity.msg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The answer to adding a 4G camera by its MAC (16229): the cid it got. */
@Message
public class AddDeviceMsgRsp extends RspMsgHeader {
    @Index(5)
    public String cid = "";
}
