package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The splash ad: its picture, the page it links to and when it ends (seconds). */
@Message
public class AdInfoRsp extends RspMsgHeader {
    @Index(5)
    public String picUrl = "";
    @Index(6)
    public String picHrefUrl = "";
    @Index(7)
    public long endTime;
}
