package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** An alarm message of a device with its pictures. */
@Message
public class MsgData extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public int os;
    @Index(5)
    public long time;
    @Index(6)
    public List<String> urllist;
}
