package com.talririo.smartcall.bind;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.entity.msg.MsgClientPost;

import java.net.InetAddress;

/**
 * The home Wi-Fi (a MsgClientPost.ArrayObject) goes to the device on its hotspot (ClientUDP), which then joins it and
 * binds itself to the account; the next step waits for that binding.
 */
public class SetWifiState implements IBindState {
    private final BinderContext context;

    public SetWifiState(BinderContext context) {
        this.context = context;
    }

    @Override
    public void startAction(Object object) {
        if (!(object instanceof MsgClientPost.ArrayObject)) {
            context.view.setWifiFailed(-1);
            return;
        }
        MsgClientPost.ArrayObject wifi = (MsgClientPost.ArrayObject) object;
        MsgClientPost post = new MsgClientPost();
        post.obj = wifi;
        post.callee = wifi.cid;
        try {
            ClientUDP.getInstance().send(post.toBytes(), InetAddress.getByName("255.255.255.255"), 10008, 3);
        } catch (Exception e) {
            DswLog.w("wifi not sent: " + e);
            context.view.setWifiFailed(-2);
            return;
        }
        context.putCache("key_bind_full_cid", wifi.cid);
        BindingState binding = new BindingState(context, wifi.cid);
        context.pushState(binding);
        context.view.setWifiStart();
        binding.startAction(null);
    }
}
