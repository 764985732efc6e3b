package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The answer to reporting the random of a binding QR code (16223): account is set when the device belongs to another. */
@Message
public class ReportRandomRsp extends RspMsgHeader {
    @Index(5)
    public String account = "";
}
