/*
 * Pairs a device over a direct access-point link and records it in the local cache. When group
 * creation succeeds, initApBuilder fills mBuilder and setApLink starts the SDK activator. Its
 * onDirectSuccess callback stores the device id, asks the device for power data, checks the device
 * clock, and moves the device to the front of the cached direct-device list. The custom-command
 * listener registered in onCreate fills in power fields for that same id when the reply arrives.
 * Both paths save the list and post ObjectEvent(4, ""), and onDestroy stops the activator and
 * unregisters the listener.
 */
package com.hk.garbelix.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.fragment.adddevice.ApConnectFragment;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.NotificationUtil;
import com.hk.garbelix.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirectLinkSucActivity extends BaseActivity {
    private final   String          TAG = "DirectLinkSucActivity";
    private APDirectActivatorBuilder       mBuilder;
    public IZJAPDirectActivator            mIzjapDirectActivator;
    /**
     * Set by onDirectSuccess. Until then it is null, so the power-reply handler matches no cached
     * device.
     */
    private String deviceIdStr;
    private ApConnectFragment apConnectFragment;
    /**
     * 设备时区
     */
    private ZoneBean zoneBean;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directlink_suc);
        initData();
        // Registered for the activity's lifetime and removed in onDestroy. It receives the
        // DV_POWER_GET reply that onDirectSuccess requests.
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    private void initData() {
        DeviceInfoUtil.getInstance().createGroupNew(new ICreateGroupCallback() {
            @Override
            public void onSuccess(String groupId, String msg) {
                // mBuilder must be filled before setApLink builds the activator from it. Both run
                // only after group creation succeeds and while the screen lives, as onDestroy
                // stops the activator; on error nothing starts.
                if (!isFinishing() && !isDestroyed()) {
                    initApBuilder(groupId);
                    setApLink();
                }
            }

            @Override
            public void onError(int code) {
                mProgressDialog.dismissDialog();
            }
        });
        setTitle(getString(R.string.direct_link));
        apConnectFragment = ApConnectFragment.getInstance();
        // The fragment is kept in apConnectFragment so onDirectSuccess can pass it the device id.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, apConnectFragment, "apConnectFragment").commitAllowingStateLoss();
    }


    private void initApBuilder(String groupId) {
        mBuilder = new APDirectActivatorBuilder();
        mBuilder.setContext(this);
        mBuilder.setGroupId(groupId);
        mBuilder.setTimeOut(120 * 1000);
        // This sets the network type on the SDK singleton, not on this builder, before any
        // activator is created.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue());
        mBuilder.setListener(new IAPDirectActivatorListener() {

            @Override
            public void onError(int errorCode) {
                ZJLog.e("info", "===========onError " + errorCode);
                mProgressDialog.dismissDialog();
            }

            @Override
            public void onAddedBySelf(String deviceId, String msg) {
                ZJLog.e(TAG, "==========onAddedBySelf"+deviceId+" "+msg);
            }

            @Override
            public void onAddedByOther(String deviceId, String msg) {
                ZJLog.e(TAG, "==========onAddedByOther initApBuilder"+deviceId+" "+msg);
            }

            @Override
            public void onConnectWiFi(String wifiName, String msg) {
                ZJLog.e(TAG, "==========onConnectWiFi"+wifiName+" "+msg);
            }

            @Override
            public void onDirectSuccess(String deviceId) {
                ZJLog.e(TAG, "==========onDirectSuccess "+deviceId);
                // A non-visible decor view is treated as the screen being in the background. Only
                // then is a notification posted that leads back to BindDeviceActivity.
                if(getWindow().getDecorView().getVisibility() != View.VISIBLE){
                    noticeApConnect();
                }
                deviceIdStr = deviceId;
                // The reply is matched against deviceIdStr, so that field must be set before this
                // request goes out.
                DeviceInfoUtil.getInstance().setCustomCommond(deviceId, "DV_POWER_GET");
                mProgressDialog.dismissDialog();
                // Pushes the phone's time and zone to the device if the device clock cannot be
                // read or is off.
                getZoneTime(deviceId);
                 if(apConnectFragment != null){
                     apConnectFragment.setDeviceId(deviceId);
                 }
                List<Device> direcetDeviceList = CacheUtil.getDirecetDeviceList(DirectLinkSucActivity.this);
                int currnetIndex = -1;
                boolean isExist = false;
                if(direcetDeviceList == null){
                    direcetDeviceList = new ArrayList<>();
                }
                // The loop does not break, so with duplicate ids currnetIndex ends on the last
                // match.
                for (int i = 0; i < direcetDeviceList.size(); i++) {
                    if(direcetDeviceList.get(i).getDeviceId().equals(deviceId)){
                        isExist = true;
                        currnetIndex = i;
                    }
                }
                if(!isExist){
                    Device device = new Device();
                    device.setDeviceId(deviceId);
                    device.setAddType(PreferenceUtil.isCareMode() ? 3 : 1);
                    device.setDeviceName(NetUtils.removeDoubleQuotes(NetUtils.getCurrentWifiName(DirectLinkSucActivity.this)));
                    device.setOwner(true);
                    device.setPackageId(0);
                    direcetDeviceList.add(0,device);
                }else{
                    if(-1 != currnetIndex){
                        // This is a swap, not a move. For [A, B, C] with C matching, the result is
                        // [C, B, A], so the former first entry takes the match's old slot.
                        Collections.swap(direcetDeviceList, currnetIndex, 0);
                    }
                }
                // Runs on every success, whether the device was newly inserted or only reordered.
                CacheUtil.saveDirectDeviceList(DirectLinkSucActivity.this,direcetDeviceList);
                EventBus.getDefault().post( new ObjectEvent(4, ""));
            }

            @Override
            public void onActiveSuccess(String deviceId) {
            }

            @Override
            public void onGetWiFiList(List<WiFiBean> wifiBeanList) {

            }
        });
    }

    private void noticeApConnect() {
        Intent intent = new Intent(MyApp.myApp.getApplicationContext(), BindDeviceActivity.class)
                .putExtra("CIDINFO", "111111");;
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Tapping the notification reuses an existing BindDeviceActivity on the back stack instead
        // of stacking a new one, and clears any activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationUtil.notifycation(MyApp.myApp.getApplicationContext(), 1, R.drawable.ic_launcher, getString(R.string.TIPS), getString(R.string.BIND_CAMERA_SUC),true,intent);
    }

    private void setApLink() {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        // This depends on mBuilder from initApBuilder. The activator is kept in a field so
        // onDestroy can stop it.
        mIzjapDirectActivator = ZJViewerSdk.getInstance().getActivatorFactory().newAPDirectActivator(mBuilder);
        mIzjapDirectActivator.startDirect();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No activator exists if the screen closes before group creation succeeds or after it
        // fails.
        if (mIzjapDirectActivator != null) {
            mIzjapDirectActivator.stop();
        }
        mIzjapDirectActivator = null;
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }
    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String deviceID, byte[] cmdRcv) {
            // The payload is Base64 text. A reply such as DV_POWER_GET_80_1 splits on underscores
            // into five parts, with the level 80 at index 3 and the supply flag 1 at index 4.
            String cmdStr = new String(Base64.decode(cmdRcv, Base64.DEFAULT));
            String split[] = cmdStr.split("_");
            if (!TextUtils.isEmpty(cmdStr)) {
                if (cmdStr.startsWith("DV_POWER_GET")) {
                    List<Device> direcetDeviceList = CacheUtil.getDirecetDeviceList(DirectLinkSucActivity.this);
                    // A missing or empty cache means nothing is saved or posted.
                    if (direcetDeviceList != null && direcetDeviceList.size() != 0) {
                        for (Device device : direcetDeviceList) {
                        if(device.getDeviceId().equals(deviceIdStr)) {
                                // Only a five-part reply updates the device. Other shapes leave it
                                // unchanged, yet the list is still saved and the event posted. A
                                // flag of 1 means powered and any other number means not; a
                                // non-numeric field makes parseInt throw out of this callback.
                                if(split != null &&split.length ==5){
                                    device.setDeviceType(DeviceTypeEnum.SOLAR_PANEL.intValue());
                                    device.setPowerLevel(Integer.parseInt(split[3]));
                                    device.setPowerSupply(Integer.parseInt(split[4])==1?true:false);
                                }
                            }
                        }
                        CacheUtil.saveDirectDeviceList(DirectLinkSucActivity.this,direcetDeviceList);
                        EventBus.getDefault().post(new ObjectEvent(4, ""));
                    }

                }
            }
        }
    };
    /**
     * 获取设备当前时间时区
     *
     * @param deviceId
     */
    private void getZoneTime(String deviceId) {
        DeviceInfoUtil.getInstance().getDeviceZone(deviceId, new AddDeviceCallBack() {
            @Override
            public void callBack(int type, String des, Object object) {
                mProgressDialog.dismissDialog();
                // Type 1 carries the ZoneBean. Any other type goes straight to the time push.
                if (type == 1) {
                    zoneBean = (ZoneBean) object;
                    ZJLog.e("info", "===========getZoneTime " + zoneBean + " " + DateUtil.parseTime());
                    // A resync happens when no zone came back, its time is empty, or device and
                    // phone clocks differ by more than 5000 ms. For example, a device at 12:00:07
                    // against a phone at 12:00:00 is 7000 ms apart, so the push happens.
                    if (zoneBean == null || (zoneBean != null && TextUtils.isEmpty(zoneBean.getTime())) || zoneBean!= null &&
                            Math.abs(DateUtil.dateToMillis(zoneBean.getTime()) - DateUtil.dateToMillis(DateUtil.parseTime())) > 5 * 1000) {
                        showNotiDialog(deviceId);
                    }
                } else {
                    showNotiDialog(deviceId);
                }
            }
        });
    }
    /**
     * 设置设备时区和时间
     *
     */
    private void showNotiDialog(String deviceId) {
        // A missing zone gets fresh defaults. An existing one keeps its time zone, but auto-sync
        // is switched on and its DST area and zone are replaced.
        if (zoneBean == null) {
            zoneBean = new ZoneBean(true, "", 0,"Asia/Shanghai","CST-8");
        } else {
            zoneBean.setAutoSync(true);
            zoneBean.setDstArea("Africa/Accra");
            zoneBean.setDstZone("GMT0");
        }
        // Sends the phone's current time from DateUtil.parseTime together with the zone's time
        // zone and DST area. The callback is empty, so nothing here reacts to the save result.
        DeviceInfoUtil.getInstance().saveZoneAndTime(deviceId, false, DateUtil.parseTime(), zoneBean.getTimeZone(), zoneBean.getDstArea(), 0, new AddDeviceCallBack() {
            @Override
            public void callBack(int type, String des, Object object) {
            }
        });

    }

}
