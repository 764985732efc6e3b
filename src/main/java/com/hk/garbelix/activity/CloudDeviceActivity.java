/*
 * Shows the devices passed under Constant.DEVICE_LIST_DATA as a horizontal list with a header
 * text, or only a centered message when the extra is missing or empty.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.CloudDeviceAdapter;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.Constant;

import java.util.ArrayList;

public class CloudDeviceActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.tv_content)
    public TextView tvContentTop;
    @BindView(R.id.tv_content_center)
    public TextView tvContentCenter;
    private ArrayList<DeviceStatuBean> listDevice;
    private CloudDeviceAdapter cloudDeviceAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listDevice = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST_DATA);
        setContentView(R.layout.activity_cloud_device);
        initData();
    }

    private void initData() {
        setTitle(getString(R.string.CLOUD_SERVICE_OLD));
        // A null extra and an empty list both take the message-only branch.
        if (listDevice != null && listDevice.size() != 0){
            rvContent.setVisibility(View.VISIBLE);
            tvContentTop.setVisibility(View.VISIBLE);
            tvContentCenter.setVisibility(View.GONE);
            cloudDeviceAdapter = new CloudDeviceAdapter(this, listDevice);
            // HORIZONTAL with no reverse layout lays the devices out left to right in list order.
            rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvContent.setAdapter(cloudDeviceAdapter);
            cloudDeviceAdapter.notifyDataSetChanged();
        }else {
            rvContent.setVisibility(View.GONE);
            tvContentTop.setVisibility(View.GONE);
            tvContentCenter.setVisibility(View.VISIBLE);
        }

    }
}
