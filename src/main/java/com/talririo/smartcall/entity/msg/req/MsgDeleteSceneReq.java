/*
 * Builds a request with msgId 1084 that names an account and the integer id of the scene to
 * remove. The two-argument constructor fills both.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Deletes a scene of the account (1084). */
@Message
public class MsgDeleteSceneReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String account = "";
    /**
     * Stays 0 when only the empty constructor is used.
     */
    @Index(4)
    public int scene_id;

    public MsgDeleteSceneReq(String account, int scene_id) {
        msgId = 1084;
        this.account = account;
        this.scene_id = scene_id;
    }

    public MsgDeleteSceneReq() {
        msgId = 1084;
    }
}
