package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks for the newest version of the app (17206), answered by AppversionRsp (17207). */
@Message
public class AppVersionReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String version = "";
    @Index(4)
    public String platform = "android";

    public AppVersionReq() {
        msgId = 17206;
    }
}
