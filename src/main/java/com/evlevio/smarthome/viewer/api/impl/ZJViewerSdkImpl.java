/*
 * Implements the SDK entry point as a process-wide singleton that wires the Java facade to the
 * native client modules. The seven-argument init is the core: the other two init overloads reduce
 * to it. It initializes the database, loads the native libraries, stores configuration in static
 * fields, initializes and configures the native client, registers a connectivity receiver and
 * starts the client. Every register and unregister method forwards to NativeInternal, which holds
 * the listeners, while the new*Instance methods delegate to four managers built in the
 * constructor. Methods that read the stored context need a prior init, and destroy unregisters the
 * receiver and tears the native modules down again.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import wifi.WifiInfoReader;
import device.DeviceManager;
import device.GroupManager;
import device.ServiceFactory;
import device.StreamManager;
import device.impl.DeviceManagerImpl;
import device.impl.GroupManagerImpl;
import device.impl.ServiceFactoryImpl;
import device.impl.StreamManagerImpl;
import protection.ProtectionManagerImpl;
import purchase.PurchaseImpl;
import com.hk.garbelix.network.ServerSetting;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellServiceProvider;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IZJPolicyFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.preset.impl.PresetManagerImpl;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.internal.database.DBHelper;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.util.ZJUtil;

public class ZJViewerSdkImpl implements ZJViewerSdk {

    private static final String TAG = "ZJViewerSdk";

    /**
     * These static fields are written by every call of the full init, even one that later fails,
     * and stay null until the first call; the static getters below expose them without an
     * instance.
     */
    private static String companyId;
    private static String appId;
    private static String serverHost; // 不带https的地址
    private static String baseWebUrl; // 带https的地址

    /**
     * Defaults to 1 until setRegionId changes it; being static, one value is shared by every
     * caller of getRegionid.
     */
    private static int regionId = 1;

    /**
     * Set to true only as the last step of a successful full init, after the native client has
     * started.
     */
    public static boolean isInitSdk = false;

    /**
     * Null until init stores it, so getContext, getSDKVersion, the no-argument getPresetInstance
     * and the preset case of getSystemService all need init to have run first.
     */
    private Context context;
    /**
     * Keeps init from registering the connectivity receiver twice and lets destroy unregister it
     * only when it was registered.
     */
    private boolean receiverRegistered;

    /**
     * Gateway IP last seen on a network whose SSID contains "-AP"; starting empty means the first
     * such network always counts as changed.
     */
    private String lastGateIp = "";
    /**
     * Bound to the main looper, so the delayed retries in updateNetWorkType run on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on every connectivity broadcast and decides whether to push a new network type to the
     * native client.
     */
    private BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ZJLog.i(TAG, "connectionChangeReceiver, network changed");
            try {
                WifiInfoReader currentWiFiInfo = new WifiInfoReader().readFrom(ZJViewerSdkImpl.this.context);
                ZJLog.i(TAG, "currentWiFiInfo:" + currentWiFiInfo.toString() + ", lastGateIP: " + lastGateIp);

                if (currentWiFiInfo.getSsid().contains("-AP")) {
                    if (currentWiFiInfo.getGateIp().equals(lastGateIp)) {
                        return;
                    } else {		// 网关ip变化时才更新网络类型
                        lastGateIp = currentWiFiInfo.getGateIp();
                    }
                }
            } catch (Exception e) {
                // A failure while reading Wi-Fi info is logged and does not stop the update below.
                e.printStackTrace();
                ZJLog.e(TAG, "connectionChangeReceiver e = " + e.toString());
            }
            // Reached for any non-AP network, for an AP network with a new gateway, and after an
            // exception.
            updateNetWorkType();
        }
    };

    /**
     * Counts delayed retries while the network type reads as unknown; reset to 0 once a type is
     * read or retries run out.
     */
    private int retryCount;

    /**
     * Reads the type from NetUtil, where -1 means unknown, 1 Wi-Fi, 0 SIM and any other value no
     * network. On -1 it reschedules itself one second later: the count goes 0, 1, 2, 3 with a
     * retry scheduled each time, and at 4 it resets and gives up, so there are five reads over
     * about four seconds. When it gives up, it sets no type, so the native client keeps whatever
     * type it had before.
     */
    private void updateNetWorkType() {
        int netType = NetUtil.getNetType(context);
        if (-1 == netType) {
            // 网络类型未知，延时1s再尝试获取
            if (retryCount <= 3) {
                handler.postDelayed(() -> {
                    retryCount++;
                    updateNetWorkType();
                }, 1000);
            } else {
                retryCount = 0;
            }
        } else {
            retryCount = 0;
            // Same mapping as setNetwrokType.
            if (netType == 1) {
                NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
            } else if (netType == 0) {
                NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
            } else {
                NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
            }
        }
    }

    /**
     * Runs on every full init; System.loadLibrary does nothing for a library this class loader
     * already loaded, so repeated init calls do not reload them.
     */
    private void loadNativeLibraries() {
        try {
            System.loadLibrary("x264");
            System.loadLibrary("avcodec");
            System.loadLibrary("avdevice");
            System.loadLibrary("avfilter");
            System.loadLibrary("avformat");
            System.loadLibrary("avutil");
            System.loadLibrary("swresample");
            System.loadLibrary("swscale");
            System.loadLibrary("thirdparty");
            System.loadLibrary("business");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the archId given to the full init, not the appId that was passed to
     * NativeClient.init.
     */
    public static String getAppID() {
        return appId;
    }

    public static String getBaseWebUrl() {
        return baseWebUrl;
    }

    public static String getCompanyID() {
        return companyId;
    }

    /**
     * The holder class creates the single instance the first time this is called.
     */
    public static synchronized ZJViewerSdk getInstance() {
        return SingletonHolder.instance;
    }

    public static int getRegionid() {
        return regionId;
    }

    /**
     * Host as passed to init, without a scheme; the web URL with scheme is kept separately.
     */
    public static String getServerHost() {
        return serverHost;
    }

    /**
     * Built once in the private constructor; all per-device factory methods delegate to these four
     * managers.
     */
    private GroupManager groupManager;
    private DeviceManager deviceManager;
    private StreamManager streamManager;
    private ServiceFactory serviceFactory;

    /**
     * Private so that SingletonHolder is the only creator.
     */
    private ZJViewerSdkImpl() {
        groupManager = new GroupManagerImpl();
        deviceManager = new DeviceManagerImpl();
        streamManager = new StreamManagerImpl();
        serviceFactory = new ServiceFactoryImpl();
    }

    /**
     * Unregisters through the application context, the same context used to register in init. The
     * flag is cleared even when unregistering throws, so a later init registers again. Calling
     * destroy before init skips the receiver and only destroys the native modules.
     */
    @Override
    public void destroy() {
        ZJLog.i(TAG, "destroy SDK");
        if (receiverRegistered) {
            try {
                context.getApplicationContext().unregisterReceiver(connectionChangeReceiver);
            } catch (Exception e) {
                ZJLog.e(TAG, "destroy(), unregisterReceiver fail");
            }
            receiverRegistered = false;
        }

        // NativeClient is destroyed first, then the other modules; the order differs from init
        // only in that NativeOld is destroyed before NativeMedia.
        NativeClient.getInstance().destroy();
        NativeInternal.getInstance().destroy();
        NativeUser.getInstance().destroy();
        NativeDevice.getInstance().destroy();
        NativeCommand.getInstance().destroy();
        NativeOld.getInstance().destroy();
        NativeMedia.getInstance().destroy();
    }

    @Override
    public IZJActivatorFactory getActivatorFactory() {
        return serviceFactory.getActivatorFactory();
    }

    @Override
    public IZJViewerCharge getChargeInstance() {
        return serviceFactory.getChargeInstance();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public IZJViewerGroupManager getGroupManagerInstance() {
        return groupManager.getInstance();
    }

    @Override
    public IZJViewerOld getOldInstance() {
        return serviceFactory.getOldInstance();
    }

    /**
     * Uses the caller's context rather than the stored one, so unlike the deprecated overload it
     * works before init.
     */
    @Override
    public PresetManager getPresetInstance(Context context) {
        return PresetManagerImpl.getInstance(context.getApplicationContext());
    }

    @Override
    @Deprecated
    public PresetManager getPresetInstance() {
        return PresetManagerImpl.getInstance(context.getApplicationContext());
    }

    @Override
    public String getSDKVersion() {
        return ZJUtil.getVersionName(context);
    }

    @Override
    public IZJViewerStream getStreamInstance() {
        return streamManager.getStreamInstance();
    }

    /**
     * Names are matched case-sensitively; an unknown name returns null, and a null name makes the
     * string switch throw NullPointerException.
     */
    @Override
    public Object getSystemService(String name) {
        switch (name) {
            case "preset_service": // 预置位插件服务
                return PresetManagerImpl.getInstance(context.getApplicationContext());
            case "protection_service": // 网络云防线服务
                return ProtectionManagerImpl.getInstance();
            case "doorbell_service": // 门铃服务
                return DoorbellServiceProvider.getInstance();
            default:
        }
        return null;
    }

    @Override
    public IZJPolicyFactory getPolicyFactoryInstance() {
        return serviceFactory.getPolicyFactoryInstance();
    }

    @Override
    public IZJViewerUser getUserInstance() {
        return serviceFactory.getUserInstance();
    }

    @Override
    public boolean init(Context context, String appId, String appKey, String companyId, String archId, ServerEnvEnum env) {
        // ServerEnvEnum.TEST selects the test host; any other value, null included, selects the
        // production host. The web URL passes through ServerSetting.url here and again inside the
        // full init.
        return this.init(context, appId, appKey, companyId, archId, env == ServerEnvEnum.TEST ? "testsvr.service.example" : "svr.service.example", com.hk.garbelix.network.ServerSetting.url("https://websvr.service.example/"));
    }

    /**
     * The app's form: the production server, with its account base as app id and arch id and its
     * app token as app key; the cache folder and the log folder are set once the client runs.
     */
    @Override
    public boolean init(Context context, String cachePath, String logPath, String accountBase, String appToken) {
        // accountBase serves as both appId and archId, appToken as appKey, and companyId is empty;
        // the cache and log paths are applied only when init returned true.
        boolean ret = init(context, accountBase, appToken, "", accountBase, ServerEnvEnum.PRODUCTION);
        if (ret) {
            setCachePath(cachePath);
            NativeClient.getInstance().setLogPath(logPath);
        }
        return ret;
    }

    /**
     * These objects come from serviceFactory, deviceManager or streamManager; this class keeps no
     * references to them, so whether repeated calls with the same id share an object is up to
     * those managers.
     */
    @Override
    public IZJViewerAI newAIInstance(String did) {
        return serviceFactory.newAIInstance(did);
    }

    @Override
    public IZJViewerDevice newDeviceInstance(String did) {
        return deviceManager.newDeviceInstance(did);
    }

    @Override
    public IZJViewerGroup newGroupInstance(String groupId) {
        return groupManager.newGroupInstance(groupId);
    }

    @Override
    public IZJViewerImage newImageInstance(String did) {
        return streamManager.newImageInstance(did);
    }

    @Override
    public IZJViewerIoT newIoTInstance(String did) {
        return deviceManager.newIoTInstance(did);
    }

    @Override
    public IZJViewerMessage newMessageInstance(String did) {
        return streamManager.newMessageInstance(did);
    }

    @Override
    public IZJViewerNVRDevice newNVRDeviceInstance(String did) {
        return deviceManager.newNVRDeviceInstance(did);
    }

    @Override
    public IZJViewerOta newOtaInstance(String did) {
        return deviceManager.newOtaInstance(did);
    }

    @Override
    public IZJViewerPolicy newPolicyInstance(String did) {
        return deviceManager.newPolicyInstance(did);
    }

    @Override
    public IZJViewerPurchase newPurchaseInstance() {
        // Builds a fresh PurchaseImpl on every call, without going through a manager.
        return new PurchaseImpl();
    }

    @Override
    public IZJViewerRecord newRecordInstance(String did) {
        return streamManager.newRecordInstance(did);
    }

    @Override
    public IZJViewerSound newSoundInstance(String did) {
        return streamManager.newSoundInstance(did);
    }

    @Override
    public IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Activity activity) {
        // Takes an Activity rather than the stored context, so the caller supplies the UI host.
        return deviceManager.newViewerBluetoothNewAddDev(activity);
    }

    /**
     * Every register method adds the listener to a list held by NativeInternal; remove it with the
     * matching unregister call so it stops receiving callbacks.
     */
    @Override
    public void register4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        NativeInternal.getInstance().add4GPackageNoticeListener(listener);
    }

    @Override
    public void registerAdNoticeListener(IAdNoticeListener listener) {
        NativeInternal.getInstance().addAdNoticeListener(listener);
    }

    @Override
    public void registerAlarmEventListener(IEventNoticeListener1 listener) {
        NativeInternal.getInstance().addEventAlarmListener(listener);
    }

    @Override
    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        NativeInternal.getInstance().addDeviceCfgUpdateListener(listener);
    }

    @Override
    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.getInstance().addDeviceP2PStatusListener(listener);
    }

    @Override
    public void registerDeviceStatusListener(IDeviceStatusListener listener) {
        NativeInternal.getInstance().addDeviceStatusListener(listener);
    }

    @Override
    public void registerEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.getInstance().addEventNoticeListener(listener);
    }

    @Override
    public void registerGroupStatusListener(IGroupStatusListener listener) {
        NativeInternal.getInstance().addGroupStatusListener(listener);
    }

    @Override
    public void registerLanSearchListener(ILanSearchListener listener) {
        NativeInternal.getInstance().addLanSearchListener(listener);
    }

    @Override
    public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        NativeInternal.getInstance().addLocalEventNoticeListener(listener);
    }

    @Override
    public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.getInstance().addNVRSubDevStatusChangedListener(listener);
    }

    @Override
    public void registerNatTypeListener(INatTypeListener listener) {
        NativeInternal.getInstance().addNatTypeListener(listener);
    }

    @Override
    public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        NativeInternal.getInstance().addOwnerCfgUpdateListener(listener);
    }

    @Override
    public void registerRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.getInstance().addRecordMP4Listener(listener);
    }

    @Override
    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.getInstance().addRecvCustomCmdListener(listener);
    }

    @Override
    public void registerServerStatusListener(IServerStatusListener listener) {
        NativeInternal.getInstance().addServerStatusListener(listener);
    }

    @Override
    public void registerSystemNoticeListener(ISystemNoticeListener listener) {
        NativeInternal.getInstance().addSystemNoticeListener(listener);
    }

    @Override
    public void registerUpgradeStatusListener(IUpgradeProgressListener listener) {
        NativeInternal.getInstance().addUpgradeStatusListener(listener);
    }

    @Override
    public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        NativeInternal.getInstance().addUserCfgUpdateListener(listener);
    }

    @Override
    public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        NativeInternal.getInstance().addWeChatStatusChangeListener(listener);
    }

    @Override
    public void setBackgroundToFront(int flag) {
        // The flag is passed to the native client unchanged.
        NativeClient.getInstance().setBackgroundToFront(flag);
    }

    @Override
    public void setCachePath(String cacheDir) {
        // Null or empty input is ignored, so the previously set cache path stays in effect.
        if (TextUtils.isEmpty(cacheDir)) {
            return;
        }
        NativeClient.getInstance().setCachePath(cacheDir);
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        // Switches native debug output and Java log output together.
        NativeClient.getInstance().setDebugMode(debugMode);
        ZJLog.enableLog(debugMode);
    }

    /**
     * Maps 1 to Wi-Fi, 0 to SIM and every other value, -1 included, to no network, with no retry;
     * a later connectivity broadcast can overwrite the value set here.
     */
    @Override
    public void setNetwrokType(int netType) {
        if (netType == 1) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (netType == 0) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }
    }

    @Override
    public void setRegionId(int regionId) {
        // No range check; the value replaces the static default of 1 for the whole process.
        ZJViewerSdkImpl.regionId = regionId;
    }

    @Override
    public void setWriteLogMode(boolean writeLog) {
        ZJLog.enableWriteLog(writeLog);
    }

    /**
     * Every unregister method removes the listener from NativeInternal's list.
     */
    @Override
    public void unregister4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        NativeInternal.getInstance().remove4GPackageNoticeListener(listener);
    }

    @Override
    public void unregisterAdNoticeListener(IAdNoticeListener listener) {
        NativeInternal.getInstance().removeAdNoticeListener(listener);
    }

    @Override
    public void unregisterAlarmEventListener(IEventNoticeListener1 listener) {
        NativeInternal.getInstance().removeEventNoticeListener(listener);
    }

    @Override
    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        NativeInternal.getInstance().removeDeviceCfgUpdateListener(listener);
    }

    @Override
    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.getInstance().removeDeviceP2PStatusListener(listener);
    }

    @Override
    public void unregisterDeviceStatusListener(IDeviceStatusListener listener) {
        NativeInternal.getInstance().removeDeviceStatusListener(listener);
    }

    @Override
    public void unregisterEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.getInstance().removeEventNoticeListener(listener);
    }

    @Override
    public void unregisterGroupStatusListener(IGroupStatusListener listener) {
        NativeInternal.getInstance().removeGroupStatusListener(listener);
    }

    @Override
    public void unregisterLanSearchListener(ILanSearchListener listener) {
        NativeInternal.getInstance().removeLanSearchListener(listener);
    }

    @Override
    public void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        NativeInternal.getInstance().removeLocalEventNoticeListener(listener);
    }

    @Override
    public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.getInstance().removeNVRSubDevStatusChangedListener(listener);
    }

    @Override
    public void unregisterNatTypeListener(INatTypeListener listener) {
        NativeInternal.getInstance().removeNatTypeListener(listener);
    }

    @Override
    public void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        NativeInternal.getInstance().removeOwnerCfgUpdateListener(listener);
    }

    @Override
    public void unregisterRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.getInstance().removeRecordMP4Listener(listener);
    }

    @Override
    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.getInstance().removeRecvCustomCmdListener(listener);
    }

    @Override
    public void unregisterServerStatusListener(IServerStatusListener listener) {
        NativeInternal.getInstance().removeServerStatusListener(listener);
    }

    @Override
    public void unregisterSystemNoticeListener(ISystemNoticeListener listener) {
        NativeInternal.getInstance().removeSystemNoticeListener(listener);
    }

    @Override
    public void unregisterUpgradeStatusListener(IUpgradeProgressListener listener) {
        NativeInternal.getInstance().removeUpgradeStatusListener(listener);
    }

    @Override
    public void unregisterUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        NativeInternal.getInstance().removeUserCfgUpdateListener(listener);
    }

    @Override
    public void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        NativeInternal.getInstance().removeWeChatStatusChangeListener(listener);
    }

    @Override
    public boolean init(Context context, String appId, String appKey, String companyId, String archId, String serverHost, String webUrl) {
        // The database and native libraries are prepared before anything else, and both run even
        // when the native init below fails.
        DBHelper.Companion.init(context);
        loadNativeLibraries();

        // The context and static fields are overwritten before NativeClient.init runs, so a failed
        // init still leaves the new values in place.
        this.context = context;
        ZJViewerSdkImpl.companyId = companyId;
        ZJViewerSdkImpl.appId = archId;
        ZJViewerSdkImpl.serverHost = serverHost;
        ZJViewerSdkImpl.baseWebUrl = ServerSetting.url(webUrl);

        // Any nonzero result aborts: no receiver is registered, no modules are initialized and
        // isInitSdk stays unchanged.
        int ret = NativeClient.getInstance().init(appId, appKey);
        if (ret != 0) {
            return false;
        }

        // Registered on the application context so the receiver is not tied to an activity's
        // lifetime; the flag prevents a second registration on repeated init.
        if (!receiverRegistered) {
            this.context.getApplicationContext().registerReceiver(connectionChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            receiverRegistered = true;
        }

        // Company id and arch id go to the native client as auth info; the arch id is also what
        // getAppID later returns.
        NativeClient.getInstance().setAuthInfo(companyId, archId);
        NativeClient.getInstance().setOSType(OSTypeEnum.ANDROID.intValue());
        NativeClient.getInstance().setAppVersion(ZJUtil.getVersionName(context));
        // The modules are initialized after the client is configured and before start; NativeMedia
        // is initialized before NativeOld here.
        NativeInternal.getInstance().init();
        NativeUser.getInstance().init();
        NativeDevice.getInstance().init();
        NativeCommand.getInstance().init();
        NativeMedia.getInstance().init();
        NativeOld.getInstance().init();
        ZJLog.i(TAG, "serverHost:" + serverHost);
        // The server host is handed to the native client as its sign address.
        NativeClient.getInstance().setSignAddress(serverHost);
        // Persists company_id and app_id (the arch id) in private preferences; apply writes them
        // asynchronously.
        context.getSharedPreferences("sdk_info", Activity.MODE_PRIVATE).edit().putString("company_id", companyId).putString("app_id", archId).apply();
        NativeUser.getInstance().SetLocalLanguage(ZJUtil.getCurLanguage());
        // Starts the client only after auth, OS type, version, modules, sign address and language
        // are all set.
        NativeClient.getInstance().start();

        ZJLog.i(TAG, "device:" + Build.BRAND + "," + Build.MODEL + ",Android SDK:" + Build.VERSION.RELEASE + ",abi:" + Build.CPU_ABI.toLowerCase() + ",SDKVersion:" + ZJUtil.getVersionName(context));
        ZJLog.i(TAG, "sdk init success ret:" + ret);
        // The preset manager gets the application context, and chanckIsSyncImage runs once the
        // client has started.
        PresetManagerImpl.getInstance(context.getApplicationContext()).chanckIsSyncImage();

        isInitSdk = true;
        return true;
    }

    /**
     * The JVM initializes this class on first access, giving one lazily created instance.
     */
    private static class SingletonHolder {
        private static final ZJViewerSdkImpl instance = new ZJViewerSdkImpl();
    }

}
