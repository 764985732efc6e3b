/*
 * Shows the current device's cloud storage service: its name, expiry date, remaining days, a
 * circular progress of remaining over total days and a list of unused extra packages, with links
 * to order records and a purchase page. initData builds the adapter over the chargePackageBeanList
 * field and fills the header either at once from the device's service times or later from the
 * DeviceInfoUtil.getChargePackage callback, which appends to that same list before notifying the
 * adapter. gotoOrder picks its web page by 4G support and platform.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.OrderListMainActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adapter.ChagePackageAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.widget.view.MyCircleProgressView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the cloud storage package for the current device. "hank" devices use their own service
 * start and end times, "torrelia" devices query charge packages, and other platforms fill nothing.
 */
public class CloudServiceActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R.id.pd_connecting)
    public MyCircleProgressView npvCircle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_expire_next)
    TextView tvRemaingDay;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Backs the adapter; only the torrelia callback fills it, with unused packages other than the
     * current one.
     */
    private List<ChargePackageBean> chargePackageBeanList = new ArrayList<>();
    private ChagePackageAdapter chagePackageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_service);
        setTitle(getString(R.string.MY_CLOUD_SERVICE));
        initData();
    }

    private String getServiceName() {
        // Pay types 7 and 8 get a name including device.getPackageDay(), storage type 0 choosing
        // one string and any other storage type the other; every other pay type gets the generic
        // cloud service name.
        if (device.getPayType() == 7 || device.getPayType() == 8) {
            if (device.getStorageType() == 0) {
                return String.format(getString(R.string.SETTING_CHARGEPACKAGE_SEVEN_1), device.getPackageDay());
            }
            return String.format(getString(R.string.SETTING_CHARGEPACKAGE_THREE_NEW_1), device.getPackageDay());
        } else {
            return getString(R.string.Cloud_service);
        }
    }

    private void initData() {
        chagePackageAdapter = new ChagePackageAdapter(chargePackageBeanList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chagePackageAdapter);
        if ("hank".equalsIgnoreCase(device.getPlatform())) {
            // Service start and end are in seconds and are multiplied by 1000L, so the product is
            // a long count of milliseconds for Date; an end of 86400 becomes 86400000.
            tvRemaingDay.setText(getString(R.string.SETTING_CHARGEPACKAGE_REMAINING) + DateUtil.daysBetweenNew(new Date(), new Date(device.getServiceEnd() * 1000L)));
            tvTime.setText(getString(R.string.SETTING_CHARGEPACKAGE_expire_DAYS) + " " + DateUtil.getDateformat(device.getServiceEnd() * 1000L, DateUtil.DATE_FOMAT_4));
            tvServiceName.setText(getServiceName());
            // setProg receives the remaining day count, from now to the end, and the total day
            // count, from start to end.
            npvCircle.setProg(DateUtil.daysBetweenNew(new Date(), new Date(device.getServiceEnd() * 1000L)), DateUtil.daysBetweenNew(new Date(device.getServiceStart() * 1000L), new Date(device.getServiceEnd() * 1000L)));
        } else if ("torrelia".equalsIgnoreCase(device.getPlatform())) {
            DeviceInfoUtil.getInstance().getChargePackage(device.getDeviceId(), (what, message, data) -> {
                if (what == 1) {
                    // This local list shadows the field, which is reached as
                    // this.chargePackageBeanList below; a null or empty result leaves the screen
                    // unfilled.
                    List<ChargePackageBean> chargePackageBeanList = (List<ChargePackageBean>) data;
                    if (chargePackageBeanList == null || chargePackageBeanList.size() == 0) return;
                    ChargePackageBean curPackageBean = null;
                    String lastDay = "";
                    for (ChargePackageBean chargePackageBean : chargePackageBeanList) {
                        // Packages with a non-empty event id list are skipped in both loops, so
                        // only packages without events can become current, extend the expiry or
                        // appear in the list.
                        if (chargePackageBean.getEventIdList() != null && chargePackageBean.getEventIdList().size() != 0) {
                            continue;
                        }
                        // The first package that is in effect or expired becomes the current one;
                        // later matches are ignored.
                        if (curPackageBean == null && (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT || chargePackageBean.getStatus() == ChargeStatusEnum.EXPIRED)) {
                            curPackageBean = chargePackageBean;
                        }
                    }
                    // Without a current package there is nothing to show. It is found first, so
                    // unused packages listed before it still count below.
                    if (curPackageBean == null) return;
                    for (ChargePackageBean chargePackageBean : chargePackageBeanList) {
                        if (chargePackageBean.getEventIdList() != null && chargePackageBean.getEventIdList().size() != 0) {
                            continue;
                        }
                        // Every unused, in-effect or expired package sharing the current package
                        // id has its expire time combined into lastDay through
                        // DateUtil.getLastDay, starting from the empty string.
                        if ((chargePackageBean.getStatus() == ChargeStatusEnum.UNUSED || chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT || chargePackageBean.getStatus() == ChargeStatusEnum.EXPIRED) && curPackageBean.getPackageId() == chargePackageBean.getPackageId()) {
                            lastDay = DateUtil.getLastDay(lastDay, chargePackageBean.getExpireTime());
                        }
                        // Unused packages with a different package id become the extras shown in
                        // the list.
                        if (chargePackageBean.getStatus() == ChargeStatusEnum.UNUSED && curPackageBean.getPackageId() != chargePackageBean.getPackageId()) {
                           this.chargePackageBeanList.add(chargePackageBean);
                        }
                    }
                    if (curPackageBean != null) {
                        // The display name comes from CloudChargePackage's name map, keyed by the
                        // current package's poId as a string.
                        String poName = (String) CloudChargePackage.getInstance().getChargeName().get(String.valueOf(curPackageBean.getPoId()));
                        tvServiceName.setText(poName);
                    }
                    // Remaining days run from now to lastDay and the total from the current
                    // package's active time to lastDay, each parsed with DATE_FOMAT.
                    npvCircle.setProg(DateUtil.daysBetweenNew(new Date(), DateUtil.string2Date(lastDay, DateUtil.DATE_FOMAT)), DateUtil.daysBetweenNew(DateUtil.string2Date(curPackageBean.getActiveTime(), DateUtil.DATE_FOMAT), DateUtil.string2Date(lastDay, DateUtil.DATE_FOMAT)));
                    // Only the text of lastDay before its first space is shown, so a date-time
                    // value displays just its date part.
                    tvTime.setText(getString(R.string.SETTING_CHARGEPACKAGE_expire_DAYS) + " " + lastDay.split(" ")[0]);
                    tvRemaingDay.setText(DateUtil.daysBetweenNew(new Date(), DateUtil.string2Date(lastDay, DateUtil.DATE_FOMAT)) + "");
                    // The tip and the list appear only when at least one extra unused package was
                    // found, and only then does the adapter get lastDay and a refresh.
                    tvTip.setVisibility(this.chargePackageBeanList.size() == 0 ? View.GONE : View.VISIBLE);
                    recyclerView.setVisibility(this.chargePackageBeanList.size() == 0 ? View.GONE : View.VISIBLE);
                    if (this.chargePackageBeanList.size() != 0) {
                        chagePackageAdapter.setLastTime(lastDay);
                        chagePackageAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    @OnClick(R.id.cil_order)
    public void orderRecorde() {
        startActivity(new Intent(this, OrderListMainActivity.class));
    }


    @OnClick(R.id.tv_goto_order)
    public void gotoOrder() {
        if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
            // A 4G-capable device opens a page built from FOUR_CHARGE with the current language as
            // an int, the SIM card info and the device name, and passes the device under CIDINFO.
            startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", String.format(Constant.UrL.FOUR_CHARGE, (int)ZJUtil.getCurLanguage(), device.getSimCardInfo(), device.getDeviceName())).putExtra("CIDINFO", device).putExtra("page_title", getResources().getString(R.string.SETTING_FLOWCARD_INFO)));
        } else {
            // Otherwise the URL comes from a per-platform lookup; other platforms keep the empty
            // string, and a blank URL ends the click without opening anything.
            String url = "";
            if ("hank".equalsIgnoreCase(device.getPlatform()))
                url = DeviceInfoUtil.getInstance().getCloudUrl(device.getDeviceId());
            else if ("torrelia".equalsIgnoreCase(device.getPlatform()))
                url = DeviceInfoUtil.getInstance().getCloudByDevice(device.getDeviceId());
            if (StringUtils.isBlank(url)) {
                return;
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_url", url).putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device);
            startActivity(intent);
        }
    }
}
