package com.talririo.smartcall.engine;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Requests about one device that carry only its cid. */
public class RequestMessage {

    @Message
    public static class CidReq extends MsgpackMsg.MsgHeader {
        @Index(3)
        public String cid = "";

        public CidReq() {
        }

        CidReq(int msgId, String cid) {
            this.msgId = msgId;
            this.cid = cid;
        }
    }

    /** Unbinds the device from the account (1018), answered by MsgUnbindCidRsp (1019). */
    public static CidReq getMsgUnbindCidReq(String cid) {
        return new CidReq(1018, cid);
    }

    /** Asks for the device's state (1066), answered by MsgStatusSdcardToClient (1067). */
    public static CidReq getDeviceInfo(String cid) {
        return new CidReq(1066, cid);
    }
}
