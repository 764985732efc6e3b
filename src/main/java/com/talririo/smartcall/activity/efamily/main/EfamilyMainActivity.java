package com.talririo.smartcall.activity.efamily.main;

import android.os.Bundle;

import com.talririo.smartcall.activity.video.HiseexPlayerVideoActivity;
import com.talririo.smartcall.entity.msg.MsgCidData;

/**
 * An eFamily device's main screen (os 8), opened from its row with the device ("CIDINFO", its MsgCidData): its video
 * and talk, played by SmartCall's player.
 */
public class EfamilyMainActivity extends HiseexPlayerVideoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the player reads the device's cid under "CIDINFO"
        Object extra = getIntent().getSerializableExtra("CIDINFO");
        if (!(extra instanceof String)) {
            MsgCidData device = (MsgCidData) extra;
            getIntent().putExtra("CIDINFO", device == null ? null : device.cid);
        }
        super.onCreate(savedInstanceState);
    }
}
