/*
 * Device message holding two integers: the SD card state at position 3 and its error at 4.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A device's SD card state (114). */
@Message
public class MsgSyncSdcard extends MsgpackMsg.MsgHeader {
    @Index(3)
    public int sdcard;
    @Index(4)
    public int err;
}
