/*
 * Shows a door sensor's open or closed state and whether it is online, starting from the device
 * passed at launch and then following the server's messages for that cid only; handleMsgpackMsg
 * changes the held device's fields and show() redraws the two texts.
 */
package com.talririo.smartcall.activity.efamily.magnetic;

import android.os.Bundle;
import android.widget.TextView;

import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgPush;
import com.talririo.smartcall.entity.msg.MsgSyncCidOffline;
import com.talririo.smartcall.entity.msg.MsgSyncCidOnline;

/**
 * A door sensor's screen (os 11), opened from its row with the device ("CIDINFO", its MsgCidData): whether its door
 * is open or closed and whether it is online, as the server reports them (1066 pushes 18 and 19, 1064, 1065).
 */
public class MagneticActivity extends BaseActivity {
    private MsgCidData device;
    private TextView tvDoor;
    private TextView tvNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sca_magnetic);
        // Needs a MsgCidData under CIDINFO; every later step reads device.
        device = (MsgCidData) getIntent().getSerializableExtra("CIDINFO");
        tvDoor = findViewById(R.id.sca_door_state);
        tvNet = findViewById(R.id.sca_net_state);
        setTitle(device.getFinalAlias());
        registerDev(device.cid);
        show();
    }

    private void show() {
        // A magstate of 1 reads as open and any other value as closed; a net above 0 reads as
        // online.
        tvDoor.setText(device.magstate == 1 ? R.string.sca_door_open : R.string.sca_door_closed);
        tvNet.setText(device.net > 0 ? R.string.sca_online : R.string.OFF_LINE);
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        if (header.msgId == 1066 && device.cid.equals(((MsgPush) header).cid)) {
            int type = ((MsgPush) header).push_type;
            // Push 18 sets the state to open (1) and 19 to closed (0); other push types for this
            // cid leave the state as it is but still redraw.
            if (type == 18 || type == 19) device.magstate = type == 18 ? 1 : 0;
        } else if (header.msgId == 1064 && device.cid.equals(((MsgSyncCidOnline) header).cid)) {
            device.net = ((MsgSyncCidOnline) header).net;
        } else if (header.msgId == 1065 && device.cid.equals(((MsgSyncCidOffline) header).cid)) {
            device.net = 0;
        } else {
            // Messages with other ids, or for other devices, return here and skip the redraw.
            return;
        }
        show();
    }
}
