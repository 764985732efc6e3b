/*
 * Declares a screen that adds nothing to BaseActivity's behaviour.
 */
package com.talririo.smartcall.activity.video.setting;

import com.talririo.smartcall.base.BaseActivity;

public class HiseexShareDeviceActivity extends BaseActivity {
}
