package com.talririo.smartcall.entity.msg.rsp;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** The size of a device's picture, reported when its stream starts. */
@Message
public class Details implements java.io.Serializable {
    @Index(0)
    public int videoWidth;
    @Index(1)
    public int videoHeight;
}
