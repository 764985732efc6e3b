/*
 * Builds a msgpack message with msgId 16 that carries a device cid and two on/off flags. Both
 * constructors set the id, and the empty one is the form the library can instantiate.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Switches a device's speaker and microphone during a call (no answer). */
@Message
public class MsgAudioControl extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public boolean speaker;
    @Index(5)
    public boolean mic;

    public MsgAudioControl(String cid, boolean speaker, boolean mic) {
        msgId = 16;
        this.cid = cid;
        this.speaker = speaker;
        this.mic = mic;
    }

    public MsgAudioControl() {
        msgId = 16;
    }
}
