package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The answer to a login (1013) or to the session's login after a reconnect (1015): the session and the account's push settings. */
@Message
public class LoginRsp extends RspMsgHeader {
    @Index(5)
    public String sessid = "";
    @Index(6)
    public int vid;
    @Index(7)
    public int sound;
    @Index(8)
    public int vibrate;
    @Index(9)
    public String account = "";
}
