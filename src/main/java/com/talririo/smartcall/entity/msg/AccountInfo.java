package com.talririo.smartcall.entity.msg;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The account's settings (1025, and 1027 after a change): contact addresses and how pushes sound. */
@Message
public class AccountInfo extends RspMsgHeader {
    @Index(5)
    public String account = "";
    @Index(6)
    public String sms_phone = "";
    @Index(7)
    public String email = "";
    @Index(8)
    public String alias = "";
    @Index(9)
    public int push_enable;
    @Index(10)
    public int vibrate;
    @Index(11)
    public int sound;
    @Index(12)
    public int vid;
    @Index(13)
    public String wechatOpenid = "";
}
