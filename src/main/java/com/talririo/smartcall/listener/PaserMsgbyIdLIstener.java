package com.talririo.smartcall.listener;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.smartcall.engine.MyService;

/**
 * Waits for one message of the server by its msgId: msgResult gets it as T, and returning true stops the waiting
 * (the listener leaves MyService's observers).
 */
public abstract class PaserMsgbyIdLIstener<T> implements RequestCallback {
    private final int msgId;

    public PaserMsgbyIdLIstener(int msgId) {
        this.msgId = msgId;
    }

    public abstract boolean msgResult(T msg);

    @Override
    @SuppressWarnings("unchecked")
    public void handleMsg(int what, Object data) {
        if (what != CallMessageCallBack.MSG_TO_UI.MSGPACK_MESSAGE.ordinal()) return;
        if (((com.talririo.publicApi.MsgpackMsg.MsgHeader) data).msgId != msgId) return;
        if (msgResult((T) data)) MyService.delObserver(this);
    }
}
