/*
 * Offers three service entries, each opening WebViewActivity with a URL from DeviceInfoUtil and a
 * localized page title. The cloud and traffic entries also pass the device list that setDevicData
 * builds, so that method is meant to run before those clicks. The context saved in onAttach is
 * used to build every intent. The click handlers are wired by the ButterKnife binding made in
 * onCreateView.
 */
package com.hk.garbelix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends Fragment {
    private Context context;
    private ArrayList<DeviceStatuBean> list;

    /**
     * Rebuilds the list from scratch on each call, so earlier data is dropped. An owned device is
     * stored with 0 and any other device with 1. For example, two devices where only the first is
     * owned give three entries: the fixed log entry, then the first device with 0, then the second
     * with 1. Null or empty input leaves just the fixed entry.
     */
    public void setDevicData(List<Device> devicData) {
        list = new ArrayList<>();
        if (devicData != null && devicData.size() != 0) {
            for (Device device : devicData) {
                list.add(new DeviceStatuBean(device.getDeviceId(), device.getNet(), device.isOwner() ? 0 : 1, device.getOwnerId(), device.getBitmap(), device.getSimCardInfo()));
            }
        }
        // Inserted at index 0 after the loop, so the fixed app-log entry always comes first,
        // whatever the device count.
        list.add(0, new DeviceStatuBean(

                MyApp.myApp.getResources().getString(R.string.ACCOUNT_HELP_APP_LOG), 5, 0, "", "", ""));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building intents and reading string resources in the click handlers.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);

        // Connects the views in this layout to the @OnClick methods below through the generated
        // binding class.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_cloud)
    public void goToCloud() {
        Intent intent =
                new Intent(context, WebViewActivity.class).putExtra("web_url", DeviceInfoUtil.getInstance().getCloudUrl()).putExtra("page_title", context.getResources().getString(R.string.CLOUD_SERVICE_OLD)).putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, list);
        startActivity(intent);
    }

    @OnClick(R.id.tv_traffic)
    public void report() {
        Intent intent =
                new Intent(context, WebViewActivity.class).putExtra("web_url", DeviceInfoUtil.getInstance().get4GWebUrl()).putExtra("page_title", context.getResources().getString(R.string.CAMERA_TRAFFIC)).putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA,
                        list);
        startActivity(intent);
    }

    @OnClick(R.id.tv_orders)
    public void order() {
        // Unlike the other two entries, this one sends no device list.
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("web_url", DeviceInfoUtil.getInstance().getOrderList()).putExtra("page_title", context.getResources().getString(R.string.DEVICE_ALL_ORDERS));
        startActivity(intent);
    }
}
