/*
 * Pushed message holding a device cid and an integer result at positions 3 and 4, exposed through
 * two plain getters.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device's result of registering a face (15011). */
@Message
public class RegisterFacePush extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public int result;

    public String getCid() {
        return cid;
    }

    public int getResult() {
        return result;
    }
}
