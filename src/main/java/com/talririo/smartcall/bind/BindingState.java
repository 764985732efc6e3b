package com.talririo.smartcall.bind;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.CallbackManager;
import com.talririo.smartcall.entity.msg.MsgClientPost;
import com.talririo.smartcall.entity.msg.req.MsgBindCidReq;
import com.talririo.smartcall.entity.msg.rsp.BindingDevRsp;
import com.talririo.smartcall.listener.RequestCallback;

import java.util.TimeZone;

/**
 * The device's binding to the account. Given the home Wi-Fi (a MsgClientPost.ArrayObject) it is handed to the device
 * first (SetWifiState.send), then the server is asked to bind the device (1016, MsgBindCidReq); given 1 (the user
 * takes over a device bound to another account) it is asked again, as a rebinding; given nothing it waits for the
 * device to bind itself (it read the phone's QR code). The server's answer (1017) is kept as key_binding and the
 * screen hears it: 2 bound, 8 bound to another account (kept as already_bind_accout), 3 no such device, 4 failed.
 */
public class BindingState implements IBindState, RequestCallback {
    private final BinderContext context;

    public BindingState(BinderContext context) {
        this.context = context;
    }

    @Override
    public void startAction(Object object) {
        CallbackManager.getInstance().addObserver(this);
        if (object instanceof MsgClientPost.ArrayObject) {
            MsgClientPost.ArrayObject wifi = (MsgClientPost.ArrayObject) object;
            context.putCache("key_bind_full_cid", wifi.cid);
            SetWifiState.send(wifi);
            bind(0);
        } else if (Integer.valueOf(1).equals(object)) {
            bind(1);
        }
    }

    private void bind(int rebind) {
        String cid = (String) context.getCache("key_bind_full_cid");
        MsgClientPost.ArrayObject wifi = (MsgClientPost.ArrayObject) context.getCache("key_submit_object");
        com.hk.garbelix.util.BindUtils.DevicePortrait device = (com.hk.garbelix.util.BindUtils.DevicePortrait) context.getCache("key_device_portrait");
        MyApp.wsRequest(new MsgBindCidReq(cid, rebind, TimeZone.getDefault().getID(), wifi == null ? cid : wifi.alias,
                device == null ? "" : device.mac, device == null ? "" : device.version).toBytes());
    }

    @Override
    public void handleMsg(int what, Object data) {
        if (what != CallMessageCallBack.MSG_TO_UI.MSGPACK_MESSAGE.ordinal() || context.isStopped()) return;
        if (((MsgpackMsg.MsgHeader) data).msgId != 1017) return;
        BindingDevRsp rsp = (BindingDevRsp) data;
        String cid = (String) context.getCache("key_bind_full_cid");
        if (cid != null && !cid.isEmpty() && !cid.equals(rsp.cid)) return;
        CallbackManager.getInstance().delObserver(this);
        context.putCache("key_bind_full_cid", rsp.cid);
        int state = rsp.ret == 0 ? 2 : rsp.ret == 8 ? 8 : rsp.ret == 200 ? 3 : 4;
        if (state == 8) context.putCache("already_bind_accout", rsp.account);
        context.putCache("key_binding", state);
        context.view.bindingState(state);
    }
}
