package com.talririo.smartcall.entity.msg.push;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.MsgpackMsg;

import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** DPs the server pushes about the account (20299): 10002 and 10004 say a device was unbound. */
@Message
public class ServerPushMsg extends MsgpackMsg.MsgHeader {
    @Index(3)
    public long seq;
    @Index(4)
    public List<DP.DPMsg> list;
}
