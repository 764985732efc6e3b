package com.talririo.smartcall.entity.msg.req;

import android.content.Context;

import com.hk.garbelix.util.Utils;
import com.talririo.publicApi.MsgpackMsg;

import java.util.Locale;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/**
 * The account requests: a code mailed to a phone or email (1003), registering with it (1005), a new password with
 * it (1007), a login with the password (1012), and the stored login again after the app reconnects (1014). Each is
 * answered with its msgId plus one.
 */
@Message
public class ClientLoginReq extends MsgpackMsg.MsgHeader {

    public enum LoginType {
        GetCode(1003), Register(1005), SetPWD(1007), Login(1012), AutoLogin(1014);

        final int msgId;

        LoginType(int msgId) {
            this.msgId = msgId;
        }
    }

    @Index(3)
    public String account = "";
    /** The password's MD5. */
    @Index(4)
    public String pass = "";
    /** 0 a phone number, 1 an email address. */
    @Index(5)
    public int register_type;
    @Index(6)
    public String code = "";
    @Index(7)
    public String countryCode = "";
    @Index(8)
    public String language = "";
    @Index(9)
    public String version = "";

    public ClientLoginReq() {
    }

    public ClientLoginReq(LoginType type, Context context) {
        msgId = type.msgId;
        language = Locale.getDefault().getLanguage();
        version = Utils.getAppVersionName(context);
    }
}
