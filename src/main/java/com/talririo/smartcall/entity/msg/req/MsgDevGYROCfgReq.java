/*
 * Builds a request with msgId 1100 carrying a device cid and a key string at positions 3 and 4.
 * Both constructors set the id.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks a device for its mounting (1100): key names the setting. */
@Message
public class MsgDevGYROCfgReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    /**
     * The key text is passed through unchanged.
     */
    @Index(4)
    public String key = "";

    public MsgDevGYROCfgReq(String cid, String key) {
        msgId = 1100;
        this.cid = cid;
        this.key = key;
    }

    public MsgDevGYROCfgReq() {
        msgId = 1100;
    }
}
