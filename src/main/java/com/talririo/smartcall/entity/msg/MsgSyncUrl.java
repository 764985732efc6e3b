package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The app's update address, pushed after login (1068). */
@Message
public class MsgSyncUrl extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String url = "";
}
