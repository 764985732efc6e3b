/*
 * Shows a static "know more" screen: onCreate sets the layout and a localized title.
 */
package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;

public class OtherDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_detail);
        setTitle(getString(R.string.ADD_DEVICE_KNOW_MORE));
    }

}
