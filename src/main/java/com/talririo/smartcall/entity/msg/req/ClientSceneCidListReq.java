package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks for the scenes and their devices (1080), answered by 1081. */
@Message
public class ClientSceneCidListReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public long seq;

    public ClientSceneCidListReq() {
        msgId = 1080;
    }
}
