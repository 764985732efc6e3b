package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The answer to asking for a deactivation code (16017): the token to check it with. */
@Message
public class DeactivateCodeRsp extends RspMsgHeader {
    @Index(5)
    public String token = "";
}
