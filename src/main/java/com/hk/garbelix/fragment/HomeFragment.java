/*
 * Shows the signed-in user's cameras in a pull-to-refresh RecyclerView and routes every action on
 * a device card to the matching screen, dialog or web page. DeviceListManager pushes each new list
 * to observer(), which refills deviceList and the filtered deviceOnLineList, then updates the
 * adapter, the message badge, recharge prompts and the empty-state view. Reloads start from
 * pull-to-refresh, from the delayed auto-refresh in initData, and from EventBus events 2 and 4
 * handled in onEventMainThread. A Wi-Fi broadcast receiver and onStart show a warning bar whenever
 * the phone is joined to a network whose name contains "-AP". The add-device and direct-link flows
 * pass through permission dialogs, request codes 11, 12, 256 and 258, and onActivityResult before
 * they open a binding or local-view screen.
 */
package com.hk.garbelix.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.CloudDeviceActivity;
import com.hk.garbelix.activity.CustomerServiceActivity;
import com.hk.garbelix.activity.FourDeviceActivity;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayBackActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.account.ContackUsActivity;
import com.hk.garbelix.activity.account.HelpDetailActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.activity.adddevice.DirectLinkActivity;
import com.hk.garbelix.activity.adddevice.DirectLinkSucActivity;
import com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.activity.setting.NearSharedActivity;
import com.hk.garbelix.adapter.NewSingleHomeAdapter;
import com.hk.garbelix.adapter.SingleHomeAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.bean.HHBannerBean;
import com.hk.garbelix.bean.HHBannerImgsBean;
import com.hk.garbelix.bean.HiseexCameraSeries;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.HankPlatformURL;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.NotificationPUtils;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.CustomerLinearLayout;
import com.hk.garbelix.widget.HomeSettingDialog;
import com.hk.garbelix.widget.dialog.GridSettingDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.RechargeDialog;
import com.hk.garbelix.widget.shortcutbadger.ShortcutBadger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends Fragment implements DeviceListManager.DeviceObserver {

    /**
     * These views are filled by ButterKnife.bind in onCreateView, so any code that touches them,
     * including initData, has to run after that call.
     */
    @BindView(R.id.video_list)  public RecyclerView rvContent;
    @BindView(R.id.srf_content) public SmartRefreshLayout srlContent;
    @BindView(R.id.iv_adddevice)public ImageView ivAdd;
    @BindView(R.id.re_warining) public View wramView;
    @BindView(R.id.change_view) public CheckBox mChangeView;

    @BindView(R.id.no_video_layout)
    public View mNoVideoLayout;

    /**
     * Handed to the adapter constructor in initData; observer() refills this list in place with
     * clear and addAll and then notifies the adapter, and it also feeds the badge total and the
     * empty-state check.
     */
    public List<Device> deviceList = new ArrayList<Device>();
    /**
     * Subset of the latest device list that leaves out addType 1 and 4; it is the source for the
     * cloud and 4G device screens, the banner actions and the recharge prompts.
     */
    public List<Device> deviceOnLineList = new ArrayList<Device>();
    private NewSingleHomeAdapter singleHomeAdapter;

    /**
     * true means a vertical list and false a two-column grid; it is restored from the
     * "show_linear_tabs" preference and written back on each toggle.
     */
    private boolean isLinearLayout = true;
    private boolean isShowPopu = false;
    private PopupWindow popupWindow;
    /**
     * Created in addIntentFilter and unregistered in onDestroy only when it is non-null.
     */
    private MyWifiReceiver myWifiReceiver;
    private Activity activity;
    private Context ctx;
    /**
     * Remembered by card actions 12, 14 and 15 so that onActivityResult for request 258 can
     * compare the joined Wi-Fi name with this device after the user returns from Wi-Fi settings.
     */
    private Device selectDevice;
    private RechargeDialog rechargeDialog;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it runs the delayed auto-refresh and the recording-policy retry.
     */
    private Handler handler = new Handler();

    /**
     * Holds the ids of devices already shown a recharge prompt while this fragment lives, so
     * showRechageDialog prompts each device at most once per instance; only the keys are checked.
     */
    private Map<String, Boolean> rechargeMapDevice = new HashMap<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // In AndroidX, super.onAttach(Context) calls the Activity overload when the host is an
        // activity, so both activity and ctx are set before onCreateView.
        super.onAttach(context);
        this.ctx=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.hiseex_fragment_home_layout, container, false);
        ButterKnife.bind(this,view);
        // initData reads bound views such as mChangeView and srlContent, so it must come after
        // ButterKnife.bind.
        initData();
        // Registered here and unregistered in onDestroy; a second onCreateView without a destroy
        // in between finds it already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hasOpenNotice();

        // Runs each time the view is created; the timer itself lives in DeviceListManager.
        DeviceListManager.getInstance().startUploadDeviceListTimer();
        return view;
    }

    /**
     * When system notifications are off for the app, shows a two-button dialog: the first button
     * opens the notification settings and the second only closes the dialog.
     */
    private void hasOpenNotice() {
        if (!NotificationPUtils.isNotificationEnabled(ctx)){
            NotifyDialog notifyDialog = new NotifyDialog(ctx);
            notifyDialog.setButtonText(R.string.Tap1_Tosetup,R.string.CANCEL);
            notifyDialog.setTitle(ctx.getString(R.string.SYSTEM_NOTICE));
            notifyDialog.show(ctx.getString(R.string.SYSTEM_NOTICE_TIP), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                    //跳转到系统到通知设置界面
                    NotificationPUtils.gotoSetting(ctx);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                }
            });
        }
    }


    /**
     * Sets up in this order: observer registration, the adapter and its callbacks, the saved
     * layout, reading the cached list, the refresh listener, a refresh one second later, and the
     * Wi-Fi receiver. The observer and adapter are in place before readFromFile, so a list the
     * manager delivers from that call can land in the adapter.
     */
    private void initData() {
        DeviceListManager.getInstance().addObserver(this);

        singleHomeAdapter = new NewSingleHomeAdapter(getActivity(), deviceList);
        singleHomeAdapter.setCareModel(PreferenceUtil.isCareMode());
        // The adapter reports each card action as an integer type; oncallback maps each type to a
        // screen or dialog, and types not listed, and type 8, do nothing.
        singleHomeAdapter.setcallback(new SingleHomeAdapter.Callback() {

            @Override
            public void oncallback(Device device, int type) {
                switch (type) {
                    case 1:
                        // Live view: the card must be a platform card, fast repeat taps are
                        // dropped, and only net states ONLINE, CANUSE, SLEEP or 0 open the player;
                        // any other state does nothing and shows no message.
                        if (device.isPlatCard()){
                            if (!ViewUtils.isClickFast()){
                                if (device.getNet() == DeviceStatusEnum.ONLINE.intValue() || device.getNet() == DeviceStatusEnum.CANUSE.intValue() || device.getNet()==0 || DeviceStatusEnum.SLEEP.intValue()==device.getNet()){
                                    // Gun-ball devices have their own player; both players are
                                    // started for request 260 so that onActivityResult can take
                                    // the returned snapshot path and redraw the card.
                                    if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())){
                                        startActivityForResult(new Intent(ctx, GunHiseexPlayerVideoActivity.class).putExtra("CIDINFO", device), 260);
                                    }else {
                                        startActivityForResult(new Intent(ctx, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", device), 260);
                                    }
                                }
                            }
                        }else {
                            ToastUtil.showToast(ctx,getString(R.string.IMEI_INVALID));
                        }

                        break;
                    case 2:
                        // The cast assumes the host is MainActivity; the message screen is opened
                        // there and not from this fragment.
                        if (device.isPlatCard()) {
                            ((MainActivity)getActivity()).goToMsgNew(device);
                        }else {
                            ToastUtil.showToast(ctx,getString(R.string.IMEI_INVALID));
                        }
                        break;
                    case 3:
                        if (!ViewUtils.isClickFast()){
                            startActivity(new Intent(ctx, HiseexDeviceSettingActivity.class)
                                    .putExtra("CIDINFO", device));
                        }
                        break;
                    case 4:
                        // Playback depends on the platform. On "torrelia" the card must be a
                        // platform card. A blank platform means device data is still loading, so a
                        // toast is shown; a non-blank unknown platform does nothing.
                        if("hank".equalsIgnoreCase(device.getPlatform())){

                            // On "hank", an isHyPackage device uses the same playback screen as
                            // "torrelia". Every other "hank" device uses the Kotlin playback screen,
                            // with the gun-ball flag.
                            if (device.isHyPackage()){

                                if (!ViewUtils.isClickFast()){
                                    startActivity(new Intent(ctx, HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID,device.getDeviceId()));
                                }
                            }else {
                                startActivity(new Intent(ctx, ElraNorKtPlayBackActivity.class)
                                        .putExtra("CIDINFO", device)
                                        .putExtra(Constant.DEVICEID,device.getDeviceId())
                                        .putExtra("gun_ball_device", DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())));
                            }


                        }else if("torrelia".equalsIgnoreCase(device.getPlatform())){
                            if (device.isPlatCard()){
                                if (!ViewUtils.isClickFast()){
                                    startActivity(new Intent(ctx, HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID,device.getDeviceId()));
                                }
                            }else {
                                ToastUtil.showToast(ctx,getString(R.string.IMEI_INVALID));
                            }
                        }else{
                            if (StringUtils.isBlank(device.getPlatform())){
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.wait_data_query_success));
                            }
                        }

                        break;
                    case 5:

                        if (device.isPlatCard()){
                            startActivity(new Intent(ctx, NearSharedActivity.class).putExtra("CIDINFO",device));
                        }else {
                            ToastUtil.showToast(ctx,getString(R.string.IMEI_INVALID));
                        }

                        break;
                    case 6:
                        if(!ViewUtils.isClickFast()){
                            startActivity(new Intent(ctx, HelpDetailActivity.class).putExtra(Constant.HELP_TYPE, 6));
                        }
                        break;
                    case 7:
                    case 11:
                        // Devices that support 4G open a flow-card web page; all others open a
                        // cloud-service page. Types 7 and 11 share this path.
                        if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())){
                            // The SIM info is copied without its last character, so "ABCD" copies
                            // "ABC"; it is copied only when the license check passes and the text
                            // is not empty.
                            if (DeviceInfoUtil.getInstance().getIsGysLisence(device) && !TextUtils.isEmpty(device.getSimCardInfo())){
                                ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("", device.getSimCardInfo().substring(0, device.getSimCardInfo().length()-1)));
                                ToastUtil.showToast(ctx,getString(R.string.SCARD_HAS_FZ));
                            }
                            if("hank".equalsIgnoreCase(device.getPlatform())){
                                startActivity(new Intent(requireContext(), WebViewActivity.class)
                                        .putExtra("web_url", HankPlatformURL.INSTANCE.getFourCompleteURL(device))
                                        .putExtra("CIDINFO", device)
                                        .putExtra("page_title", getResources().getString(R.string.SETTING_FLOWCARD_INFO)));
                            }else if("torrelia".equalsIgnoreCase(device.getPlatform())){
                                // On "torrelia", one URL builder is used when the channel is set
                                // and passes isChnCC, or when the channel is empty and the license
                                // passes isLicenseCC; every other device uses get4GByDevice.
                                if (device != null && ((!TextUtils.isEmpty(device.getChn()) && DeviceUtil.isChnCC(device.getChn()))
                                        || (TextUtils.isEmpty(device.getChn()) && DeviceUtil.isLicenseCC(device.getLicense()) ))){
                                    startActivity(new Intent(ctx, WebViewActivity.class)
                                            .putExtra("web_url", HankPlatformURL.INSTANCE.getTianChen4GURl(device.getSimCardInfo()))
                                            .putExtra("page_title", ctx.getResources().getString(R.string.SETTING_FLOWCARD_INFO)));
                                }else{
                                    startActivity(new Intent(ctx, WebViewActivity.class)
                                            .putExtra("web_url", DeviceInfoUtil.getInstance().get4GByDevice(device))
                                            .putExtra("CIDINFO", device)
                                            .putExtra("page_title", ctx.getResources().getString(R.string.SETTING_FLOWCARD_INFO)));
                                }
                            }else{
                                if (StringUtils.isBlank(device.getPlatform())){
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.wait_data_query_success));
                                }
                            }
                        }else {
                            // The cloud URL lookup depends on the platform; an unknown platform
                            // leaves it empty.
                            String cloud = "";
                            if("hank".equalsIgnoreCase(device.getPlatform())){
                                 cloud = DeviceInfoUtil.getInstance().getCloudUrl(device.getDeviceId());
                            }else if("torrelia".equalsIgnoreCase(device.getPlatform())){
                                 cloud = DeviceInfoUtil.getInstance().getCloudByDevice(device.getDeviceId());
                            }else{
                                if (StringUtils.isBlank(device.getPlatform())){
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.wait_data_query_success));
                                }
                            }
                            // A blank URL ends the whole callback, so nothing opens; the user sees
                            // a toast only when the platform itself is blank.
                            if (StringUtils.isBlank(cloud)){
                                return;
                            }
                            Intent intent = new Intent(ctx, WebViewActivity.class);
                            intent.putExtra("web_url", cloud).
                                    putExtra("page_title", MyApp.myApp.getResources().getString(R.string.CLOUD_SERVICE_OLD)).
                                    putExtra("CIDINFO", device);
                            startActivity(intent);
                        }

                        break;
                    case 8:
                        break;
                    case 9:
                        // Opens the bottom settings dialog for this card.
                        new HomeSettingDialog(ctx, device).showBottomDialog(getActivity());
                        break;
                    case 10:
                        // Support contact: the platform must be known first. The channel decides
                        // the screen; when the channel is empty, the license from DeviceInfoUtil
                        // is checked with the matching JD, HD or LS tests. Those three open
                        // ContackUsActivity, and every other device opens CustomerServiceActivity
                        // with SERVICE_DEVICE_TYPE false.
                        if (StringUtils.isBlank(device.getPlatform())){
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.wait_data_query_success));
                            return;
                        }
                        if (TextUtils.isEmpty(device.getChn())){
                            String license = DeviceInfoUtil.getInstance().getDeviceLisence(device);
                            if (DeviceUtil.isLicenseJD(license) || DeviceUtil.isLicenseHD(license) || DeviceUtil.isLicenseLS(license)){
                                startActivity(new Intent(ctx, ContackUsActivity.class).putExtra("CIDINFO", device));
                            }else {
                                startActivity(new Intent(ctx, CustomerServiceActivity.class)
                                        .putExtra("CIDINFO", device).putExtra("SERVICE_DEVICE_TYPE", false));
                            }
                        }else{
                            if (DeviceUtil.isChnJD(device.getChn()) || DeviceUtil.isChnHD(device.getChn()) || DeviceUtil.isChnLS(device.getChn())){
                                startActivity(new Intent(ctx, ContackUsActivity.class).putExtra("CIDINFO", device));
                            }else {
                                startActivity(new Intent(ctx, CustomerServiceActivity.class)
                                        .putExtra("CIDINFO", device).putExtra("SERVICE_DEVICE_TYPE", false));
                            }
                        }

                        break;
                    case 12:
                        // Direct-link live view: selectDevice is stored before directView so that
                        // a return from Wi-Fi settings with request 258 can still open this
                        // device.
                        selectDevice=device;
                        directView(device.getDeviceName(), device, 12);

                        break;
                    case 13:
                        // Confirmation for removing a direct-link device. The second listener is
                        // the delete button: it sends "DV_resetDevice" to the device, removes
                        // every cached direct entry with the same id, saves the list, and posts
                        // event 4.
                        NotifyDialog notifyDialog = new NotifyDialog(activity);
                        notifyDialog.setButtonText(R.string.CANCEL, R.string.DELETE);
                        notifyDialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mycount_not_set));
                        notifyDialog.setTitleOther(getString(R.string.DELETE_CID));
                        notifyDialog.show(getString(R.string.SETTING_DELETE_DEVICE_TIP),
                                null, v -> {
                                    notifyDialog.dismiss();
                                    ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId())
                                            .sendCustomData("DV_resetDevice");

                                    List<Device> direcetDeviceList = CacheUtil.getDirecetDeviceList(MyApp.myApp.getApplicationContext());
                                    if (direcetDeviceList != null && direcetDeviceList.size() != 0) {
                                        // An Iterator is used so that entries can be removed
                                        // during the walk without a
                                        // ConcurrentModificationException; all matches are
                                        // removed, not only the first.
                                        Iterator<Device> iterator = direcetDeviceList.iterator();
                                        while (iterator.hasNext()){
                                            if (iterator.next().getDeviceId().equals(device.getDeviceId()))
                                                iterator.remove();
                                        }
                                    }
                                    CacheUtil.saveDirectDeviceList(activity, direcetDeviceList);
                                    // Type 4 is handled in onEventMainThread as a reload of the
                                    // device list, which brings the home list up to date after the
                                    // delete.
                                    EventBus.getDefault().post(new ObjectEvent<String>(4, ""));
                                });

                        break;
                    case 14:
                        // Direct-link settings: directView opens the settings screen in local mode
                        // once the phone is on this device's "-AP" Wi-Fi.
                        selectDevice=device;
                        directView(device.getDeviceName(),device,14);
                        break;
                    case 15:
                        // Direct-link playback: directView opens the playback screen in local
                        // mode, with the gun-ball flag set to false.
                        selectDevice=device;
                        directView(device.getDeviceName(), device, 15);

                        break;
                    case 16:
                        // Cloud screen list: only non-4G devices from deviceOnLineList are
                        // wrapped. The owner flag maps isOwner true to 0 and false to 1. The
                        // screen opens even when the list is empty.
                        List<DeviceStatuBean> cloudDeviceBeans = new ArrayList<>();
                        if (deviceOnLineList != null && deviceOnLineList.size() != 0) {
                            for (Device device1 : deviceOnLineList) {
                                if (!DeviceInfoUtil.getInstance().isSupport4G(device1.getDeviceId())){
                                    cloudDeviceBeans.add(new DeviceStatuBean(device1.getDeviceId(), device1.getNet(), device1.isOwner() ? 0 : 1, device1.getOwnerId(), device1.getBitmap(),device1.getSimCardInfo()));
                                }

                            }
                        }

                        // The cast holds because the list was built as an ArrayList, and
                        // putParcelableArrayListExtra requires that type.
                        startActivity(new Intent(activity, CloudDeviceActivity.class).putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, (ArrayList<? extends Parcelable>) cloudDeviceBeans));


                        break;
                    case 17:


                        // 4G counterpart of type 16: only devices that support 4G are sent to
                        // FourDeviceActivity.
                        List<DeviceStatuBean> deviceStatuBean = new ArrayList<>();
                        if (deviceOnLineList != null && deviceOnLineList.size() != 0) {
                            for (Device device1 : deviceOnLineList) {
                                if (DeviceInfoUtil.getInstance().isSupport4G(device1.getDeviceId())){
                                    deviceStatuBean.add(new DeviceStatuBean(device1.getDeviceId(), device1.getNet(), device1.isOwner() ? 0 : 1, device1.getOwnerId(), device1.getBitmap(),device1.getSimCardInfo()));
                                }


                            }
                        }

                        startActivity(new Intent(ctx, FourDeviceActivity.class).putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, (ArrayList<? extends Parcelable>) deviceStatuBean));


                        break;
                }

            }

            @Override
            public void onBannerCallBack(HHBannerImgsBean hhBannerImgsBean, int position) {

                if (hhBannerImgsBean.getType()==1 || hhBannerImgsBean.getType()==2){
                    List<DeviceStatuBean> deviceStatuBean = new ArrayList<>();
                    if (deviceOnLineList != null && deviceOnLineList.size() != 0) {
                        for (Device device : deviceOnLineList) {
                            if (!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())){
                                deviceStatuBean.add(new DeviceStatuBean(device.getDeviceId(), device.getNet(), device.isOwner() ? 0 : 1, device.getOwnerId(), device.getBitmap(),device.getSimCardInfo()));
                            }

                        }
                    }

                    // With exactly one entry in deviceOnLineList, that device's cloud page opens
                    // directly; its platform is checked but not its 4G support. With zero or
                    // several entries, the filtered non-4G list goes to CloudDeviceActivity.
                    if (deviceOnLineList!=null && 1 == deviceOnLineList.size()){
                        String cloud = "";
                        if("hank".equalsIgnoreCase(deviceOnLineList.get(0).getPlatform())){
                            cloud = DeviceInfoUtil.getInstance().getCloudUrl(deviceOnLineList.get(0).getDeviceId());
                        }else if("torrelia".equalsIgnoreCase(deviceOnLineList.get(0).getPlatform())){
                            cloud = DeviceInfoUtil.getInstance().getCloudByDevice(deviceOnLineList.get(0).getDeviceId());
                        }
                        // A blank URL, including from a platform that is neither "hank" nor
                        // "torrelia", means the banner tap opens nothing.
                        if (StringUtils.isBlank(cloud)){
                            return;
                        }
                        Intent intent = new Intent(ctx, WebViewActivity.class);
                        intent.putExtra("web_url", cloud).
                                putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD)).
                                putExtra("CIDINFO", deviceOnLineList.get(0));
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(activity, CloudDeviceActivity.class)
                                .putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, (ArrayList<? extends Parcelable>) deviceStatuBean));
                    }
                }else if (hhBannerImgsBean.getType()==3){
                    List<DeviceStatuBean> deviceStatuBean = new ArrayList<>();
                    if (deviceOnLineList != null && deviceOnLineList.size() != 0) {
                        for (Device device : deviceOnLineList) {
                            if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())){
                                deviceStatuBean.add(new DeviceStatuBean(device.getDeviceId(), device.getNet(), device.isOwner() ? 0 : 1, device.getOwnerId(), device.getBitmap(),device.getSimCardInfo()));
                            }

                        }
                    }
                    startActivity(new Intent(ctx, FourDeviceActivity.class)
                            .putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, (ArrayList<? extends Parcelable>) deviceStatuBean));
                }

                Log.e("info", "==============onBannerCallBack" + hhBannerImgsBean.getType());

            }
        });



        // Defaults to the list layout when the preference has never been saved; the checkbox is
        // checked when the grid is showing.
        isLinearLayout = PreferencesUtils.getBoolean(ctx, "show_linear_tabs", true);
        mChangeView.setChecked(!isLinearLayout);
        if (isLinearLayout){
            setLinearView();
        }else {
            setGridView();
        }

        DeviceListManager.getInstance().readFromFile();

        // Load-more stays off when the content does not fill the screen, and the content ignores
        // touches while a load is running.
        srlContent.setEnableLoadMoreWhenContentNotFull(false);
        srlContent.setDisableContentWhenLoading(true);
        // Pull-to-refresh reloads banner and device list together; the spinner stops in
        // observerRefreshFinish when the manager reports back.
        srlContent.setOnRefreshListener(refreshLayout -> {

            getBannerData();
            LogExtKt.loge("下拉刷新 刷新首页数据","elranor_LOG");
            getData();


        });

        // The first refresh is started one second after setup; autoRefresh triggers the same
        // listener, so banner and list both load.
        handler.postDelayed(() -> srlContent.autoRefresh(),1000 );
        addIntentFilter();

    }

    /**
     * Banner images are stored in DeviceListManager only when the response code is 200 and the
     * image list is not empty; errors are ignored, which leaves any earlier banner list unchanged.
     */
    private void getBannerData(){

        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String payload, JSONObject returnObject) {
                HHBannerBean bean = GsonUtil.GsonToBean(returnObject.toString(),HHBannerBean.class);
                if (bean != null && bean.getCode() == 200 && bean.getData().getImage() != null && bean.getData().getImage().size() != 0){
                    DeviceListManager.getInstance().setBannerList(bean.getData().getImage());
                }
            }
            @Override
            public void onError() {
            }
        }).getBannberData(OssUtil.getBannerSign(1),1);
    }

    /**
     * Each Wi-Fi network change, Wi-Fi state change or connectivity change re-runs setWramView
     * through MyWifiReceiver, keeping the "-AP" warning bar in step with the current network.
     */
    private void addIntentFilter() {
        myWifiReceiver = new MyWifiReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered while the activity is alive; onDestroy unregisters it.
        if (!activity.isDestroyed()){
            activity.registerReceiver(myWifiReceiver, filter);
        }

    }

    /**
     * Does nothing while the saved state says the user is logged out; otherwise DeviceListManager
     * fetches the list and delivers it through observer().
     */
    private void getData() {

        if (PreferenceUtil.getIsLogout(MyApp.myApp)) return;
        DeviceListManager.getInstance().getDeviceList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus registration and the observer are removed here, matching their registration in
        // onCreateView and initData.
        EventBus.getDefault().unregister(this);
        DeviceListManager.getInstance().removeObeserver(this);
        if (activity!=null && myWifiReceiver!=null){
            activity.unregisterReceiver(myWifiReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 returns from Wi-Fi settings after a direct-link attempt; 260 returns from the live
        // player with a new snapshot.
        switch (requestCode) {
            case 258:
                String wifiName = NetUtils.getCurrentWifiName(ctx);
                // The live view opens in local mode only when the joined network name contains
                // "-AP", a device was selected, and the name after removeDoubleQuotes equals that
                // device's name; otherwise nothing happens.
                if (wifiName.contains("-AP") && selectDevice != null) {
                    if (NetUtils.removeDoubleQuotes(wifiName).equals(selectDevice.getDeviceName())) {
                        startActivity(new Intent(ctx, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", selectDevice).putExtra("IS_LOCAL", true));
                    }
                }
                break;


            case 260:     //回调 更新列表

                if (data == null) return;
                String deviceId = data.getStringExtra(Constant.DEVICEID);
                String path = data.getStringExtra(Constant.DEVICE_PATH);
                // The player has to return both extras; without a device id, or before the adapter
                // exists, nothing changes.
                if (singleHomeAdapter == null || TextUtils.isEmpty(deviceId)) return;
                List<Device> list = singleHomeAdapter.getList();
                for (int i=0; i < list.size(); i++){
                    if (list.get(i).getDeviceId().equals(deviceId)){
                        list.get(i).setBitmap(path);
                        // When the adapter shows a banner row, device rows shift down by one: a
                        // device at list index 2 is redrawn at adapter position 3.
                        singleHomeAdapter.notifyItemChanged(i + (singleHomeAdapter.isHasLoadBanner() ? 1 : 0));
                        break;
                    }
                }
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes: 256 is the camera request from the scan entry, 11 is location from the
        // add button, and 12 is location from the empty-list view.
        if (requestCode == 256) {
            // Only a single granted result counts; an empty or partial result shows the
            // camera-permission toast.
            if (grantResults == null || 1 != grantResults.length || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(ctx, getString(R.string.OPEN_CAMERA_PERMISSON));
                return;
            }
            goToAddDevice();
        } else if (requestCode == 11) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPopuWindow();
            } else {
                ToastUtil.showToast(activity, getString(R.string.PERMISSION_LOCATION_ERROR));
            }
        } else if (requestCode == 12) {//无设备
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBindDevice();
            } else {
                ToastUtil.showToast(activity, getString(R.string.PERMISSION_LOCATION_ERROR));
            }
        }


    }


    private void setLinearView() {
        // The same adapter is set again after each layout manager switch, so the rows are laid out
        // again in the new form.
        rvContent.setLayoutManager(new CustomerLinearLayout(ctx));
        rvContent.setAdapter(singleHomeAdapter);

    }

    private void setGridView() {
        // Two columns in grid mode.
        rvContent.setLayoutManager(new GridLayoutManager(ctx, 2));
        rvContent.setAdapter(singleHomeAdapter);

    }

    /**
     * An empty list hides the refresh layout, shows the add-device placeholder and gives
     * MainActivity's home view a flat background; any device reverses all three.
     */
    private void resetView() {
        srlContent.setVisibility(deviceList.size() == 0 ? View.GONE : View.VISIBLE);
        mNoVideoLayout.setVisibility(deviceList.size() == 0 ? View.VISIBLE : View.GONE);
        final MainActivity home = (MainActivity) getActivity();
        if (home != null) {
            home.HomeView.setBackgroundResource(deviceList.size() == 0 ? R.color.bg_f0 : R.drawable.hiseex_bg_light);
        }
    }


    @OnClick(R.id.iv_adddevice)
    public void startAddDevice() {
        // Location permission is checked first; without it, the rationale dialog asks for it with
        // code 11, and the popup opens after it is granted.
        if (!Utils.hasPermissions(activity, Constant.PERMISSION_LOCATION_NEW)) {
            requirlocationPermisson(11);
        } else {
            showPopuWindow();

        }
    }

    /**
     * A second tap while the popup is showing closes it. MainActivity also shows either the
     * no-device guide or the device guide, chosen by the list size and the matching guide
     * preference.
     */
    private void showPopuWindow(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            chooseAddType();
        }
        isShowPopu = !isShowPopu;
        if (singleHomeAdapter.getList() != null){
            if (singleHomeAdapter.getList().size() ==0 && PreferenceUtil.addShowGuide(ctx)){
                ((MainActivity)getActivity()).showNoDeviceGuide();
            }else if (singleHomeAdapter.getList().size() !=0 && PreferenceUtil.hasDeviceGuide(ctx)){
                ((MainActivity)getActivity()).showDeviceGuide();
            }
        }
    }


    @OnClick(R.id.no_video_layout)
    public void startEmptyAddDevice() {
        // Same check as the add button, but code 12 continues straight to the binding screen when
        // it is granted.
        if (!Utils.hasPermissions(activity, Constant.PERMISSION_LOCATION_NEW)) {
            requirlocationPermisson(12);
        } else {
            startBindDevice();

        }

    }
    private void startBindDevice(){
        // Describes the standard Wi-Fi camera for BindDeviceActivity, with add type 6; the QR path
        // in goToAddDevice uses add type 2.
        DevType devType = new DevType(R.drawable.adddevice_icon_wificamera_n, R.string.Camera_Standard, R.string.DOG_CAMERA_NAME, R.drawable.adddevice_icon_wificamera_n, R.raw.wifi_camera, R.string.BINDING_SCAN_AP_ADD_TIPS, R.string.NEXT, R.string.BINDING_SCAN_NET_ADD_TIPS, R.string.NEXT, R.raw.wire_link, 0, R.string.WIFI_CAMERA_ADD, 3, 1);
        devType.setAddDeviceType(6);
        startActivity(new Intent(ctx, BindDeviceActivity.class)
                .putExtra("dev_serise", devType));
    }

    /**
     * Builds a new popup on each call with three entries: add by search opens binding, QR scan
     * needs the camera permission, and direct link calls directView with no device.
     */
    private void chooseAddType() {
        popupWindow = new PopupWindow(ctx);
        popupWindow.setAnimationStyle(R.style.tabPopAnim);
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.view_add, null);
        TextView tv_scan = contentView.findViewById(R.id.tv_scan);
        ImageView iv_scan = contentView.findViewById(R.id.iv_scan);

        TextView tv_ap = contentView.findViewById(R.id.tv_ap);
        ImageView iv_ap = contentView.findViewById(R.id.iv_ap);

        contentView.findViewById(R.id.ll_scan_all).setOnClickListener(v -> {
            MobclickAgent.onEvent(ctx, "homeAddButton",
                    Utils.getMobclickAgentData(ctx));
            startBindDevice();
            popupWindow.dismiss();
        });

        contentView.findViewById(R.id.ll_ap_qcode).setOnClickListener(v -> {
            // Without the camera permission, the rationale dialog asks for it with code 256, and
            // onRequestPermissionsResult opens the scan flow once it is granted.
            if (ContextCompat.checkSelfPermission(ctx,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requirCameraPermisson();
            } else {
                goToAddDevice();
            }
            popupWindow.dismiss();
        });

        contentView.findViewById(R.id.ll_direct_link).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                directView("",null,0);
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(contentView);
        // 190 dp is converted to pixels so the popup width stays the same across screen densities.
        popupWindow.setWidth(ScreenUtils.dp2px(ctx, 190));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(() -> {
        });
        // The popup hangs below the add icon, shifted 450 pixels to the left; that offset is in
        // raw pixels and is not scaled.
        popupWindow.showAsDropDown(ivAdd, -450, 0);

    }

    /**
     * Shows a rationale dialog first; only its confirm button calls requestPermissions with code
     * 256.
     */
    private void requirCameraPermisson() {
        final NotifyDialog notifyDialog = new NotifyDialog(ctx);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK), getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_CAMERA), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestPermissions(Constant.CAMERA_PERMISSON, 256);
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });

    }

    /**
     * With a device: when the current network name contains "-AP" and, after removeDoubleQuotes,
     * equals deviceName, type 14 opens settings, 15 opens playback and anything else opens live
     * view, all in local mode. In every other case Wi-Fi settings open with request 258. Without a
     * device, the "-AP" check alone picks DirectLinkSucActivity or DirectLinkActivity.
     */
    private void directView(String deviceName,Device selectDeviceBean,int type) {
        String wifiName = NetUtils.getCurrentWifiName(ctx);
        if (selectDeviceBean!=null) {
            if (wifiName.contains("-AP")) {
                if (NetUtils.removeDoubleQuotes(wifiName).equals(deviceName)) {
                    if (type==14){
                        startActivity(new Intent(ctx, HiseexDeviceSettingActivity.class).putExtra("CIDINFO", selectDeviceBean).putExtra("IS_LOCAL", true));
                    }else if (type==15){
                        startActivity(new Intent(ctx, ElraNorKtPlayBackActivity.class)
                                .putExtra(Constant.DEVICEID,selectDeviceBean.getDeviceId())
                                .putExtra("IS_LOCAL", true)
                                .putExtra("gun_ball_device", false));
                    }else {
                        startActivity(new Intent(ctx, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", selectDeviceBean).putExtra("IS_LOCAL", true));
                    }

                } else {
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 258);
                }
            } else {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 258);
            }
        } else {
            if (wifiName.contains("-AP")) {
                startActivity(new Intent(ctx, DirectLinkSucActivity.class));
            } else {
                startActivity(new Intent(ctx, DirectLinkActivity.class));
            }
        }
    }


    private void goToAddDevice() {

        MobclickAgent.onEvent(ctx, "homeScanButton",
                Utils.getMobclickAgentData(ctx));
        HiseexCameraSeries hiseexCameraSeries = new HiseexCameraSeries();
        // Uses the second entry of HiseexCameraSeries' type list with add type 2, and tells the
        // binding screen to hide the logo.
        DevType devType = hiseexCameraSeries.getDevTypeList().get(1);
        devType.setAddDeviceType(2);
        startActivity(new Intent(ctx, BindDeviceActivity.class)
                .putExtra("dev_serise", devType)
                .putExtra("dev_remove_logo", 1));
    }

    @OnClick(R.id.change_view)
    public void ChangeOrientation() {
        // Switching to the grid shows a one-time tip dialog when getBooleanOther reports it is
        // still pending; the flag is then written false so the tip does not come back.
        if (isLinearLayout) {
            isLinearLayout = false;
            setGridView();
            if (PreferencesUtils.getBooleanOther(ctx, "isFirstshowGridTip")) {
                PreferencesUtils.putBoolean(ctx, "isFirstshowGridTip", false);
                new GridSettingDialog(ctx).show();
            }

        } else {
            isLinearLayout = true;
            setLinearView();
        }
        // The choice is saved so that initData restores the same layout next time.
        PreferencesUtils.putBoolean(ctx, "show_linear_tabs", isLinearLayout);

    }


    /**
     * With no threadMode set, EventBus calls this method on the thread that posted the event. The
     * event type picks the branch, and any other type is ignored.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event == null) {
            return;
        }

        // A payload of the wrong type throws ClassCastException inside the switch; the catch
        // prints it and drops the event.
        try {


            switch (event.getType()) {
                case 1: // device renamed
                    if (event.getMessage() == null) {
                        return;
                    }
                    NameEvent obj = (NameEvent) event.getMessage();
                    if (obj == null) {
                        return;
                    }
                    if (obj.statu == 1) {//修改成功
                        if (deviceList == null || deviceList.size() == 0) return;
                        // Every card with the renamed id gets the new name before a single full
                        // redraw.
                        for (Device device : deviceList){
                            if (device.getDeviceId().equals(obj.deviceId)){
                                device.setDeviceName(obj.name);
                            }
                        }

                        singleHomeAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5: // new message for a device
                    String theDeviceId = (String) event.getMessage();
                    // A count of 0 is taken as one new message: a stored count of 3 becomes 4 with
                    // msgCont 0 and 8 with msgCont 5.
                    int msgCont = event.getData();
                    int position = 0;
                    if (!TextUtils.isEmpty(theDeviceId)) {
                        for (int i = 0; i < deviceList.size(); i++) {
                            if (deviceList.get(i).getDeviceId().equals(theDeviceId)) {
                                deviceList.get(i).setMsgCont(deviceList.get(i).getMsgCount() + (msgCont == 0 ? 1 : msgCont));
                                position = i;
                                break;
                            }
                        }
                        // If no card matches, position stays 0 and the first device card is redrawn.
                        singleHomeAdapter.notifyItemChanged(position + (singleHomeAdapter.isHasLoadBanner() ? 1 : 0));
                    }
                    // The badge and the cached list are updated even when the device id is empty.
                    setShortCutBadger();
                    CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), deviceList);
                    break;
                case 2:
                case 4: // reload the device list
                    LogExtKt.loge("设备状态更新 刷新首页数据","elranor_LOG");
                    getData();
                    break;

                case 19: //设备绑定上报结果
                    String deviceId = (String) event.getMessage();
                    // The device's SN info is requested first. The cloud bind is sent only if the
                    // manager already knows the device; otherwise the id is only logged.
                    DeviceListManager.getInstance().getADeviceSnInfo(deviceId, deviceId);
                    Device theDevice = DeviceListManager.getInstance().getDeviceById(deviceId);
                    if (theDevice != null ){
                        DeviceListManager.getInstance().sendHKKCloudAllBind(deviceId);
                        Log.e("info","sendHKKCloudAllBind  hank Platform theDeviceId:  " + deviceId);
                    } else {
                        Log.e("info","unknown Platform theDeviceId:  " + deviceId);
                    }
                    break;
                case 3: // account logged in elsewhere
                    showOtherLogin();
                    break;
                case 22: // care mode switched
                    // Care mode moves addType between paired values: 0 and 2, and 1 and 3. With
                    // care mode on, 1 becomes 3; with it off, 3 becomes 1. Other values stay as
                    // they are.
                    boolean isCare = (boolean) event.getMessage();
                    if (singleHomeAdapter != null) {
                        singleHomeAdapter.setCareModel(isCare);

                        if (deviceList != null && deviceList.size() != 0) {
                            for (Device device : deviceList){
                                if (device.getAddType() == 0 || device.getAddType() == 2){
                                    device.setAddType(isCare ? 2 : 0);
                                }else if (device.getAddType() == 1 || device.getAddType() == 3){
                                    device.setAddType(isCare ? 3 : 1);
                                }
                            }
                        }


                        singleHomeAdapter.notifyDataSetChanged();
                    }
                    // The list is saved even when no adapter exists yet.
                    CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), deviceList);
                    break;

                case 23: // device recording policy set
                    // The policy flag is set on the manager's device. If the device is not listed
                    // yet, one retry runs after 3000 ms, and if it is still missing the flag is
                    // not set.
                    String policyDeviceId = (String) event.getMessage();
                    Device deviceById = DeviceListManager.getInstance().getDeviceById(policyDeviceId);
                    ZJLog.writeLogToFile("info","==========SDKhelper setTimePolicy DEVICE_SET_RECORDING");
                    if(deviceById!=null){
                        deviceById.setUseJdRecord(true);
                    }else {
                        handler.postDelayed(()->{
                            Device retriedDevice = DeviceListManager.getInstance().getDeviceById(policyDeviceId);
                            if(retriedDevice!=null){
                                retriedDevice.setUseJdRecord(true);
                            }
                        },3000);
                    }

                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The top activity named by the context's class is closed, and a single-button dialog is
     * shown. Confirming clears the stored password, marks the user as logged out, logs out of the
     * SDK, clears the device manager and opens the login flow.
     */
    private void showOtherLogin() {
        AppManager.getAppManager().finishTopActivity(ctx.getClass().getName());

        final NotifyDialog dialog = new NotifyDialog(ctx);
        dialog.hideNegButton();
        dialog.setButtonText(getResources().getString(R.string.WELL_OK), getResources()
                .getString(R.string.WELL_OK));
        dialog.show(String
                        .format(ctx.getString(R.string.account_LOGIN_BY_OTHER), getString(R.string.app_name)),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PreferenceUtil.remove(ctx, "un_encode_pwd");
                        PreferenceUtil.setIsLogout(ctx, true);
                        ZJViewerSdk.getInstance().getUserInstance().logout();
                        DeviceListManager.getInstance().clear();
                        ActivityUtils.startActivityToSmartCall(ctx);
                    }
                }, null);
    }

    /**
     * Sets every device's count to zero, redraws the list, saves it to the cache and removes the
     * launcher badge, so the badge and the cache agree.
     */
    public void clearMsgCount() {
        if (deviceList != null) {
            for (Device device : deviceList) {
                device.setMsgCont(0);
            }
        }

        if (singleHomeAdapter != null) {
            singleHomeAdapter.notifyDataSetChanged();
        }
        CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), deviceList);
        ShortcutBadger.removeCount(ctx);
    }

    @Override
    public void observer(List<Device> list) {
        // deviceOnLineList is rebuilt before showRechageDialog runs below, because that method
        // reads only this filtered list.
        if (deviceOnLineList!=null){
            deviceOnLineList.clear();
            if (list != null && list.size() != 0) {
                for (Device device: list){
                    if (device.getAddType() != 1 && device.getAddType() != 4){
                        deviceOnLineList.add(device);
                    }
                }
            }
        }

        if (deviceList!=null){
            deviceList.clear();
            // Filled in place so that the list handed to the adapter in initData gets the new
            // contents.
            deviceList.addAll(list);
            // The device count may have changed, so the whole adapter is refreshed.
            singleHomeAdapter.notifyDataSetChanged();
            setShortCutBadger();
            showRechageDialog();
        }
        // The account's cloud flag is stored as 1 when any device has cloud enabled and 0
        // otherwise; event 20 then lets other listeners react to the new list.
        PreferenceUtil.setUserISCloud(PreferenceUtil.getLoginAccount(MyApp.myApp), DeviceListManager.getInstance().isHasOpenCloud() ? 1 : 0);
        EventBus.getDefault().post(new ObjectEvent<String>(20, ""));
        resetView();
    }

    @Override
    public void observerRefreshFinish(boolean isFresh) {
        // Called when the manager finishes a fetch; it stops the refresh spinner and marks that
        // there is no more data to load.
        srlContent.finishRefresh();
        srlContent.finishLoadMoreWithNoMoreData();
    }


    /**
     * Prompts only for devices whose pay type is 2, 3, 6, 7 or 10 and that have not been prompted
     * in this instance. The dismiss callback calls this method again, so the next eligible device
     * is prompted after the current dialog closes.
     */
    private void showRechageDialog(){
        if (deviceOnLineList == null || deviceOnLineList.size() == 0 ) return;
        for (Device device : deviceOnLineList){
            if (device.getPayType() == 6 || device.getPayType() == 7 || device.getPayType() == 10 || device.getPayType() == 3 || device.getPayType() == 2 ){
                if (!rechargeMapDevice.containsKey(device.getDeviceId())){
                    if (rechargeDialog == null){
                        rechargeDialog = new RechargeDialog(ctx);
                    }
                    // The saved date is in seconds, so it is compared with currentTimeMillis/1000:
                    // saved at 1000 with now at 90000 gives 89000, which is more than 86400
                    // seconds (24 h), so the dialog shows. A device passed over because the dialog
                    // was already open is not added to the map and is checked again on the next
                    // call.
                    if (!rechargeDialog.isShow() && Math.abs(PreferenceUtil.getSaveRechageDate(device.getDeviceId()) - System.currentTimeMillis() / 1000) > 24 * 60 * 60){
                        rechargeDialog.showUpdataDialog(device);
                        rechargeMapDevice.put(device.getDeviceId(), true);
                        PreferenceUtil.setSaveRechargeDate(device.getDeviceId());
                    }
                    rechargeDialog.setCallBack(new RechargeDialog.CallBack() {
                        @Override
                        public void dialogMissCallBack() {
                            showRechageDialog();
                        }

                        @Override
                        public void payCallBack(Device device) {
                            buyService(device);
                        }
                    });
                }
            }
        }
    }

    /**
     * Devices that support 4G go to the host's charge screen, which needs the host to be a
     * BaseActivity. Other devices get their cloud page by platform, and a blank URL opens nothing.
     */
    private void buyService(Device device) {
        if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
            ((BaseActivity) activity).chargeJump(device);
        } else {
            String cloudStr = "";
            if ("hank".equalsIgnoreCase(device.getPlatform())) {
                cloudStr = DeviceInfoUtil.getInstance().getCloudUrl(device.getDeviceId());
            } else if ("torrelia".equalsIgnoreCase(device.getPlatform())) {
                cloudStr = DeviceInfoUtil.getInstance().getCloudByDevice(device.getDeviceId());
            }
            if (StringUtils.isBlank(cloudStr)) {
                return;
            }

            Intent intent = new Intent(ctx, WebViewActivity.class);
            intent.putExtra("web_url", cloudStr).
                    putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD)).
                    putExtra("CIDINFO", device);
            startActivity(intent);
        }
    }

    private void setShortCutBadger() {
        // A total of 0 clears the launcher badge and hides the count on MainActivity. Otherwise
        // both show the total, capped as text: 150 shows "99+" and 42 shows "42".
        if (getMsgCont() == 0) {
            ShortcutBadger.removeCount(ctx);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).tvMsgCount.setText("0");
                ((MainActivity) getActivity()).tvMsgCount.setVisibility(View.GONE);
            }
        } else {
            ShortcutBadger.applyCount(ctx, getMsgCont());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).tvMsgCount.setText(getMsgCont() > 99 ? "99+"
                        : String.valueOf(getMsgCont()));
                ((MainActivity) getActivity()).tvMsgCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设备的消息个数
     */
    public int getMsgCont() {
        // Adds up getMsgCount over deviceList; an empty list gives 0. setShortCutBadger may call
        // this up to three times for one update.
        int totalMsgCont = 0;
        for (Device device : deviceList) {
            totalMsgCont += device.getMsgCount();
        }


        return totalMsgCont;
    }

    /**
     * 判断当前Wifi名称是否是-AP
     */
    private void setWramView() {
        // The warning bar shows whenever the current Wi-Fi name contains "-AP", which means the
        // phone is joined to a device's own access point.
        String wifiName = NetUtils.getCurrentWifiName(activity);
        Log.i("info", "===============onStart onReceive" + wifiName);
        wramView.setVisibility(wifiName.contains("-AP") ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_close)
    public void changeWifi() {
        // Uses request 258, so returning from Wi-Fi settings runs the same direct-link check in
        // onActivityResult.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 258);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Checked again each time the fragment becomes visible, because the Wi-Fi can change while
        // it is in the background.
        setWramView();
    }


    /**
     * Non-static inner class, so each broadcast calls the fragment's setWramView directly,
     * whatever the intent's action.
     */
    public class MyWifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            setWramView();
        }

    }



    /**
     * Shows a rationale dialog, and only its confirm button requests location with the given code;
     * 11 continues to the popup and 12 to the binding screen in onRequestPermissionsResult.
     */
    public void requirlocationPermisson(final int requestCode) {
        final NotifyDialog notifyDialog = new NotifyDialog(ctx);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK), getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_LOCATION), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestPermissions(Constant.PERMISSION_LOCATION_NEW, requestCode);

                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });

    }


    public void updateView(String mineId, int mineNum, String shareId, int shareNum, String centerId, String mallId){
        // Footer data passed in before initData has built the adapter is not kept.
        if (singleHomeAdapter!=null){
            singleHomeAdapter.setFootStr( mineId,  mineNum,  shareId,  shareNum,  centerId,  mallId);
        }

    }

}
