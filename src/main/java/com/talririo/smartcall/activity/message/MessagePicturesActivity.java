package com.talririo.smartcall.activity.message;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * An alarm's pictures at full size ("cid", "time", "sub_index"). It stays plain because nothing reaches it in this
 * version: its only caller is a tap on the picture of MessageDetailsAdapter's style-0 row (initSmartPlayer), and the
 * alarm lists use style 1.
 */
public class MessagePicturesActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
