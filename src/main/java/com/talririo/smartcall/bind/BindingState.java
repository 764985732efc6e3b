package com.talririo.smartcall.bind;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.engine.CallbackManager;
import com.talririo.smartcall.entity.msg.rsp.BindingDevRsp;
import com.talririo.smartcall.listener.RequestCallback;

/**
 * Waits for the server to report the device bound to the account (1017): the screen hears 2 when it is, 3 when the
 * server refused it.
 */
public class BindingState implements IBindState, RequestCallback {
    private final BinderContext context;
    private final String cid;

    public BindingState(BinderContext context, String cid) {
        this.context = context;
        this.cid = cid;
    }

    @Override
    public void startAction(Object object) {
        CallbackManager.getInstance().addObserver(this);
    }

    @Override
    public void handleMsg(int what, Object data) {
        if (what != CallMessageCallBack.MSG_TO_UI.MSGPACK_MESSAGE.ordinal() || context.isStopped()) return;
        if (((MsgpackMsg.MsgHeader) data).msgId != 1017) return;
        BindingDevRsp rsp = (BindingDevRsp) data;
        if (cid != null && !cid.isEmpty() && !cid.equals(rsp.cid)) return;
        CallbackManager.getInstance().delObserver(this);
        context.putCache("key_binding", rsp);
        context.view.bindingState(rsp.ret == 0 ? 2 : 3);
    }
}
