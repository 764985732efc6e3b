/*
 * Builds a msgpack message with msgId 2 whose single body field is the nested ArrayObject, which
 * holds ssid, pwd, security, frequency, alias and cid at positions 0 to 5.
 */
package com.talririo.smartcall.entity.msg;

import com.talririo.publicApi.MsgpackMsg;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The home Wi-Fi handed to a device that is being set up (sent to the device itself). */
@Message
public class MsgClientPost extends MsgpackMsg.MsgHeader {
    @Index(3)
    public ArrayObject obj;

    public MsgClientPost() {
        msgId = 2;
    }

    @Message
    public static class ArrayObject {
        @Index(0)
        public String ssid = "";
        @Index(1)
        public String pwd = "";
        @Index(2)
        public int security;
        @Index(3)
        public String frequency = "";
        @Index(4)
        public String alias = "";
        @Index(5)
        public String cid = "";

        public ArrayObject() {
        }

        /**
         * Fills four of the six fields; frequency and cid keep their empty-string defaults unless
         * set afterwards.
         */
        public ArrayObject(String ssid, String pwd, int security, String alias) {
            this.ssid = ssid;
            this.pwd = pwd;
            this.security = security;
            this.alias = alias;
        }
    }
}
