package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Pushed when a device goes offline (1065). */
@Message
public class MsgSyncCidOffline extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
}
