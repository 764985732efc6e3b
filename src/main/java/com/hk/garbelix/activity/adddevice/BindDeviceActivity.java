/*
 * Handles adding a camera to the account in one activity that swaps fragments inside
 * rLayout_binding_container, covering a QR code shown to the camera, scanning a device code,
 * hotspot (AP) pairing, LAN broadcast search and Bluetooth LE provisioning. The add-device type
 * held in devType picks the path, and many callbacks rewrite that type in place as the user moves
 * on, so later branches read the current value rather than the intent's original one. Wi-Fi
 * credentials, the discovered GATT services, the advertised name fragment and the two SDK
 * activators sit in fields shared by these asynchronous callbacks. Bind outcomes are handed to
 * showBindResult, which makes sure the result page is showing and passes it a status code.
 * onDestroy stops both activators, clears the handler queue, closes the BLE helper and disposes
 * both timers.
 */
package com.hk.garbelix.activity.adddevice;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.ConnectWifiManager;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.WifiConnectCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.BindView;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.ADStructure;
import com.hk.garbelix.bean.BleDevice;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.LanSearchDevice;
import com.hk.garbelix.bean.SnCheckBean;
import com.hk.garbelix.bean.WifiListBean;
import com.hk.garbelix.fragment.adddevice.AddDeviceFragment;
import com.hk.garbelix.fragment.adddevice.ApConnectFragment;
import com.hk.garbelix.fragment.adddevice.ApSetWifiFragment;
import com.hk.garbelix.fragment.adddevice.BindResultFragmentCircle;
import com.hk.garbelix.fragment.adddevice.BroadBandSucFragment;
import com.hk.garbelix.fragment.adddevice.CaptureFragment;
import com.hk.garbelix.fragment.adddevice.GifLoadingFragment;
import com.hk.garbelix.fragment.adddevice.GuideToSetWifiFragment;
import com.hk.garbelix.fragment.adddevice.LanChooseFragment;
import com.hk.garbelix.fragment.adddevice.LanSearchFragment;
import com.hk.garbelix.fragment.adddevice.NewCaptureFragment;
import com.hk.garbelix.fragment.adddevice.ScanQrcodeFragment;
import com.hk.garbelix.fragment.adddevice.SearchDeviceFragment;
import com.hk.garbelix.fragment.adddevice.SubmitWifiInfoFragment;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.NotificationUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.bluetooth.BleConnectionHelper;
import com.hk.garbelix.util.bluetooth.BleScanHelper;
import com.hk.garbelix.util.bluetooth.BluetoothUtils;
import com.hk.garbelix.widget.dialog.ApFlowDilaog;
import com.hk.garbelix.widget.dialog.BlueToothDialog;
import com.hk.garbelix.widget.dialog.BlutToothPermissonDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the callbacks of the fragments it hosts, so each page reports straight back into this
 * activity; several BindView methods below have empty bodies.
 */
public class BindDeviceActivity extends BaseActivity implements SearchDeviceFragment.OnSearchDeviceListener, GuideToSetWifiFragment.GuideSuerInterface, BindView, CaptureFragment.ClickCallBack, GifLoadingFragment.BroadBandSearch, BroadBandSucFragment.CallBack {


    // 第一个Fragment
    protected static final int SEARCHING_PAGE = 0;
    // 第二个Fragment
    protected static final int SETUP_WIFI_PAGE = 2;
    // 绑定页面
    protected static final int BINDING_PAGE = 3;
    /**
     * Page ids double as indexes into the hiseex_addvideo_title string array read by showFragment,
     * so each id needs a title entry at that position. FOUR_ADD_PAGE opens the code-scanning
     * capture page.
     */
    protected static final int FOUR_ADD_PAGE = 5;
    //扫描二维码 界面页面
    protected static final int INPUT_CAPTURE = 6;

    /**
     * Opens the animated LAN broadcast search page, whose result comes back through
     * broadSearchSuc.
     */
    protected static final int GIF_LOADING = 8;

    /**
     * Guide page that sends the user to the system Wi-Fi settings to join the device hotspot.
     */
    protected static final int AP_WIFI_PAGE = 9;

    /**
     * Page reached after the hotspot link; its listener is this activity.
     */
    protected static final int AP_WIFI_CONNET = 10;

    /**
     * Page that lists the networks the device reports through onGetWiFiList.
     */
    protected static final int AP_SET_WIFI = 11;

    /**
     * Result list of the LAN broadcast search, built from lanSearchDeviceList.
     */
    protected static final int GIF_BROADBAND_SUC = 12;

    protected static final int LAN_SEARCH = 13;
    /**
     * Method chooser page. At 14 it is the highest id, so the title array needs at least fifteen
     * entries.
     */
    protected static final int ALL_DEVICE = 14;

    //蓝牙的UUID
    public static final String WRITEUUID = "00002c11-0000-1000-8000-00805f9b34fb";

    /**
     * Characteristic that setWifiState subscribes to when its properties list NOTIFY; the device's
     * replies then arrive in characteristicChange.
     */
    public static final String READ_UUID = "00002c10-0000-1000-8000-00805f9b34fb";

    /**
     * Hex prefixes of a device notification: a reply starting with LAN_SUC carries the license
     * after its first ten characters, and one starting with LAN_ERROR is shown as failure status
     * 4.
     */
    public static final String LAN_SUC = "020500";
    public static final String LAN_ERROR = "020501";

    private final String TAG = "BindDeviceActivity";

    /**
     * Read from the intent in onCreate and changed in place by the chooser callbacks;
     * getAddDeviceType and getDeviceType on it route the branches below.
     */
    public DevType devType;

    private AddDeviceFragment addDeviceFragment;
    /**
     * Rebuilt by each initActivatorBuilder call; the QR activator is then created from it by the
     * caller.
     */
    protected QRActivatorBuilder mQrActivatorBuilder;
    /**
     * Set in initApBuilder once a group exists; setApLink builds the AP activator from it, so it
     * must be set before the phone reaches the hotspot.
     */
    private APDirectActivatorBuilder mBuilder;
    private IZJQRActivator mIzjqrActivator;
    private SearchDeviceFragment searchDeviceFragment;
    /**
     * Kept so broadSearchSuc can remove the loading page when the search returns null.
     */
    private GifLoadingFragment mGifLoadingFragment;
    //扫码二维码
    private ScanQrcodeFragment scanQrcodeFragment;
    /**
     * Receives the network list in onGetWiFiList, but only while it is visible.
     */
    private ApSetWifiFragment apSetWifiFragment;
    private BroadBandSucFragment broadBandSucFragment;
    /**
     * Created lazily by the 30 second delayed task and dismissed when initApBuilder runs.
     */
    private ApFlowDilaog apFlowDilaog;
    /**
     * Pending 30 second task from delayShowCloseDataFlowTipDialog; cancelled on pause, destroy and
     * on reaching the hotspot.
     */
    private Disposable showCloseDisposable;
    /**
     * Created on first use and reused by showLanSearch.
     */
    private LanSearchFragment lanSearchFragment;
    /**
     * Created on first use and reused by lanSearchFinish.
     */
    private LanChooseFragment lanChooseFragment;
    public Bundle bundle;
    /**
     * Serves as a main-thread queue for the delayed BLE writes, retries and result updates posted
     * below; handleMessage adds nothing, and onDestroy drops all pending tasks.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Network the user entered, stored by setWifiState and read later by the AP startConfig,
     * saveWifi and the preferences write after a successful bind.
     */
    private String wifiName, wifiPwd;
    /**
     * Stored with the network in saveWifi's cached list.
     */
    private boolean is5G;
    /**
     * Created by setApLink; null until the phone has been routed to the device hotspot.
     */
    public IZJAPDirectActivator mIzjapDirectActivator;
    /**
     * Last non-null broadcast search result, handed to each new results page.
     */
    private List<LanSearchDevice> lanSearchDeviceList;
    /**
     * Attempt counter for bindDeviceStatus retries; being a field, its count carries over between
     * calls.
     */
    private int bindTemp = 1;

    /**
     * Text that conncetWifi turns into the hotspot SSID: decoded from BLE advertising in
     * addBlueAp, or the last six characters of a device code in wifiApConnect.
     */
    private String deviceRawData;
    /**
     * Set in setWifiSetNet; hasPermission does nothing while it is null.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * GATT services from the latest discovery; the type 6 branch of setWifiState writes nothing
     * while this is null.
     */
    private ArrayList<BluetoothGattService> services = null;


    /**
     * Replaced by each lanAddDevice call and closed in onDestroy.
     */
    private BleConnectionHelper bleConnectionHelper;

    /**
     * Scan results filtered by name and deduplicated by address in startBlueSearch.
     */
    private List<BleDevice> bleList = new ArrayList<>();
    private BleScanHelper bleScanHelper;

    /**
     * Set in setWifiSetNet from the scanned code and read when the 6 second scan window ends.
     */
    private String deviceLicense, blueName;

    /**
     * Seconds left in lanBindStatus polling, taken from the result page's count.
     */
    private int time = 0;
    /**
     * Polling subscription from lanBindStatus, cleared through dispose.
     */
    private Disposable disposableTime;

    //图片跳转进来的设备型号
    public int logoTyoe;

    /**
     * devType must be present in the intent under dev_serise, since it is dereferenced right away.
     * Add type 6 opens the method chooser, type 2 the code scanner, and any other value the search
     * page.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        setContentView(R.layout.activity_binddevice);
        ButterKnife.bind(this);
        // 获取设备类型
        devType = getIntent().getParcelableExtra("dev_serise");
        // A value of 1 makes onBackPressed finish the activity at once, whatever page is showing.
        logoTyoe = getIntent().getIntExtra("dev_remove_logo", 0);
        if (devType.getAddDeviceType() == 6) {
            showFragment(ALL_DEVICE);
        } else {
            showFragment(devType.getAddDeviceType() == 2 ?
                    FOUR_ADD_PAGE :
                    SEARCHING_PAGE);
        }
    }

    /**
     * Prepares a QR-code activation: shows a progress dialog and the QR page, then configures the
     * builder. The activator itself is not created here; callers build mIzjqrActivator from
     * mQrActivatorBuilder afterwards, which is why the listener checks it for null. Device type 2
     * is flagged as a 4G camera and gets no network; other types carry the ssid and password
     * passed in.
     */
    public void initActivatorBuilder(Context context, String mGroupId, String mGroupToken, String ssid, String password) {
        //初始化二维码激活实例
        mProgressDialog.showDialog("");
        // The QR page is created before the builder, so scanQrcodeFragment already holds the new
        // page when onQRCodeSuccess delivers the code.
        changeToQrcodePage();
        mQrActivatorBuilder = new QRActivatorBuilder();
        mQrActivatorBuilder.setContext(context);
        mQrActivatorBuilder.setGroupId(mGroupId);
        mQrActivatorBuilder.setGroupToken(mGroupToken);
        if (devType.getDeviceType() == 2) {
            mQrActivatorBuilder.set4GCamera(true);
        } else {
            mQrActivatorBuilder.setSsid(ssid);
            mQrActivatorBuilder.setPassword(password);
            mQrActivatorBuilder.setOnlySetWiFi(false);
        }
        mQrActivatorBuilder.setListener(new IQRActivatorListener() {
            // Arrives after createQRCode with the code text; the page displays it, then
            // startConfig waits for the camera to join.
            @Override public void onQRCodeSuccess(String qrcode) {
                mProgressDialog.dismissDialog();
                if (scanQrcodeFragment != null) {
                    scanQrcodeFragment.setCid(qrcode);
                }
                if (mIzjqrActivator != null)
                    mIzjqrActivator.startConfig();
            }

            @Override public void onActiveSuccess(String deviceId) {
                //配网成功
                BindDeviceActivity.this.deviceId = deviceId;
                // Only add type 3 captured credentials here, so only that type caches them, under
                // the ssid as preference key.
                if (devType.getAddDeviceType() == 3) {
                    wifiName = ssid;
                    wifiPwd = password;
                    saveWifi();
                    PreferencesUtils.putString(BindDeviceActivity.this, ssid, password);
                }
                // Status 1 is the success state handed to the result page.
                showBindResult(1, BindDeviceActivity.this.deviceId, null);
            }

            // Errors close the progress dialog and log; the QR page stays as it is.
            @Override public void onError(int errCode) {
                mProgressDialog.dismissDialog();
                Log.e("info", "====onQRCodeSuccess onError" + errCode);
            }

            @Override
            public void onAddedBySelf(String deviceId, String ownerz) {
                // Both vcard callbacks here have empty bodies, so no page change follows this
                // event.
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(ownerz, new IRefreshVcardCallback() {
                    @Override public void onError(int i) {

                    }

                    @Override public void onGetUserVcardInfo(UserVCardBean userVCardBean) {

                    }
                });
            }

            @Override
            public void onAddedByOther(String deviceId, String ownerId) {
                //被别人绑定
                Log.e("info", "====onAddedByOther" + deviceId + " ownerID:" + ownerId);
                // Fetches the owner's contact card so the result page (status 2) can show a masked
                // phone number or email; on failure it reads the cached share card instead.
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(ownerId, new IRefreshVcardCallback() {
                    @Override
                    public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }

                    @Override
                    public void onError(int i) {
                        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo("ownerId");
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }
                });
            }

            @Override public void onConnectWiFi(String ssid, String license) {
                Log.e("info", "====onAddedByOther" + ssid + " lisence:" + license);
            }
        });
    }

    /**
     * Starts setup for the current add type: types 1 and 2 create a QR activator at once, and type
     * 4 first creates a device group on the server and builds the AP listener only when the group
     * id arrives. Other types need nothing here. Chooser callbacks set the type before calling
     * this, because the branches read it.
     */
    public void initData() {
        if (devType.getAddDeviceType() == 1 || devType.getAddDeviceType() == 2) {
            initActivatorBuilder(BindDeviceActivity.this, "", "", "", "");
            // Must follow initActivatorBuilder, which is where mQrActivatorBuilder was just
            // rebuilt.
            mIzjqrActivator = ZJViewerSdk.getInstance()
                    .getActivatorFactory()
                    .newQRActivator(mQrActivatorBuilder);
        } else if (devType.getAddDeviceType() == 4) {
            DeviceInfoUtil.getInstance().createGroupNew(new ICreateGroupCallback() {
                @Override public void onSuccess(String mGroupId, String mGroupToken) {
                    initApBuilder(mGroupId);
                }

                @Override public void onError(int errorCode) {

                }
            });
        }
        setRighBtnShow(false);
    }

    /**
     * Configures hotspot-direct activation for the given group. The activator is built later from
     * mBuilder by setApLink, once the phone has joined the device hotspot. Listener flow:
     * onDirectSuccess when the device is reached, then startConfig with the stored credentials,
     * then onActiveSuccess, onAddedBySelf, onAddedByOther or onError.
     */
    private void initApBuilder(String mGroupId) {
        if (apFlowDilaog != null && apFlowDilaog.isShowing())
            apFlowDilaog.dismiss();
        //ap
        ZJLog.writeLogToFile(TAG, "==========initApBuilder");
        mBuilder = new APDirectActivatorBuilder();
        mBuilder.setContext(BindDeviceActivity.this);
        mBuilder.setGroupId(mGroupId);
        // 120 * 1000 = 120000 ms, a two-minute limit for the whole activation.
        mBuilder.setTimeOut(120 * 1000);
        // Sets the network type on the SDK singleton, so it also holds for later SDK use in the
        // app.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue());
        mBuilder.setListener(new IAPDirectActivatorListener() {
            @Override
            public void onActiveSuccess(String deviceId) {
                //配网成功
                ZJLog.writeLogToFile(TAG, "==========onActiveSuccess");
                showBindResult(1, deviceId, null);
                // The credentials cached here are the fields filled by setWifiState, not the
                // hotspot name.
                saveWifi();
                PreferencesUtils.putString(BindDeviceActivity.this, wifiName, wifiPwd);
            }

            @Override
            public void onError(int errCode) {
                ZJLog.writeLogToFile(TAG, "==========onError" + errCode);
                // Only code 99999 is forwarded; showBindResult takes no action for info that
                // prints as 99999, and other codes are only logged.
                if (errCode == 99999) {
                    showBindResult(4, "", errCode);
                }
            }

            @Override
            public void onAddedBySelf(String deviceId, String msg) {
                ZJLog.writeLogToFile(TAG, "==========onAddedBySelf" + deviceId + " " + msg);
                // Status 5 is the state for a device already bound to this account.
                showBindResult(5, deviceId, null);

            }

            @Override
            public void onAddedByOther(String s, String userId) {
                //被别人绑定了
                ZJLog.writeLogToFile(TAG, "==========onAddedByOther initApBuilder" + s + " " + userId);
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(userId, new IRefreshVcardCallback() {
                    @Override
                    public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }

                    @Override
                    public void onError(int i) {
                        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo("ownerId");
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }
                });
            }

            @Override
            public void onConnectWiFi(String ssid, String password) {
                ZJLog.writeLogToFile(TAG, "==========onConnectWiFi" + ssid);
            }

            @Override
            public void onDirectSuccess(String cid) {
                //ap连接成功
                stopDelayShowCloseDialog();
                ZJLog.writeLogToFile(TAG, "==========onDirectSuccess" + cid + " wifiName " + wifiName);
                // When the window is not visible, for example while the user is still in system
                // settings, a notification leads back to this activity.
                if (getWindow().getDecorView().getVisibility() != View.VISIBLE) {
                    noticeApConnect();
                }
                mProgressDialog.dismissDialog();
                // startConfig sends the network stored by setWifiState, so that must have run
                // before the hotspot link.
                if (mIzjapDirectActivator != null)
                    mIzjapDirectActivator.startConfig(wifiName, wifiPwd);
                showFragment(BINDING_PAGE);
                // For types 7 and 8 the hotspot was joined in code by conncetWifi; that connection
                // is released once config has been started.
                if (devType.getAddDeviceType() == 7 || devType.getAddDeviceType() == 8) {
                    ZJLog.e(TAG, "==========onDirectSuccess disconnect");
                    ConnectWifiManager.getInstances().disconnect();
                }
            }

            @Override
            public void onGetWiFiList(List<WiFiBean> wifiList) {
                ZJLog.e(TAG, "==========onGetWiFiList" + wifiList.size());
                // The list is applied only while the list page is visible; otherwise it is logged
                // and dropped.
                if (apSetWifiFragment != null && apSetWifiFragment.isVisible())
                    apSetWifiFragment.setWifiList(wifiList);
            }
        });
    }

    /**
     * Builds the account text shown for another owner: an empty string for a null card, the email
     * when the mobile is empty, otherwise the masked mobile.
     */
    private String getOtherAccount(UserVCardBean userVCardBean) {
        String shownAccount = "";
        if (userVCardBean != null) {
            String phone = userVCardBean.getMobile();
            if (TextUtils.isEmpty(phone)) {
                shownAccount = userVCardBean.getEmail();
            } else {
                // Masks the middle four digits of each eleven-digit run, e.g. "12345678901"
                // becomes "123****8901".
                shownAccount = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        }
        return shownAccount;
    }

    private void noticeApConnect() {
        // SINGLE_TOP with CLEAR_TOP makes tapping the notification reuse the running instance of
        // this activity rather than stack a new one.
        Intent intent = new Intent(MyApp.myApp.getApplicationContext(), BindDeviceActivity.class).putExtra("CIDINFO", "111111");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationUtil.notifycation(MyApp.myApp.getApplicationContext(), 1, R.drawable.ic_launcher, getString(R.string.TIPS), getString(R.string.BIND_CAMERA_SUC), true, intent);
    }

    /**
     * Device id from the latest QR activation, set in onActiveSuccess.
     */
    private String deviceId;

    /**
     * Central page switch: resets the right button and scan bar, sets the title from
     * hiseex_addvideo_title at index currentItem, then replaces the container with the matching
     * page on the back stack. Ids without a case, such as INPUT_CAPTURE and LAN_SEARCH, change
     * only the title. commitAllowingStateLoss lets the switch run after state saving, but the
     * transaction is applied later, not on return.
     */
    private void showFragment(int currentItem) {
        setRighBtnShow(false);
        llScan.setVisibility(View.GONE);

        // Negative ids return before they are used as an array index.
        if (currentItem < 0)
            return;

        setTitle(getResources().getStringArray(R.array.hiseex_addvideo_title)[currentItem]);
        switch (currentItem) {
            case SEARCHING_PAGE:
                showSearchDevFragment();
                break;
            case SETUP_WIFI_PAGE:
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("submitWifiInfoFragment");
                // If a Wi-Fi form is already resumed, no second one is added, so repeated
                // callbacks such as onConnectionSuccess do not stack duplicate forms.
                if (fragment != null && fragment.isResumed()) {
                    return;
                }
                SubmitWifiInfoFragment submitWifiInfoFragment = SubmitWifiInfoFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, submitWifiInfoFragment, "submitWifiInfoFragment").addToBackStack(null).commitAllowingStateLoss();
                break;
            case BINDING_PAGE:
                Log.e("info", "========showBindResult BINDING_PAGE");
                FragmentManager fm = getSupportFragmentManager();
                BindResultFragmentCircle bindResultFragmentCircle = BindResultFragmentCircle.newInstance();
                // Passes whether force binding is supported so the result page can offer it.
                bindResultFragmentCircle.setSupportFoceBinding(devType.isSupportForceBind());
                fm.beginTransaction()
                        .replace(R.id.rLayout_binding_container, bindResultFragmentCircle, "bindResultFragment")
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case FOUR_ADD_PAGE:
                add4GCamera();
                break;
            case GIF_LOADING:
                showGifLoading();
                break;

            case AP_WIFI_CONNET:
                setApConnectSuc();
                break;

            case AP_WIFI_PAGE:
                setsApConnect();
                break;
            case AP_SET_WIFI:
                setApWifi();
                break;

            case GIF_BROADBAND_SUC:
                showBroadBandSuc();
                break;
            case ALL_DEVICE:
                showAllDeviceAdd();
                break;
        }
    }

    /**
     * Shows the method chooser. Each callback rewrites the add type in devType, calls initData and
     * then opens the next page; that order matters because initData branches on the type.
     */
    private void showAllDeviceAdd() {
        addDeviceFragment = AddDeviceFragment.getInstance();

        addDeviceFragment.setCallBack(new AddDeviceFragment.CallBack() {
            @Override
            public void lanAddDeviceNew(String address) {
                // Address picked from the BLE list; switches to type 6 and connects.
                addWifiBlue(address);
            }

            @Override
            public void addScanDevic() {
                MobclickAgent.onEvent(BindDeviceActivity.this, "addDeviceScanConnect", Utils.getMobclickAgentData(BindDeviceActivity.this));
                showFragment(FOUR_ADD_PAGE);
            }

            @Override
            public void addAppDevice() {
                MobclickAgent.onEvent(BindDeviceActivity.this, "addDeviceApConnect", Utils.getMobclickAgentData(BindDeviceActivity.this));
                // Type 4: initData creates the group and AP listener before the search page opens.
                devType.setAddDeviceType(4);
                initData();
                showFragment(SEARCHING_PAGE);
            }

            @Override
            public void addNetDevice() {
                //网络连接
                devType.setAddDeviceType(5);
                // initData prepares nothing for type 5; from the search page showSetWifiFragment
                // leads to the broadcast search animation.
                initData();
                showFragment(SEARCHING_PAGE);
            }

            @Override
            public void addDeviceScan() {
                MobclickAgent.onEvent(BindDeviceActivity.this, "addDeviceScanQt", Utils.getMobclickAgentData(BindDeviceActivity.this));
                // Type 3: the Wi-Fi form comes next, then a QR code carrying that network.
                devType.setAddDeviceType(3);
                initData();
                showFragment(SEARCHING_PAGE);
                // The right button switches to the 4G QR path: add type 1 with device type 2,
                // where showSetWifiFragment calls createQRCode on the activator initData just
                // built.
                setRightBtn(getResources().getString(R.string.DEVICE_FORU), getResources().getColor(R.color.mian_color), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        devType.setAddDeviceType(1);
                        devType.setDeviceType(2);
                        initData();
                        showSetWifiFragment();
                    }
                });
            }

            @Override
            public void addBlueAp(BleDevice device) {
                LogExtKt.loge("蓝牙的名字： ", "bind_LOG");
                // Parses the advertising record into AD structures; the first whose type is "0xFF"
                // supplies the data, whose first two hex characters are dropped before
                // ascillToString turns the rest into text.
                List<ADStructure> adStructureList = BluetoothUtils.parseBleADData(device.getScanRecordBytes());
                if (adStructureList != null && adStructureList.size() != 0) {
                    for (ADStructure structure : adStructureList) {
                        if (structure.getType().equals("0xFF")) {
                            deviceRawData = structure.getData();
                            deviceRawData = BluetoothUtils.ascillToString(deviceRawData.substring(2));
                            LogExtKt.loge("蓝牙的名字： deviceRawData  " + deviceRawData, "bind_LOG");
                            break;
                        }
                    }
                }
                // initApDevice starts group creation whether or not a name was found; the form is
                // shown only for a non-empty deviceRawData. Being a field, deviceRawData can still
                // hold an earlier device's value when this record has no 0xFF entry.
                initApDevice();
                if (!TextUtils.isEmpty(deviceRawData)) {
                    ZJLog.e("info", "===============+deviceRawData" + deviceRawData);
                    devType.setAddDeviceType(7);
                    showFragment(SETUP_WIFI_PAGE);
                }
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rLayout_binding_container, addDeviceFragment, "addDeviceFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Asynchronous: mBuilder is set only when the server returns the group, and a group error
     * leaves it unchanged.
     */
    private void initApDevice() {
        DeviceInfoUtil.getInstance().createGroupNew(new ICreateGroupCallback() {
            @Override
            public void onSuccess(String mGroupId, String mGroupToken) {
                initApBuilder(mGroupId);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * AP network list page with a cancel button; the page reports the chosen network through
     * onApWifiPWd.
     */
    private void setApWifi() {
        setRightBtn(R.string.CANCEL);
        setRighBtnShow(true);
        apSetWifiFragment = ApSetWifiFragment.getInstance();
        apSetWifiFragment.callBack(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rLayout_binding_container, apSetWifiFragment, "ApSetWifiFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Shown after the hotspot link; this activity listens for its next step.
     */
    private void setApConnectSuc() {
        setRightBtn(R.string.DOOR_STOPPED);
        ApConnectFragment apConnectFragment = ApConnectFragment.getInstance();
        apConnectFragment.setLinsener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rLayout_binding_container, apConnectFragment, "ApConnectFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Guide page whose confirmation arrives in onSuer.
     */
    private void setsApConnect() {
        GuideToSetWifiFragment guideToSetWifiFragment = GuideToSetWifiFragment.newInstance();
        guideToSetWifiFragment.setLinsener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rLayout_binding_container, guideToSetWifiFragment, "guideToSetWifiFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onSuer() {
        // Request 258 is checked in onActivityResult, which reads the SSID the user joined.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 258);

    }


    @Override
    public void onApSetWifi() {
        // The list page is shown before the request, so apSetWifiFragment is visible when
        // onGetWiFiList arrives; without an activator nothing happens.
        if (mIzjapDirectActivator != null) {
            showFragment(AP_SET_WIFI);
            mIzjapDirectActivator.getWiFiList();
        }

    }

    @Override
    public void onApWifiPWd(String wifi, String pwd) {
        // Reached from the AP list page, which opens only after setApLink created the activator.
        mIzjapDirectActivator.startConfig(wifi, pwd);
    }

    //展示动图
    private void showGifLoading() {
        // A new loading page each time; any exception while committing it is caught and ignored.
        try {
            mGifLoadingFragment = new GifLoadingFragment();
            mGifLoadingFragment.setBroadBandSearch(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rLayout_binding_container, mGifLoadingFragment, "mGifLoadingFragment")
                    .addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    private void add4GCamera() {
        // The capture page reports back through callBack and scanCallBack.
        NewCaptureFragment captureFragment = NewCaptureFragment.getInstance();
        captureFragment.setClickCallBack(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rLayout_binding_container, captureFragment, "captureFragment")
                .addToBackStack(null).commitAllowingStateLoss();
    }

    //查找设备
    private void showSearchDevFragment() {
        // Arguments carry both the type id and the whole devType parcel.
        searchDeviceFragment = SearchDeviceFragment.newInstance(devType, this);
        Bundle bundle = new Bundle();
        bundle.putInt("devType", devType.getTypeId());
        bundle.putParcelable("dev_serise", devType);
        searchDeviceFragment.setArguments(bundle);
        Log.e("AAAAA", "showSearchDevFragment: " + devType.isQRBind());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rLayout_binding_container, searchDeviceFragment, "searchingFragment")
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * These BindView methods have empty bodies here; getDeviceType returns 0 whatever the device.
     */
    @Override
    public int getDeviceType() {
        return 0;
    }

    @Override
    public void startScan() {

    }

    @Override
    public void startConnectAp() {

    }

    @Override
    public void setWifiStart() {

    }

    @Override
    public void setWifiFailed(int status) {

    }

    @Override
    public void scanFailed(int status) {

    }

    @Override
    public void deviceWifiChange(String cid) {

    }

    @Override
    public void pingOverTime() {

    }

    @Override
    public void connectApResult(int status) {

    }


    /**
     * Runs after the user submits a network and routes by add type: 3 builds a QR code holding it,
     * 6 writes it with a bind code over BLE, 7 and 8 join the device hotspot, and any other type
     * opens the hotspot guide. Types other than 3 store the network in the fields; type 3's
     * listener copies it on success.
     */
    public void setWifiState(String name, String pwd, boolean is5G) {
        MobclickAgent.onEvent(BindDeviceActivity.this, "settingWifiNetNext", Utils.getMobclickWifiData(BindDeviceActivity.this, name, pwd));
        this.is5G = is5G;
        if (devType.getAddDeviceType() == 3) {
            // onQRCodeSuccess in the new listener then shows the code and starts config.
            initActivatorBuilder(BindDeviceActivity.this, "", "", name, pwd);
            mIzjqrActivator = ZJViewerSdk.getInstance()
                    .getActivatorFactory()
                    .newQRActivator(mQrActivatorBuilder);
            mIzjqrActivator.createQRCode();
        } else if (devType.getAddDeviceType() == 6) {
            ZJLog.e("info", "===============begin  write" + services);

            this.wifiName = name;
            this.wifiPwd = pwd;
            // Type 6 chain: create a group, fetch a bind code for it, then write one packet to the
            // WRITEUUID characteristic and enable notifications on READ_UUID. services must
            // already hold the discovered GATT services.
            DeviceInfoUtil.getInstance().createGroup(new ICreateGroupCallback() {
                @Override
                public void onSuccess(String groupId, String groupToken) {
                    ZJLog.e("info", "===============begin  createGroup " + groupId);
                    ZJViewerSdk.getInstance().getUserInstance().getBindCode(groupId, new IGetBindCodeCallback() {
                        @Override
                        public void onSuccess(String bindCode, int expirse) {
                            ZJLog.e("info", "===============begin  getBindCode " + bindCode);
                            if (services != null) {
                                for (BluetoothGattService gattService : services) {
                                    for (BluetoothGattCharacteristic bluetoothGattCharacteristic : gattService.getCharacteristics()) {
                                        ZJLog.e("info", "===============start write 1 " + bluetoothGattCharacteristic.getUuid());
                                        ZJLog.e("info", "================ bluetoothGattCharacteristic uuid " + bluetoothGattCharacteristic.getUuid() + " " + BluetoothUtils.getProperties(bluetoothGattCharacteristic.getProperties()) + " " + bluetoothGattCharacteristic.getProperties() + " ");
                                        if (bluetoothGattCharacteristic.getUuid().toString().equals(WRITEUUID)) {
                                            byte[] ssidbyte = name.getBytes();
                                            byte[] wifiByte = pwd.getBytes();
                                            byte[] didByte = bindCode.getBytes();
                                            // Packet is three length-type-value fields: length
                                            // byte (field length plus one), type 1 ssid, type 2
                                            // password, type 3 bind code. Example with a 4-byte
                                            // ssid, 6-byte password, 5-byte code: 21 bytes;
                                            // [0]=5,[1]=1, ssid at 2..5, [6]=7,[7]=2, password at
                                            // 8..13, [14]=6,[15]=3, code at 16..20.
                                            int first = ssidbyte.length + 1;
                                            int second = wifiByte.length + 1;
                                            int three = didByte.length + 1;
                                            // Six extra bytes: one length byte and one type byte
                                            // for each of the three fields.
                                            byte[] setWifiByte = new byte[ssidbyte.length + wifiByte.length + didByte.length + 6];
                                            // The (byte) cast keeps only the low eight bits, so a
                                            // field of 255 bytes or more does not fit its length
                                            // byte.
                                            setWifiByte[0] = (byte) (first);
                                            setWifiByte[1] = 1;
                                            for (int i = 0; i < ssidbyte.length; i++) {
                                                setWifiByte[i + 2] = ssidbyte[i];
                                            }
                                            setWifiByte[ssidbyte.length + 2] = (byte) (second);
                                            setWifiByte[ssidbyte.length + 3] = 2;
                                            for (int i = 0; i < wifiByte.length; i++) {
                                                setWifiByte[i + ssidbyte.length + 4] = wifiByte[i];
                                            }
                                            setWifiByte[ssidbyte.length + wifiByte.length + 4] = (byte) (three);
                                            setWifiByte[ssidbyte.length + wifiByte.length + 5] = 3;
                                            for (int i = 0; i < didByte.length; i++) {
                                                setWifiByte[i + ssidbyte.length + wifiByte.length + 6] = didByte[i];
                                            }
                                            // The write is delayed 1000 ms while the notification
                                            // subscription below waits 200 ms, so notifications
                                            // are requested before the packet goes out and the
                                            // reply can be received.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //写入参数
                                                    ZJLog.e("info", "===============start write 2 " + name);
                                                    bleConnectionHelper.writeCharacteristic(bluetoothGattCharacteristic, setWifiByte);
                                                }
                                            }, 1000);

                                        } else if (bluetoothGattCharacteristic.getUuid().toString().equals(READ_UUID)) {
                                            String property = BluetoothUtils.getProperties(bluetoothGattCharacteristic.getProperties());
                                            // getProperties returns a comma-separated list;
                                            // notifications are enabled only when it includes
                                            // NOTIFY.
                                            String[] propertys = property.split(",");
                                            if (propertys != null && propertys.length != 0) {
                                                for (String pro : propertys) {
                                                    if (pro.equals("NOTIFY")) {
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                //打开通知
                                                                ZJLog.e("info", "===============start set NOTIFY ");
                                                                bleConnectionHelper.setCharacteristicNotification(bluetoothGattCharacteristic);
                                                            }
                                                        }, 200);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(int errorCode) {
                            ZJLog.e("info", "===============begin  getBindCode  erorr" + errorCode);
                            ToastUtil.showToast(BindDeviceActivity.this, getString(R.string.popu_tip_3));
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.writeLogToFile("info", "===============begin  createGroup  onError" + errorCode);
                    ToastUtil.showToast(BindDeviceActivity.this, getString(R.string.popu_tip_4));
                }
            });

            // The bind page opens at once, before the group and bind code calls return; the
            // outcome later comes through characteristicChange.
            showFragment(BINDING_PAGE);

        } else if (devType.getAddDeviceType() == 7 || devType.getAddDeviceType() == 8) {
            this.wifiName = name;
            this.wifiPwd = pwd;
            MobclickAgent.onEvent(BindDeviceActivity.this, "addDeviceBluetoothAp", Utils.getMobclickAgentBlueWifiData(BindDeviceActivity.this, deviceRawData, name));
            //连接ap
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    conncetWifi();
                }
            });
        } else {
            this.wifiName = name;
            this.wifiPwd = pwd;
            // Remaining types go to the hotspot guide, which opens system Wi-Fi settings.
            showFragment(AP_WIFI_PAGE);
        }
    }

    /**
     * Derives the device hotspot SSID. Type 7 uses the text before the first underscore, e.g.
     * "CAM123_ab" gives "CAM123", or the whole value without one. Type 8 prefixes "Hcam-AP" to
     * deviceRawData. The local wifiName shadows the field, so the user's network kept for
     * startConfig is untouched. Success goes on to setApLink; failure only closes the dialog.
     */
    private void conncetWifi() {
        String wifiName = "";
        if (devType.getAddDeviceType() == 7) {
            if (deviceRawData.contains("_")) {
                wifiName = deviceRawData.substring(0, deviceRawData.indexOf("_"));
            } else {
                wifiName = deviceRawData;
            }
        } else if (devType.getAddDeviceType() == 8) {
            //热点连接
            String hotWifi = "Hcam-AP";
            wifiName = hotWifi + deviceRawData;
        }
        ZJLog.e("info", "================connectWifi  " + wifiName);
        mProgressDialog.showDialog(getString(R.string.SERACH_DEVICE));
        ConnectWifiManager.getInstances().connectWifi(BindDeviceActivity.this, wifiName, "12345678", new WifiConnectCallback() {
            @Override
            public void onSuccess() {
                mProgressDialog.dismissDialog();
                ZJLog.e("info", "================connectWifi  onSuccess");
                setApLink();
            }

            @Override
            public void onFail() {
                mProgressDialog.dismissDialog();
                ZJLog.e("info", "================connectWifi  onFail");

            }
        });
    }

    /**
     * Called when the search page is done. Device types 1 and 3: add types 3 and 4 open the Wi-Fi
     * form, type 5 the broadcast search. Device type 2: add type 1 creates the QR code on the
     * activator from initData; otherwise the scanner opens now if camera permission is granted, or
     * after the request 256 reply.
     */
    @Override
    public void showSetWifiFragment() {
        if (mProgressDialog.isShow())
            mProgressDialog.dismissDialog();
        if (devType.getDeviceType() == 1 || devType.getDeviceType() == 3) {
            if (devType.getAddDeviceType() == 3) {
                showFragment(SETUP_WIFI_PAGE);
            } else if (devType.getAddDeviceType() == 5) {
                showFragment(GIF_LOADING);
            } else if (devType.getAddDeviceType() == 4) {
                showFragment(SETUP_WIFI_PAGE);
            }
        } else if (devType.getDeviceType() == 2) {
            if (devType.getAddDeviceType() == 1) {
                Log.e("info", "========showSetWifiFragment");
                mIzjqrActivator.createQRCode();
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, Constant.CAMERA_PERMISSON, 256);
            } else {
                showFragment(FOUR_ADD_PAGE);
            }
        }
    }

    /**
     * 处理蓝牙定位权限和相机权限的申请结果
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Request 11 comes from the Bluetooth and location prompts; a grant resumes
            // hasPermission.
            case 11:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission();
                } else {
                    ToastUtil.showToast(this, getString(R.string.DEVICE_BLUETOOTH_NEAYLY_3));
                }
                break;
            case 256:
                // Anything other than exactly one result is treated as a refusal, as is any denied
                // entry.
                if (grantResults == null
                        || 1 != grantResults.length) {
                    ToastUtil.showToast(this, getString(R.string.OPEN_CAMERA_PERMISSON));
                    return;
                }

                for (int grantResult : grantResults) {
                    if (PackageManager.PERMISSION_GRANTED != grantResult) {
                        ToastUtil.showToast(this, getString(R.string.OPEN_CAMERA_PERMISSON));
                        return;
                    }
                }

                showFragment(FOUR_ADD_PAGE);
                break;
            default:
                break;
        }
    }


    /**
     * Empty; bind progress is reported through showBindResult instead.
     */
    @Override
    public void bindingState(int status) {

    }

    /**
     * Creates a fresh QR page each call and keeps it in scanQrcodeFragment so onQRCodeSuccess can
     * hand it the code.
     */
    public void changeToQrcodePage() {
        setTitle(getString(R.string.ADD_DEVICE_SCANE_QRCODE));
        scanQrcodeFragment = ScanQrcodeFragment.getInstance(devType);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rLayout_binding_container, scanQrcodeFragment, "scanqrcodefragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void startBinding() {
        showFragment(BINDING_PAGE);
    }

    @Override
    public void updateDogState(int status) {

    }

    /**
     * INPUT_CAPTURE has no case in showFragment, so this resets the title and buttons only.
     */
    @Override
    public void callBack() {
        showFragment(INPUT_CAPTURE);
    }

    /**
     * Routes a scanned code. http links ending with flag=30 call tranlateDevice and those ending
     * with flag=20 accept a share; other http links do nothing. Non-link codes longer than 16
     * characters are split on '&' and the last part minus its first two characters is checked,
     * e.g. "a=1&s=ABCDEF0123456789" gives "ABCDEF0123456789"; shorter codes go as they are.
     * Exceptions are caught and printed.
     */
    @Override
    public void scanCallBack(String cid) {
        if (!TextUtils.isEmpty(cid)) {
            try {
                if (cid.startsWith("http")) {
                    if (cid.endsWith("flag=30")) {
                        //转译
                        DeviceInfoUtil.getInstance().tranlateDevice("", cid, (code, msg, data) -> {
                            mProgressDialog.dismissDialog();
                            if (code == 1) {
                                ToastUtil.showToast(BindDeviceActivity.this, getString(R.string.ADD_DEVICE_TRASLATE_SUC));
                                // After a one-second pause the upload value is reset and the
                                // device-list timer restarted, so the list refreshes before the
                                // next screen opens.
                                handler.postDelayed(() -> {
                                    PreferenceUtil.setUploadDeviceInfoValue(0);
                                    DeviceListManager.getInstance().startUploadDeviceListTimer();
                                    startActivity(new Intent(BindDeviceActivity.this, TranlateDeviceActivity.class).putExtra("TRANLATE_TYPE", true));
                                }, 1000);

                            } else {
                                startActivity(new Intent(BindDeviceActivity.this, TranlateDeviceActivity.class).putExtra("TRANLATE_TYPE", false));
                            }
                        });
                    } else if (cid.endsWith("flag=20")) {
                        DeviceInfoUtil.getInstance().shareDeviceOther(cid, (code, msg, data) -> {
                            mProgressDialog.dismissDialog();
                            if (1 == code) {
                                ToastUtil.showToast(BindDeviceActivity.this, getString(R.string.SHARED_SUC));
                                handler.postDelayed(() -> {
                                    //更新智能设备列表
                                    PreferenceUtil.setUploadDeviceInfoValue(0);
                                    DeviceListManager.getInstance().startUploadDeviceListTimer();
                                    startActivity(new Intent(BindDeviceActivity.this, MainActivity.class));
                                    // This activity closes after MainActivity is started.
                                    finish();
                                }, 1000);
                            } else {
                                ToastUtil.showToast(BindDeviceActivity.this, getString(R.string.ADD_DEVICE_SHARD_FAILED));
                            }

                        });
                    }
                } else {
                    mProgressDialog.dismissDialog();
                    if (cid.length() > 16) {
                        String wifi[] = cid.split("&");
                        if (wifi != null && wifi[1] != null) {
                            invalidMac(wifi[wifi.length - 1].substring(2));
                        }

                    } else {
                        invalidMac(cid);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Asks the server about the code with getSnCheck. Type 0 whose capabilitySet is "bluetooth"
     * goes back to the method chooser, other type 0 to hotspot pairing, type 1 to license binding,
     * and any other type, a non-200 code or an unparsed reply to scanJump. onError is empty, so a
     * failed request leaves the page unchanged.
     */
    private void invalidMac(String cid) {
        HttpManger httpManger = new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String msg, JSONObject result) {
                ZJLog.writeLogToFile("info", "===================getSnCheck" + result.toString());
                SnCheckBean bean = GsonUtil.GsonToBean(result.toString(), SnCheckBean.class);
                if (bean != null && bean.getCode() == 200) {
                    if (bean.getData().getType() == 0) {
                        //ap
                        if (bean.getData().getCapabilitySet().equals("bluetooth")) {
                            showFragment(ALL_DEVICE);
                        } else {
                            wifiApConnect(cid);
                        }
                    } else if (bean.getData().getType() == 1) {
                        //4G
                        add4GDevice("", cid);
                    } else {
                        //其他设备
                        scanJump(cid);
                    }
                } else {
                    scanJump(cid);
                }
            }

            @Override
            public void onError() {

            }
        });
        httpManger.getSnCheck(cid);
    }

    /**
     * Decides by the fourth character: "ABC1..." goes to license binding, "ABC0..." to the
     * Bluetooth search.
     */
    private void scanJump(String cid) {
        if (cid.charAt(3) != '0') {
            add4GDevice("", cid);
        } else {
            setWifiSetNet(cid);
        }

    }

    /**
     * blueName is "Hcam-BLE" plus the code's last six characters, e.g. a code ending "A1B2C3"
     * gives "Hcam-BLEA1B2C3"; the code must be at least six characters. deviceLicense keeps the
     * code for the hotspot fallback.
     */
    private void setWifiSetNet(String cid) {
        bluetoothAdapter = Utils.getBluetooth(BindDeviceActivity.this);
        blueName = "Hcam-BLE" + cid.substring(cid.length() - 6);
        deviceLicense = cid;
        // When getAndroidVersion returns false a permission dialog is shown first; otherwise the
        // GPS and adapter checks run straight away.
        if (!getAndroidVersion()) {
            showBluetoothPermision();
        } else {
            hasPermission();
        }
    }

    private void addWifiBlue(String address) {
        // Type 6 must be set before connecting, since setWifiState branches on it after the form
        // is submitted.
        devType.setAddDeviceType(6);
        lanAddDevice(address);
    }

    /**
     * Returns the first scanned device whose name equals deviceBlue exactly, or null for an empty
     * list or no match.
     */
    private BleDevice isBlueAp(String deviceBlue) {
        if (bleList == null || bleList.size() == 0)
            return null;
        for (BleDevice device : bleList) {
            ZJLog.writeLogToFile("info", "=============BleDevice isBlueAp" + device.getDevice().getName() + " " + deviceBlue + " " + (device.getDevice().getName().equals(deviceBlue)));
            if (device.getDevice().getName().equals(deviceBlue)) {
                return device;
            }
        }
        return null;
    }


    private void wifiApConnect(String cid) {
        // Group creation is started in parallel with the form; mBuilder is ready only once the
        // server replies.
        initApDevice();
        //热点连接
        deviceRawData = cid.substring(cid.length() - 6);
        LogExtKt.loge("热点的名字： " + deviceRawData, "bind_LOG");
        devType.setAddDeviceType(8);
        showFragment(SETUP_WIFI_PAGE);
    }




    private void addOtherDevice(String cid) {
        // Opens the Wi-Fi form; the code passed in is not read here.
        showFragment(SETUP_WIFI_PAGE);
    }

    /**
     * Binds by license into groupId (empty from the scanner). Status 7 marks the code invalid on
     * the capture page, 2 and 5 show dialogs, and any other status goes to the result page.
     */
    private void add4GDevice(String groupId, String cid) {
        DeviceInfoUtil.getInstance().addByLicense(groupId, cid, new AddDeviceCallBack() {
            @Override
            public void callBack(int status, String deviceId, Object info) {
                mProgressDialog.dismissDialog();
                if (status == 7) {
                    //扫描之后接口返回不合法
                    MobclickAgent.onEvent(BindDeviceActivity.this, "addDeviceResult", Utils.getMobclickAddFail(BindDeviceActivity.this, cid));
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("captureFragment");
                    // The capture page is told only if it is still resumed.
                    if (fragment != null && fragment.isResumed()) {
                        ((NewCaptureFragment) fragment).resultNotValide();
                    }
                } else if (2 == status) {
                    //扫描之后设备已经被其他用户绑定
                    MobclickAgent.onEvent(BindDeviceActivity.this, "addDeviceResult", Utils.getMobclickAddFail(BindDeviceActivity.this, cid));
                    // info carries the other account text shown in the dialog.
                    addByOther(String.valueOf(info));
                } else if (5 == status) {
                    //扫描之后已经被自己绑定了
                    MobclickAgent.onEvent(BindDeviceActivity.this, "addDeviceResult", Utils.getMobclickAddFail(BindDeviceActivity.this, cid));
                    deviceHasBind();
                } else {
                    showBindResult(status, deviceId, info);
                }

            }
        });
    }

    /**
     * One-button dialog; closing it restarts decoding on the capture page.
     */
    private void deviceHasBind() {

        NotifyDialog notifyDialog = new NotifyDialog(BindDeviceActivity.this);
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.setButtonText(getString(R.string.WELL_OK), "");
        notifyDialog.hideNegButton();
        notifyDialog.show(getString(R.string.ADD_DEVICE_HAS_ACCOUNT), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCaptureRestart();
                notifyDialog.dismiss();
            }
        }, null);
    }

    /**
     * The second button opens OtherDetailActivity; both buttons restart decoding.
     */
    private void addByOther(String user) {
        NotifyDialog notifyDialog = new NotifyDialog(BindDeviceActivity.this);
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.setButtonText(getString(R.string.CANCEL), getString(R.string.ADD_DEVICE_KNOW_MORE));
        notifyDialog.show(String.format(getString(R.string.ADD_DEVICE_HAS_ADD), user), (view) -> {
            setCaptureRestart();
            notifyDialog.dismiss();
        }, (view) -> {
            startActivity(new Intent(BindDeviceActivity.this, OtherDetailActivity.class));
            setCaptureRestart();
            notifyDialog.dismiss();
        });
    }

    /**
     * Restarts camera preview and decoding only when the capture page is resumed.
     */
    private void setCaptureRestart() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("captureFragment");
        if (fragment != null && fragment.isResumed()) {
            ((NewCaptureFragment) fragment).restartPreviewAndDecode();
        }
    }

    /**
     * Shows a bind outcome on the result page; status 1 is success, 2 bound by another account, 4
     * failure and 5 already bound here.
     */
    private void showBindResult(int status, String cid, Object info) {
        ZJLog.writeLogToFile("info", "========showBindResult"+status+" deviceId "+cid+" msg "+info);
        String res = String.valueOf(info);
        // Integer 99999 and the string "99999" both print as "99999" and are ignored; null prints
        // "null" and passes.
        if (!res.equals("99999")) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
            if (fragment == null || !(fragment instanceof BindResultFragmentCircle)) {
                // The page is replaced only when missing, so repeated results update the existing
                // page instead of stacking new ones.
                showFragment(BINDING_PAGE);
            }
            // The 500 ms wait lets the pending replace take effect so the tag lookup finds the
            // page; info + "" turns null into "null".
            handler.postDelayed(() -> {
                Fragment displayfragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
                Log.e("info", "========showBindResult" + displayfragment + " " + (displayfragment instanceof BindResultFragmentCircle));
                if (displayfragment != null && displayfragment instanceof BindResultFragmentCircle) {
                    ((BindResultFragmentCircle) displayfragment).setState(status, cid, info + "");
                }
            }, 500);

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from Wi-Fi settings: an SSID containing "AP" or "ap" is taken as the device
        // hotspot, which schedules the 30 second data tip and starts the hotspot link.
        if (requestCode == 258) {
            String name = NetUtils.getCurrentWifiName(BindDeviceActivity.this);
            ZJLog.writeLogToFile("info", "==========onConnectWiFi" + name);
            if (name.contains("AP") || name.contains("ap")) {
                delayShowCloseDataFlowTipDialog();
                setApLink();
            }
        } else if (12 == requestCode) {
            // Back from location settings; hasPermission checks GPS again.
            hasPermission();
        } else if (requestCode == 14) {
            // Back from the Bluetooth enable prompt; the scan starts only if the adapter is now
            // on.
            if (bluetoothAdapter.isEnabled()) {
                showOpenBlueToothStatu();
            }
        }
    }

    //链接ap
    private void setApLink() {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        // Each call builds a new activator from mBuilder, replacing the earlier reference; the SDK
        // then reports to the listener set in initApBuilder.
        mIzjapDirectActivator = ZJViewerSdk.getInstance()
                .getActivatorFactory()
                .newAPDirectActivator(mBuilder);
        mIzjapDirectActivator.startDirect();
    }

    /**
     * Stops both activators, then clears the handler queue so delayed BLE writes, retries and
     * result updates do not run after destruction; also closes the BLE helper and both timers.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mIzjqrActivator != null) {
            mIzjqrActivator.stopConfig();
        }
        if (mIzjapDirectActivator != null) {
            mIzjapDirectActivator.stop();
        }
        mIzjqrActivator = null;
        mIzjapDirectActivator = null;
        handler.removeCallbacksAndMessages(null);
        if (bleConnectionHelper != null) {
            bleConnectionHelper.onDestroy();
        }
        dispose();
        stopDelayShowCloseDialog();
    }

    /**
     * logoTyoe 1 closes at once. From the chooser it finishes; from a result page with a device id
     * it names the device, using the id as name, and returns to MainActivity; without an id it
     * asks to confirm leaving. Other pages pop one back-stack entry and reset the title and right
     * button keyed on the page being left.
     */
    @Override
    public void onBackPressed() {
        if (logoTyoe == 1) {
            finish();
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rLayout_binding_container);
        if (fragment != null) {
            if (fragment instanceof AddDeviceFragment) {
                finish();
            } else if (fragment instanceof BindResultFragmentCircle) {
                //成功也Back 展示回到首页
                if (!TextUtils.isEmpty(((BindResultFragmentCircle) fragment).getCid())) {
                    //修改名字 绑定
                    DeviceInfoUtil.getInstance().setDeviceName(((BindResultFragmentCircle)
                            fragment).getCid(), ((BindResultFragmentCircle) fragment).getCid(), (status, msg, data) -> {
                        // When renaming finishes, an event carrying the status and device id is
                        // posted on EventBus.
                        EventBus.getDefault().post(new ObjectEvent<>(1, new NameEvent(status, "", ((BindResultFragmentCircle) fragment).getCid())));
                    });
                    ((BindResultFragmentCircle) fragment).changeSetting();
                    // Closes every activity except MainActivity, returning to it.
                    AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
                } else {
                    showCancelAdd();
                }
            } else {
                getSupportFragmentManager().popBackStack();
                if (fragment instanceof SubmitWifiInfoFragment) {
                    setTitle(getString(R.string.HISEEX_DEVICES_TITLE));
                    if (devType.getAddDeviceType() == 3) {
                        setRighBtnShow(true);
                    } else if (devType.getAddDeviceType() == 7 || devType.getAddDeviceType() == 6) {
                        setTitle(getString(R.string.HISEEX_DEVICES_TITLE_4));
                    }
                } else if (fragment instanceof ScanQrcodeFragment) {
                    // Leaving the QR page on the 4G path undoes the right-button switch from
                    // addDeviceScan: device type 1 and add type 3 again.
                    if (devType.getAddDeviceType() == 1) {
                        setRighBtnShow(true);
                        devType.setDeviceType(1);
                        devType.setAddDeviceType(3);
                        setTitle(getString(R.string.HISEEX_DEVICES_TITLE));
                    } else {
                        setTitle(getString(R.string.HISEEX_DEVICES_TITLE_3));
                    }

                } else if (fragment instanceof GuideToSetWifiFragment) {
                    setTitle(getString(R.string.HISEEX_DEVICES_TITLE_3));
                } else if (fragment instanceof GifLoadingFragment) {
                    setTitle(getString(R.string.HISEEX_DEVICES_TITLE));
                } else if (fragment instanceof SearchDeviceFragment || fragment instanceof NewCaptureFragment) {
                    setRighBtnShow(false);
                    setTitle(getString(R.string.HISEEX_DEVICES_TITLE_4));
                } else if (fragment instanceof BroadBandSucFragment) {
                    setTitle(getString(R.string.SCAN_TITLE));
                }

            }
        } else {
            // An empty container means no page to pop, so the activity closes.
            finish();
        }
    }

    /**
     * Confirm-leave dialog; OK returns to MainActivity, cancel only closes the dialog.
     */
    private void showCancelAdd() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(R.string.CANCEL, R.string.OK);
        notifyDialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.text_333333));
        notifyDialog.show(getString(R.string.ADD_DEVICE_EXIST), (view) -> {
            notifyDialog.dismiss();
        }, (view) -> {
            notifyDialog.dismiss();
            AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
        });
    }

    @Override
    public void OnSearchDevice() {

    }

    /**
     * null means nothing was found: the loading page is removed and a toast shown. A list, even an
     * empty one, updates a visible results page or opens a new one.
     */
    @Override
    public void broadSearchSuc(List<LanSearchDevice> lanSearchDevices) {
        if (lanSearchDevices == null) {
            getSupportFragmentManager().beginTransaction().remove(mGifLoadingFragment).commitAllowingStateLoss();
            ToastUtil.showToast(BindDeviceActivity.this, getString(R.string.SERACH_NO_DEVICE));
        } else {
            lanSearchDeviceList = lanSearchDevices;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("broadBandSucFragment");
            if (fragment != null && fragment instanceof BroadBandSucFragment && fragment.isVisible()) {
                ((BroadBandSucFragment) fragment).setDeviceList(lanSearchDevices);
            } else
                showFragment(GIF_BROADBAND_SUC);
        }
    }

    private void showBroadBandSuc() {
        // A new results page each time, fed the list saved in broadSearchSuc.
        broadBandSucFragment = BroadBandSucFragment.getInstance();
        broadBandSucFragment.setDeviceList(lanSearchDeviceList);
        broadBandSucFragment.setCallBack(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container,
                broadBandSucFragment, "broadBandSucFragment").addToBackStack(null)
                .commitAllowingStateLoss();

    }

    @Override
    public void reSearch() {
        // Hides the results page, then the loading page replaces the container.
        getSupportFragmentManager().beginTransaction().hide(broadBandSucFragment).commitAllowingStateLoss();
        showFragment(GIF_LOADING);
    }

    @Override
    public void addDevice(LanSearchDevice device) {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        // A group is created first and the chosen device's license is bound into it; a group error
        // only closes the dialog.
        DeviceInfoUtil.getInstance().createGroup(new ICreateGroupCallback() {
            @Override
            public void onSuccess(String groupId, String groupToken) {
                add4GDevice(groupId, device.getLicense());
            }

            @Override
            public void onError(int errorCode) {
                mProgressDialog.dismissDialog();
            }
        });

    }

    @Override
    public void showLanSearch() {
        setTitle(getString(R.string.SCAN_TITLE));
        // One search page is kept and reused across visits.
        if (lanSearchFragment == null) {
            lanSearchFragment = new LanSearchFragment(this);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container,
                lanSearchFragment, "LanSearchFragment").addToBackStack(null)
                .commitAllowingStateLoss();
    }

    //搜索蓝牙成功，进入选择设备界面
    @Override
    public void lanSearchFinish(List<BleDevice> device) {
        // One chooser page is kept; its list is replaced on each call.
        setTitle(getString(R.string.choose_device));
        ZJLog.e("info", "=================lanSearchFinish " + device.size());
        if (lanChooseFragment == null) {
            lanChooseFragment = new LanChooseFragment(this);
        }
        lanChooseFragment.setData(device);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container,
                lanChooseFragment, "LanChooseFragment").addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void reseachLanClick() {
        // Hides the chooser, then reopens the reused search page.
        getSupportFragmentManager().beginTransaction().hide(lanChooseFragment).commitAllowingStateLoss();
        showLanSearch();
    }

    /**
     * Connects a new BLE helper to the address. Connection success opens the Wi-Fi form, service
     * discovery fills services for setWifiState, and notifications carry the bind outcome to
     * characteristicChange. If the new helper reports itself connected, the call disconnects
     * instead.
     */
    @Override
    public void lanAddDevice(String address) {
        ZJLog.e("info", "======================== lanAddDevice start " + address);
        mProgressDialog.showDialog(getString(R.string.LOADING));
        bleConnectionHelper = new BleConnectionHelper(this, address);
        bleConnectionHelper.setBleConnectionListener(new BleConnectionHelper.BleConnectionListener() {
            @Override
            public void onConnectionSuccess() {
                ZJLog.e("info", "======================== onConnectionSuccess");
                // The form opens on connection, possibly before discovery fills services; the
                // resumed check in showFragment keeps repeats from stacking forms.
                showFragment(SETUP_WIFI_PAGE);
            }

            @Override
            public void onConnectionFail() {
                ZJLog.e("info", "========================onConnectionFail");
            }

            @Override
            public void disConnection() {
                ZJLog.e("info", "========================disConnection");
            }

            @Override
            public void discoveredServices(ArrayList<BluetoothGattService> gattServices) {
                mProgressDialog.dismissDialog();
                // Stored for the type 6 write in setWifiState; the loop only logs what was found.
                services = gattServices;
                ZJLog.e("info", "========================discoveredServices");
                if (gattServices != null)
                    for (BluetoothGattService gattService : gattServices) {

                        Log.e("info", "================service uuid " + gattService.getUuid());
                        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : gattService.getCharacteristics()) {
                            Log.e("info", "================ bluetoothGattCharacteristic uuid " + bluetoothGattCharacteristic.getUuid() + " " + BluetoothUtils.getProperties(bluetoothGattCharacteristic.getProperties()) + " " + bluetoothGattCharacteristic.getProperties() + " ");
                        }
                    }
            }

            @Override
            public void readCharacteristic(String data) {
                ZJLog.e("info", "========================readCharacteristic" + data);
            }

            @Override
            public void writeCharacteristic(String data) {
                ZJLog.e("info", "========================writeCharacteristic");
            }

            @Override
            public void readDescriptor(String data) {
                ZJLog.e("info", "========================readDescriptor" + data);
            }

            @Override
            public void writeDescriptor(String data) {
                ZJLog.e("info", "========================writeDescriptor");
            }

            @Override
            public void characteristicChange(String data) {
                ZJLog.e("info", "========================characteristicChange" + data);

                if (data.startsWith(LAN_SUC)) {
                    // The first ten hex characters are dropped and the rest is converted to the
                    // license string by ascillToString.
                    String result = data.substring(10);
                    String license = BluetoothUtils.ascillToString(result);
                    //绑定设备状态 查询  下面方法
                    bindDeviceStatus(license);
                } else if (data.startsWith(LAN_ERROR)) {
                    //绑定失败
                    showBindResult(4, "", null);
                }
            }
        });
        if (!bleConnectionHelper.isConnected()) {
            bleConnectionHelper.connection();
        } else {
            bleConnectionHelper.disConnection();
        }
    }

    /**
     * True when any device in the cached server list has this id; a missing or empty list gives
     * false.
     */
    private boolean isAddSuc(String did) {
        List<Device> deviceList = DeviceListManager.getInstance().getServerList();
        if (deviceList == null || deviceList.size() == 0)
            return false;
        for (Device device : deviceList) {
            if (device.getDeviceId().equals(did)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polls every two seconds until the device shows up in the server list or the result page's
     * countdown runs out; nothing happens unless that page is in the container. Example: count 60
     * gives checks with time 60, 58 and so on, and failure status 4 at the check 60 seconds in
     * unless the device appears earlier.
     */
    private void lanBindStatus(String did) {
        //界面关了返回
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rLayout_binding_container);
        if (fragment == null || !(fragment instanceof BindResultFragmentCircle))
            return;
        // The remaining time comes from the result page's count, so polling matches its visible
        // countdown.
        time = ((BindResultFragmentCircle) fragment).count;

        if (time <= 0) {
            showBindResult(4, "", "=1");
            dispose();
        } else {
            // An initial delay of 0 makes the first check immediate; results are handled on the
            // main thread.
            disposableTime = Observable.interval(0, 2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override public void accept(Long aLong) throws Exception {
                            ZJLog.e("info", "============lanBindStatus time" + time);
                            if (time <= 0) {
                                showBindResult(4, "", "=1");
                                dispose();
                            } else if (isAddSuc(did)) {
                                PreferencesUtils.putString(BindDeviceActivity.this, wifiName, wifiPwd);
                                saveWifi();
                                showBindResult(1, did, null);
                                dispose();
                            }
                            // Lowered by 2 to match the two-second period.
                            time = time - 2;
                        }
                    });
        }
    }

    /**
     * Cancels polling and clears the reference so a later check starts clean.
     */
    private void dispose() {
        if (disposableTime != null) {
            disposableTime.dispose();
            disposableTime = null;
        }
    }

    /**
     * Resolves the license to a device id, then polls the bind. On error it retries every 10
     * seconds while bindTemp is at most 8: starting from 1 that is eight retries, and the ninth
     * failed call shows status 4 after about 80 seconds of waiting.
     */
    private void bindDeviceStatus(String license) {
        //获取应用内唯一 deviceId
        ZJLog.e("info", "========================bindDeviceStatus  license " + license);
        ZJViewerSdk.getInstance().getUserInstance().getDeviceIdByLicense(license, new IGetDidByLicenseCallback() {
            @Override
            public void onSuccess(String deviceId) {
                ZJLog.e("info", "========================getDeviceIdByLicense onSuccess " + deviceId);
                lanBindStatus(deviceId);
            }

            // Already bound to this account: status 5.
            @Override
            public void isBinding() {
                ZJLog.writeLogToFile("info", "========================getDeviceIdByLicense isBinding ");
                showBindResult(5, "", null);
            }

            @Override
            public void isBindOtherOwner(String ownerId) {
                ZJLog.e("info", "========================getDeviceIdByLicense isBindOtherOwner " + ownerId);
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(ownerId, new IRefreshVcardCallback() {
                    @Override public void onGetUserVcardInfo(UserVCardBean userVcardInfo) {
                        showBindResult(2, "", getOtherAccount(userVcardInfo));
                    }

                    @Override public void onError(int errCode) {
                        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo("ownerId");
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }
                });
            }

            @Override
            public void onError(int errCode) {
                ZJLog.e("info", "========================getDeviceIdByLicense onError " + errCode + " bindTemp " + bindTemp);
                if (bindTemp > 8)
                    showBindResult(4, "", errCode);
                else
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bindTemp++;
                            bindDeviceStatus(license);
                        }
                    }, 10 * 1000);
            }
        });
    }

    /**
     * Adds the current network to the cached list unless an entry with the same name exists; an
     * existing name keeps its stored password. The whole list is written back either way.
     */
    private void saveWifi() {
        List<WifiListBean> wifiList = CacheUtil.getWifList(BindDeviceActivity.this);
        boolean hasSaved = false;
        if (wifiList != null && wifiList.size() != 0) {
            for (WifiListBean bean : wifiList) {
                if (bean.getWifiName().equals(wifiName)) {
                    hasSaved = true;
                    break;
                }
            }
        }
        if (!hasSaved) {
            WifiListBean wifiListBean = new WifiListBean();
            wifiListBean.setWifiName(wifiName);
            wifiListBean.setWifiPwd(wifiPwd);
            wifiListBean.setIsFive(is5G);
            wifiList.add(wifiListBean);
        }
        CacheUtil.saveWifiList(BindDeviceActivity.this, wifiList);
    }

    /**
     * Builds a new activator from the stored network and asks for a fresh QR code.
     */
    public void refreshQr() {
        initActivatorBuilder(BindDeviceActivity.this, "", "", wifiName, wifiPwd);
        mIzjqrActivator = ZJViewerSdk.getInstance()
                .getActivatorFactory()
                .newQRActivator(mQrActivatorBuilder);
        mIzjqrActivator.createQRCode();
    }

    /**
     * Scans BLE for 5 seconds into bleList. On API 21 and above, devices advertising manufacturer
     * data under ids 76 or 6 are skipped, and names must start with "Hcam-BLE" or, ignoring case,
     * "HK_". Devices are kept once each by address.
     */
    private void startBlueSearch() {
        ZJLog.writeLogToFile("info", "=============BleDevice startBlueSearch");
        bleScanHelper = new BleScanHelper(this);
        bleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {
            @Override
            public void onNext(@NotNull BleDevice device) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (device.getScanRecord().getManufacturerSpecificData(76) != null || device.getScanRecord().getManufacturerSpecificData(6) != null)
                        return;
                    if (!((device != null && device.getDevice() != null) && !TextUtils.isEmpty(device.getDevice().getName()) && (device.getDevice().getName().startsWith("Hcam-BLE") || device.getDevice().getName().toUpperCase().startsWith("HK_"))))
                        return;
                }
                boolean isSave = false;
                for (int i = 0; i < bleList.size(); i++) {
                    if (bleList.get(i).getDevice().getAddress().equals(device.getDevice().getAddress())) {
                        isSave = true;
                        break;
                    }
                }
                if (!isSave) {
                    bleList.add(device);
                }
            }

            @Override
            public void onFinish() {
            }
        });

        // The list is cleared before the scan so only this scan's devices are matched afterwards.
        if (bleList != null)
            bleList.clear();
        //搜索时间
        int time = 5000;
        bleScanHelper.startScanBle(time);
    }

    
    /**
     * Checks GPS before Bluetooth: GPS off opens the location prompt and stops here; a null
     * adapter does nothing; an adapter that is off gets the enable dialog, otherwise scanning
     * starts.
     */
    private void hasPermission() {
        if (!NetUtils.checkGPSIsOpen(this)) {
            openGps();
            return;
        }
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                //弹出框
                showCloseBlueToothView();
            } else {
                showOpenBlueToothStatu();
            }
        }
    }

    /**
     * Starts the 5 second scan and checks 6 seconds later, after it has ended: a device named
     * blueName leads to BLE provisioning, otherwise to hotspot pairing with the stored license.
     */
    private void showOpenBlueToothStatu() {
        startBlueSearch();
        mProgressDialog.showDialog(getString(R.string.LOADING));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismissDialog();
                // 获取到蓝牙的设备，则跳到蓝牙配网，否则跳到AP配网
                BleDevice device = isBlueAp(blueName);
                if (device != null) {
                    addWifiBlue(device.getDevice().getAddress());
                } else {
                    wifiApConnect(deviceLicense);
                }
            }
        }, 6 * 1000);
    }

    /**
     * Confirming opens location settings with request 12, whose result reruns hasPermission.
     */
    private void openGps() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.show(getString(R.string.location), (view) -> {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12);
            notifyDialog.dismiss();
        }, (view -> {
            notifyDialog.dismiss();
        }));
    }

    /**
     * Bottom dialog whose button goes on to setRequestPermission.
     */
    private void showCloseBlueToothView() {
        BlueToothDialog blueToothDialog = new BlueToothDialog(this);
        blueToothDialog.showBottomDialog(this);
        blueToothDialog.setCallBack(new BlueToothDialog.CallBack() {
            @Override
            public void setSetting() {
                setRequestPermission();
                blueToothDialog.dismiss();
            }
        });
    }

    /**
     * When getAndroidVersion returns false, location permissions are requested under 11, with one
     * set above API 30 and another from API 23 to 30; otherwise the system prompt to enable
     * Bluetooth is opened under request 14.
     */
    private void setRequestPermission() {
        if (!getAndroidVersion()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                requestPermissions(Constant.PERMISSION_LOCATION, 11);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(Constant.PERMISSION_LOCATION_NEW, 11);
            }
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 14);
        }
    }


    /**
     * Same API split as setRequestPermission; the reply arrives under request 11.
     */
    private void showBluetoothPermision() {
        BlutToothPermissonDialog blutToothPermissonDialog = new BlutToothPermissonDialog(this);
        blutToothPermissonDialog.setCallBack(new BlutToothPermissonDialog.CallBack() {
            @Override
            public void gotoSetting() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    requestPermissions(Constant.PERMISSION_LOCATION, 11);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(Constant.PERMISSION_LOCATION_NEW, 11);
                }
            }
        });
        blutToothPermissonDialog.showBottomDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pending data-flow tip is dropped when the activity leaves the foreground.
        stopDelayShowCloseDialog();
    }

    /**
     * Disposes the pending tip only if still active and clears the reference.
     */
    private void stopDelayShowCloseDialog() {
        if (showCloseDisposable != null && !showCloseDisposable.isDisposed()) {
            showCloseDisposable.dispose();
            showCloseDisposable = null;
        }
    }

    /**
     * Cancels any earlier tip, then shows the data-flow tip after 30 seconds unless the activity
     * is finishing or destroyed; reaching the device hotspot cancels it first.
     */
    private void delayShowCloseDataFlowTipDialog() {
        stopDelayShowCloseDialog();
        showCloseDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            if (!isFinishing() && !isDestroyed()) {
                if (apFlowDilaog == null) {
                    apFlowDilaog = new ApFlowDilaog(BindDeviceActivity.this);
                }
                apFlowDilaog.showBottomDialog(BindDeviceActivity.this);
            }
        }, 30, TimeUnit.SECONDS);
    }
}
