package com.talririo.smartcall.listener;

import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.entity.msg.HttpResult;

import java.io.IOException;

/** The parts of a channel observer's handleMsg: the connection coming and going, HTTP results and messages. */
public interface ServerMessage {
    void connectServer();

    void disconnectServer();

    void httpDone(HttpResult httpResult);

    void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) throws IOException;
}
