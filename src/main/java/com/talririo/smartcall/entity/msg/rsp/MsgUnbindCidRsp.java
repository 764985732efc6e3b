/*
 * Unpacks the reply to unbinding a device: after the response header, its cid, sdcard and err at
 * fields 5 to 7.
 */
package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The result of unbinding a device (1019). */
@Message
public class MsgUnbindCidRsp extends RspMsgHeader {
    @Index(5)
    public String cid = "";
    @Index(6)
    public int sdcard;
    @Index(7)
    public int err;
}
