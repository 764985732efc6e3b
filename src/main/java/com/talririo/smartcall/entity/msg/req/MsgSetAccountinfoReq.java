/*
 * Builds a request with msgId 1026 holding phone, code, alias, push switch, openid and email at
 * positions 3 to 8. The two-argument constructor fills only phone and code.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Changes the account's settings (1026), answered by AccountInfo (1027); fields left empty stay as they are. */
@Message
public class MsgSetAccountinfoReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String sms_phone = "";
    @Index(4)
    public String code = "";
    @Index(5)
    public String alias = "";
    /**
     * Starts at -1 rather than 0, so an untouched push setting differs from an explicit 0, just as
     * the strings start empty.
     */
    @Index(6)
    public int push_enable = -1;
    @Index(7)
    public String wechatOpenid = "";
    @Index(8)
    public String email = "";

    public MsgSetAccountinfoReq(String sms_phone, String code) {
        msgId = 1026;
        this.sms_phone = sms_phone;
        this.code = code;
    }

    public MsgSetAccountinfoReq() {
        msgId = 1026;
    }

    @Override
    public String toString() {
        // code and wechatOpenid are left out of the printed form.
        return "MsgSetAccountinfoReq{sms_phone='" + sms_phone + "', alias='" + alias + "', push_enable=" + push_enable + ", email='" + email + "'}";
    }
}
