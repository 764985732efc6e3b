/*
 * Settings screen for message notifications. A switch stores the app's message preference, a row
 * hands off to NotificationPUtils.gotoSetting, and a hint is shown while NotificationPUtils
 * reports notifications as disabled.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.util.NotificationPUtils;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.view.SwitchButton;

/**
 * 消息设置
 */
public class MsgSettingActivity extends BaseActivity {


    @BindView(R.id.tv_arror)
    public TextView systemNotice;

    @BindView(R.id.sb_btn)
    SwitchButton sbBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_setting);
        // sbBtn must already be bound here, since initData uses it straight away.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is checked on every onStart, so the hint updates when the user returns from the
        // settings screen. The hint shows only while notifications are disabled.
        boolean notificationEnabled = NotificationPUtils.isNotificationEnabled(this);
        systemNotice.setVisibility(notificationEnabled?View.GONE:View.VISIBLE);
    }

    private void initData() {
        setTitle(getString(R.string.MESSAGE_SETTING));
        sbBtn.setChecked(PreferenceUtil.isMsgSetting(),false);
        // The listener is attached after the initial setChecked, so loading the stored value does
        // not write it back; only later toggles call setMsgSetting.
        sbBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtil.setMsgSetting(isChecked);
            }
        });
    }

    @OnClick(R.id.rl_notice)
    public void gotoSetting(){
        NotificationPUtils.gotoSetting(this);
    }
}
