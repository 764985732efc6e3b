/*
 * Lists the 4G devices handed over in the intent, or an empty placeholder when none come, and lets
 * the user look up a card by number. The trimmed text of the search box becomes the card number in
 * the plan URL, which opens in WebViewActivity. A tap on a device goes through the adapter's
 * callback to chargeJump.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.FourDeviceAdapter;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.databinding.ActivityFourDeviceBinding;
import com.hk.garbelix.util.Constant;

import java.util.ArrayList;

/**
 * The 4G devices passed under Constant.DEVICE_LIST_DATA; tapping one opens its data plan page.
 * A card number typed in the search box opens the plan page of that card.
 */
public class FourDeviceActivity extends BaseActivity {
    private ActivityFourDeviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<DeviceStatuBean> listDevice = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST_DATA);
        setContentView(R.layout.activity_four_device);
        // The binding is taken from the first child of the container that setContentView fills, so
        // it must come after that call.
        binding = ActivityFourDeviceBinding.bind(mContainerView.getChildAt(0));
        setTitle(getString(R.string.SETTING_FLOWCARD_INFO));
        // A null or empty list shows only the empty view and leaves the list without an adapter;
        // the search box works in both cases.
        boolean hasDevice = listDevice != null && listDevice.size() != 0;
        binding.llContent.setVisibility(hasDevice ? View.VISIBLE : View.GONE);
        binding.llContentEmpty.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
        if (hasDevice) {
            FourDeviceAdapter adapter = new FourDeviceAdapter(listDevice, this);
            adapter.setCallBack(this::chargeJump);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
            binding.rvContent.setAdapter(adapter);
        }
        binding.ivClear.setOnClickListener(v -> binding.etContent.setText(""));
        // The input is trimmed first, so a box holding only spaces counts as empty and queryCard
        // opens nothing.
        binding.ivGo.setOnClickListener(v -> queryCard(binding.etContent.getText().toString().trim()));
    }

    private void queryCard(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return;
        }
        // The plan URL is formatted from the current app language and the card number, with an
        // empty third argument; the page title is passed alongside it.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("web_url", String.format(Constant.UrL.FOUR_CHARGE, ZJUtil.getCurLanguage(), cardNo, ""))
                .putExtra("page_title", getString(R.string.SETTING_FLOWCARD_INFO)));
    }
}
