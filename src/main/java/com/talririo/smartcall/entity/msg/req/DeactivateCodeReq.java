package com.talririo.smartcall.entity.msg.req;

import android.content.Context;

import com.hk.garbelix.util.PreferenceUtil;
import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks for a code to deactivate the logged-in account (16016), mailed to it and answered by 16017. */
@Message
public class DeactivateCodeReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String account = "";

    public DeactivateCodeReq() {
        msgId = 16016;
    }

    public DeactivateCodeReq(Context context) {
        this();
        account = PreferenceUtil.getLoginAccount(context);
    }
}
