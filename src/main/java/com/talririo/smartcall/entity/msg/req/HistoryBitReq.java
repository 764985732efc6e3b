package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Asks a device which of count days back from timeBegin (s) have SD-card records (27, answered by 28): way 1 lists the days, 0 gives each day's minutes as bits; direction is the phone's offset from UTC (s). */
@Message
public class HistoryBitReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    @Index(4)
    public int timeBegin;
    @Index(5)
    public int way;
    @Index(6)
    public int count;
    @Index(7)
    public int direction;

    public HistoryBitReq(String cid, int timeBegin, int way, int count) {
        msgId = 27;
        this.cid = cid;
        this.timeBegin = timeBegin;
        this.way = way;
        this.count = count;
    }

    public HistoryBitReq() {
        msgId = 27;
    }
}
