/*
 * Displays the activity_bind_wechat_tips layout under the Start_instructions title string, with no
 * other behaviour.
 */
package com.talririo.smartcall.activity.main;

import android.os.Bundle;

import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

public class BindWechatTipsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat_tips);
        setTitle(R.string.Start_instructions);
    }
}
