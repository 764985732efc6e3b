package com.talririo.smartcall.activity.efamily;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * The scanner the device list opens for a result (RESULT_TO_ADD_IHOME_EXCEPTION) once the camera permission asked
 * with request 1010 is granted (HomeFragment.onRequestPermissionsResult). It stays plain because nothing reaches it in
 * this version: nothing asks for a permission with request 1010; devices are added through ChooesConnectTypeActivity.
 */
public class CaptureActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
