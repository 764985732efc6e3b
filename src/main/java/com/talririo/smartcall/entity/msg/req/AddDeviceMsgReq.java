/*
 * Request that carries a device MAC address under message id 16228; seq stays 0 unless it is set
 * after construction.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

@Message
public class AddDeviceMsgReq extends MsgpackMsg.MsgHeader {

    @Index(3)
    public int seq;
    @Index(4)
    public String mac;


    public AddDeviceMsgReq(String mac) {
        super();
        msgId = 16228;
        this.mac = mac;
    }

}
