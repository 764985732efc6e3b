package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A short device notice (1094): push_type 3 is a battery report of count percent. */
@Message
public class MsgClientPushSimpleNotice extends MsgpackMsg.MsgHeader {
    @Index(3)
    public int push_type;
    @Index(4)
    public int count;
}
