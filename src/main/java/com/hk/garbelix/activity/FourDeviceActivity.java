package com.hk.garbelix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.FourDeviceAdapter;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.Constant;

import java.util.ArrayList;

/**
 * The 4G devices passed under Constant.DEVICE_LIST_DATA; tapping one opens its data plan page.
 * With none, only the centered text is shown.
 */
public class FourDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<DeviceStatuBean> listDevice = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST_DATA);
        setContentView(R.layout.activity_four_device);
        setTitle(getString(R.string.SETTING_FLOWCARD_INFO));
        RecyclerView rvContent = findViewById(R.id.rv_content);
        boolean hasDevice = listDevice != null && listDevice.size() != 0;
        rvContent.setVisibility(hasDevice ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_content_center).setVisibility(hasDevice ? View.GONE : View.VISIBLE);
        if (hasDevice) {
            FourDeviceAdapter adapter = new FourDeviceAdapter(listDevice, this);
            adapter.setCallBack(this::chargeJump);
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            rvContent.setAdapter(adapter);
        }
    }
}
