package com.talririo.smartcall.activity.video;

import android.os.Bundle;

/**
 * A TOCO camera's screen, opened from its row with its cid ("cid"): its live view, played by SmartCall's player as
 * any camera's.
 */
public class TOCOPlayerVideoActivity extends HiseexPlayerVideoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the player reads the device's cid under "CIDINFO"
        getIntent().putExtra("CIDINFO", getIntent().getStringExtra("cid"));
        super.onCreate(savedInstanceState);
    }
}
