/*
 * Report request for device cid under message id 16222, whose random field is built when the
 * object is constructed.
 */
package com.talririo.smartcall.entity.msg.req;

import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.utils.ContextUtils;
import com.hk.garbelix.util.PreferenceUtil;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

@Message
public class ReportRandomReq extends MsgpackMsg.MsgHeader {

    @Index(3)
    public int seq;
    @Index(4)
    public String random;
    @Index(5)
    public String cid;


    public ReportRandomReq(String cid) {
        super();
        msgId = 16222;
        this.cid = cid;
        // random is the current time in milliseconds followed by the session id; for example, time
        // 123 and session "ab" give "123ab".
        this.random = String.valueOf(System.currentTimeMillis());
        this.random += PreferenceUtil.getSessionId(ContextUtils.getContext());
    }

}
