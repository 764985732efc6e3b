package com.talririo.publicApi;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

import java.io.Serializable;
import java.util.List;

/**
 * The messages of the server channel, each a msgpack array: the header (msgId, caller, callee) first, the fields of
 * the message after it. A reply's msgId is the request's plus one.
 */
public class MsgpackMsg {

    @Message
    public static class MsgHeader implements Serializable {
        @Index(0)
        public int msgId;
        @Index(1)
        public String caller = "";
        @Index(2)
        public String callee = "";

        public byte[] toBytes() {
            try {
                return MsgPackUtils.pack(this);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{msgId=" + msgId + ", caller='" + caller + "', callee='" + callee + "'}";
        }
    }

    /**
     * DPs passed through the server to a device (and its answer, 20225): action says what the device does with them
     * (see getAction), seq pairs the answer with the request.
     */
    @Message
    public static class MsgForwardDP extends MsgHeader {
        @Index(3)
        public long seq;
        @Index(4)
        public byte action;
        @Index(5)
        public List<DP.DPMsg> list;

        public static MsgForwardDP getForwordReq() {
            MsgForwardDP req = new MsgForwardDP();
            req.msgId = 20224;
            return req;
        }

        /** The same request sent as a signal to the device alone (a restart). */
        public static MsgForwardDP getSingReq() {
            MsgForwardDP req = getForwordReq();
            req.action = getAction(1, 2);
            return req;
        }

        /** Packs a target (high four bits) and a verb (low four bits: 1 set, 2 get) into one action byte. */
        public static byte getAction(int target, int verb) {
            return (byte) ((target << 4) | (verb & 0x0f));
        }
    }

    /** Data a device hands back to the app (20007): type says what data holds (23: a download address). */
    @Message
    public static class MsgForwardDataAck extends MsgHeader {
        @Index(3)
        public long seq;
        @Index(4)
        public int type;
        @Index(5)
        public byte[] data;
    }
}
