package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.RspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The result of deactivating the account (16015). */
@Message
public class DeactivateAccountRsp extends RspMsgHeader {
}
