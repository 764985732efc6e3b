package com.talririo.smartcall.listener;

/**
 * An observer of the server channel (MyService.addObserver): what is a CallMessageCallBack.MSG_TO_UI ordinal; for
 * MSGPACK_MESSAGE data is the message, read as the class its msgId names, else the event's bytes.
 */
public interface RequestCallback {
    void handleMsg(int what, Object data);
}
