package com.talririo.smartcall.base;

import android.os.Bundle;
import android.widget.TextView;

import com.hk.hiseex.R;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;

import java.io.Serializable;

/**
 * A SmartCall screen about one device: started with "CIDINFO" (the device's cid, or its MsgCidData), titled with the
 * device's name, and showing its cid below the title.
 */
public class DeviceScreen extends BaseActivity {
    protected MsgCidData device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_device_screen);
        Serializable info = getIntent().getSerializableExtra("CIDINFO");
        String cid = info instanceof MsgCidData ? ((MsgCidData) info).cid
                : info != null ? info.toString() : getIntent().getStringExtra("cid");
        device = info instanceof MsgCidData ? (MsgCidData) info
                : cid == null ? null : JFGDevices.getInstance().getDeviceInfoByCid(cid);
        setTitle(device != null ? device.getFinalAlias() : cid != null ? cid : "");
        ((TextView) findViewById(R.id.sc_device_screen_cid)).setText(cid != null ? cid : "");
        if (cid != null) registerDev(cid);
    }
}
