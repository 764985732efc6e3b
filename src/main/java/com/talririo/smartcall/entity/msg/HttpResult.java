package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The result of an HTTP request the channel made for the app. */
@Message
public class HttpResult extends MsgpackMsg.MsgHeader {
    @Index(3)
    public int ret;
    @Index(4)
    public String result = "";

    @Override
    public String toString() {
        return "HttpResult{ret=" + ret + ", result='" + result + "'}";
    }
}
