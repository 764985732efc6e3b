/*
 * Shows an animated image while the device changes its Wi-Fi network, then returns the app to
 * MainActivity. The activity is subscribed to the default EventBus from onCreate until onDestroy.
 * An ObjectEvent of type 10, which ApSetWifiActivity posts from its changeApWifi callback, starts
 * the return.
 */
package com.hk.garbelix.activity.setting;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 连接设备热点WIFI
 */
public class ApConnectWifActivity extends BaseActivity {
    @BindView(R.id.iv_content)
    public ImageView ivContent;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apconncetwifi);
        setTitle(getString(R.string.SETTING_CONNET_CAMERA_TITLE));
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        ivContent.setImageResource(R.drawable.ap_connect_wifi);
        // The cast needs the ap_connect_wifi resource to be an animation drawable; any other
        // drawable type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) ivContent.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check skips stopping when initData never assigned the animation.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Subscribe
    public void onEventMainThread(ObjectEvent objectEvent) {
        try {
            if (objectEvent == null)
                return;
            switch (objectEvent.getType()) {
                case 10:
                    // postDelayed runs the call on the UI thread 2000 ms later, whatever thread
                    // delivered the event, so the animation stays visible briefly before every
                    // activity except MainActivity is finished.
                    ivContent.postDelayed(() -> AppManager.getAppManager().finishAllOtherActivity(MainActivity.class), 2000);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
