/*
 * Builds a request with msgId 1016 that carries cid, rebind flag, timezone, alias, MAC and version
 * at positions 3 to 8. The six-argument constructor fills them in that order.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Binds a device found on the LAN to the account (1016), answered by BindingDevRsp (1017). */
@Message
public class MsgBindCidReq extends MsgpackMsg.MsgHeader {
    @Index(3)
    public String cid = "";
    /**
     * is_rebind is a plain int passed through without any check.
     */
    @Index(4)
    public int is_rebind;
    @Index(5)
    public String timezone = "";
    @Index(6)
    public String alias = "";
    @Index(7)
    public String mac = "";
    @Index(8)
    public String version = "";

    /**
     * Arguments are copied as given, so a null string replaces the empty default.
     */
    public MsgBindCidReq(String cid, int is_rebind, String timezone, String alias, String mac, String version) {
        msgId = 1016;
        this.cid = cid;
        this.is_rebind = is_rebind;
        this.timezone = timezone;
        this.alias = alias;
        this.mac = mac;
        this.version = version;
    }

    public MsgBindCidReq() {
        msgId = 1016;
    }
}
