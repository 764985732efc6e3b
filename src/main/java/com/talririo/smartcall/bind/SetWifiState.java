package com.talririo.smartcall.bind;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.entity.msg.MsgClientPost;

import java.net.InetAddress;

/**
 * The device's Wi-Fi. Given the home Wi-Fi from the form (a MsgClientPost.ArrayObject), it goes to the device on its
 * hotspot (ClientUDP), which joins it and reaches the server; given anything else, the device has it already (it read
 * the QR code the phone showed). Then the binding waits for the server to bind the device (BindingState): the screen
 * hears setWifiStart (8 from setWifiFailed while the phone's Wi-Fi is off), then startBinding.
 */
public class SetWifiState implements IBindState {
    private final BinderContext context;

    public SetWifiState(BinderContext context) {
        this.context = context;
    }

    @Override
    public void startAction(Object object) {
        if (object instanceof MsgClientPost.ArrayObject && !context.getWifiManager().isWifiEnabled()) {
            context.view.setWifiFailed(8);
            return;
        }
        if (object instanceof MsgClientPost.ArrayObject) context.view.setWifiStart();
        context.removeState(this);
        IBindState binding = context.getCurrentState();
        context.view.startBinding();
        if (binding != null) binding.startAction(object instanceof MsgClientPost.ArrayObject ? object : null);
    }

    /** Hands the home Wi-Fi to the device (its cid in wifi.cid) on the hotspot the phone is on. */
    static void send(MsgClientPost.ArrayObject wifi) {
        MsgClientPost post = new MsgClientPost();
        post.obj = wifi;
        post.callee = wifi.cid;
        try {
            ClientUDP.getInstance().send(post.toBytes(), InetAddress.getByName("255.255.255.255"), ClientUDP.PORT, 3);
        } catch (Exception e) {
            DswLog.w("wifi not sent: " + e);
        }
    }
}
