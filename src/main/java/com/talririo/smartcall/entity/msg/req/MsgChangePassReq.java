package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/**
 * Changes the logged-in account's password (1010), answered by 1011; the account's other logins end (1009 with
 * trigger 1010). Both passwords as MD5, as the login sends them.
 */
@Message
public class MsgChangePassReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String account = "";
    @Index(4)
    public String old_pass = "";
    @Index(5)
    public String new_pass = "";

    public MsgChangePassReq() {
        msgId = 1010;
    }

    public MsgChangePassReq(String account, String old_pass, String new_pass) {
        this();
        this.account = account;
        this.old_pass = old_pass;
        this.new_pass = new_pass;
    }
}
