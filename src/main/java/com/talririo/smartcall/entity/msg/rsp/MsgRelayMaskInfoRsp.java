package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import java.io.Serializable;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Which relay servers a device may use (21), cached per device. */
@Message
public class MsgRelayMaskInfoRsp extends RspMsgHeader {
    @Index(5)
    public int trigger_id;
    @Index(6)
    public int what;
    @Index(7)
    public List<String> masks;
}
