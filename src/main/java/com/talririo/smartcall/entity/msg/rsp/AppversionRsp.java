package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The newest version of the app and where to get it (17207). */
@Message
public class AppversionRsp extends RspMsgHeader {
    @Index(5)
    public String versionUpgrade = "";
    @Index(6)
    public String url = "";
    @Index(7)
    public String description = "";
}
