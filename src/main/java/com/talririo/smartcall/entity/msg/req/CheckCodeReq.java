/*
 * Builds a request with msgId 16004 that carries account, code and token at positions 3 to 5. The
 * full constructor fills all three.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Checks a code mailed for deactivating the account (16004), answered by CheckCodeRsp (16005). */
@Message
public class CheckCodeReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String account = "";
    @Index(4)
    public String code = "";
    @Index(5)
    public String token = "";

    public CheckCodeReq(String account, String code, String token) {
        msgId = 16004;
        this.account = account;
        this.code = code;
        this.token = token;
    }

    /**
     * Sets only the id; the three strings stay empty until assigned.
     */
    public CheckCodeReq() {
        msgId = 16004;
    }
}
