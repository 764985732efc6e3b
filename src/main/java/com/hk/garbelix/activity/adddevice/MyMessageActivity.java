/*
 * Shows a message screen by inflating its layout in onCreate; initData runs after that but does
 * nothing yet.
 */
package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.fragment.MessageFragment;

public class MyMessageActivity extends BaseActivity {

    private MessageFragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData so that any later setup in it can find the views.
        setContentView(R.layout.activity_message);
        initData();
    }

    private void initData(){
    }

}
