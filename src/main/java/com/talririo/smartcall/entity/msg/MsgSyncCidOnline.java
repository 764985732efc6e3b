package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Pushed when a device comes online (1064): its network, Wi-Fi name and firmware. */
@Message
public class MsgSyncCidOnline extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public int net;
    @Index(5)
    public String name = "";
    @Index(6)
    public String version = "";
}
