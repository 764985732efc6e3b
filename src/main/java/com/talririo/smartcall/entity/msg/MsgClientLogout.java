/*
 * Has no body fields; its whole content is the msgId 1022 that the constructor sets.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Ends the session (1022). */
@Message
public class MsgClientLogout extends MsgpackMsg.MsgHeader {

    public MsgClientLogout() {
        msgId = 1022;
    }
}
