/*
 * Unpacks a device's SD-card recording list: the response header, then the device's cid at field 5
 * and its MsgTimeData entries at field 6.
 */
package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.MsgTimeData;
import com.talririo.smartcall.entity.msg.RspMsgHeader;

import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device's SD-card recordings (15). */
@Message
public class MsgHistoryListBaseRsp extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    /**
     * Has no default, so it stays null when never set.
     */
    @Index(6)
    public List<MsgTimeData> dateList;

    @Override
    public String toString() {
        return "MsgHistoryListBaseRsp{cid='" + cid + "', dateList=" + dateList + "}";
    }
}
