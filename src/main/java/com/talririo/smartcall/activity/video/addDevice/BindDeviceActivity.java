/*
 * Runs the add-device flow for the DevType passed in the launching intent. A BinderHandler, built
 * with this activity as its view, holds a binder context with a stack of IBindState objects and a
 * cache of values keyed by strings such as key_full_cid. It reports progress through the BindView
 * callbacks here, and most callbacks answer by swapping one fragment into
 * rLayout_binding_container. Child fragments report back through the listener interfaces this
 * class implements. A separate pairing path by scanned or typed mac sends requests through
 * MyApp.wsRequest and reads the replies in handleMsgpackMsg. Every finish sets the result code and
 * then tries to put the phone back on its earlier Wi-Fi network.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.hk.garbelix.util.BindUtils;
import com.talririo.smartcall.bind.BindingState;
import com.talririo.smartcall.bind.ConnectApState;
import com.talririo.smartcall.bind.IBindState;
import com.talririo.smartcall.bind.PingDevice;
import com.talririo.smartcall.bind.SetWifiState;
import com.talririo.smartcall.bind.UpdateDogState;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.MyScanResult;
import com.talririo.smartcall.entity.RxBus;
import com.talririo.smartcall.entity.msg.AddDeviceMsgRsp;
import com.talririo.smartcall.entity.msg.MsgClientPost;
import com.talririo.smartcall.entity.msg.req.AddDeviceMsgReq;
import com.talririo.smartcall.entity.msg.req.ReportRandomReq;
import com.talririo.smartcall.entity.msg.rsp.ReportRandomRsp;
import com.hk.garbelix.util.AppManager;
import com.talririo.smartcall.utils.AuthDialog;
import com.talririo.smartcall.utils.ContextUtils;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.talririo.smartcall.utils.ErrorCodeUtils;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.talririo.smartcall.utils.OEMConf;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.talririo.smartcall.widget.GifLoadingFragment;
import com.hk.hiseex.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import permissions.dispatcher.PermissionRequest;

/**
 * Besides BindView for binder callbacks, each listener interface here belongs to one child
 * fragment, and those methods are how the fragments hand control back to this activity.
 */
public class BindDeviceActivity extends BaseActivity implements BindView, View.OnClickListener,
        SubmitWifiInfoFragment.OnSubmitWifiInfoListener, UpgradeFragment.OnUpgradeButtonClickListener, GuideToSetWifiFragment.GuideSuerInterface, SearchDeviceFragment.OnSearchDeviceListener, CaptureFragment.ClickCallBack,
        InputCaptureFragment.CommitCallBack {

    private static final int LOCATION = 1;
    private static final String[] PERMISSION_SHOWLOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Latch for the guide-to-Wi-Fi page. scanFailed sets it when it pushes that page, and the
     * FROM_WIFI_SETTING branch of onActivityResult clears it, so repeated scan failures show the
     * page once per trip to Wi-Fi settings.
     */
    private boolean wifiSettingView;
    private WifiManager wifiManager;
    public static boolean ENTRANCE_FROM_HOME = true;

    private SearchDeviceFragment searchDeviceFragment;
    private UpgradeFragment upgradeFragment;
    /**
     * Stays null when onCreate finishes early for a missing devType, which is why onDestroy checks
     * it before stopping it. Every page gets this handler's binder context.
     */
    protected BinderHandler binderHandler;
    /*手动连接设备*/
    NotifyDialog connectByHandDialog;
    private NotifyDialog dialog;

    /* 升级界面的dialog */
    private NotifyDialog mUpgradeDialog;

    /**
     * Request codes for startActivityForResult. onActivityResult acts on RESULT_CONNECT_HAND and
     * FROM_WIFI_SETTING.
     */
    private static final int FROM_WIFI_SETTING = 255;
    private static final int FROM_LOCATION_SETTING = 6;
    private static final int FROM_GPS_SETTING = 7;
    private static final int RESULT_CONNECT_HAND = 19;

    /**
     * Page ids for showFragment. Each one also indexes the hiseex_addvideo_title string array, so
     * that array must hold at least eight titles in this order.
     */
    protected static final int SEARCHING_PAGE = 0;
    protected static final int PICK_PAGE = 1;
    protected static final int SETUP_WIFI_PAGE = 2;
    protected static final int BINDING_PAGE = 3;
    protected static final int UPGRADE_USOC_PAGE = 4;
    protected static final int OR_ADD_PAGE = 5;
    protected static final int INPUT_CAPTURE = 6;
    protected static final int SURE_CAPTURE = 7;
    /**
     * Set by scanCallBack or commitCallBack just before SURE_CAPTURE is shown. The confirm handler
     * of that page sends it in an AddDeviceMsgReq.
     */
    private String mac;
    /**
     * Copied from the last ReportRandomReq, so that the 16223 reply can push that same value into
     * the QR code page.
     */
    private String random;

    public DevType devType;

    /**
     * checkScanSupport shows this button when the scanned device supports QR pairing, and the
     * Wi-Fi setup page hides it.
     */
    private TextView tvUseQtcode;

    @SuppressLint("WifiManagerLeak")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hiseex_activity_bind_device);
        // The WifiManager comes from the application context, so the service does not keep this
        // activity alive.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        devType = getIntent().getParcelableExtra("dev_serise");
        // Every later step reads devType, so the activity finishes at once without it. finish()
        // still runs recoverWifiConfig on this path.
        if (devType == null) {
            DswLog.e("BindDeviceActivity:devType is null,will crash");
            finish();
            return;
        }
        // getPattern can be overridden, so a subclass can give the handler a different pattern
        // without changing onCreate.
        binderHandler = new BinderHandler(this, this, getPattern(), devType);
        // Started to scan a camera's label (from "scan") without a cid: the 4G camera's pairing code page.
        showFragment("scan".equals(getIntent().getStringExtra("from")) && TextUtils.isEmpty(getIntent().getStringExtra("cid")) ? OR_ADD_PAGE : SEARCHING_PAGE);
        DswLog.d("this dev type : " + devType.toString() + " id is" + devType.getPreDevNameRes());
        tvUseQtcode = findViewById(R.id.tv_use_qtcode);
        // Filled only by the wired-device search in OnSearchDevice, which clears it before each
        // search.
        wiredDevs = new ArrayList<>();
    }

    @Override
    public int getDeviceType() {
        return devType.getTypeId();
    }

    /**
     * Collects the names of all network interfaces that are up and reports a VPN when one is named
     * tun0 or ppp0. If enumerating throws, the names gathered so far are still checked.
     */
    public static boolean isVPNOn() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    networkList.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.e("", "isVpnUsing Network List didn't received");
        }

        return networkList.contains("tun0") || networkList.contains("ppp0");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On Android 10 and later, fine location, Wi-Fi state, network state and coarse location must
     * all be granted. Earlier versions need coarse location only.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_WIFI_STATE) == PermissionChecker.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_NETWORK_STATE) == PermissionChecker.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED);
        } else {
            return (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED);
        }


    }

    /**
     * Only Android 10 and later consult the GPS provider. Earlier versions always report it as
     * open.
     */
    private boolean checkGPSIsOpen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        } else {
            return true;
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears both the progress dialog and the gif loader, so neither stays up while the
        // activity is not visible.
        dismissToast();
    }

    /**
     * Subscription to LocalFPong replies made in OnSearchDevice. onDestroy disposes it if it is
     * still live.
     */
    Disposable dip;


    /**
     * Created on the activity's thread when the field is initialised. It carries the delayed
     * ConnectApState check after a manual connect, and onDestroy empties its queue.
     */
    private Handler handler = new Handler();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        firstPermissionChoice = true;
        if (connectByHandDialog != null && connectByHandDialog.isShowing()) {
            connectByHandDialog.dismiss();
        }
        if (binderHandler != null) {
            binderHandler.stop();
        }
        // Drops a pending one-second check from onActivityResult, so it cannot run against a
        // handler that was just stopped.
        handler.removeCallbacksAndMessages(null);
        if (dip != null && !dip.isDisposed()) {
            dip.dispose();
        }
        // Clears the listener that bindingState reads the bound cid from.
        DevicePropsManager.getInstance().setDeviceListener(null);
    }

    /**
     * Pattern passed to BinderHandler in onCreate. Subclasses can override it to supply another
     * pattern.
     */
    protected Pattern getPattern() {
        return BindUtils.TALRIRIO_ALL;
    }

    /**
     * Builds the search page. For devices with connect type 1 or QR binding, the fragment calls
     * back through OnSearchDevice. For other devices it is given the binder context through
     * setScanSate and gets no listener.
     */
    private void showSearchDevFragment() {
        searchDeviceFragment = SearchDeviceFragment.newInstance(devType, this);
        Bundle bundle = new Bundle();
        bundle.putInt("devType", devType.getTypeId());
        searchDeviceFragment.setArguments(bundle);

        Log.e("AAAAA", "showSearchDevFragment: " + devType.isQRBind());

        if (devType.getConnectType() == 1 || devType.isQRBind()) {
            searchDeviceFragment.setOnSearchDeviceListener(this);
        } else {
            searchDeviceFragment.setScanSate(binderHandler.getBinderContext());
        }

        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, because binder callbacks are not tied to the activity lifecycle. The page may
        // then be missing after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, searchDeviceFragment, "searchingFragment").commitAllowingStateLoss();
    }

    @Override
    public void showSetWifiFragment() {
        // Both loaders are cleared before the setup page replaces whatever page was showing.
        if (mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
        }
        dismissGifLoading();
        showFragment(SETUP_WIFI_PAGE);
    }

    /**
     * 展示布局
     */
    private void showFragment(int which) {
        // Rejects ids outside 0 to 7, which keeps titles[which] inside the eight page ids.
        if (which < 0 || which > 7) {
            return;
        }
        DswLog.d("show Fragment : " + which);
        String[] titles = getResources().getStringArray(R.array.hiseex_addvideo_title);
        setTitle(titles[which]);
        switch (which) {
            case SEARCHING_PAGE:
                showSearchDevFragment();
                break;
            case SETUP_WIFI_PAGE:
                tvUseQtcode.setVisibility(View.GONE);
                // A manual-connect prompt no longer applies once the flow reaches Wi-Fi setup.
                if (connectByHandDialog != null && connectByHandDialog.isShowing()) {
                    connectByHandDialog.dismiss();
                }
                Fragment submitWifiInfoFragment = getSupportFragmentManager().findFragmentByTag("submitWifiInfoFragment");
                // If the setup page is already resumed, it is kept rather than replaced, so
                // repeated binder callbacks do not rebuild it.
                if (submitWifiInfoFragment != null && submitWifiInfoFragment.isResumed()) {
                    DswLog.d("fragment is added");
                    return;
                }
                // key_full_cid may hold a String cid or a ScanResult, whose SSID with quotes
                // removed serves as the cid. Anything else leaves fullCid empty.
                String fullCid = "";
                Object c = binderHandler.getBinderContext().getCache("key_full_cid");
                if (c != null && c instanceof String) {
                    fullCid = (String) c;
                } else if (c != null && c instanceof ScanResult) {
                    fullCid = NetUtils.removeDoubleQuotes(((ScanResult) c).SSID);
                }
                SubmitWifiInfoFragment fragment = SubmitWifiInfoFragment
                        .newInstance(fullCid, getIntent().getStringExtra("alias"), true);
                fragment.setAContext(binderHandler.getBinderContext());
                getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment, "submitWifiInfoFragment")
                        .commitAllowingStateLoss();
                DswLog.d("god not match");
                break;
            case BINDING_PAGE:
                // A new result fragment is built each time. startBinding and bindingState check
                // for an existing one before they get here.
                BindResultFragmentCircle bindResultFragmentCircle = BindResultFragmentCircle
                        .newInstance();
                bindResultFragmentCircle.setaContext(binderHandler.getBinderContext());
                bindResultFragmentCircle.setSupportFoceBinding(devType.isSupportForceBind());
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.rLayout_binding_container, bindResultFragmentCircle, "bindResultFragment")
                        .commitAllowingStateLoss();
                break;
            // A resumed upgrade page is kept and restarted through upgradeFragment instead of
            // being replaced. This relies on upgradeFragment still pointing at the instance this
            // case created earlier.
            case UPGRADE_USOC_PAGE:
                Fragment upgrade = getSupportFragmentManager().findFragmentByTag("upgradeFragment");
                if (upgrade == null || !upgrade.isResumed()) {
                    upgradeFragment = UpgradeFragment.newInstance();
                    upgradeFragment.setaContext(binderHandler.getBinderContext());
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.rLayout_binding_container, upgradeFragment, "upgradeFragment")
                            .commitAllowingStateLoss();
                } else {
                    upgradeFragment.startUpdate();
                }
                break;
            case OR_ADD_PAGE:
                add4GCamera();
                break;

            // Manual entry of the code. commitCallBack stores the text as mac and moves on to
            // SURE_CAPTURE.
            case INPUT_CAPTURE:
                InputCaptureFragment fragment1 = InputCaptureFragment.getInstance();
                fragment1.setCommitCallBack(this);
                getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment1, "inputCaptureFragment")
                        .commitAllowingStateLoss();
                break;

            case SURE_CAPTURE:
                CaputerSureFragment fragment2 = CaputerSureFragment.getInstance();
                fragment2.setBinderHandler(binderHandler);
                // On confirm, the stored mac goes out as an AddDeviceMsgReq and the result page
                // appears. The 16229 reply in handleMsgpackMsg then sets that page's state.
                fragment2.setSureCallBack(() -> {
                    MyApp.wsRequest(new AddDeviceMsgReq(this.mac).toBytes());
                    showFragment(BINDING_PAGE);
                });
                getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment2, "caputerSureFragent").commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Camera-label scan page. Its result returns through the CaptureFragment.ClickCallBack methods
     * this class implements, leading to manual entry or to the confirm page.
     */
    private void add4GCamera() {
        CaptureFragment fragment = CaptureFragment.getInstance();
        fragment.setAContext(binderHandler.getBinderContext());
        fragment.setClickCallBack(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment, "captureFragment").commitAllowingStateLoss();
    }

    private void showPermissionDialog(PermissionRequest request) {
        AuthDialog.show(this, request, getString(R.string.AUTHORIZE_LOCATION));
    }

    @Override
    public void startScan() {
        // Only connect type 1 shows the gif loader during a scan. The loader cannot be cancelled,
        // so a later dismissToast or dismissGifLoading must remove it.
        if (devType.getConnectType() == 1) {
            showGifLoading();
        }
    }

    private void jump2OpenGps() {
        // Below Android 6 nothing happens. On Android 6 and later, an OK-only dialog opens the
        // location settings, and a dialog that is already showing is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dialog == null) {
                dialog = new NotifyDialog(this);
            }
            if (dialog.isShowing()) {
                return;
            }
            dialog.setButtonText(R.string.OK, R.string.CANCEL);
            dialog.hideNegButton();
            dialog.show(String.format(getString(R.string.turn_on_gps), Utils.getApplicationName(this)), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent gpsSetting = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(gpsSetting);
                    dialog.dismiss();
                }
            }, null);
        }
    }

    /**
     * Code -1 toasts and returns early, leaving any loader up. Codes 0 to 2 refresh the
     * pairing-code button and then push the guide page once per latch; if the latch is already set
     * they return, also leaving the loaders. Any other code only clears the loaders.
     */
    @Override
    public void scanFailed(int errorCode) {
        switch (errorCode) {
            case -1:
                //WIFI未打开
                DswLog.d("FAILED_WIFI_DISABLED");
                simpleToast(0, getString(R.string.WIFI_OFF));
                return;
            case 0:
            case 1:
            case 2:
                //搜索不到摄像机或超时
            DswLog.d("FAILED_NO_RAW_LIST | FAILED_NO_DEVICES | FAILED_OVER_TIME");

                // Called for its side effect on the pairing-code button. Its return value is not
                // used here.
                checkScanSupport();
                if (wifiSettingView) return;
                wifiSettingView = true;
                GuideToSetWifiFragment guideToSetWifiFragment = GuideToSetWifiFragment.newInstance(getGuideArg());
                guideToSetWifiFragment.setLinsener(this);
                guideToSetWifiFragment.setBindHandler(binderHandler);
                getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, guideToSetWifiFragment, "R.id.rLayout_binding_container")
                        .commitAllowingStateLoss();
                break;

        }
        dismissToast();
    }

    @NonNull
    private Bundle getGuideArg() {
        // devType's id is always passed. cid and os are added only when the launching intent
        // carries non-empty values.
        Bundle bundle = new Bundle();
        bundle.putInt("devType", devType.getTypeId());
        Intent intent = getIntent();
        String cid = intent.getStringExtra("cid");
        String os = intent.getStringExtra("os");
        if (!TextUtils.isEmpty(cid)) {
            bundle.putString("cid", cid);
        }
        if (!TextUtils.isEmpty(os)) {
            bundle.putString("os", os);
        }
        return bundle;
    }

    @Override
    public void scanFinish(List<MyScanResult> aList) {
        dismissToast();
        // If the device list is already resumed, a repeated scan result is ignored rather than
        // replacing it.
        Fragment chooseFragment = getSupportFragmentManager().findFragmentByTag("chooseDeviceFragment");
        if (chooseFragment != null && chooseFragment.isResumed()) {
            DswLog.d("fragment is already added");
            return;
        }
        boolean checkScanSupport = checkScanSupport();
        DswLog.d("是否支持扫码:" + checkScanSupport);
        // For a launch from a scanned label that supports QR pairing, only SSIDs containing the
        // last six characters of the cid are kept. For example, cid 123456789012 keeps only SSIDs
        // containing 789012. The cid must be at least six characters long here.
        if (checkScanSupport) {
            String cid = getIntent().getStringExtra("cid");
            String substring = cid.substring(cid.length() - 6);
            Iterator<MyScanResult> iterator = aList.iterator();
            while (iterator.hasNext()) {
                MyScanResult next = iterator.next();
                // Filtering removes entries from aList itself, so the caller's list shrinks too.
                if (!next.scanResult.SSID.contains(substring)) iterator.remove();
            }
            if (aList.size() == 0) {
                // An empty list after filtering takes the same path as a scan that found nothing.
                scanFailed(0);
                return;
            }
        }
        // newInstance takes an ArrayList, so aList must be one at runtime.
        ChooseDeviceFragment chooseDeviceFragment = ChooseDeviceFragment.newInstance((ArrayList<MyScanResult>) aList);
        chooseDeviceFragment.setaContext(binderHandler.getBinderContext());
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, chooseDeviceFragment, "chooseDeviceFragment").commitAllowingStateLoss();
    }

    /**
     * Returns true only when the intent says from=scan, carries a non-empty cid and an os that
     * parses as an integer, and DeviceParamUtil accepts both. As a side effect it shows the
     * pairing-code button, wired to the QR Wi-Fi page for that cid, or hides it. When from is not
     * scan the button is left as it was.
     */
    private boolean checkScanSupport() {
        boolean supportQR = false;
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && TextUtils.equals("scan", from)) {
            final String cid = getIntent().getStringExtra("cid");
            String os = getIntent().getStringExtra("os");
            if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(os) && DeviceParamUtil.isSupportScanQR(Integer.valueOf(os), cid)) {
                // 点“使用配对码”按钮后进入配对码页面
                supportQR = true;
                tvUseQtcode.setVisibility(View.VISIBLE);
                tvUseQtcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvUseQtcode.setVisibility(View.GONE);
                        SubmitWifiInfoFragment fragment = SubmitWifiInfoFragment.newQrInstance(cid);
                        fragment.setAContext(binderHandler.getBinderContext());
                        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment, "submitQrInfoFragment").commitAllowingStateLoss();
                    }
                });
            } else {
                tvUseQtcode.setVisibility(View.GONE);
            }
        }
        return supportQR;
    }

    private void QRSubmitWifiFragment() {
        SubmitWifiInfoFragment fragment = SubmitWifiInfoFragment.newQrInstance();
        fragment.setAContext(binderHandler.getBinderContext());
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment, "submitQrInfoFragment").commitAllowingStateLoss();
    }

    @Override
    public void startConnectAp() {
        toastMsg("startConnectAp", getString(R.string.connecting_ap));
    }

    /**
     * The dialog is posted to the UI thread, so callers on pool threads such as setwifi can use
     * this method. A dialog that is already showing keeps its old text, and from is only logged.
     */
    private void toastMsg(String from, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && !mProgressDialog.isShow()) {
                    mProgressDialog.showDialog(msg);
                }
            }
        });
        DswLog.i("from: " + from);
    }

    private GifLoadingFragment mGifLoadingFragment;

    /**
     * Dismisses and drops any earlier loader, so at most one is tracked. The new one is not
     * cancelable, so back or an outside tap will not close it. Errors while showing it are logged
     * and the flow continues.
     */
    private void showGifLoading() {
        try {
            if (mGifLoadingFragment != null) {
                mGifLoadingFragment.dismissAllowingStateLoss();
                mGifLoadingFragment = null;
            }
            mGifLoadingFragment = new GifLoadingFragment();
            mGifLoadingFragment.setCancelable(false);
            if (!mGifLoadingFragment.isAdded()) {
                mGifLoadingFragment.show(getSupportFragmentManager(), "gifloading");
            }
        } catch (Exception e) {
            DswLog.ex(e.toString());
        }
    }

    /**
     * Dismisses only a loader that is attached and not already being removed. The reference is
     * cleared either way, so the next showGifLoading starts fresh.
     */
    public void dismissGifLoading() {
        if (mGifLoadingFragment == null) return;
        try {
            if (mGifLoadingFragment.isAdded() && !mGifLoadingFragment.isRemoving()) {
                mGifLoadingFragment.dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }
        mGifLoadingFragment = null;
    }

    /**
     * The progress dialog is hidden on the UI thread because this method is also reached from work
     * started on pool threads, such as the ping listener in setwifi.
     */
    private void dismissToast() {
        DswLog.d("dismissToast");
        if (mProgressDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.dismissDialog();
                }
            });
        }
        if (mGifLoadingFragment != null) dismissGifLoading();
    }

    @Override
    public void connectApResult(int i) {
        // Code 1 clears the loaders and may prompt a manual connect. Code 6 only toasts. Code 7
        // clears the loaders and shows the setup page on the UI thread. Other codes are ignored.
        switch (i) {
            case 1:
                dismissToast();
                showConnectByHand();
                break;
            case 6:
                simpleToast(0, getString(R.string.WIFI_OFF));
                break;
            case 7:
                dismissToast();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFragment(SETUP_WIFI_PAGE);
                    }
                });
                break;
        }
    }

    private boolean firstPermissionChoice = true;

    /**
     * True only when the phone is on a connected Wi-Fi network whose name, with quotes removed,
     * starts with the OEM camera AP prefix and yields exactly six digits from
     * BindUtils.getDigitsString. A digit string of five or seven fails, and so does being off
     * Wi-Fi.
     */
    private boolean lastTimeConfirm() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {

            String ext = NetUtils.removeDoubleQuotes(wifiNetworkInfo.getExtraInfo());
            String extraInfo = NetUtils.removeDoubleQuotes(ext);
            String digitsString = BindUtils.getDigitsString(extraInfo);

            DswLog.d("hello: " + ext + " " + extraInfo + " " + digitsString);
            return !(TextUtils.isEmpty(extraInfo) || !extraInfo.startsWith(OEMConf.getDefaultCamApPrefix()) || TextUtils.isEmpty(digitsString) || digitsString.length() != 6);
        }
        return false;
    }

    /**
     * 手动连接wifi
     */
    private void showConnectByHand() {
        // If the phone already sits on a camera AP, no prompt is needed.
        boolean isConfirm = lastTimeConfirm();
        if (isConfirm) {
            DswLog.d("congratulation,you finally get on the bus");
            return;
        }
        DswLog.d("Connect fail, try to showConnectByHand!");
        if (connectByHandDialog == null) {
            connectByHandDialog = new NotifyDialog(this);
        }
        if (connectByHandDialog.isShowing()) {
            return;
        }
        // The prompt text needs the SSID of the ScanResult cached under key_cache_scan_result.
        // Without it, no dialog appears.
        Object cache = binderHandler.getBinderContext().getCache("key_cache_scan_result");
        if (cache == null || !(cache instanceof ScanResult)) {
            DswLog.d("cache is null");
            return;
        }
        String cid = NetUtils.removeDoubleQuotes(((ScanResult) cache).SSID);

        BindUtils.finalRecoverWifi(binderHandler.getBinderContext(), wifiManager);


        connectByHandDialog.hideNegButton();
        connectByHandDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        String format;
        // Type 5 and types 20 and 21 get their own message templates, and each template is
        // formatted with the SSID.
        if (devType.getTypeId() == 5) {
            format = getString(R.string.connect_by_hand_TOSEE);
        } else if (devType.getTypeId() == 20 || devType.getTypeId() == 21) {
            format = getString(R.string.connect_hand);
        } else {
            format = getString(R.string.connect_by_hand);
        }
        connectByHandDialog.show(String.format(format, cid), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wifiSetIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // The return lands under RESULT_CONNECT_HAND, where onActivityResult compares the
                // joined SSID with the cache.
                startActivityForResult(wifiSetIntent, RESULT_CONNECT_HAND);
                connectByHandDialog.dismiss();
            }
        }, null);
        addLog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current SSID, with quotes removed, is read for every request code. It stays empty
        // when there is no connection info.
        WifiInfo info = wifiManager.getConnectionInfo();
        String SSid = "";
        if (info != null) {
            SSid = NetUtils.removeDoubleQuotes(info.getSSID());
        }
        switch (requestCode) {
            case RESULT_CONNECT_HAND:
                // Proceeds only when the cache holds a String.
                Object cache = binderHandler.getBinderContext().getCache("key_cache_scan_result");
                if (cache == null || !(cache instanceof String)) {
                    DswLog.d("cache is null");
                    return;
                }
                // When the phone is now on the cached SSID, the binder gets action 7 after one
                // second, but only if its current state is still a ConnectApState. Posting through
                // handler lets onDestroy cancel the check.
                if (TextUtils.equals(SSid, NetUtils.removeDoubleQuotes((String) cache))) {
                    DswLog.d("it may be a trap");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IBindState state = binderHandler.getBinderContext().getCurrentState();
                            if (state instanceof ConnectApState) {
                                binderHandler.onDoAction(state, 7);
                            }
                        }
                    }, 1000);
                }
                break;
            case FROM_WIFI_SETTING:
                // Clearing the latch lets a later scan failure show the guide page again.
                wifiSettingView = false;
                // 从wifi设置页面回来
                DswLog.i("从wifi设置页面回来:" + SSid);
                setwifi(SSid);
                break;
        }
    }

    private void setwifi(final String aSSid) {
        // Only SSIDs accepted by isTalririoWifi are probed. The ping runs on a pool thread, and
        // toastMsg posts its dialog to the UI thread.
        if (!TextUtils.isEmpty(aSSid) && BindUtils.isTalririoWifi(aSSid)) {
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    toastMsg("onActivityResult", getString(R.string.addvideo_searching));
                    PingDevice pingDevice = new PingDevice(aSSid, true);
                    pingDevice.setPingListener(new PingDevice.PingListener() {
                        @Override
                        public void onSuccess(BindUtils.DevicePortrait devicePortrait) {
                            // size is read once before trimming. Each pass looks at the top state
                            // and removes it unless it is the type being kept, so once that type
                            // is on top the remaining passes change nothing, and the loop never
                            // runs more times than the stack had entries.
                            int size = binderHandler.getBinderContext().getStateStack().size();
                            dismissToast();
                            DswLog.i("确认是连接到设备的wifi：　" + devicePortrait.toString());
                            // A device reporting net 2 skips Wi-Fi entry. A submit object with
                            // empty credentials and the device cid as both alias and cid is cached
                            // under key_submit_object and passed to the state left on top.
                            if (devicePortrait.net == 2) {
                                MsgClientPost.ArrayObject object = new MsgClientPost.ArrayObject();
                                object.ssid = "";
                                object.pwd = "";
                                object.security = 0;
                                object.frequency = "";
                                object.alias = devicePortrait.cid;
                                object.cid = devicePortrait.cid;
                                for (int i = 0; i < size; i++) {
                                    IBindState currentState = binderHandler.getBinderContext().getCurrentState();
                                    if (currentState != null && !(currentState instanceof BindingState)) {
                                        binderHandler.getBinderContext().removeState(currentState);
                                    }
                                }
                                if (binderHandler.getBinderContext() != null) {
                                    binderHandler.getBinderContext().putCache("key_submit_object", object);
                                    binderHandler.getBinderContext().getCurrentState().startAction(object);
                                }
                            } else {
                                // For any other net value, the stack is trimmed down to a
                                // SetWifiState and the setup page is shown.
                                for (int i = 0; i < size; i++) {
                                    IBindState currentState = binderHandler.getBinderContext().getCurrentState();
                                    if (currentState != null && (!(currentState instanceof SetWifiState))) {
                                        binderHandler.getBinderContext().removeState(currentState);
                                    }
                                }
                                showFragment(SETUP_WIFI_PAGE);
                            }
                        }

                        @Override
                        public void onFailed(int errCode) {
                            // A failed ping only logs and clears the loaders. The user stays on
                            // the current page.
                            DswLog.e(" time out!!!!" + errCode);
                            dismissToast();
                        }
                    });
                    pingDevice.start();
                }
            });
        }
    }

    // 统计手动配对的次数
    private void addLog() {
        // Reads the stored manual-connect count, sends it with the current time as one analytics
        // event, and then stores count plus one. For example, a stored 3 sends millis_3 and saves
        // 4.
        int time = PreferenceUtil.getConfigByHandTotalCount(getApplicationContext());
        MtaManager.trackCustomEvent(getApplicationContext(), "key_config_wifi_hand", System.currentTimeMillis() + "_" + time);
        PreferenceUtil.setConfigByHandTotalCount(getApplicationContext(), ++time);
    }

    @Override
    public void setWifiFailed(int code) {
        // Code 7 returns without touching the loaders. Codes 8 and 6 toast before the loaders are
        // cleared. Any other code only clears them.
        switch (code) {
            case 8:
                simpleToast(0, getString(R.string.WIFI_OFF));
                break;
            case 7:
                return;
            case 6:
                //超时
                simpleToast(0, getString(R.string.conn_ap_overtime));
                break;
        }
        dismissToast();
    }

    @Override
    public void setWifiStart() {
        toastMsg("setWifiStart", getString(R.string.connecting_ap));
    }

    //开始配网态。开始配网界面
    @Override
    public void startBinding() {
        dismissToast();
        // The check runs on the calling thread, while the page itself is built on the UI thread.
        Fragment bindResultFragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
        if (bindResultFragment != null && bindResultFragment.isResumed()) {
            DswLog.d("bindResultFragment is already added");
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFragment(BINDING_PAGE);
            }
        });

    }

    @Override
    public void bindingState(final int state) {
        // The cid comes from key_bind_full_cid and stays empty when that entry is not a String.
        Fragment bindResultFragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
        String cid = "";
        Object cCid = binderHandler.getBinderContext().getCache("key_bind_full_cid");
        if (cCid != null && cCid instanceof String) {
            cid = (String) cCid;
        }
        // If the result page does not exist yet, it is built, and executePendingTransactions adds
        // it at once so the state can be applied in the same call. If it exists but is not
        // resumed, the state is dropped.
        if (bindResultFragment == null) {
            DswLog.e("BindingState: fragment null");
            showFragment(BINDING_PAGE);
            getSupportFragmentManager().executePendingTransactions();
            ((BindResultFragmentCircle) getSupportFragmentManager().findFragmentByTag("bindResultFragment")).setState(state, cid);
        } else if (bindResultFragment.isResumed()) {
            DswLog.d("BindingState: fragment is resumed");
            ((BindResultFragmentCircle) bindResultFragment).setState(state, cid);
        }

        //绑定成功，
        if (state == 2 && DevicePropsManager.getInstance().getDeviceListener().getCid() != null) {
            // For state 2, when the device listener has a cid, its OS is looked up for the log and
            // submitPersonDetect writes false for that cid.
            String cid1 = DevicePropsManager.getInstance().getDeviceListener().getCid();
            int os1 = DevicePropsManager.getInstance().getOsByCid(cid1);
            DswLog.i("=====绑定的cid是" + cid1 + " OS is:" + os1);
            submitPersonDetect(cid1, false);
        }
    }


    /**
     * 当状态为新版本更新,弹窗提醒用户升级
     */
    public void showUpdateUcosDialog(final String msg) {
        // Runs on the UI thread and reuses one dialog, so a call while it is showing is ignored.
        // Confirming switches to the upgrade page and sends an UpdateFile action to the current
        // binder state. The other listener only closes the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mUpgradeDialog == null) {
                    mUpgradeDialog = new NotifyDialog(BindDeviceActivity.this);
                } else if (mUpgradeDialog.isShowing()) {
                    return;
                }
                mUpgradeDialog.hideNegButton();
                mUpgradeDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);

                mUpgradeDialog.show(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUpgradeDialog.dismiss();
                        showFragment(UPGRADE_USOC_PAGE);
                        binderHandler.getBinderContext().getCurrentState().startAction(new UpdateDogState.UpdateFile());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUpgradeDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void updateDogState(int i) {
        // Code 5 closes any upgrade dialog, shows the upgrade page and starts an UpdateFile
        // action. Code 8 finishes the upgrade page. Code 7 stops a running upgrade and shows the
        // dialog whose OK starts the update again. Code 6 toasts. Other codes are ignored.
        switch (i) {
            case 5:
                //开始更新前的准备
                dismissToast();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUpgradeDialog != null && mUpgradeDialog.isShowing()) {
                            mUpgradeDialog.dismiss();
                        }
                        showFragment(UPGRADE_USOC_PAGE);
                        binderHandler.getBinderContext().getCurrentState().startAction(new UpdateDogState.UpdateFile());
                    }
                });
                break;
            case 8:
                updateCompletely();
                break;
            case 7:
                showUpdateUcosDialog(getString(R.string.UPDATE_FAIL));
                if (upgradeFragment != null) {
                    upgradeFragment.stopUpdate();
                }
                break;
            case 6:
                simpleToast(0, "ip address is NULL");
                break;
        }
    }

    @Override
    public void pingOverTime() {
        // A ping timeout only toasts and clears the loaders. The page does not change.
        simpleToast(0, getString(R.string.conn_ap_overtime));
        dismissToast();
    }

    @Override
    public void deviceWifiChange(String cid) {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
        // The cid is put into a fixed message that names the network the phone must join.
        String format = "请设置手机连接到“%s”WiFi网络，再进行配置";
        simpleToast(0, String.format(format, cid));
    }

    private void updateCompletely() {
        // The fragment is looked up on the calling thread and captured by the UI-thread task.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("upgradeFragment");
        DswLog.d("updateCompletely: " + fragment + " " + (fragment != null && fragment.isResumed()));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The finish button reads SAVE when the cid from key_full_cid is already bound in
                // JFGDevices, and RE_ADD_BUTTONG otherwise. Without a String cid or a resumed
                // UpgradeFragment, the method only logs.
                Object cidObject = binderHandler.getBinderContext().getCache("key_full_cid");
                if (cidObject != null && cidObject instanceof String) {
                    if (fragment != null && fragment instanceof UpgradeFragment && fragment.isResumed()) {
                        boolean fc = JFGDevices.getInstance().isHasBindDeviceByCid((String) cidObject);
                        int msgId = fc ? R.string.SAVE : R.string.RE_ADD_BUTTONG;
                        ((UpgradeFragment) fragment).updateFinish(msgId);
                    } else {
                        DswLog.d("wrong: " + fragment);
                    }
                } else {
                    DswLog.d("cidObject is null: " + cidObject);
                }
            }
        });
    }

    /**
     * 提醒
     */
    private void simpleToast(final int type, final String str) {
        // Type 0 shows a failure toast and any other type a success toast. Both are posted to the
        // UI thread, so this method can be called from any thread.
        DswLog.d("state: " + type + " msg: " + str);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    ToastUtil.showFailToast(getApplication(), str);
                } else {
                    ToastUtil.showSuccessToast(getApplication(), str);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ico_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits at once, with RESULT_CANCELED, from the search page or from a result page
        // whose getIsEnd is true. Anywhere else, a confirmation dialog decides.
        Fragment searchingFragment = getSupportFragmentManager().findFragmentByTag("searchingFragment");
        if (searchingFragment != null && searchingFragment.isResumed()) {
            resultCode = RESULT_CANCELED;
            finishSelfAndStartMainActivity(false);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
        if (fragment != null && fragment instanceof BindResultFragment) {
            if (((BindResultFragmentCircle) fragment).getIsEnd()) {
                resultCode = RESULT_CANCELED;
                finishSelfAndStartMainActivity(false);
                return;
            }
        }
        showUnCompleteDialog();
    }

    /**
     * finish() reads this. It changes to RESULT_CANCELED only on the direct back exits, so leaving
     * through the confirmation dialog still reports RESULT_OK.
     */
    int resultCode = RESULT_OK;

    /**
     * With closeOthers true, every other activity except MyVideos is closed first, so the user lands back
     * on that screen.
     */
    private void finishSelfAndStartMainActivity(boolean closeOthers) {
        if (closeOthers) {
            AppManager.getAppManager().finishAllOtherActivity(MyVideos.class);
        }
        finish();
    }

    private void showUnCompleteDialog() {
        // The first listener is null, so that button has no action of its own here. The second
        // closes every activity except MyVideos and then finishes.
        final NotifyDialog mDialog = new NotifyDialog(this);
        mDialog.setButtonText(R.string.CANCEL, R.string.OK);
        mDialog.show(R.string.BIND_INFO, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finishSelfAndStartMainActivity(true);
            }
        });
    }

    @Override
    public void finish() {
        // setResult has to come before super.finish to reach the caller. Wi-Fi recovery runs after
        // it on every finish, including the early exit from onCreate.
        setResult(resultCode);
        super.finish();
        recoverWifiConfig("finish");
    }

    /**
     * Returns without change when the binder's WifiManager reports a non-empty SSID without the
     * camera AP prefix. Otherwise, if MyApp.getConnectNet gave a network with a non-empty SSID, no
     * camera prefix and an id other than -1, that network is enabled with the others disabled and
     * the binder is stopped. Any exception is logged and swallowed.
     */
    private void recoverWifiConfig(String type) {
        DswLog.d("reason: " + type);
        WifiInfo netInfo = null;
        try {
            netInfo = MyApp.getConnectNet();
            WifiInfo preWifi = binderHandler.getBinderContext().getWifiManager().getConnectionInfo();
            if (!TextUtils.isEmpty(preWifi.getSSID()) && !preWifi.getSSID().contains(OEMConf.getDefaultCamApPrefix())) {
                DswLog.d("no need to recover wifi: " + preWifi.getSSID());
                return;
            }
            String preSSid = netInfo == null ? "" : netInfo.getSSID();
            int preNetId = netInfo == null ? -1 : netInfo.getNetworkId();
            DswLog.d("pre ssid: " + preSSid);
            if (!TextUtils.isEmpty(preSSid) && !preSSid.startsWith(OEMConf.getDefaultCamApPrefix()) && preNetId != -1) {
                DswLog.d("netWorkId is :" + preNetId);
                binderHandler.getBinderContext().getWifiManager().enableNetwork(preNetId, true);
                binderHandler.stop();
            }
        } catch (Exception e) {
            DswLog.ex("recoverWifiConfig: " + e.toString());
        }
    }

    @Override
    public void submitWifiInfo(short security, String ssid, String pwd, String alias, List<String> arrayList) {

    }

    @Override
    public void OnUpgradeButtonClick() {

    }

    @Override
    public void onSuer() {
        // The return from Wi-Fi settings arrives under FROM_WIFI_SETTING, where the latch is
        // cleared and the joined SSID is probed through setwifi.
        Intent wifiSettingIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivityForResult(wifiSettingIntent, FROM_WIFI_SETTING);
    }

    @Override
    public void OnSearchDevice() {
        // QR-bind devices go straight to Wi-Fi entry with the cached cid, which is resolved the
        // same way as on the setup page.
        if (devType.isQRBind()) {
            Object c = binderHandler.getBinderContext().getCache("key_full_cid");
            String fullCid = "";
            if (c != null && c instanceof String) {
                fullCid = (String) c;
            } else if (c != null && c instanceof ScanResult) {
                fullCid = NetUtils.removeDoubleQuotes(((ScanResult) c).SSID);
            }

            SubmitWifiInfoFragment fragment = SubmitWifiInfoFragment
                    .newInstance(fullCid, getIntent().getStringExtra("alias"), devType);
            fragment.setAContext(binderHandler.getBinderContext());
            getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment, "submitWifiInfoFragment")
                    .commitAllowingStateLoss();
            DswLog.d("god not match");
        } else {
            // With Wi-Fi off, the user only gets a toast and no search starts.
            if (NetUtils.getWifiManager(this).isWifiEnabled()) {
                showGifLoading();
                wiredDevs.clear();
                // RxJava's timeout counts five seconds from the last item, or from subscribing if
                // none arrives. For example, replies at 1s and 3s end collection at 8s. The
                // resulting error, or any other error, is what closes the loader and shows the
                // results.
                dip = RxBus.get().toObservable(PingDevice.LocalFPong.class).timeout(5, TimeUnit.SECONDS).subscribe(new Consumer<PingDevice.LocalFPong>() {
                    @Override
                    public void accept(PingDevice.LocalFPong msg) throws Exception {
                        DswLog.i(" scan: " + msg.fpong.toString());
                        // A reply is kept only if its os supports wired binding, it reports net
                        // 10, and an equal reply is not already in the list.
                        if (DeviceParamUtil.supportWireBind(msg.fpong.os)
                                && msg.fpong.net == 10
                                && !wiredDevs.contains(msg)) wiredDevs.add(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissToast();
                        if (wiredDevs.size() == 0) {
                            simpleToast(0, getString(R.string.NO_DEVICE_1));
                        } else {
                            //显示设备列表
                            ChooseWiredDeviceFragment fragment = ChooseWiredDeviceFragment.newInstance(wiredDevs);
                            // The tag matches the one scanFinish checks, so a later wireless scan
                            // result will not replace a resumed wired list.
                            getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, fragment, "chooseDeviceFragment").commitAllowingStateLoss();
                        }
                    }
                });
                // The ping is sent after subscribing, so replies cannot arrive before the
                // subscription exists.
                new PingDevice("").getLocalFping(2, 100);
            } else {
                //提示"请打开WIFI"
                ToastUtil.showFailToast(this, getString(R.string.WIFI_OFF));
            }
        }
    }

    private ArrayList<PingDevice.LocalFPong> wiredDevs;

    /**
     * 请求验证码
     */
    public void httpRequest(String netType) {
        // Shows the wait dialog, keeps the request's random value so the reply can update the QR
        // code, and sends the packed request through MyApp.wsRequest.
        if (!mProgressDialog.isShow()) {
            mProgressDialog.showDialog(R.string.PLEASE_WAIT);
        }
        ReportRandomReq reportRandomReq = new ReportRandomReq(netType);
        random = reportRandomReq.random;
        MyApp.wsRequest(reportRandomReq.toBytes());
    }

    @Override
    public void handleMsgpackMsg(int msgType, MsgpackMsg.MsgHeader msgHeader) {
        // Reply 16223 closes the wait dialog. A ret of 0 or 206 pushes the stored random into a
        // ScanQrcodeFragment if one is found. Any other ret goes to ErrorCodeUtils.
        if (16223 == msgHeader.msgId) {//处理获取组合码的的结果
            if (mProgressDialog != null && mProgressDialog.isShow()) {
                mProgressDialog.dismissDialog();
            }
            ReportRandomRsp reportRandomRsp = (ReportRandomRsp) msgHeader;
            if (reportRandomRsp.ret == 0 || reportRandomRsp.ret == 206) {//获取成功
                Fragment scanQ3fragment = getSupportFragmentManager().findFragmentByTag("scanqrcodefragment");
                if (scanQ3fragment != null && scanQ3fragment instanceof ScanQrcodeFragment) {
                    ((ScanQrcodeFragment) scanQ3fragment).updateQRcode(this.random);
                }
            } else {
                ErrorCodeUtils.dealBindErrorCode(this, reportRandomRsp.ret, reportRandomRsp.account);
            }
        } else if (16229 == msgHeader.msgId) {
            // Reply 16229 sets state 2 with the returned cid on a resumed result page when ret is
            // 0. Otherwise it sets state 3 with an empty cid on that page when it is resumed.
            AddDeviceMsgRsp addDeviceMsgRsp = (AddDeviceMsgRsp) msgHeader;

            Fragment scanQ3fragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");

            if (addDeviceMsgRsp.ret == 0 && scanQ3fragment.isResumed()) {
                ((BindResultFragmentCircle) scanQ3fragment).setState(2, addDeviceMsgRsp.cid);
            } else {
                if (scanQ3fragment.isResumed()) {
                    ((BindResultFragmentCircle) scanQ3fragment).setState(3, "");
                }
            }
        }
    }

    public void changeToQrcodePage(String ssid, String pwd, String qrcode) {
        setTitle("设置Wi-Fi网络");
        // The tag scanqrcodefragment is the one handleMsgpackMsg looks up to refresh the code with
        // the 16223 reply.
        ScanQrcodeFragment scanQrcodeFragment = ScanQrcodeFragment.getInstance(ssid, pwd, qrcode, devType);
        scanQrcodeFragment.setBinderHandler(binderHandler);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, scanQrcodeFragment, "scanqrcodefragment")
                .commitAllowingStateLoss();
    }


    public void submitPersonDetect(String cid, boolean isOpen) {//人形识别
        Disposable subse = null;
        try {
            // Writes isOpen, packed with MsgPackUtils, as single DP 543 for cid. RxBus ties the
            // subscription to the application context rather than to this activity. An IOException
            // while building the request is logged.
            subse = DPManager.get()
                    .getTargetObservable(DPManager.get().setSingleDP(cid, 543L, MsgPackUtils.pack(isOpen)))
                    .subscribe(header -> {
                        Log.i("BindDeviceActivity", "绑定完成后设置人形检测打开成功");
                    }, error -> {
                        Log.i("BindDeviceActivity", "设置默认开启人形失败" + error.getMessage());
                    });
            final Disposable finalSubse = subse;
            RxBus.get().addSubscription(ContextUtils.getContext(), finalSubse);
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }


    @Override
    public void callBack() {
        showFragment(INPUT_CAPTURE);
    }

    @Override
    public void scanCallBack(String mac) {
        // The mac is stored before SURE_CAPTURE is shown, because the confirm handler of that page
        // reads it.
        this.mac = mac;
        showFragment(SURE_CAPTURE);

    }

    @Override
    public void commitCallBack(String captrue) {
        // Typed text takes the same path as a scanned mac: it is stored as mac and the confirm
        // page follows.
        this.mac = captrue;
        showFragment(SURE_CAPTURE);
    }


    public interface PermissionCallback {
        void onOperation();
    }

}
