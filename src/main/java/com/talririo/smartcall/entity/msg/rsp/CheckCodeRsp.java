package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The result of checking a code (16005): the token for the next step. */
@Message
public class CheckCodeRsp extends RspMsgHeader {
    @Index(5)
    public String token = "";
}
