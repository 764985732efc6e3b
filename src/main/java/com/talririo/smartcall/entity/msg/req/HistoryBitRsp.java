package com.talririo.smartcall.entity.msg.req;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import java.util.Map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Which days have SD-card records (28): dataMap maps each day (its midnight, s) to its minutes as bits (way 0) or to nothing (way 1). */
@Message
public class HistoryBitRsp extends RspMsgHeader {
    @Index(5)
    public int way;
    @Index(6)
    public Map<Integer, byte[]> dataMap;
}
