package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.publicApi.DP;
import com.talririo.smartcall.entity.msg.RspMsgHeader;

import java.util.Map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The result of formatting an SD card (119) and the card's new state. */
@Message
public class MsgCidSdcardFormatRsp extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    @Index(6)
    public int sdcard;
    @Index(7)
    public int err;
    @Index(8)
    public Map<Integer, DP.MapArray> map;
}
