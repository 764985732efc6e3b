package com.talririo.smartcall.activity.doorbell;

import com.talririo.smartcall.activity.video.HiseexPlayerVideoActivity;

/**
 * A doorbell's screen (a peephole doorbell, os 6 or 15), opened from its row with its cid ("CIDINFO"): its live view
 * with talk, snapshots and its settings, which SmartCall's player gives any camera.
 */
public class DoorBellActivity extends HiseexPlayerVideoActivity {
}
