/*
 * Shows a static cloud service screen: it sets the activity_service_cloud layout and the
 * CLOUD_SERVICE_OLD title, and does nothing else.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;

import com.hk.garbelix.R;

public class ServiceCloudActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_cloud);
        setTitle(getString(R.string.CLOUD_SERVICE_OLD));
    }

}
