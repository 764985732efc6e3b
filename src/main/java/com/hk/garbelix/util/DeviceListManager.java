/*
 * Keeps one shared device list for the app, built from the SDK's group list, the cache file and
 * the cached direct-connect devices, and pushes every change to the registered DeviceObserver
 * instances. A refresh through getDeviceList rebuilds serverList and deviceMap and saves the list.
 * It then calls setNetInfo, which starts the all-device query and per-device lookups for network,
 * platform, channel, 4G package and cloud package state. These lookups answer through callbacks
 * that change the shared Device objects in place, re-notify observers and save the list again.
 * When a query chain ends, observers get the refresh-finished signal, which also starts a
 * five-second timer on the io scheduler that uploads serial numbers and sharing state, but only
 * once six hours have passed since the last recorded successful upload.
 */
package com.hk.garbelix.util;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AdListDataBean;
import com.hk.garbelix.bean.AllDeviceInfoBean;
import com.hk.garbelix.bean.AllDeviceInfoResultBean;
import com.hk.garbelix.bean.AllSnBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HHBannerImgsBean;
import com.hk.garbelix.bean.NewChargeBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.bean.oss.HhChargePackageBean;
import com.hk.garbelix.bean.wb.HhAllDeviceSNBean;
import com.hk.garbelix.bean.wb.HhDeviceListUploadBean;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.network.NetworkApiKt;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton: the constructor is private, so every caller works on the same list, map, observer set
 * and timers obtained through getInstance.
 */
public class DeviceListManager {

    /**
     * Created lazily by getInstance, inside a lock on the class.
     */
    private static DeviceListManager instance;
    /**
     * The list handed to observers, in this order: an optional banner entry at index 0 (add type
     * 4), then online devices, then offline or SIM-limited ones. Direct-connect devices are
     * inserted at index 1. Observers receive this same object, not a copy.
     */
    private ArrayList<Device> serverList = new ArrayList<Device>();//服务器获取的列表
    /**
     * Replaced by readFromFile with whatever the cache restore returns.
     */
    private List<Device> fileList = new ArrayList<>();//文件缓存列表
    private List<HHBannerImgsBean> bannerList;
    private List<AdListDataBean> adListDataBean;
    /**
     * Read and written only through its accessors in this class.
     */
    private boolean hasLoadFromService;//标识是从网络加载到的数据
    /**
     * Device id to Device. Filled from the cache, from each refresh and from setDevicePackageId.
     * Only clear removes entries, so a device dropped from the account stays here until logout.
     */
    private Map<String,Device> deviceMap = new HashMap<>(); // 用来存储所有的deviceId
    /**
     * Iterated with an iterator in both notify methods, so an observer must not add or remove
     * observers inside its own callback, or the iteration throws ConcurrentModificationException.
     */
    private List<DeviceObserver> observerList = new ArrayList<>();
    /**
     * Set to true when any device shows a cloud package with days left. Nothing in this class sets
     * it back to false except the setter.
     */
    private boolean hasOpenCloud  = false;
    /**
     * The logged-in SDK user's id. getDeviceList compares it with each group's owner id to mark
     * ownership, and the upload compares it with each device's owner id. setUserIdEmpty blanks it.
     */
    private String userId;
    /**
     * Channel codes gathered for the user's devices; getUserChm reduces them to one code.
     */
    private Set<String> userChnList = new HashSet<>();
    /**
     * Kept so that a newer queryAllDeviceInfo can dispose the previous chain before starting its
     * own.
     */
    private Disposable queryAllDispose;

    /**
     * 上报设备列表数据的状态及定时器
     */
    private AtomicBoolean isUploadingDevicesInfo = new AtomicBoolean(false);
    /**
     * Holds the upload interval subscription; clear() disposes it, which stops the timer.
     */
    private CompositeDisposable disposeList = new CompositeDisposable();
    /**
     * 5000 ms. Used both as the upload timer period and as the delay before setDeviceInfo runs for
     * devices that are not online with snapshot support.
     */
    public static final long UPLOAD_DELAY_TIME = 5 * 1000;
    /**
     * The no-argument Handler binds to the Looper of the thread that runs the constructor, so the
     * first getInstance call must happen on a thread with a Looper.
     */
    private Handler handler = new Handler();
    /**
     * Filled by setTimePolicy from the SDK's policy list and kept in these fields between calls.
     */
    TimePolicyBean timePolicyBean1, timePolicyBean2;

    private DeviceListManager() {
    }

    public boolean isHasOpenCloud() {
        return hasOpenCloud;
    }

    public void setHasOpenCloud(boolean hasOpenCloud) {
        this.hasOpenCloud = hasOpenCloud;
    }

    public List<AdListDataBean> getAdListDataBean() {
        return adListDataBean;
    }

    public void setAdListDataBean(List<AdListDataBean> adListDataBean) {
        this.adListDataBean = adListDataBean;
    }

    public void setHasLoadFromService(boolean hasLoadFromService) {
        this.hasLoadFromService = hasLoadFromService;
    }

    public boolean isHasLoadFromService() {
        return hasLoadFromService;
    }

    public void setBannerList(List<HHBannerImgsBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Double-checked creation: the outer null test avoids the lock once the instance exists, and
     * the inner test stops a second thread from creating another instance.
     */
    public static DeviceListManager getInstance() {
        if (instance == null) {
            synchronized (DeviceListManager.class) {
                if (instance == null) {
                    instance = new DeviceListManager();
                }
            }
        }
        return instance;
    }

    public ArrayList<Device> getServerList() {
        return serverList;
    }

    /**
     * No check for duplicates: the same observer added twice is called twice on every
     * notification.
     */
    public void addObserver(DeviceObserver observer) {
        observerList.add(observer);
    }

    /**
     * Removes only the first matching entry.
     */
    public void removeObeserver(DeviceObserver observer) {
        observerList.remove(observer);
    }

    /**
     * Each observer receives the list object it is given, so it sees later in-place changes and
     * additions to serverList.
     */
    private void noticeObserver(List<Device> list) {
        if (observerList != null && observerList.size() != 0) {
            Iterator<DeviceObserver> iterator = observerList.iterator();
            while (iterator.hasNext()) {
                iterator.next().observer(list);
            }
        }
    }

    /**
     * Every observer is always told the refresh is done, and then the upload timer is restarted.
     * The timer start itself returns early while the six-hour window since the last upload is
     * still open.
     */
    private void noticeRefreshObserver(boolean isRefresh) {
        if (observerList != null && observerList.size() != 0) {
            Iterator<DeviceObserver> iterator = observerList.iterator();
            while (iterator.hasNext()) {
                iterator.next().observerRefreshFinish(isRefresh);
            }
        }
        //上报设备列表信息
        startUploadDeviceListTimer();
    }

    /** At logout: the next account starts from no list, not from this one's, in memory or in the cache file. */
    public void clear() {
        serverList.clear();
        fileList.clear();
        deviceMap.clear();
        // Observers are dropped too, so screens that remain open must call addObserver again to
        // receive updates for the next account.
        observerList.clear();
        // serverList is empty at this point, so saving it overwrites the cache file with an empty
        // list.
        CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), serverList);
    }

    /**
     * Observers see the cached list first. Then it is appended to serverList and indexed by id.
     * Nothing removes earlier entries, so calling this twice puts each cached device into
     * serverList twice.
     */
    public List<Device> readFromFile() {
        fileList = CacheUtil.restoreFromFileAsync(MyApp.myApp.getApplicationContext());
        noticeObserver(fileList);
        // addAll runs before the null check below, so the cache restore must return a non-null
        // list (empty is fine).
        serverList.addAll(fileList);
        if (fileList != null && fileList.size() != 0) {
            for (Device device : fileList){
                deviceMap.put(device.getDeviceId(), device);
            }
        }
        return fileList;
    }

    /**
     * An empty or null id returns null. A known id returns the shared Device from deviceMap. An
     * unknown id returns a new Device with that id and package id 0 that is not stored anywhere,
     * so changes made to it are not visible through the map or the list.
     */
    public Device getDeviceById(String theDeviceId) {
        Device result = null;
        if (!TextUtils.isEmpty(theDeviceId)) {
            // 根据设备ID查找
            result = deviceMap.get(theDeviceId);
            if (result == null) {
                // 没有此设备，则创建一个设备
                result = new Device();
                result.setDeviceId(theDeviceId);
                result.setPackageId(0);
                Log.e("info", "getDeviceById new deviceId: " + theDeviceId);
            } else {
                Log.e("info", "==========getDeviceById deviceId: " + result.getDeviceId() + " Sn: " + result.getLicense() + " Platform: " + result.getPlatform());
            }
        }
        return result;
    }

    /**
     * Linear scan of serverList. It returns the first device whose stored SIM info equals the
     * argument, ignoring case, or null when none matches or the argument is empty.
     */
    public Device getDeviceBySIM(String theSimCard) {
        Device result = null;
        if (!TextUtils.isEmpty(theSimCard)) {
            if (serverList != null && !serverList.isEmpty()) {
                Iterator<Device> iterator = serverList.iterator();
                while (iterator.hasNext()) {
                    Device device = iterator.next();
                    if (device.getSimCardInfo() != null && !device.getSimCardInfo().isEmpty() && device.getSimCardInfo().equalsIgnoreCase(theSimCard)) {
                        result = device;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Walks deviceMap looking for a license equal to sn, ignoring case, and sets the platform on
     * the first match. Each stored device needs a non-null license, and Platform must be non-null,
     * because equalsIgnoreCase is called on both. A null map value stops the whole scan.
     */
    public void updateDevicePlatformByLicense(String sn, String Platform) {
        if (!TextUtils.isEmpty(sn)) {
            // 有设备号才去查找
            for (Iterator iterator = deviceMap.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                Device resultDevice = deviceMap.get(key);
                if (resultDevice != null) {
                    if (resultDevice.getLicense().equalsIgnoreCase(sn)) {
                        // 找到设备，修改设备平台
                        resultDevice.setPlatform(Platform);
                        // For a "hank" device without 4G support, the han cloud package is fetched
                        // next; that lookup also queries the torrelia package afterwards.
                        if (Platform.equalsIgnoreCase("hank") && !DeviceInfoUtil.getInstance().isSupport4G(resultDevice.getDeviceId())) {
                            getHanCloudService(resultDevice);
                        }
                        Log.e("info", "WebSocket updateDevicePlatformByLicense deviceId:  " + resultDevice.getDeviceId() + " sn: " + resultDevice.getLicense() + " Platform: " + resultDevice.getPlatform());
                        break;
                    }
                } else {
                    // 找不到设备
                    Log.e("info", "WebSocket updateDevicePlatformByLicense license: " + sn + " Platform: " + Platform + " not found");
                    break;
                }
            }
        }
    }

    /**
     * Called to rebuild the list. With groups present it builds the devices, replaces the contents
     * of serverList and saves it. With no groups it keeps only the non-direct entries. Both paths
     * then start the network and package lookups through setNetInfo and put the cached
     * direct-connect devices back in. The lookups finish asynchronously and end in the
     * refresh-finished signal.
     */
    public void getDeviceList() {
        List<Device> newServerList = new ArrayList<>();
        // A null or empty group list takes the else branch further down.
        List<GroupBean> groupBeans = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        if (groupBeans != null && groupBeans.size() > 0) {
            int nCount = groupBeans.size();
            String userInstance = ZJViewerSdk.getInstance().getUserInstance().getUserId();
            // If the SDK returns a blank id, the previous userId is kept.
            if (!StringUtils.isBlank(userInstance)){
                userId = userInstance;
            }
            LogExtKt.loge("汇云UserId:"+userId, "elranor_LOG");

            // Groups are walked from last to first, while devices inside a group are walked in
            // order. Together with the insert-at-front below, this decides the final order of
            // online devices.
            for (int i = nCount - 1; i >= 0; i--) {
                GroupBean groupBean = groupBeans.get(i);
                // This local name hides the field: here userId is the group's owner id, while
                // this.userId is the logged-in user.
                String userId = groupBean.getOwnerId();
                List<GroupDeviceBean> deviceBeans = groupBean.getDeviceList();
                if (deviceBeans == null || deviceBeans.size() <= 0) {
                    continue;
                }
                int deviceCount = deviceBeans.size();
                for (int j = 0; j < deviceCount; j++) {
                    GroupDeviceBean deviceBean = deviceBeans.get(j);
                    ZJLog.i("info", "=============== " + deviceBean);
                    String id = deviceBean.getDeviceId();
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    LogExtKt.loge("设备的用户Id:"+userId, "elranor_LOG");
                    Device device = new Device();
                    device.setLastOfflineTime(deviceBean.getLastOfflineTime());
                    device.setDeviceId(id);
                    device.setGroupId(groupBean.getGroupId());
                    device.setJoinTime(deviceBean.getJoinTime());
                    device.setLicense(deviceBean.getLicense());
                    // The platform is carried over from the map first. If the device is also found
                    // in the old serverList below, the platform stored there replaces it.
                    if (deviceMap.containsKey(id)) {
                        device.setPlatform(deviceMap.get(id).getPlatform());// 平台
                    }
                    device.setOwnerId(userId); // 设备的用户id  userId
                    // Name and type come from the SDK's device instance. An empty name falls back
                    // to the device id.
                    String name = ZJViewerSdk.getInstance().newDeviceInstance(id).getDeviceInfo().getDeviceName();
                    if (TextUtils.isEmpty(name)) {
                        name = id;
                    }
                    device.setDeviceName(name);
                    device.setDeviceType(ZJViewerSdk.getInstance().newDeviceInstance(id).getDeviceInfo().getDeviceType().intValue());
                    device.setPowerSupply(DeviceInfoUtil.getInstance().isPowerSupply(id)); //是否是有线
                    device.setPowerLevel(DeviceInfoUtil.getInstance().getPowerLevel(id));//电池电量

                    //设置设备在线状态
                    device.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(),device.getDeviceId()));
                    // The device counts as owned when the group owner id equals the logged-in
                    // user's id, or when the group has no owner id.
                    device.setOwner(this.userId.equals(userId) || TextUtils.isEmpty(userId));
                    //获取原列表中的其他数据
                    if (serverList != null && serverList.size() != 0) {
                        Iterator<Device> iterator = serverList.iterator();
                        while (iterator.hasNext()) {
                            Device myDevice = iterator.next();
                            if (myDevice.getDeviceId().equals(device.getDeviceId())) {
                                device.setBitmap(myDevice.getBitmap());
                                device.setNetLevel(myDevice.getNetLevel());
                                device.setMsgCont(myDevice.getMsgCount());
                                device.setSimCardInfo(myDevice.getSimCardInfo());
                                device.setNetType(myDevice.getNetType());
                                device.setPackageId(myDevice.getPackageId());
                                device.setPayType(myDevice.getPayType());
                                device.setPackageDay(myDevice.getPackageDay());
                                device.setPower_dissipation(myDevice.getPower_dissipation());
                                device.setPlatform(myDevice.getPlatform());
                                device.setInServiceFour(myDevice.getInServiceFour());
                                device.setUseJdRecord(myDevice.getUseJdRecord());
                                device.setFourRemain(myDevice.getFourRemain());
                                device.setFourTotle(myDevice.getFourTotle());
                                device.setCollaborationCard(myDevice.isCollaborationCard());
                                break;
                            }
                        }
                    }
                    // The path of the cached picture for this device and login account replaces
                    // the bitmap copied above. It becomes null when no file exists there.
                    String picPath = PathGetter.saveDevicePic(MyApp.myApp.getApplicationContext(), device.getDeviceId(), PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()));
                    File file = new File(picPath);
                    if (!file.exists()) {
                        picPath = null;
                    }
                    device.setBitmap(picPath);
                    //设备列表排序，在线设备排在前面
                    if (device.getNet()==DeviceStatusEnum.OFFLINE.intValue()||device.getNet()==DeviceStatusEnum.SIM_LIMIT.intValue()){
                        MobclickAgent.onEvent(MyApp.myApp.getApplicationContext(), "homeDeviceOnline", Utils.getMobclickDevice(MyApp.myApp.getApplicationContext(), device));
                        newServerList.add(device);
                    }else {
                        if (!haAdd(newServerList, device)) {
                            newServerList.add(0, device);
                        }
                    }
                    //关怀模式
                    device.setAddType(PreferenceUtil.isCareMode() ? 2 : 0);
                    //刷新云账户信息
                    CloudChargePackage.getInstance().requestChargeManager(device.getDeviceId());
                    ZJLog.writeLogToFile("info", "===============net " + device + " ownerId " + userId + " userInstance " + this.userId);
                }
            }
            // New devices replace any older map entries for the same id. Ids that no longer appear
            // keep their old entries.
            if (newServerList.size() != 0) {
                for (Device device : newServerList){
                    deviceMap.put(device.getDeviceId(), device);
                    LogExtKt.loge("汇云请求的设备  deviceId:"+device.getDeviceId()+"  license:"+device.getLicense()
                            +"  "+device.getOwnerId(), "elranor_LOG");
                }
            }
            if (serverList != null) {
                LogExtKt.loge("清除设备列表", "elranor_LOG");
                // The clear must come after the merge loop above, which reads the old entries.
                serverList.clear();
            }
            // The banner entry has no device id; its add type 4 and platform "other" mark it for
            // the observers.
            if (bannerList != null && bannerList.size() != 0) {
                Device device = new Device();
                device.setAddType(4);//banner项
                device.setBannerList(bannerList);
                device.setPlatform("other");
                serverList.add(0, device);
            }
            serverList.addAll(newServerList);
            noticeObserver(serverList);
            // Saved before the network and package lookups finish. Their callbacks save the list
            // again as results arrive.
            CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), serverList);
        } else {
            // The old list keeps the direct-link devices (add type 1, or 3 in care mode) of the last
            // refresh; the ones still cached are added again below.
            serverList.removeIf(device -> device.getAddType() == 1 || device.getAddType() == 3);
            noticeObserver(serverList);
            CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), serverList);
        }
        //请求设备信息
        setNetInfo();
        //直连设备
        List<Device> directConnectDeviceList = CacheUtil.getDirecetDeviceList(MyApp.myApp.getApplicationContext());
        // size() is called before the null check on the next line, so getDirecetDeviceList must
        // return a non-null list.
        ZJLog.i("info", "===============  start" + directConnectDeviceList.size() + " " + serverList.size());
        // setNetInfo has already walked serverList, so the direct-connect devices added here are
        // not part of that pass.
        if (directConnectDeviceList != null && directConnectDeviceList.size() != 0) {
            // After the first entry; at the top when the list is empty (direct devices only).
            serverList.addAll(Math.min(1, serverList.size()), directConnectDeviceList);
            //刷新列表
            noticeObserver(serverList);
        }
        logMapDevice();
        ZJLog.i("info", "===============  end" + serverList.size());
    }

    /**
     * Reports whether a device with the same id is already in the list. It compares ids with
     * equals, so each entry's id must be non-null.
     */
    private boolean haAdd(List<Device> deviceList, Device device) {
        if (deviceList == null || deviceList.size() == 0) {
            return false;
        }
        Iterator<Device> iterator = deviceList.iterator();
        while (iterator.hasNext()) {
            Device myDevice = iterator.next();
            if (myDevice.getDeviceId().equals(device.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开始 上报设备列表数据定时器
     */
    public void startUploadDeviceListTimer() {
        // Disposes any earlier interval first, so at most one upload timer runs at a time.
        if (null != disposeList) {
            disposeList.clear();
        }
        long AlreadyUpload = PreferenceUtil.getUploadDeviceInfoValue();
        // Six hours is 21,600,000 ms. Example: with the last stored upload 5 hours ago, the method
        // returns and no timer starts; at 7 hours the timer starts.
        if ((System.currentTimeMillis() - AlreadyUpload) < 6 * 60 * 60 * 1000) {
            return;
        }
        LogExtKt.loge("开始上报设备列表数据轮询", "elranor_LOG");
        // interval first fires after 5 s and then every 5 s until disposed. Ticks are handled on
        // the io scheduler, so uploadDeviceListInfo, including its sleeps, runs off the main
        // thread.
        Observable.interval(UPLOAD_DELAY_TIME, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposeList.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogExtKt.loge("上报设备列表数据轮询", "elranor_LOG");

                        // Passes the live serverList. A tick that finds a blank serial or an
                        // unknown share state does nothing, and the next tick tries again 5 s
                        // later.
                        uploadDeviceListInfo(serverList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 停止上报设备列表数据定时器
     */
    public void stopUploadDeviceListTimer() {
        // Disposes the interval. A later startUploadDeviceListTimer call, made on each
        // refresh-finished signal, can start it again.
        LogExtKt.loge("停止定时器", "elranor_LOG");
        if (null != disposeList) {
            disposeList.clear();
        }
    }

    /**
     * The next getDeviceList or upload tick reloads userId. The channel set is refilled by the
     * next all-device query.
     */
    public void setUserIdEmpty(){
        userId = "";
        if (userChnList != null){
            userChnList.clear();
        }
    }

    /**
     * 上报设备列表数据
     */
    private void uploadDeviceListInfo(ArrayList<Device> deviceList) {
        // Builds one upload entry per device with a non-blank id, then sends all of them in a
        // single request. Sending is blocked when any entry lacks a serial or a known share state,
        // when the six-hour window is still open, or when another upload is already in flight.
        List<HhDeviceListUploadBean> listUpload = new ArrayList<>();
        boolean isUpload = true;
        if (!ListUtil.isNullOrEmpty(deviceList)) {
            for (int i = 0; i < deviceList.size(); i++) {
                Device device = deviceList.get(i);
                if (StringUtils.isBlank(device.getDeviceId())) {
                    continue;
                }
                HhDeviceListUploadBean uploadBean = new HhDeviceListUploadBean();
                // Blocks the calling thread for 200 ms per device. Ten devices add about 2 s to
                // one tick.
                SystemClock.sleep(200);
                // The list's license is used when present; otherwise DeviceInfoUtil's license for
                // the id.
                uploadBean.setSn(StringUtils.isBlank(device.getLicense()) ? DeviceInfoUtil.getInstance().getLicense(device.getDeviceId()) : device.getLicense());
                uploadBean.setImei1(DeviceInfoUtil.getInstance().getSimCard(device.getDeviceId()));
                // A blank userId is reloaded from DeviceInfoUtil and stored in the field, so later
                // entries and later ticks reuse it.
                if (StringUtils.isBlank(userId)) {
                    String userId = DeviceInfoUtil.getInstance().getUserId();
                    LogExtKt.loge("userId为空,请求:"+userId, "elranor_LOG");
                    if (!StringUtils.isBlank(userId)) {
                        this.userId = userId;
                    }
                }
                String ownerId = DeviceInfoUtil.getInstance().getOwnerId(device.getDeviceId());
                // -1 means unknown (the user id or owner id is blank), 0 means the user owns the
                // device, 1 means it is shared. Example: user "u1" and owner "u2" gives 1.
                int isShare = -1;
                if (StringUtils.isBlank(userId) || StringUtils.isBlank(ownerId)) {
                    isShare = -1;
                } else if (userId.equals(ownerId)) {
                    isShare = 0;
                } else {
                    isShare = 1;
                }
                uploadBean.setIs_share(isShare);
                listUpload.add(uploadBean);
                LogExtKt.loge("上报列表数据 "+i+"  sn: "+uploadBean.getSn()+"  deviceId:"+device.getDeviceId()+"  license:"
                        +device.getLicense()+ "  isShare:" +uploadBean.getIs_share()
                        + "  owner:"+ownerId, "elranor_LOG");
            }
            //存在license为空或共享状态未知的数据则不上报
            for (int i = 0; i < listUpload.size(); i++) {
                HhDeviceListUploadBean uploadBean = listUpload.get(i);
                if (StringUtils.isBlank(uploadBean.getSn()) || uploadBean.getIs_share() == -1){
                    isUpload = false;
                    break;
                }
            }
        }
        if (!isUpload){
            LogExtKt.loge("部分license请求为空", "elranor_LOG");
            return;
        }else{
            // Checked again here because a success may have been recorded since the timer started.
            // In that case the timer is also stopped.
            long AlreadyUpload = PreferenceUtil.getUploadDeviceInfoValue();
            if ((System.currentTimeMillis() - AlreadyUpload) < 6 * 60 * 60 * 1000) {
                stopUploadDeviceListTimer();
                return;
            }
            LogExtKt.loge("全部license请求都不为空", "elranor_LOG");
        }

        //同一时间只进行一次上报
        if (isUploadingDevicesInfo.compareAndSet(false, true)) {

            // TreeMap keeps the parameter keys in sorted order when signParams receives them.
            Map<String, Object> map = new TreeMap<>();
            //设备列表
            map.put("devs", listUpload);
            //公共参数
            map = AppCommonExtKt.signParams(this, map);
            //调用接口上报数据
            LogExtKt.loge("开始上报设备:"+listUpload.size(), "elranor_LOG");
            ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadDeviceListInfo(map))
                    .subscribe(new CommonObserver<ApiResponse<Object>>() {
                        @Override
                        public void onResultNext(ApiResponse<Object> o) {
                            // Only a response code of 200 records the time and stops the timer.
                            // Any other code leaves the timer running, so the next tick sends
                            // again.
                            if (200 == o.getResponseCode()) {
                                PreferenceUtil.setUploadDeviceInfoValue(System.currentTimeMillis());
                                stopUploadDeviceListTimer();
                            }
                            LogExtKt.loge("上报所有数据完成:", "elranor_LOG");
                            isUploadingDevicesInfo.set(false);
                        }

                        @Override
                        public void onResultError(Throwable e) {
                            super.onResultError(e);
                            LogExtKt.loge("上报所有数据失败:"+(e == null ? "" :e.getMessage()), "elranor_LOG");
                            // A failed request stops the timer. Uploading resumes only after the
                            // next refresh-finished signal restarts it.
                            stopUploadDeviceListTimer();
                            isUploadingDevicesInfo.set(false);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

    }

    /**
     * Writes one debug line per map entry showing its id, platform and license; the map is not
     * changed.
     */
    private void logMapDevice(){
        if (deviceMap.isEmpty()){
            return;
        }
        for(Map.Entry<String,Device> mapObj: deviceMap.entrySet()){
            String key = mapObj.getKey();
            Device device = mapObj.getValue();
            LogExtKt.loge(   "logMapDevice  device:"+key+"平台："+device.getPlatform()+" license: "+device.getLicense() ,"elranor_LOG");
        }
    }

    /**
     * An empty list sends the refresh-finished signal at once. Otherwise the all-device query
     * starts, and each device gets its SIM and energy details plus a setDeviceInfo lookup.
     */
    private void setNetInfo() {
        if (serverList != null && serverList.size() > 0) {
            //去请求所有设备数据
            startQueryAllDeviceInfo();
            Iterator<Device> iterator = serverList.iterator();
            while (iterator.hasNext()) {
                Device device = iterator.next();

                LogExtKt.loge("setNetInfo  device的平台信息： "+device.getPlatform(), "elranor_LOG");

                // Offline and SIM-limited devices get their SIM info from DeviceInfoUtil here.
                if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue() || device.getNet() == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                    device.setSimCardInfo(DeviceInfoUtil.getInstance().getSimCard(device.getDeviceId()));
                }
                if (DeviceInfoUtil.getInstance().isLowBatterDevice(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                    device.setCurModelId(DeviceInfoUtil.getInstance().getEnergyMOdel(device.getDeviceId()));
                }
                // Online devices that support JPG snapshots are looked up at once. All others are
                // looked up 5 s later.
                if (device.getNet() == DeviceStatusEnum.CANUSE.intValue()
                        && ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().isSupportSnapJpg()) {
                    setDeviceInfo(0, "", device);
                } else {
                    // The lambda keeps this Device object and runs on the handler's Looper thread.
                    // If the list is rebuilt in the meantime, the lookup updates an object that
                    // may no longer be in serverList.
                    handler.postDelayed(() -> setDeviceInfo(0, "", device), UPLOAD_DELAY_TIME);
                }
            }
        } else {
            noticeRefreshObserver(true);
        }
    }

    /**
     * Sends every non-blank serial from BeanUtil in one request. Success passes the reply to
     * queryAllDeviceInfo; failure or a bad reply sends only the refresh-finished signal. An empty
     * serial list ends the refresh at once.
     */
    private void startQueryAllDeviceInfo() {
        List<HhAllDeviceSNBean.DeviceSNBean> deviceSnList = BeanUtil.getAllDeviceSnInfo();
        if (ListUtil.isNullOrEmpty(deviceSnList)) {
            noticeRefreshObserver(true);
            return;
        }
        List<String> list = new ArrayList<String>();
        AllSnBean allSnBean = new AllSnBean();
        for (int i = 0; i < deviceSnList.size(); i++) {
            HhAllDeviceSNBean.DeviceSNBean deviceSNBean = deviceSnList.get(i);
            if (!StringUtils.isBlank(deviceSNBean.getSn())) {
                list.add(deviceSNBean.getSn());
            }
        }
        allSnBean.setSns(list);
        String httpJson = GsonUtil.GsonString(allSnBean);
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String url, JSONObject json) {
                // The reply needs code 200 and a non-null data field to be processed.
                if (json != null && 200 == json.getInteger("code") && json.get("data") != null) {
                    queryAllDeviceInfo(json);
                } else {
                    LogExtKt.loge("12获取所有设备信息失败", "elranor_LOG");
                    noticeRefreshObserver(true);
                }
            }

            @Override
            public void onError() {
                LogExtKt.loge("获取所有设备信息失败", "elranor_LOG");
                noticeRefreshObserver(true);
            }
        }).queryAllDeviceInfo(httpJson);
    }

    /**
     * No channels gives "", more than one distinct channel gives "HK", and exactly one is returned
     * as it is. Example: {"JD"} gives "JD"; {"JD", "XS"} gives "HK".
     */
    private String getUserChm(){
        if (userChnList == null || userChnList.size() == 0){
            return "";
        }else if (userChnList.size() > 1){
            return "HK";
        }
        return userChnList.iterator().next();
    }

    /**
     * Applies the all-device reply to serverList inside an Observable map step, then notifies
     * observers, sends the refresh-finished signal and stores the user's channel. An earlier chain
     * that is still running is disposed first.
     */
    private void queryAllDeviceInfo(JSONObject json) {
        if (queryAllDispose!=null){
            queryAllDispose.dispose();
        }
        ObservableUtil.io2MainNormal(Observable.just(json).map(new Function<JSONObject, Boolean>() {
            @Override
            public Boolean apply(JSONObject s) throws Exception {
                boolean flag = true;
                if (s != null) {
                    AllDeviceInfoResultBean deviceInfoResultBean = GsonUtil.GsonToBean(s.toString(), AllDeviceInfoResultBean.class);
                    // A reply code other than 200 makes the step return false: observers are not
                    // re-notified, but the refresh-finished signal is still sent.
                    if (200 == deviceInfoResultBean.getCode()) {
                        LogExtKt.loge("请求所有数据成功:", "elranor_LOG");
                        List<AllDeviceInfoBean> list = deviceInfoResultBean.getData();
                        for (int i = 0; i < list.size(); i++) {
                            AllDeviceInfoBean deviceInfoBean = list.get(i);
                            for (int j = 0; j < serverList.size(); j++) {
                                Device device = serverList.get(j);
                                // A reply entry matches a list device when its serial equals
                                // DeviceInfoUtil's license for that device id. This is checked for
                                // every reply entry against every device, so the work grows with
                                // their product.
                                if (null!= deviceInfoBean.getSn() && deviceInfoBean.getSn().equals(DeviceInfoUtil.getInstance().getLicense(device.getDeviceId()))) {
                                    device.setPlatform(deviceInfoBean.getPlatform());
                                    if(deviceInfoBean.getAbility()!=null){
                                        if("aov".equals(deviceInfoBean.getAbility().getPower_dissipation())){
                                            device.setPower_dissipation("aov");
                                        }
                                    }
                                    if (!TextUtils.isEmpty(deviceInfoBean.getChn())){
                                        device.setChn(deviceInfoBean.getChn().toUpperCase());
                                    }
                                    device.setInServiceFour(deviceInfoBean.getHide_4g());
                                    setDeviceCloudServiceData(device, deviceInfoBean.getStorage());
                                }
                                // Checked for every device on every reply-entry pass. Clearing the
                                // flag right away means each device gets only one time-policy
                                // write, 2 s later on the handler's thread.
                                if (device != null && device.getUseJdRecord() && DeviceInfoUtil.getInstance().isJDChn(device)) {
                                    ZJLog.writeLogToFile("info", "==========SDKhelper setTimePolicy 123");
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setTimePolicy(device.getDeviceId());
                                        }
                                    }, 2000L);
                                    device.setUseJdRecord(false);
                                }
                            }
                        }
                        // 4G devices always take their channel from the license prefix. Others use
                        // the server channel when present, otherwise the license prefix.
                        for (Device device : serverList) {
                            if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())){
                                setUserChm(device);
                            }else{
                                if (!TextUtils.isEmpty(device.getChn())){
                                    userChnList.add(device.getChn());
                                }else{
                                    setUserChm(device);
                                }

                            }
                        }
                        List<Device> directConnectDeviceList = CacheUtil.getDirecetDeviceList(MyApp.myApp.getApplicationContext());
                        ZJLog.i("info", "===============  start" + directConnectDeviceList.size() + " " + serverList.size());
                        // Direct-connect devices are inserted at index 1, after the first entry,
                        // which is the banner when one exists, or at the top of an empty list.
                        if (directConnectDeviceList != null && directConnectDeviceList.size() != 0) {
                            // addAll does not check for ids already in serverList.
                            serverList.addAll(Math.min(1, serverList.size()), directConnectDeviceList);
                        }
                    }else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                return flag;
            }
        })).subscribe(new CommonObserver<Boolean>() {
            @Override
            public void onResultNext(Boolean o) {
                //刷新服务器返回数据
                if (null != o && o) {
                    // Observers get the updated list only when the map step returned true. The
                    // refresh-finished signal is sent in either case, and the channel code is then
                    // stored under the login account.
                    noticeObserver(serverList);
                }
                noticeRefreshObserver(true);

                PreferenceUtil.setDeviceUserChm(PreferenceUtil.getLoginAccount(MyApp.myApp.getBaseContext()),getUserChm());
            }

            @Override
            public void onResultError(Throwable e) {
                // This error path sends no refresh-finished signal.
                super.onResultError(e);
            }

            @Override
            public void onResultDisposable(Disposable d) {
                super.onResultDisposable(d);
                queryAllDispose = d;
            }
        });
    }

    /**
     * The license prefixes are tested in this order and the first match wins. A license matching
     * none of them, or an empty license, adds nothing.
     */
    private void setUserChm(Device device) {
        String license = DeviceInfoUtil.getInstance().getLicense(device.getDeviceId());
        if (!TextUtils.isEmpty(license)) {
            if (DeviceUtil.isLicenseJD(license)) {
                userChnList.add("JD");
            } else if (DeviceUtil.isLicenseXS(license)) {
                userChnList.add("XS");
            } else if (DeviceUtil.isLicenseLS(license)) {
                userChnList.add("LS");
            } else if (DeviceUtil.isLicenseHD(license)) {
                userChnList.add("HD");
            } else if (DeviceUtil.isLicenseCC(license)) {
                userChnList.add("CC");
            } else if (DeviceUtil.isLicenseHK(license)) {
                userChnList.add("HK");
            }
        }
    }

    /**
     * 根据返回信息加载设备信息
     */
    private void setDeviceInfo(int code, Object msg, Device device) {
        // A status of 1 means the network info arrived; its signal strength and net type are
        // stored and observers are re-notified.
        DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), (status, msgString, data) -> {
            if (status == 1) {
                NetworkBean info = (NetworkBean) data;
                device.setNetLevel(info.getSignalStrength());
                device.setNetType(info.getNetType().intValue());
                noticeObserver(serverList);
            }
        });

        // 4G devices query their SIM package. Other devices query a cloud package: torrelia
        // devices through getChargePackage, all others through getTorreLiaCloudService.
        if(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())){
            device.setSimCardInfo(DeviceInfoUtil.getInstance().getSimCard(device.getDeviceId()));
            new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String url, JSONObject json) {
                    LogExtKt.loge("4G设备  信息： deviceId: "+device.getDeviceId()+" 套餐信息： "+ json.toString(), "elranor_LOG");
                    LogExtKt.loge("4G设备  信息： deviceId: "+device.getDeviceId()+" 全部信息： "+ device.toString(), "elranor_LOG");
                    String data = json.getString("data");
                    if (TextUtils.isEmpty(data)){
                        return;
                    }
                    try{
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String reason  = jsonObject.getString("reason");
                        // An empty reason means the card is known: the device is marked as a
                        // collaboration card and the package result sets its pay type.
                        if (TextUtils.isEmpty(reason)){
                                NewChargeBean basePackegeBean = GsonUtil.GsonToBean(data, NewChargeBean.class);
                                if (basePackegeBean != null) {
                                    device.setCollaborationCard(true);
                                    if(basePackegeBean.getResult()!=null){
                                        device.setIccIdPlatCard(basePackegeBean.getPlatCard());
                                        if(basePackegeBean.getResult().getServiceInfos()==null||basePackegeBean.getResult().getServiceInfos().size() == 0) {
                                            device.setPayType(10);
                                        }else{
                                            device.setFourTotle(basePackegeBean.getResult().getMonth_usage());
                                            device.setFourRemain(basePackegeBean.getResult().getSurplus_usage());
                                        }
                                        if(TextUtils.isEmpty(basePackegeBean.getResult().getExpire_date())) {
                                            device.setPayType(4);
                                        }else{
                                            // Days from today to expiry: 0 to 4 gives pay type 2.
                                            // Otherwise a negative monthly usage gives 4,
                                            // remaining usage 0 gives 3, remaining usage up to
                                            // 102,400 (100*1024) gives 9, and anything higher
                                            // gives 4. Example: expiry 10 days away with 50,000
                                            // remaining gives 9.
                                            int days_between_expire = DateUtil.daysBetweenNew(new Date(),DateUtil.string2Date(basePackegeBean.getResult().getExpire_date(), DateUtil.DATE_FOMAT));
                                            if(days_between_expire >=0&&days_between_expire<=4) {
                                                device.setPayType(2);
                                            }else if(basePackegeBean.getResult().getMonth_usage()<0){
                                                device.setPayType(4);
                                            }else{
                                                if (basePackegeBean.getResult().getSurplus_usage()==0) {
                                                    device.setPayType(3);
                                                } else if (basePackegeBean.getResult().getSurplus_usage()<=100*1024) {
                                                    device.setPayType(9);
                                                } else {
                                                    device.setPayType(4);
                                                }
                                            }
                                        }

                                    }

                                }
                            }else {
                            // Only the reason "unknow iccid" clears the collaboration-card flag.
                            // Other reasons leave it unchanged.
                            if(reason.equals("unknow iccid")){
                                device.setCollaborationCard(false);
                            }
                        }
                        // Observers are re-notified whenever the reply parses, even if no field
                        // changed.
                        noticeObserver(serverList);

                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError() {

                }
            }).getPackegeList(DeviceInfoUtil.getInstance().getSimCard(device.getDeviceId()));
        }else {
            if("torrelia".equalsIgnoreCase(device.getPlatform())){
                DeviceInfoUtil.getInstance().getChargePackage(device.getDeviceId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int status, String msgString, Object data) {
                        // Only status 1 with non-null data is handled. Any other result leaves the
                        // device unchanged and sends no notification.
                        if (status == 1) {
                            if (null != data){

                                LogExtKt.loge("汇云设备信息： "+ data.toString(), "elranor_LOG");
                                List<ChargePackageBean> list = (List<ChargePackageBean>) data;
                                if (list != null && list.size() != 0) {
                                    String customDate = "";
                                    ChargePackageBean availablePackage = null;
                                    for (ChargePackageBean chargePackageBean : list) {
                                        // Packages whose event id list is non-empty are ignored.
                                        if (chargePackageBean.getEventIdList() != null && chargePackageBean.getEventIdList().size() != 0) {
                                            continue;
                                        }
                                        // availablePackage is the first package found in effect or
                                        // expired. customDate is the latest expiry among packages
                                        // that are unused or in effect, chosen by getLastDay.
                                        if (availablePackage == null && (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT || chargePackageBean.getStatus() == ChargeStatusEnum.EXPIRED)) {
                                            availablePackage = chargePackageBean;
                                        }
                                        if (chargePackageBean.getStatus() == ChargeStatusEnum.UNUSED || chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                                            customDate = getLastDay(customDate, chargePackageBean.getExpireTime());
                                            device.setBuyTimeStamp(chargePackageBean.getBuyTimeStamp());
                                            device.setExpireTimeStamp(chargePackageBean.getExpireTimeStamp());
                                        }
                                    }
                                    int dayss = DateUtil.daysBetweenNew(new Date(), DateUtil.string2Date(customDate, DateUtil.DATE_FOMAT));
                                    // Days left until the latest expiry: 0 or less gives pay type
                                    // 7, 1 or 2 gives 6, 3 or more gives 8. Both of the last two
                                    // set hasOpenCloud. Example: 5 days left gives 8.
                                    if (dayss <= 0) {
                                        device.setPayType(7);
                                    } else if (dayss < 3) {
                                        device.setPayType(6);
                                        hasOpenCloud = true;
                                    } else {
                                        device.setPayType(8);
                                        hasOpenCloud = true;
                                    }
                                    if(availablePackage != null && dayss > 0 ){
                                        device.setPackageId(availablePackage.getPackageId());
                                        // Package ids 5 and 1 mean 3 days, 6 and 2 mean 7 days, 7
                                        // and 3 mean 30 days. Any other id keeps the previous
                                        // packageDay.
                                        if (device.getPackageId() == 5 || device.getPackageId() == 1) {
                                            device.setPackageDay(3);
                                        } else if (device.getPackageId() == 6 || device.getPackageId() == 2) {
                                            device.setPackageDay(7);
                                        } else if (device.getPackageId() == 7 || device.getPackageId() == 3) {
                                            device.setPackageDay(30);
                                        }
                                    }else{
                                        device.setPackageId(0);
                                    }
                                } else {
                                    // An empty list means no package: package id 0 and pay type 5.
                                    device.setPackageId(0);
                                    device.setPayType(5);
                                }
                                noticeObserver(serverList);
                                CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), serverList);
                            }

                        }
                    }
                });
            }else{
                getTorreLiaCloudService(device);
            }

        }
    }

    /**
     * Looks up the han cloud package for a device. Code "200" applies the package data; any other
     * reply resets the device to package 0, pay type 5. onError sends no notification and skips
     * the torrelia query.
     */
    private void getHanCloudService(Device device) {
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String url, JSONObject json) {
                HhChargePackageBean hhChargePackageBean = GsonUtil.GsonToBean(json.toString(), HhChargePackageBean.class);
                if (null != hhChargePackageBean && hhChargePackageBean.getCode().equals("200")) {
                    setDeviceCloudServiceData(device, hhChargePackageBean.getData());
                } else {
                    device.setPackageId(0);
                    device.setPayType(5);
                }

                noticeObserver(serverList);
                // After the han package is applied, the torrelia package is still queried for every
                // device.
                getTorreLiaCloudService(device);
            }

            @Override
            public void onError() {
                Log.e("info", "=================onError");
            }
        }).getBuyCharage(BeanUtil.getCloudBean(device.getDeviceId()));

    }

    /**
     * The status argument is not checked; data is cast straight to the package list, and a null or
     * empty list marks the device as having no torrelia package. Unlike setDeviceInfo, the last
     * package in effect wins here, and expired packages are never chosen.
     */
    private void getTorreLiaCloudService(Device device){
        DeviceInfoUtil.getInstance().getChargePackage(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int status0, String msg, Object data) {
                List<ChargePackageBean> list = (List<ChargePackageBean>) data;
                Log.e("info", "============================getChargePackage" + list + device.getDeviceId());
                String customDate = "";
                if (list != null && list.size() != 0) {
                    ChargePackageBean availablePackage = null;
                    for (ChargePackageBean chargePackageBean : list) {
                        if (chargePackageBean.getEventIdList() != null && chargePackageBean.getEventIdList().size() != 0) {
                            continue;
                        }
                        if (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                            availablePackage = chargePackageBean;
                        }
                        if (chargePackageBean.getStatus() == ChargeStatusEnum.UNUSED || chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                            customDate = getLastDay(customDate, chargePackageBean.getExpireTime());
                        }
                    }
                    int dayss = DateUtil.daysBetweenNew(new Date(), DateUtil.string2Date(customDate, DateUtil.DATE_FOMAT));
                    // Pay type is set to 8 only when days remain. Otherwise the pay type set
                    // earlier, for example by the han lookup, is kept.
                    if (dayss > 0) {
                        device.setPayType(8);
                    }
                    if(availablePackage != null && dayss > 0){
                        device.setPackageId(availablePackage.getPackageId());
                        device.setHyPackage(true);
                        // Same day counts as in setDeviceInfo, plus storage type: 0 for ids 5, 6
                        // and 7, 1 for ids 1, 2 and 3.
                        if (device.getPackageId() == 5) {
                            device.setPackageDay(3);
                            device.setStorageType(0);
                        } else if (device.getPackageId() == 1) {
                            device.setPackageDay(3);
                            device.setStorageType(1);
                        } else if (device.getPackageId() == 6) {
                            device.setPackageDay(7);
                            device.setStorageType(0);
                        } else if (device.getPackageId() == 2) {
                            device.setPackageDay(7);
                            device.setStorageType(1);
                        } else if (device.getPackageId() == 7) {
                            device.setPackageDay(30);
                            device.setStorageType(0);
                        } else if (device.getPackageId() == 3) {
                            device.setPackageDay(30);
                            device.setStorageType(1);
                        }
                        if (availablePackage != null) {
                            // Start and end are stored as the dateToStamp values divided by 1000.
                            device.setServiceStart(DateUtil.dateToStamp(availablePackage.getActiveTime())/1000);
                            device.setServiceEnd(DateUtil.dateToStamp(availablePackage.getExpireTime())/1000);
                        }
                    }else {
                        device.setHyPackage(false);
                    }
                } else {
                    device.setHyPackage(false);
                }
                noticeObserver(serverList);
                CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), serverList);
            }
        });

    }

    /**
     * Devices on the torrelia platform are skipped; their package data comes from getChargePackage
     * instead. The device must be non-null because getPlatform is called before the null check.
     */
    private void setDeviceCloudServiceData(Device device, HhChargePackageBean.ChargeSubBean cloudInfo) {
        if("torrelia".equalsIgnoreCase(device.getPlatform())){
            return;
        }
        if (device != null && cloudInfo != null) {
            // Status 1 is active: fewer than 3 days to the service end gives pay type 6, otherwise
            // 8, with package id 1 and hasOpenCloud set. Status 2 gives 7 and package 0. Status 0
            // gives 5 and package 0. Any other status gives 8 and keeps the package id. Example:
            // status 1 with the end 2 days away gives 6.
            if (cloudInfo.getStatus() == 1) {
                if(DateUtil.daysBetweenNew(new Date(), DateUtil.string2Date(cloudInfo.getServiceEnd()))<3){
                    device.setPayType(6);
                }else{
                    device.setPayType(8);
                }
                device.setPackageId(1);
                hasOpenCloud = true;
            } else if (cloudInfo.getStatus() == 2) {
                device.setPayType(7);
                device.setPackageId(0);
            }else if (cloudInfo.getStatus() == 0) {
                device.setPayType(5);
                device.setPackageId(0);
            } else {
                device.setPayType(8);
            }
            // These service fields are copied for every status, including expired and none.
            device.setStorageType(cloudInfo.getStorageType());
            device.setServiceEnd(cloudInfo.getServiceEnd());
            device.setServiceType(cloudInfo.getServiceType());
            device.setServiceStart(cloudInfo.getServiceStart());
            device.setPackageDay(cloudInfo.getPackageDay());
            // Stores this object in the map under its id, replacing any other object held for that
            // id.
            setDevicePackageId(device.getDeviceId(), device);
        }
    }

    /**
     * deviceMap is assigned once when the object is built and is never set to null in this class.
     */
    private void setDevicePackageId(String deviceId, Device device) {
        if (null != deviceMap) {
            deviceMap.put(deviceId, device);
        }
    }

    //计算 最大有效期 一个设备可以购买多个套餐
    private String getLastDay(String lastExpert, String currentExpert) {
        String expert = null;
        if (TextUtils.isEmpty(lastExpert)){
            expert = currentExpert;
        }else if (TextUtils.isEmpty(currentExpert)){
            expert = lastExpert;
        }else{
            // Both expiries are turned into timestamps and the later one is kept; on a tie the
            // earlier argument wins. An empty string on either side returns the other one
            // unchanged. Example: "" then "2030-01-01" gives "2030-01-01".
            long currentTime = DateUtil.dateToStamp(currentExpert);
            long lastTime = DateUtil.dateToStamp(lastExpert);
            expert = lastTime < currentTime ? currentExpert : lastExpert;
        }
        return expert;
    }
    /**
     * observer always receives the live serverList, and this class always passes true to
     * observerRefreshFinish.
     */
    public interface DeviceObserver {
        /**
         * 设备列表变化通知
         * @param list
         */
        public void observer(List<Device> list);

        /**
         * 通知是否刷新完成
         * @param isRefresh
         */
        public void observerRefreshFinish(boolean isRefresh);
    }

    /**
     * 查询设备SN对应的设备信息
     */
    public void getADeviceSnInfo(String userInstance, String userChnStr) {
        // Only the serials BeanUtil returns for the given user and channel are queried. The list
        // must be non-null, since isEmpty is called on it before any null check.
        List<HhAllDeviceSNBean.DeviceSNBean> deviceSnList = BeanUtil.getADeviceSnInfo(userInstance, userChnStr);
        if (deviceSnList.isEmpty()){
            return;
        }
        queryDeviceInfo(deviceSnList);
    }

    /**
     * Works like startQueryAllDeviceInfo, but does nothing for an empty list and passes the reply
     * to deelDeviceInfo.
     */
    private void queryDeviceInfo(List<HhAllDeviceSNBean.DeviceSNBean> deviceSnList) {
        if (ListUtil.isNullOrEmpty(deviceSnList)) {
            return;
        }
        List<String> list = new ArrayList<String>();
        AllSnBean allSnBean = new AllSnBean();
        for (int i = 0; i < deviceSnList.size(); i++) {
            HhAllDeviceSNBean.DeviceSNBean deviceSNBean = deviceSnList.get(i);
            if (!StringUtils.isBlank(deviceSNBean.getSn())) {
                list.add(deviceSNBean.getSn());
            }
        }
        allSnBean.setSns(list);
        String httpJson = GsonUtil.GsonString(allSnBean);
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String url, JSONObject json) {
                if (json != null && 200 == json.getInteger("code") && json.get("data") != null) {
                    LogExtKt.loge("123获取设备信息成功:"+json.get("data"), "elranor_LOG");
                    deelDeviceInfo(json);
                } else {
                    LogExtKt.loge("123获取设备信息失败", "elranor_LOG");
                    noticeRefreshObserver(true);
                }
            }
            @Override
            public void onError() {
                LogExtKt.loge("123获取设备信息失败", "elranor_LOG");
                noticeRefreshObserver(true);
            }
        }).queryAllDeviceInfo(httpJson);
    }

    /**
     * Applies a reply the way queryAllDeviceInfo does. It also sends the cloud-bind command to
     * "hank" devices and updates the platform by license. It does not touch the channel set, the
     * direct-connect devices or the JD time policy, and it does not dispose an earlier chain.
     */
    private void deelDeviceInfo(JSONObject json) {
        ObservableUtil.io2MainNormal(Observable.just(json).map(new Function<JSONObject, Boolean>() {
            @Override
            public Boolean apply(JSONObject s) throws Exception {
                boolean flag = true;
                if (s != null) {
                    AllDeviceInfoResultBean deviceInfoResultBean = GsonUtil.GsonToBean(s.toString(), AllDeviceInfoResultBean.class);
                    if (200 == deviceInfoResultBean.getCode()) {
                        LogExtKt.loge("123请求设备数据成功:", "elranor_LOG");
                        List<AllDeviceInfoBean> list = deviceInfoResultBean.getData();
                        for (int i = 0; i < list.size(); i++) {
                            AllDeviceInfoBean deviceInfoBean = list.get(i);
                            for (int j = 0; j < serverList.size(); j++) {
                                Device device = serverList.get(j);
                                if (null!= deviceInfoBean.getSn() && deviceInfoBean.getSn().equals(DeviceInfoUtil.getInstance().getLicense(device.getDeviceId()))) {
                                    device.setPlatform(deviceInfoBean.getPlatform());
                                    if(deviceInfoBean.getAbility()!=null){
                                        if("aov".equals(deviceInfoBean.getAbility().getPower_dissipation())){
                                            device.setPower_dissipation("aov");
                                        }
                                    }
                                    if (!TextUtils.isEmpty(deviceInfoBean.getChn())){
                                        device.setChn(deviceInfoBean.getChn().toUpperCase());
                                    }
                                    device.setInServiceFour(deviceInfoBean.getHide_4g());
                                    setDeviceCloudServiceData(device, deviceInfoBean.getStorage());
                                    // hank平台的设备发送云绑定指令
                                    if ("hank".equalsIgnoreCase(deviceInfoBean.getPlatform())) {
                                        if (!device.getDeviceId().isEmpty()){
                                            getInstance().sendHKKCloudAllBind(device.getDeviceId());
                                            LogExtKt.loge("WebSocket sendHKKCloudAllBind hank Platform theDeviceId: " + device.getDeviceId(), "info");
                                        }
                                    }
                                    updateDevicePlatformByLicense(deviceInfoBean.getSn(), deviceInfoBean.getPlatform());
                                }
                            }
                        }
                    }else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                return flag;
            }
        })).subscribe(new CommonObserver<Boolean>() {
            @Override
            public void onResultNext(Boolean o) {
                //刷新服务器返回数据
                if (null != o && o) {
                    noticeObserver(serverList);
                }
                // The refresh-finished signal is sent whether or not the reply was applied, and it
                // restarts the upload timer.
                noticeRefreshObserver(true);
            }

            @Override
            public void onResultError(Throwable e) {
                super.onResultError(e);
            }

            @Override
            public void onResultDisposable(Disposable d) {
                super.onResultDisposable(d);
            }
        });

    }

    /**
     * Sends the fixed command string "HK_CLOUD_APP_BINDED" to the device through DeviceInfoUtil.
     */
    public void sendHKKCloudAllBind(String deviceId) {
        DeviceInfoUtil.getInstance().setCustomCommond(deviceId, "HK_CLOUD_APP_BINDED");
    }

    /**
     * Returns the name of the first device whose license equals the argument, ignoring case, or ""
     * when there is none. Each device in serverList needs a non-null license, because
     * equalsIgnoreCase is called on it.
     */
    public String getDeviceNameByLicence(String license){
        if (serverList == null || serverList.size() == 0){
            return "";
        }
        for (Device device : serverList) {
            if (device.getLicense().equalsIgnoreCase(license)) {
                return device.getDeviceName();
            }
        }
        return "";
    }

    /**
     * Same scan as getDeviceNameByLicence, but it returns the device id, or "" when no license
     * matches.
     */
    public String getDeviceIdByLicence(String license){
        if (serverList == null || serverList.size() == 0){
            return "";
        }
        for (Device device : serverList) {
            if (device.getLicense().equalsIgnoreCase(license)) {
                return device.getDeviceId();
            }
        }
        return "";
    }

    /**
     * Applied to devices flagged for the JD record. Local recording policy 1 is turned on for the
     * whole day, from second 0 to 86,399 (24*3600 - 1), and policy 2 is turned off with both times
     * 0. Both are then saved. A null bean stays unchanged and is still passed to saveRecordTime.
     */
    private void setTimePolicy(String theDeviceId) {
        List<TimePolicyBean> originTimePolicyBeans = ZJViewerSdk.getInstance().newPolicyInstance(theDeviceId).getRecordTimePolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY);
        for (TimePolicyBean bean : originTimePolicyBeans) {
            if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                timePolicyBean1 = bean;
            } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                timePolicyBean2 = bean;
            }
        }
        if (timePolicyBean1 != null) {
            timePolicyBean1.setOpenFlag(true);
            timePolicyBean1.setStartTime(0);
            timePolicyBean1.setEndTime(86399);
        }
        if (timePolicyBean2 != null) {
            timePolicyBean2.setOpenFlag(false);
            timePolicyBean2.setStartTime(0);
            timePolicyBean2.setEndTime(0);
        }
        DeviceInfoUtil.getInstance().saveRecordTime(theDeviceId, timePolicyBean1, timePolicyBean2);
    }

}
