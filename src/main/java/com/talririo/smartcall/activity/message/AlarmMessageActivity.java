package com.talririo.smartcall.activity.message;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

import com.hk.garbelix.util.ScreenUtils;

public class AlarmMessageActivity extends BaseActivity {

    AlarmMessageFragment mMessageFragment;
    FrameLayout container;
    String cid;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_message);
        // Title bar padding of 44dp, converted to pixels for this screen.
        setTitlePadding(ScreenUtils.dp2px(this, 44), getResources().getColor(R.color.white));
        container = findViewById(R.id.msg_container);

        // May be null if the extra is missing; it is passed on unchanged.
        cid = getIntent().getStringExtra("cid");

        setTitle(getIntent().getStringExtra("alias"));

        showMessageFragment(cid);
    }

    private void showMessageFragment(String cid) {
        if (mMessageFragment == null) {
            mMessageFragment = AlarmMessageFragment.getInstance(0, cid);
        }
        // Unlike commit(), this does not throw if state was already saved, but the add may then be
        // lost.
        getSupportFragmentManager().beginTransaction().add(R.id.msg_container, mMessageFragment).commitAllowingStateLoss();
    }
}
