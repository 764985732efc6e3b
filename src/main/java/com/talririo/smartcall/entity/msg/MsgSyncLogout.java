package com.talririo.smartcall.entity.msg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Pushed when the session ends (1009); trigger_id names the request that ended it (1007 and 1010: a new password). */
@Message
public class MsgSyncLogout extends RspMsgHeader {
    @Index(5)
    public int trigger_id;
    @Index(6)
    public int what;
}
