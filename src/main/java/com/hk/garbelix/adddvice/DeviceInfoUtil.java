/*
 * A singleton helper that sits between the app's screens and the device SDK for cameras and smart
 * devices. It reads cached device, camera, group, policy and account data from the SDK without
 * waiting. It also sends asynchronous commands and passes each outcome to an AddDeviceCallBack as
 * an integer code, a string and a payload, where 1 usually means success and 2 failure. Several
 * methods chain SDK calls so that each step starts only when the previous one succeeds: adding by
 * license, collecting logs from a sleeping device, replacing time policies, and writing the two
 * record schedules. Other methods build web page URLs from format templates, the current language
 * and account data. The shared state is the Handler that delays log collection, the delete counter
 * used by addTimePolice and the model string checked by isHideBuzzer.
 */
package com.hk.garbelix.adddvice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.SimBean;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.Gson;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.bean.EventServiceTypeBean;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.fragment.adddevice.GifLoadingFragment;
import com.hk.garbelix.network.ServerSetting;
import com.hk.garbelix.util.BeanUtil;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.SDKhelper;
import com.hk.garbelix.util.ToastUtil;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;
import com.loopj.android.http.Base64;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach it only through getInstance, because the constructor is private. Every method
 * works on a device id or an account, so one object serves the whole app.
 */
public class DeviceInfoUtil {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DeviceInfoUtil instance;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the singleton, so the
     * first getInstance call must come from a Looper thread such as the main thread. sendDeviceLog
     * uses it to delay log collection after a wake-up.
     */
    private Handler handler = new Handler();
    private DeviceInfoUtil(){

    }

    /**
     * Double-checked creation. The outer test skips the lock once the instance exists. The inner
     * test stops a second thread that passed the outer test at the same time from building another
     * object.
     */
    public static DeviceInfoUtil getInstance(){
        if (instance ==null){
            synchronized (DeviceInfoUtil.class){
                if (instance == null){
                    instance = new DeviceInfoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the per-device resolution mode stored in app preferences. The instance overload
     * getStreamCount(did) instead asks the SDK camera info how many streams exist.
     */
    public static int getStreamCount(Context context, String did) {
        return PreferenceUtil.getResolutionMode(context, did);
    }

    /**
     * Reduces the SDK status map to the states the UI uses. A missing id, map or entry gives
     * OFFLINE, CANUSE and ONLINE both become CANUSE, and SLEEP stays SLEEP. For example, an entry
     * of ONLINE returns CANUSE.
     */
    public static int getDeviceState(Context mContext, String did) {
        // 离线 在线 可用 休眠
        Integer result = DeviceStatusEnum.OFFLINE.intValue();
        if (TextUtils.isEmpty(did) || SDKhelper.getInstance(mContext).devicesStatus == null
                || SDKhelper.getInstance(mContext).devicesStatus.get(did) == null) {
            return result;
        }
        result = SDKhelper.getInstance(mContext).devicesStatus.get(did).intValue();
        if (result == null) {
            return DeviceStatusEnum.OFFLINE.intValue();
        }
        // ONLINE and CANUSE are merged, so callers only need to compare against CANUSE.
        if (result == DeviceStatusEnum.CANUSE.intValue() || result == DeviceStatusEnum.ONLINE.intValue()) {
            return DeviceStatusEnum.CANUSE.intValue();
        }
        if (result == DeviceStatusEnum.SLEEP.intValue()) {
            return DeviceStatusEnum.SLEEP.intValue();
        }
        // A status that is neither usable nor sleeping is reported as OFFLINE when the server link
        // is known to have failed. When the server status is null or SUCCESS, the raw value is
        // returned.
        ServerStatusEnum serverStatus = SDKhelper.getInstance(mContext).serverStatus;
        if (serverStatus != null && serverStatus != ServerStatusEnum.SUCCESS) {
            return DeviceStatusEnum.OFFLINE.intValue();
        }
        return result;
    }

    /**
     * Adding by license runs in stages: the license is turned into a device id, a group named
     * after the user's name is created, and the device is added to that group. Codes sent to back:
     * 5 when the device is already bound, 2 with the other owner's nickname, 6 for an empty id, 4
     * with the SDK error at any stage, and 1 with the device id at the end.
     */
    public void addByLicense(String name, String license, AddDeviceCallBack back){
        ZJViewerSdk.getInstance().getUserInstance().getDeviceIdByLicense(license, new IGetDidByLicenseCallback() {
            @Override
            public void isBinding() {
                back.callBack(5,"","");
            }

            @Override
            public void isBindOtherOwner(String nickName) {
                back.callBack(2,"",nickName);
            }

            @Override
            public void onSuccess(String s) {
                Log.e("info","=====device"+s);
                // A successful lookup that returns no id gets its own code, 6, and no group is
                // created.
                if(TextUtils.isEmpty(s)){
                    back.callBack(6,"","");
                }else{
                    createGroup(s,name,back);
                }
            }

            @Override
            public void onError(int errorCode) {
                back.callBack(4,"",errorCode);
            }
        });
    }

    /**
     * Group creation has to succeed before addDevice runs, because the new group id is the target
     * of the add. If creation fails, back gets 4 and the chain stops.
     */
    private void createGroup(String did,String name,AddDeviceCallBack back){
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup(name, null, new ICreateGroupCallback() {
            @Override
            public void onSuccess(String groupId, String groupToken) {
                addDevice(did,groupId,back);
            }

            @Override
            public void onError(int errorCode) {
                back.callBack(4,"",errorCode);
            }
        });
    }


    /**
     * The second parameter carries the group id passed to newGroupInstance. Success passes the
     * device id back with code 1.
     */
    private void addDevice(String did,String addDeviceCallBack,AddDeviceCallBack back){
        ZJViewerSdk.getInstance().newGroupInstance(addDeviceCallBack).addDevice(did,new IResultCallback(){
           @Override
           public void onSuccess() {
               back.callBack(1, did,"");
           }

           @Override
           public void onError(int errorCode) {
                // DEVICE_IS_IN_GROUP ends the call without invoking back, so callers get no result
                // for that case. Every other error gives 4 with the code.
                if(errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()){
                    return ;
                }
                back.callBack(4,"",errorCode);
           }
       }); 
    }

    /**
     * An empty name sends nothing and never calls the callback. Otherwise the SDK rename uses the
     * application context and reports 1, or 2 with the error code.
     */
    public void setDeviceName(String did,String deviceName,AddDeviceCallBack addDeviceCallBack){
        if(!TextUtils.isEmpty(deviceName)){
            ZJLog.writeLogToFile("info","============setDeviceName begin   "+deviceName);
            ZJViewerSdk.getInstance().newDeviceInstance(did).setDeviceName(MyApp.myApp.getApplicationContext(), deviceName, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZJLog.writeLogToFile("info","============setDeviceName  start "+deviceName);
                    addDeviceCallBack.callBack(1,"","");
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.writeLogToFile("info","============setDeviceName  end "+errorCode);
                    addDeviceCallBack.callBack(2,"",errorCode);
                }
            });
        }
    }

    /**
     * Success passes the NetworkBean with code 1. Failure passes the raw error int with code 2.
     */
    public void getDeviceNetInfo(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).getCurNetworkInfo(new ICurNetWorkCallback() {
            @Override
            public void onSuccess(NetworkBean networkBean) {
                addDeviceCallBack.callBack(1,"",networkBean);
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2,"",i);
            }
        });
    }

    /**
     * Same callbacks as getDeviceNetInfo, plus logging. It also returns the ITask the SDK gives
     * back, so the caller keeps a handle on the pending request.
     */
    public ITask getDeviceNetInfoNew(String did,AddDeviceCallBack addDeviceCallBack){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCurNetworkInfo(new ICurNetWorkCallback() {
            @Override
            public void onSuccess(NetworkBean networkBean) {
                addDeviceCallBack.callBack(1,"",networkBean);
                ZJLog.e("info","================getDeviceNetInfoNew  onSuccess "+networkBean.toString());
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2,"",i);
                ZJLog.e("info","================getDeviceNetInfoNew  DEVICE_ERROR "+did +" i "+i);
            }
        });
    }

    /**
     * The SIM identifier comes from cached device info. The explicit SIM card field is used first.
     * If it is empty, the SIM list entry whose slot equals the working slot supplies its IMSI, or
     * its ICCID when the IMSI is empty.
     */
    public String getSimCard(String did){
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo();
        String simCard = deviceBean.getSimCard();
        // Example: the SIM card field is empty, the working slot is 1, and the list holds slots 0
        // and 1. Slot 1's IMSI is returned, or its ICCID if the IMSI is blank. With no matching
        // slot, the original empty value comes back unchanged.
        if (TextUtils.isEmpty(simCard)) {
            List<SimBean> list = deviceBean.getSimList();
            if (list == null || list.size() == 0) {
                return simCard;
            }
            // The loop stops at the first entry whose slot matches. Later entries with the same
            // slot are ignored.
            for (SimBean bean : list) {
                if (bean.getSimSlotId() == deviceBean.getWorkSimSlotId()) {
                    simCard = bean.getiMsi();
                    if (TextUtils.isEmpty(simCard)) {
                        simCard = bean.getiCcid();
                    }
                    break;
                }
            }
        }
        return simCard;
    }

    public String getFirmwareVersion(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getDeviceVersion();
    }

    public String getDeviceName(String did) {
        // An id starting with "HK" is treated as a license rather than an SDK device id. The
        // server device list is searched for the device whose license matches, and "" is returned
        // when the list is empty or nothing matches.
        if (did.startsWith("HK")){
            List<Device> serverlist = DeviceListManager.getInstance().getServerList();
            if (null==serverlist||serverlist.size()==0){
                return "";
            }
            for (Device device : serverlist) {
                // The license of each listed device is fetched from the SDK inside the loop, so
                // the cost grows with the size of the list.
                if (getInstance().getLicense(device.getDeviceId()).equals(did)){
                    return device.getDeviceName();
                }
            }
            return "";
        }else {
            // For normal ids the SDK name is used. An empty name falls back to the id itself, so
            // the caller always has something to show.
            String name = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getDeviceName();
            if(TextUtils.isEmpty(name)){
                return did;
            }
            return name;
        }
    }

    public int getWIfiAbility(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getSetWiFiAbility();
    }

    /**
     * Returns "" when the SDK gives no device instance. Otherwise it asks a second time and
     * returns the cached model string.
     */
    public String getDeviceModel(String did){
        if(ZJViewerSdk.getInstance().newDeviceInstance(did)==null){
            return "";
        }
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getDeviceModel();
    }

    /**
     * 获取电量
     */
    public int getPowerLevel(String did){
        // Reads the cached battery level from device info; nothing is fetched from the device.
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getPowerLevel();
    }


    /**
     * 电量供电
     */
    public boolean isPowerSupply(String did){
        // True when the cached device info reports external power rather than battery.
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().isPowerSupply();
    }

    /**
     *
     * @param removeDevice true 从分组中移除设备，false 退出分组
     */
    public void deleteDevice(boolean removeDevice,String did,AddDeviceCallBack addDeviceCallBack){
        // The group id is read from cached device info before the branch. Both paths report 1 on
        // success and 2 on failure, and the SDK error code is discarded.
        String groupId = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getGroupId();
        if(removeDevice){
            ZJViewerSdk.getInstance().newGroupInstance(groupId).removeDevice(did, new IResultCallback() {
                @Override
                public void onSuccess() {
                    addDeviceCallBack.callBack(1,"","");
                }

                @Override
                public void onError(int errorCode) {
                    addDeviceCallBack.callBack(2,"","");
                }
            });
        }else{
            ZJViewerSdk.getInstance().newGroupInstance(groupId).userExitGroup(new IResultCallback() {
                @Override
                public void onSuccess() {
                    addDeviceCallBack.callBack(1,"","");
                }

                @Override
                public void onError(int errorCode) {
                    addDeviceCallBack.callBack(2,"","");
                }
            });
        }
    }


    /**
     * Sends a reboot command and reports 1 or 2 with no payload.
     */
    public void reBootDevice(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).rebootDevice(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","==== reBootDevice onSuccess");
                addDeviceCallBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","====reBootDevice onError ");
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }


    public String getDeviceImei(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getDevIMEI();
    }

    /**
     * The SDK version integer is shown as hexadecimal text. For example, 0x3010000 becomes
     * "3010000".
     */
    public String getSDKVersion(String did){
        return  Integer.toHexString(ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getSdkVersion());
    }

    /**
     * Reads the infrared working mode cached in camera info.
     */
    public IRModeEnum getIrMode(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getCurIRWorkMode();
    }

    /**
     * The five time-zone values are packed into a ZoneBean and returned with code 1. Failure gives
     * 2 with an empty string.
     */
    public void getDeviceZone(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).getZoneAndTime(new IGetTimeZoneCallback(){
            @Override
            public void onSuccess(boolean autoSync, String timeZoneZoneId, int timeZoneSec, String dstArea, String dstTime) {
                ZJLog.e("info","===========autoSync "+autoSync+" time "+timeZoneZoneId+" timeZone "+timeZoneSec+" dstArea "+dstArea+" dstZone "+dstTime);
                ZoneBean bean = new ZoneBean(autoSync,timeZoneZoneId,timeZoneSec,dstArea,dstTime);
                addDeviceCallBack.callBack(1,"",bean);
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2,"","");
                ZJLog.e("info","===========onError");
            }
        });
    }

    /**
     *
     * @param did 设备id
     * @param isAotu 是否自动同步
     * @param timeZone 时区
     */
    public void saveZoneAndTime(String did,boolean isAotu,String time, int timeZone, String dstArea,int dstTime,AddDeviceCallBack addDeviceCallBack){
        // When isAotu is false, the five-argument overload receives time, the constant 28700,
        // false and dstTime. When it is true, the two-argument overload receives dstArea and
        // dstTime. Both report 1, or 2 with the error code.
        if(!isAotu){
            ZJViewerSdk.getInstance().newDeviceInstance(did).setZoneAndTime(isAotu,time,28700,dstTime,new IResultCallback(){
                @Override
                public void onSuccess() {
                    addDeviceCallBack.callBack(1,"","");
                }

                @Override
                public void onError(int errorCode) {
                    addDeviceCallBack.callBack(2,"",errorCode);
                }
            });
        }else{
            ZJViewerSdk.getInstance().newDeviceInstance(did).setZoneAndTime(dstArea,dstTime,new IResultCallback(){
                @Override
                public void onSuccess() {
                    addDeviceCallBack.callBack(1,"","");
                }

                @Override
                public void onError(int errorCode) {
                    addDeviceCallBack.callBack(2,"",errorCode);
                }
            });
        }
    }

    public void sendDeviceLog(String did,String path,AddDeviceCallBack addDeviceCallBack){
        // A low-power device that is asleep is woken first, and the log request is sent only after
        // the wake succeeds. A failed wake reports 2 with the path and collects nothing. Any other
        // device is asked at once.
        if (getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), did)){
            ZJViewerSdk.getInstance().newDeviceInstance(did).awakeDevice(new IResultCallback() {
                @Override
                public void onSuccess() {
                    // Waits 10000 ms after the wake succeeds before sending the collect request.
                    // The runnable runs on the Handler's thread.
                    handler.postDelayed(() ->{
                        getDeviceLog(did,path,addDeviceCallBack);
                    },10000);
                }

                @Override
                public void onError(int errorCode) {
                    addDeviceCallBack.callBack(2,"",path);
                }
            });
        }else {
            getDeviceLog(did,path,addDeviceCallBack);
        }
    }

    /**
     * Asks the device to collect its log file into path. The path is passed back with code 1 or 2,
     * so callers can tell which request finished.
     */
    private void getDeviceLog(String did,String path,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).collectLogFile(path, new IResultCallback() {
            @Override
            public void onSuccess() {
                addDeviceCallBack.callBack(1,"",path);
                Log.e("info","==========sendDeviceLog onSuccess");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","==========sendDeviceLog onError"+errorCode);
                addDeviceCallBack.callBack(2,"",path);
            }
        });
    }

    /**
     * A successful change shows a toast through the given context. Errors are ignored, so the
     * caller gets no failure signal.
     */
    public void setIRMode(Context context, String did, IRModeEnum irMode) {
        ZJLog.e("info","==================irMode "+irMode.intValue());
        ZJViewerSdk.getInstance().newDeviceInstance(did).setCamIRMode(irMode, new IResultCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(context,context.getResources().getString(R.string.PWD_OK_2));
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Returns null when the render view gives no frame. Fisheye devices have their frame cropped
     * before it is returned.
     */
    public Bitmap captureVideoImage(ZJMediaRenderView ziMediaPlayer,String did) {
        Bitmap bitmap = ziMediaPlayer.captureVideoImage();
        if (bitmap != null) {
            if (isFishCamera(did)) {
                return cropFishBitmap(bitmap);
            }
            return bitmap;
        }else {
            return null;
        }
    }

    /**
     * Only the first lens in the camera info is checked. With no lenses, the type stays NORMAL and
     * the result is false. LENS_360, LENS_720 and NO_CROP360 count as fisheye.
     */
    public boolean isFishCamera(String deviceId) {
        List<LensBean> lensBeans = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        CamLensTypeEnum lensType = CamLensTypeEnum.NORMAL;
        if (null != lensBeans && lensBeans.size() > 0) {
            lensType = CamLensTypeEnum.valueOfInt(lensBeans.get(0).getLensType().intValue());
        }
        if (lensType == CamLensTypeEnum.LENS_360
                || lensType == CamLensTypeEnum.LENS_720
                || lensType == CamLensTypeEnum.NO_CROP360) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the middle 70% of the width and the full height. Example: a width of 1920 gives x =
     * 1920*15/100 = 288 and a crop width of 1920*7/10 = 1344, which ends at 1632 and removes 288
     * pixels from each side.
     */
    public static Bitmap cropFishBitmap(Bitmap sourceBitmap) {
        try {
            int w = sourceBitmap.getWidth();
            int h = sourceBitmap.getHeight();
            return Bitmap.createBitmap(sourceBitmap, w * 15 / 100, 0, w * 7 / 10, h);
        } catch (Exception e) {
            e.printStackTrace();
            return sourceBitmap;
        }
    }

    /**
     * Maps the inversion bit mask to the flag that setCameraRotate accepts. The VERTICAL_UP bit is
     * tested first and gives 0. Only VERTICAL_DOWN without VERTICAL_UP gives 1. Neither bit also
     * gives 0.
     */
    public int getInversionType(String did){
        int type = ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getCurInversionType();
        if ((type & InversionTypeEnum.VERTICAL_UP.intValue()) > 0) {
            return 0;
        } else if ((type & InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * flage 0 selects VERTICAL_UP, and any other value selects VERTICAL_DOWN. MIRROR_ENABLE is
     * ORed into both, so mirroring stays on and getInversionType reads back the same flag.
     */
    public void setCameraRotate(Context context,String did,int flage) {
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(did);
        int inversionType;
        int mirrorType;
        if (flage == 0) {
            // 0度
            inversionType = InversionTypeEnum.VERTICAL_UP.intValue();
            mirrorType = InversionTypeEnum.MIRROR_ENABLE.intValue();
        } else {
            inversionType = InversionTypeEnum.VERTICAL_DOWN.intValue();
            mirrorType = InversionTypeEnum.MIRROR_ENABLE.intValue();
        }
        // The mirror and inversion bits are sent as one combined mask. On success a toast is shown
        // through context. Errors are only logged.
        device.setCamInversionType(mirrorType | inversionType, new IResultCallback() {
            @Override
            public void onSuccess() {

                ToastUtil.showToast(context,context.getResources().getString(R.string.PWD_OK_2));
            }

            @Override
            public void onError(int i) {
                Log.e("info","=====setCameraRotate onError"+i);
            }
        });
    }

    /**
     * Preset calls go through the SDK preset manager, which is obtained with the application's
     * base context.
     */
    public List<PresetBean> getPresetList(String did){
        return ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).getPresetList(did);
    }

    public void addPreset(String did,int channel,String presetName, Bitmap bitmap,double startPointDegree, AddDeviceCallBack addDeviceCallBack){
        // The SDK call receives the channel, name and bitmap, plus the fixed values 0.0, false and
        // 0. Success passes the created PresetBean with code 1, and failure gives 2.
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).addOnePreset(did, channel, presetName, bitmap, 0.0, false, 0, new PresetManager.IAddPresetCallback() {
            @Override
            public void onSuccess(PresetBean presetBean) {
                addDeviceCallBack.callBack(1,"",presetBean);
            }

            @Override
            public void onError(int i) {
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }

    /**
     * Only success reaches callBack, with code 1. Errors are dropped, so a failed rename produces
     * no callback.
     */
    public void modifyPresetName(String did,int presetId,String oldName,String newName,AddDeviceCallBack callBack){
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).updataPreset(did, presetId, oldName, newName, new IResultCallback() {
            @Override
            public void onSuccess() {
                callBack.callBack(1,"","");
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    /**
     * Success returns the deleted presetId with code 1 so the caller can remove it from its list.
     * Errors are only logged.
     */
    public void deletePreset(String did,int presetId,AddDeviceCallBack callBack){
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).deletePreset(did, presetId, true, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","==========deletePreset onSuccess");
                callBack.callBack(1,"",presetId);
            }

            @Override
            public void onError(int i) {
                Log.e("info","==========deletePreset onError");
            }
        });
    }

    public boolean isSupportPreset(String did){
        // The SDK version is turned into hex text and then parsed as a decimal number, so
        // 0x3010000 becomes 3010000 and passes the threshold, while 0x2090000 becomes 2090000 and
        // gives false without asking the preset manager.
        int supportValue = Integer.parseInt(Integer.toHexString(ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getSdkVersion()));
        if (supportValue >= 3010000) {
            return ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).isSupportPreset(did);
        }
        return false;
    }

    /**
     * 设备的位置校正
     */
    public void positionCorrection(String did){
        // Starts the pan-tilt self-check and only logs the outcome. Use the overload below when
        // the caller needs the result.
        ZJViewerSdk.getInstance().newDeviceInstance(did).setPTZSelfCheck(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","======positionCorrection onSuccess");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","======positionCorrection");
            }
        });
    }

    /**
     * Same self-check, but it reports 1 with the device id, or 2 with the device id and error
     * code.
     */
    public void positionCorrection(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).setPTZSelfCheck(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","======positionCorrection onSuccess");
                addDeviceCallBack.callBack(1,did,"");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","======positionCorrection"+errorCode);
                addDeviceCallBack.callBack(2,did,errorCode);
            }
        });
    }


    /**
     * Success passes the device id and the local image path string from the SDK. Failure gives 2
     * with empty values.
     */
    public void downPresetImage(String did, String presetPhoto,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).downloadPresetImage(did, presetPhoto, new IImageLocalCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("info","======downPresetImage "+s);
                addDeviceCallBack.callBack(1,did,s);
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","======downPresetImage error "+errorCode);
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }

    /**
     * Requests a NORMAL-type still from the live stream. The raw image bytes are passed with code
     * 1.
     */
    public void getCameraLivePic(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newImageInstance(did).getLiveStreamImage(PictureTypeEnum.NORMAL, new ILiveImageCallback() {
            @Override
            public void onSuccess(byte[] bytes) {
                addDeviceCallBack.callBack(1,did,bytes);
            }

            @Override
            public void onError(int errorCode) {
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }

    /**
     * The callback may be null. Success passes the I4GChargePackageBean with code 1, and failure
     * passes 2 with a null payload.
     */
    public void getManagerCharge(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(did, new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean i4GChargePackageBean) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,did,i4GChargePackageBean);
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(2,"",null);
                }
            }
        });
    }

    /**
     * The account is resolved to a user id by email when checkEmail is true, otherwise by mobile
     * with the fixed code "86". If the resolved id is the current user, the result is 3 and no
     * invite is sent. Other ids go to sharedOtherUser. The returned ITask covers only the lookup.
     */
    public ITask accountShareDevice(boolean checkEmail, String groupId, String account, AddDeviceCallBack addDeviceCallBack){
        if(checkEmail){
            return ZJViewerSdk.getInstance().getUserInstance().getUserIdByEmail(account, new IGetUserIdCallback() {
                @Override
                public void onSuccess(String s) {
                    if (s.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())){
                        addDeviceCallBack.callBack(3,"","");
                    }else {
                        sharedOtherUser(groupId,s,addDeviceCallBack);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    addDeviceCallBack.callBack(2,"",errorCode);
                }
            });
        }else{
            return ZJViewerSdk.getInstance().getUserInstance().getUserIdByMobile("86", account, new IGetUserIdCallback() {
                @Override
                public void onSuccess(String s) {
                    if(s.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())){
                        addDeviceCallBack.callBack(3,"","");
                    }else{
                        sharedOtherUser(groupId,s,addDeviceCallBack);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    Log.e("info","=========================getUserIdByMobile"+errorCode);
                    addDeviceCallBack.callBack(2,"",errorCode);
                }
            });
        }
    }

    /**
     * Invites userId into the group with the fixed string "3". Failure reports 2 with -1 rather
     * than the SDK error code.
     */
    public void sharedOtherUser(String groupId, String userId, AddDeviceCallBack callBack){
        ZJViewerSdk.getInstance().newGroupInstance(groupId).inviteUserByUserId(userId, "3", new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","=========sharedOtherUser");
                callBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","=========================sharedOtherUser"+errorCode);
                callBack.callBack(2,"",-1);
            }
        });
    }

    /**
     * Collects the members of every group owned by the current user that contains did, leaving out
     * the owner. If the device is in several owned groups, members from each are appended without
     * removing duplicates. With no groups the list is empty.
     */
    public List<GroupUserBean> getShareUserList(String did){
        List<GroupUserBean> shareUserList = new ArrayList<>();
        String ownerId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        List<GroupBean> groupBeans = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        if(groupBeans != null){
            for (GroupBean bean:groupBeans){
                List<GroupDeviceBean> groupDeviceBeans = bean.getDeviceList();
                if(groupDeviceBeans != null && groupDeviceBeans.size()>0){
                    String creatorId = bean.getOwnerId();
                    for (GroupDeviceBean deviceBean : groupDeviceBeans){
                        // creatorId comes from the group bean, and a null owner id there would
                        // throw at equals. The test is repeated for each device entry in the
                        // group.
                        if(deviceBean.getDeviceId().equals(did) && creatorId.equals(ownerId)){
                            List<GroupUserBean> userBeanList = bean.getUserList();
                            if(userBeanList!=null && userBeanList.size() > 0){
                                for (GroupUserBean groupUserBean : userBeanList){
                                    if(!groupUserBean.getUserId().equals(ownerId)){
                                        shareUserList.add(groupUserBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Log.e("info","=====shareUserList"+shareUserList.size());
        return shareUserList;
    }

    /**
     * Reads the cached TF card presence flag from camera info.
     */
    public boolean isHasTfCard(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().isHasTFCard();
    }

    /**
     * Success passes the sizes as "total:free". For example, totalSize 30000 and freeSize 12000
     * give "30000:12000", which callers split on the colon. The status value is only logged.
     * Failure gives 2.
     */
    public ITask getTFCardInfo(String did,AddDeviceCallBack addDeviceCallBack) {
       return ZJViewerSdk.getInstance().newDeviceInstance(did).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onSuccess(int status, int totalSize, int freeSize) {
                ZJLog.e("info","======getTFCardInfo "+status+" totalSize "+totalSize+"  remainSize "+freeSize);
                addDeviceCallBack.callBack(1,"",totalSize+":"+freeSize);
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e("info","=========================getTFCardInfo"+errorCode);
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }

    /**
     * Only success reaches the callback. Formatting errors are logged and produce no callback.
     */
    public void formatTFCard(String did,AddDeviceCallBack addDeviceCallBack) {
        Log.e("info","======formatTFCard  formatTFCard");
        ZJViewerSdk.getInstance().newDeviceInstance(did).formatTFCard(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","======formatTFCard  onSuccess");
                addDeviceCallBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","=========================formatTFCard"+errorCode);
            }
        });
    }

    /**
     * Fetches the cloud event list, passing aiTmlid to the SDK. Success returns the list with the
     * device id. Failure gives 2 with the id and an empty payload.
     */
    public void getEventList(String did,String aiTmlid,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newMessageInstance(did).getCloudEventList(aiTmlid, new IEventListCallback() {
            @Override
            public void onSuccess(boolean isNew, List<EventBean> eventBeanList) {
                addDeviceCallBack.callBack(1,did,eventBeanList);
            }

            @Override
            public void onError(int errorCode) {
                addDeviceCallBack.callBack(2,did,"");
            }
        });
    }

    /**
     * Same contract as getEventList, but the events are read from the local store.
     */
    public void getLocalEventList(String did,String aiTmlid,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newMessageInstance(did).getLocalEventList(aiTmlid, new IEventListCallback() {
            @Override
            public void onSuccess(boolean isNew, List<EventBean> eventBeanList) {
                addDeviceCallBack.callBack(1,did,eventBeanList);
            }

            @Override
            public void onError(int errorCode) {
                addDeviceCallBack.callBack(2,did,"");
            }
        });
    }

    /**
     * Writes a whole alarm policy bean to the device. callBack must not be null, because both
     * outcomes call it.
     */
    public void savePoliceData(String did, AlarmPolicyBean policyBean,AddDeviceCallBack callBack){
        ZJViewerSdk.getInstance().newPolicyInstance(did).setAlarmPolicy(policyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZJLog.e("info","=========savePoliceData onSuccess ");
                callBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e("info","=========savePoliceData onError"+errorCode);
                callBack.callBack(2,"","");
            }
        });
    }

    /**
     * Looks for the policy that has both the MOTION IoT type and the MOTION_ALARM id. If none
     * exists, it builds a factory default for the device and returns it without saving it. It
     * returns null only when the SDK gives no policy instance.
     */
    public AlarmPolicyBean getDevicePolice(String did){
        AlarmPolicyBean policyBean = null;
        if (ZJViewerSdk.getInstance().newPolicyInstance(did)!=null){
            List<AlarmPolicyBean> alarmPolicyBeanList =   ZJViewerSdk.getInstance().newPolicyInstance(did).getAlarmPolicyInfo();
            if(alarmPolicyBeanList != null && alarmPolicyBeanList.size() > 0){
                for (AlarmPolicyBean bean:alarmPolicyBeanList){
                    if(bean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()){
                        policyBean = bean;
                        break;
                    }
                }
            }
            if(policyBean==null){
                IMotionAlarmPolicy motionAlarmPolicy =  ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(did);
                policyBean = motionAlarmPolicy.getAlarmPolicyBean();
            }
        }
        return policyBean;
    }

    /**
     * Only the first MOTION_ALARM policy is searched, event by event, for a BUZZER output, whose
     * JSON parameter is parsed and returned. An event with an empty output list ends the search
     * with null, even if a later event has a buzzer.
     */
    public BuzzerOutputParam getDeviceCurrentSound(String did){
        List<AlarmPolicyBean> alarmPolicyBeanList =   ZJViewerSdk.getInstance().newPolicyInstance(did).getAlarmPolicyInfo();
        if(alarmPolicyBeanList == null || alarmPolicyBeanList.size() == 0){
            return null;
        }

        for (AlarmPolicyBean bean: alarmPolicyBeanList){
            if(bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()){
                List<PolicyEventBean>   policyEventBeanList = bean.getPolicyEventList();
                if(policyEventBeanList == null || policyEventBeanList.size() == 0){
                    return null;
                }
                for (PolicyEventBean pevent: policyEventBeanList){
                    List<OutputBean> outputBeanList = pevent.getOutputList();
                    if(outputBeanList == null || outputBeanList.size() == 0 ){
                        return null;
                    }
                    for (OutputBean outputBean: outputBeanList){
                        if(outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()){
                            BuzzerOutputParam buzzerOutputParam = JsonSerializer.deSerialize(outputBean.getParam(), BuzzerOutputParam.class);
                            if(buzzerOutputParam == null){
                                return null;
                            }else{
                                return buzzerOutputParam;
                            }
                        }
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the built-in IoT entries from the SDK's inner IoT info.
     */
    public List<InnerIoTBean> getInnerIoTInfo(String did){
        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo();
      return   innerIoTInfo.getIoTList();
    }

    /**
     * A null bean sends nothing and never calls callBack. Otherwise the bean's type, id and
     * property string are written back to the device.
     */
    public void saveIOTInfo(String did,InnerIoTBean innerIoTBean,AddDeviceCallBack callBack){
        if(innerIoTBean!=null){
            ZJViewerSdk.getInstance().newIoTInstance(did).setInIoTProp(innerIoTBean.getIoTType(), innerIoTBean.getIoTId(), innerIoTBean.getProp(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    callBack.callBack(1,"","");
                    Log.e("info","========= saveIOTInfo onSuccess");
                }

                @Override
                public void onError(int errorCode) {
                    callBack.callBack(2,"","");
                    Log.e("info","========= saveIOTInfo onError"+errorCode);
                }
            });
        }
    }

    /**
     * The template is passed through ServerSetting.url and then filled with the current language
     * and 1 when mail is empty, or 2 when it is not.
     */
    public String getWebUrl(String mail) {
        String format = ServerSetting.url("http://websvr.smartcloudcon.com/wap/careProcloud/index.html?language=%d&pagefrom=%d" +"&proType=0");
        return String.format(format, ZJUtil.getCurLanguage(),TextUtils.isEmpty(mail)?1:2);
    }

    /**
     * Any exception while reading device info gives false, as do an empty id, a missing instance
     * or missing device info.
     */
    public boolean isSupport4G(String did){
        try {
            if (!TextUtils.isEmpty(did) && ZJViewerSdk.getInstance().newDeviceInstance(did) != null && ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo() != null) {
                return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().isSupport4G();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the cached card of a user who shares devices with the current account.
     */
    public UserVCardBean  getUserNameByUserId(String userId){
        return ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);
    }

    /**
     * Removes userId from the group and returns the SDK task. The error code is logged but not
     * passed to the callback.
     */
    public ITask cancelSharedUser(String groupId,String userId,AddDeviceCallBack addDeviceCallBack){
      return ZJViewerSdk.getInstance().newGroupInstance(groupId).removeUser(userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                addDeviceCallBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","=========================removeUser"+errorCode);
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }

    /**
     * Returns the login token that the SDK holds for the signed-in user.
     */
    public String getUserToken(){
        return  ZJViewerSdk.getInstance().getUserInstance().getUserToken();
    }

    /**
     * Fills the 4G page template with the current language code.
     */
    public String get4GWebUrl(){
        String urlFormat = Constant.UrL.FOUR_STRING;
        return String.format(urlFormat,ZJUtil.getCurLanguage());
    }

    /**
     * The device license picks the page. JD and XS licenses use their own templates: an empty SIM
     * info returns the template unformatted, and when the platform card value is 14 the last
     * character is dropped. For example, "ABCDEF" becomes "ABCDE". All other licenses use
     * FOUR_CHARGE with language, SIM info and device name.
     */
    public String get4GByDevice(Device deviceBean){
        String sLisence = getDeviceLisence(deviceBean.getDeviceId());
        if (DeviceUtil.isLicenseJD(sLisence)) {
            if (TextUtils.isEmpty(deviceBean.getSimCardInfo())) {
                return Constant.HBYX_URL;
            }
            if(deviceBean.getIccIdPlatCard() == 14){
                return String.format(Constant.HBYX_URL, deviceBean.getSimCardInfo().substring(0, deviceBean.getSimCardInfo().length() - 1));
            }else{
                return String.format(Constant.HBYX_URL, deviceBean.getSimCardInfo().substring(0, deviceBean.getSimCardInfo().length() ));
            }
        } else if (DeviceUtil.isLicenseXS(sLisence)) {
            if (TextUtils.isEmpty(deviceBean.getSimCardInfo())) {
                return Constant.XS_URL;
            }
            if(deviceBean.getIccIdPlatCard() == 14){
                return String.format(Constant.XS_URL, deviceBean.getSimCardInfo().substring(0, deviceBean.getSimCardInfo().length() - 1));
            }else{
                return String.format(Constant.XS_URL, deviceBean.getSimCardInfo().substring(0, deviceBean.getSimCardInfo().length() ));
            }
        }
        String urlFormat = Constant.UrL.FOUR_CHARGE;
        return String.format(urlFormat, ZJUtil.getCurLanguage(),deviceBean.getSimCardInfo(),deviceBean.getDeviceName());
    }

    /**
     * Uses the same language and 1-or-2 mail flag pattern as getWebUrl, with the cloud service
     * template.
     */
    public String getCloudByDevice(String mail){
        String urlHome = Constant.UrL.COLUD_SERVICE;
        return String.format(urlHome, ZJUtil.getCurLanguage(),TextUtils.isEmpty(mail)?1:2);
    }

    /**
     * Same pattern as getCloudByDevice, but with no mail argument and the CLOUD_STRING template.
     */
    public String getCloudUrl(){
        String urlHome = Constant.UrL.CLOUD_STRING;
        return String.format(urlHome, ZJUtil.getCurLanguage(),TextUtils.isEmpty((""))?1:2);
    }

    /**
     * 获取oss云的url
     */
    public String getCloudUrl(String did){
        // The license is encrypted by OssUtil with a password derived from the license, then
        // URL-encoded as UTF-8. Any exception leaves the token empty so the URL is still built.
        String aes ="";
        try {
            aes = OssUtil.getAesString(getDeviceBean(did).getLicense(),   BeanUtil.getNewPwd(getDeviceBean(did).getLicense()));
            aes =  URLEncoder.encode(aes,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            aes = "";
        }

        // Two flags pick one of four templates: isGyxPlatForm selects the PRE variants, and
        // isHyPackage adds storage type, package days and service start and end. A null device
        // skips the package variants.
        Device device = DeviceListManager.getInstance().getDeviceById(did);
        if (isGyxPlatForm(device)){
            if (null!=device && device.isHyPackage()){
                return   String.format(Constant.BaseURL.OSS_H5_PRE, "YOUR_APP_ID", "YOUR_APP_SECRET", PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()), aes,
                        device.getStorageType(),device.getPackageDay(),device.getServiceStart(),device.getServiceEnd());
            }
            return String.format(Constant.BaseURL.OSS_H5_PRE_NEW, "YOUR_APP_ID", "YOUR_APP_SECRET", PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()), aes);
        }
        if (null!=device && device.isHyPackage()){
            return   String.format(Constant.BaseURL.OSS_H5, "YOUR_APP_ID", "YOUR_APP_SECRET", PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()), aes,
                    device.getStorageType(),device.getPackageDay(),device.getServiceStart(),device.getServiceEnd());
        }
        return String.format(Constant.BaseURL.OSS_H5_NEW, "YOUR_APP_ID", "YOUR_APP_SECRET", PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()), aes);
    }


    /**
     * Fills the payment page template with order id, price and return URL, in that order.
     */
    public  String getH5WxPayUrl(String orderId,String price,String returnUrl){
        return String.format(Constant.UrL.URL_HK_H5_WX_PAY,orderId,price,returnUrl);
    }

    /**
     * 获取订单列表
     */
    public String getOrderList() {
        // Fills the order list page template with the current language.
        String urlOrder = Constant.UrL.ORDER_STRING;
        return String.format(urlOrder, ZJUtil.getCurLanguage());
    }

    /**
     * Returns the group id from cached device info.
     */
    public String getGroupId(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getGroupId();
    }


    public String getGToken(String gid){
        // An empty id returns "" at once. Otherwise the cached group list is scanned for the
        // matching group, and "" comes back when none matches.
        if (TextUtils.isEmpty(gid)) {
            return "";
        }
        String gToken = "";
        List<GroupBean> list = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        for (GroupBean b : list) {
            if (gid.equals(b.getGroupId())) {
                gToken = b.getGroupToken();
                break;
            }
        }
        return gToken;
    }

    /**
     * Creates a new group named groupName and then moves ownership of did into it. The owner
     * change reports 1 or 2. If group creation fails, it is only logged and back is never called.
     */
    public void tranlateDevice(String groupName,String did,AddDeviceCallBack back){
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup(groupName, null, new ICreateGroupCallback() {
            @Override
            public void onSuccess(String groupId, String groupToken) {
                Log.e("info","=======tranlateDevice "+did+" url "+groupId+" "+groupToken);
                ZJViewerSdk.getInstance().getUserInstance().changeDeviceOwner(did, groupId, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("info","=======tranlateDevice  onSuccess");
                        back.callBack(1,"","");

                    }

                    @Override
                    public void onError(int i) {
                        Log.e("info","=======tranlateDevice "+i);
                        back.callBack(2,"","");
                    }
                });
            }

            @Override
            public void onError(int i) {
                Log.e("info","=======createGroup "+i);
            }
        });
    }

    /**
     * Asks the SDK to share the device by QR and reports 1 or 2 with no payload.
     */
    public void shareDeviceOther(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().getUserInstance().shareDeviceByQR(did, new IResultCallback() {
            @Override
            public void onSuccess() {
                addDeviceCallBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }

    /**
     * Reads the mobile number of the signed-in account from the SDK's owner info.
     */
    public String getCurrentMoblie(){
        return ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getMobile();
    }

    /**
     * Reads the email of the signed-in account from the same owner info.
     */
    public String getCurrentEmail(){
        return ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getEmail();
    }

    /**
     * Reads the nickname from the owner's card; a null card would throw here.
     */
    public String getCurrentUserNickName(){
        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        return userVCardBean.getNickName();
    }

    /**
     * Read-modify-write of the owner card. The fetched card is changed and written back at once,
     * with no callback for success or failure.
     */
    public void setCurrentUserNickName(String nickName){
        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        userVCardBean.setNickName(nickName);
        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(userVCardBean);
    }

    /**
     * Deletes the signed-in account. Failure passes the error code with 2.
     */
    public void logOffUser(AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().getUserInstance().deleteAccount(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","============onSuccess ");
                addDeviceCallBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                addDeviceCallBack.callBack(2,"",errorCode);
            }
        });
    }

    /**
     * Returns the same cached share card as getUserNameByUserId.
     */
    public UserVCardBean getShareInfo(String userId){
        return  ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);
    }

    /**
     * Picks a display name in order: nickname, then mobile, then email, and "" when the card is
     * null or all are empty. The mobile part starts after the first "-", so "1-5550001234" gives
     * "5550001234". A mobile without "-" is kept whole, because indexOf gives -1 and the substring
     * starts at 0.
     */
    public String getShareName(String userId){
        String name = "";
        UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getNickName())) {
                if (!TextUtils.isEmpty(bean.getMobile())) {
                    name = bean.getMobile().substring(bean.getMobile().indexOf("-")+1);
                } else if (!TextUtils.isEmpty(bean.getEmail())) {
                    name = bean.getEmail();
                }
            } else {
                name = bean.getNickName();
            }
        }
         return name;
    }

    /**
     * Only NEED_UPDATE reaches the callback, with code 1, the new version in the string slot and
     * the mode as the payload. Other modes and errors produce no callback.
     */
    public ITask checkVersion(String did,AddDeviceCallBack addDeviceCallBack){
       return   ZJViewerSdk.getInstance().newOtaInstance(did).checkVersion(new ICheckVersionCallback() {
            @Override
            public void onSuccess(UpdateModeEnum updateModeEnum, String version, String detail) {
                if (updateModeEnum == UpdateModeEnum.NEED_UPDATE) {
                    addDeviceCallBack.callBack(1,version,updateModeEnum);
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","============onError "+errorCode);
            }
        });
    }


    /**
     * 控制云台到预置点
     */
    public void ctrlPtzToPresetPoint(String did,int index,AddDeviceCallBack addDeviceCallBack) {
        // Moves the pan-tilt head to the preset at index. The callback may be null.
        ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).ctrlPtzToPresetPoint(did, index, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (addDeviceCallBack != null) {
                    addDeviceCallBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                if (addDeviceCallBack != null) {
                    addDeviceCallBack.callBack(2,"","");
                }
            }
        });

    }

    /**
     * True only when the camera reports an inversion ability of exactly 1.
     */
    public boolean suportInversion(String did){
        int state = ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getInversionAbility();
        return state == 1;
    }

   /**
    * Returns the SDK user id, not a display name.
    */
   public String getUserName(){
        return ZJViewerSdk.getInstance().getUserInstance().getUserId();
   }

    /**
     * The callback may be null, which wakeUpLowBatter relies on when it wakes a device silently.
     */
    public void wakeDevice(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).awakeDevice(new IResultCallback() {
            @Override
            public void onSuccess() {
                ZJLog.e("info","===========wakeDevice onSuccess");
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e("info","===========wakeDevice onError");
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(2,"","");
                }
            }
        });
    }

    /**
     * Reports recording as on when the TIME_RECORD_1 or TIME_RECORD_2 policy is open, and also
     * when TIME_RECORD_1 is missing. It is off only when policy 1 exists and is closed and policy
     * 2 is missing or closed. Example: policy 1 closed with no policy 2 gives false.
     */
    public boolean isOpenDeviceRecord(String did){
        TimePolicyBean timePolicyBeanOne = null, timePolicyBeanTwo = null;
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(did).getTimePolicyInfo();
        for (TimePolicyBean bean : list) {
            int policyId = bean.getPolicyId();
            if (policyId == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                timePolicyBeanOne = bean;
            } else if (policyId == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                timePolicyBeanTwo = bean;
            }
        }
        if((timePolicyBeanOne!=null && timePolicyBeanOne.isOpenFlag()) || (timePolicyBeanTwo!=null && timePolicyBeanTwo.isOpenFlag())){
            return true;
        }

        if(timePolicyBeanOne==null){
            return true;
        }

        return false;
    }

    /**
     * True only when the SDK user exists with a non-empty id that equals the owner id of the
     * device's group. A missing group bean gives false.
     */
    public boolean isOwer(String did){
        String groudId = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getGroupId();
        GroupBean groupBean = ZJViewerSdk.getInstance().newGroupInstance(groudId).getGroupBean();
        IZJViewerUser user = ZJViewerSdk.getInstance().getUserInstance();
        if(user!=null  && !TextUtils.isEmpty(user.getUserId()) && groupBean!=null  ){
            if (user.getUserId().equals(groupBean.getOwnerId())){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "" when the SDK has no user instance.
     */
    public String getUserId(){
        IZJViewerUser user = ZJViewerSdk.getInstance().getUserInstance();
        if(user==null){
            return "";
        }
        return  user.getUserId();
     }

    /**
     * Gets the group from the device's cached info and returns that group's owner id.
     */
    public String getOwnerId(String did){
        String groudId = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getGroupId();
       return ZJViewerSdk.getInstance().newGroupInstance(groudId).getGroupBean().getOwnerId();
    }


    /**
     * Counts a device as low-power if it can be woken locally or remotely, or if it is sleeping
     * now. It uses OR, unlike isLowBatterSleep. Any exception gives false.
     */
    public boolean isLowBatterDevice(Context mContext, String did) {
        try {
            AwakeAbilityEnum abilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getAwakeAbility();
            if (
                    (abilityEnum.intValue() & AwakeAbilityEnum.LOCAL_AWAKE.intValue()) > 0//本地唤醒
                            || (abilityEnum.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) > 0//远程唤醒
                            || getDeviceState(mContext, did) == DeviceStatusEnum.SLEEP.intValue()) {//低功耗状态
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requires both a local or remote wake ability and a current SLEEP state. This is the test
     * used before waking, so a powered device that is merely sleeping is not woken here.
     */
    public boolean isLowBatterSleep(Context mContext, String did) {

        AwakeAbilityEnum abilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getAwakeAbility();


        return ((abilityEnum.intValue() & AwakeAbilityEnum.LOCAL_AWAKE.intValue()) > 0//本地唤醒
                || (abilityEnum.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) > 0)//远程唤醒
                && getDeviceState(mContext, did) == DeviceStatusEnum.SLEEP.intValue();//低功耗状态
    }

    /**
     * Wakes the device with no callback, and only when isLowBatterSleep says it is a sleeping
     * low-power device.
     */
    public void wakeUpLowBatter(String did) {
        //低功耗设备唤醒操作
        if (isLowBatterSleep(MyApp.myApp.getApplicationContext(), did)) {
            wakeDevice(did, null);
        }
    }

    public boolean isSupportZoom(String did){
        // Zoom is allowed only for a camera with at most one lens and a non-empty lens list. The
        // loop becomes true at the first lens whose minimum and maximum focal lengths differ.
        // Example: a single lens of 4 to 12 gives true, and 4 to 4 gives false. Multi-lens cameras
        // give false.
        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo();
        //三目 一目   镜头数量为1的情况下 焦距是可调调节
        boolean isCanClickFoucs = true;
        if(cameraBean.getLensMaxCount()==1 && cameraBean.getLensList().size()>0){
            for (LensBean lensBean:cameraBean.getLensList()){
                if (lensBean.getMinfocalLength() == lensBean.getMaxfocalLength()) {
                    isCanClickFoucs = false;
                }else{
                    isCanClickFoucs = true;
                    break;
                }
            }
        }else{
            isCanClickFoucs = false;
        }
       return isCanClickFoucs;
    }

    /**
     * Reads the 3D positioning ability from the device's preset info.
     */
    public boolean isSuport3dNew(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getPresetInfo().getThreeDPositionAblity();
    }

    /**
     * Does nothing when isSupportZoom is false. Otherwise it adjusts the current lens with a null
     * callback, so the outcome is not reported.
     */
    public void setLenFocalLenth(String did,int lenFocalMode,int speed,double pointDegree){
        if(DeviceInfoUtil.getInstance().isSupportZoom(did)){
            ZJViewerSdk.getInstance().newDeviceInstance(did).setLenFocalLenth(did,ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getCurLensId(),lenFocalMode,speed,pointDegree,null);
        }
    }

    /**
     * Asks the preset manager whether the device supports intelligent cruise.
     */
    public boolean isSupportPresetCruise(String did){
        return ZJViewerSdk.getInstance().getPresetInstance(MyApp.myApp.getBaseContext()).isSupportIntelligentCruise(did);
    }

    /**
     * Any time policy whose id is at or above TIME_INTELLIGENT_CRUISE counts as a cruise schedule.
     * An empty id gives false without asking the SDK.
     */
    public boolean isSettingCruiseTime(String did) {
        if (TextUtils.isEmpty(did)) {
            return false;
        }
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(did).getTimePolicyInfo();
        for (TimePolicyBean bean : list) {
            if (bean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * First, every cruise route must have at least one point, and one empty route gives false. An
     * empty route list passes this check. Then it is true only if some time policy id is at or
     * above TIME_INTELLIGENT_CRUISE.
     */
    public boolean isSettingIntelligentCruise(String did){
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(did).getTimePolicyInfo();
        List<CruiseBean> cruiseBeans = ZJViewerSdk.getInstance().newDeviceInstance(did).getPresetInfo().getCruiseList();
        //巡航路线的预置点是否设置
        for(CruiseBean cruiseBean : cruiseBeans){
            if(cruiseBean.getCruisePointList().size() == 0){
                return  false;
            }
        }

        //巡航 巡航时间是否设置
        for (TimePolicyBean bean : list) {
            if (bean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first cruise route is checked, and an open flag of 1 means on. No routes gives
     * false.
     */
    public boolean isOPenCruise(String did){
        List<CruiseBean> list = ZJViewerSdk.getInstance().newDeviceInstance(did).getPresetInfo().getCruiseList();
        if(list==null || list.size()==0){
            return false;
        }
        if(list.get(0).getOpenFlag() == 1){
            return true;
        }
        return false;
    }

    /**
     * Adds a cruise route to the device and reports 1 or 2 with no payload.
     */
    public void addPtzCruise(String did, CruiseBean cruiseBean, AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).addPtzCruise(cruiseBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","========addPtzCruise suc");
                addDeviceCallBack.callBack(1,"","");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","========addPtzCruise"+errorCode);
                addDeviceCallBack.callBack(2,"","");
            }
        });
    }

    /**
     * Returns the device's first cruise route, or a new default from getCruiseBean when none
     * exists. The default is not saved on the device.
     */
    public CruiseBean getCruise(String did){
        List<CruiseBean> list = ZJViewerSdk.getInstance().newDeviceInstance(did).getPresetInfo().getCruiseList();
        if(list!=null && list.size()!=0){
            return list.get(0);
        }
       return getCruiseBean();
    }

    /**
     * Default route: id 1, type 1, closed, speed 0, autohome 1, no points, and the single garrison
     * action from getOutputBean.
     */
    private CruiseBean getCruiseBean(){
        CruiseBean cruiseBean= new CruiseBean();
        cruiseBean.setName("");
        cruiseBean.setOpenFlag(0);
        cruiseBean.setCruiseId(1);
        cruiseBean.setCruiseType(1);
        cruiseBean.setSpeed(0);
        cruiseBean.setAutohome(1);
        cruiseBean.setCruisePointList(new ArrayList<>());
        cruiseBean.setCruiseActionList(getOutputBean());
        return cruiseBean;
    }
    /**
     * Builds one output of type PTZ_CRUISE_GARRISON. Its parameter is the Gson JSON of a task
     * model whose DWell is 30.
     */
    public ArrayList<OutputBean> getOutputBean() {
        ArrayList<OutputBean> cruiseActionList = new ArrayList<>();
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue());
        CruiseGarrisonTaskModel cruiseGarrisonTaskModel = new CruiseGarrisonTaskModel();
        cruiseGarrisonTaskModel.setDWell(30);
        outputBean.setParam(new Gson().toJson(cruiseGarrisonTaskModel));
        cruiseActionList.add(outputBean);
        return cruiseActionList;
    }

    /**
     * Starts cruise route cId. The callback may be null. Success passes 0, and failure passes the
     * error code.
     */
    public void ctrlPtzToCruise(String did,int cId, AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).ctrlPtzToCruise(cId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(addDeviceCallBack != null){
                    Log.e("info","===========ctrlPtzToCruise suc");
                    addDeviceCallBack.callBack(1,"",0);
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","===========ctrlPtzToCruise onError"+errorCode);
                if(addDeviceCallBack != null){
                    addDeviceCallBack.callBack(2,"",errorCode);
                }
            }
        });
    }

    /**
     * Deletes route cId. The outcome is only logged.
     */
    public void deleteCruise(String did,int cId){
        ZJViewerSdk.getInstance().newDeviceInstance(did).deletePtzCruise(cId, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("info","========deleteCruise suc");
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","========deleteCruise onError"+errorCode);
            }
        });
    }

    /**
     * Returns a new list holding only the time policies whose id is at or above
     * TIME_INTELLIGENT_CRUISE.
     */
    public List<TimePolicyBean> getCruiseTime(String did){
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(did).getTimePolicyInfo();
        List<TimePolicyBean> listReturn = new ArrayList<>();
        for (TimePolicyBean bean : list) {
            if (bean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                listReturn.add(bean);
            }
        }
        return listReturn;
    }

    /**
     * Sends one delete per cruise time policy without waiting. Results are ignored, so callers get
     * no completion signal.
     */
    public void deleteCruiseTime(String did){
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(did).getTimePolicyInfo();
        if (list!=null && list.size()!=0){
            for (TimePolicyBean bean : list) {
                if (bean.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                    ZJViewerSdk.getInstance().newPolicyInstance(did).deleteTimerPolicy(bean.getPolicyId(), new IResultCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Counts successful deletes for addTimePolice. It lives on the singleton, and each delete
     * batch resets it to 0 and compares it with that batch's list size.
     */
    int size = 0;
    /**
     * Deletes the listed policies, then adds the new ones only after the last delete has
     * succeeded. A failed delete means the adds never run, and back gets 2 for it. With no
     * deletions the adds start at once. back gets 1 once every policy is set, 2 for each one
     * refused; with no policies to add it is not called.
     */
    public void addTimePolice(String did,List<TimePolicyBean> list ,List<Integer> deleteList,AddDeviceCallBack back){
        if(deleteList!=null && deleteList.size()!=0){
            size = 0;
            // All deletes are sent at once. Whichever success callback brings size up to the list
            // size starts the adds.
            for (int policyId : deleteList) {
                ZJViewerSdk.getInstance().newPolicyInstance(did).deleteTimerPolicy(policyId, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        size++;
                        if(size == deleteList.size()){
                            addTimePolicy(list,did,back);
                        }
                    }
                    @Override
                    public void onError(int code) {
                        back.callBack(2,"","");
                    }
                });
            }
        }else{
            addTimePolicy(list,did,back);
        }
    }

    /**
     * Each policy is sent separately; back gets 1 once all are set, 2 for each one refused.
     */
    private void addTimePolicy(List<TimePolicyBean> list,String did,AddDeviceCallBack back){
        if (list != null && list.size() != 0) {
            // A one-element array gives the anonymous callbacks a counter they can change. It is
            // local to this call, so batches do not share it.
            int[] saved = {0};
            for (TimePolicyBean saveBean : list) {
                ZJViewerSdk.getInstance().newPolicyInstance(did).setTimerPolicy(saveBean, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if(++saved[0] == list.size()){
                            back.callBack(1,"","");
                        }
                    }
                    @Override
                    public void onError(int code) {
                        back.callBack(2,"","");
                    }
                });
            }
        }
    }

    /**
     * Reads the cached microphone switch from camera info.
     */
    public boolean getMicOpenFlag(String did){
        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo();
        return cameraBean.isMicOpenFlag();
    }

    /**
     * Sets the microphone switch. Both outcomes are ignored.
     */
    public void setMicOpenFlag(String did,boolean state){
        ZJViewerSdk.getInstance().newDeviceInstance(did).setMicOpenFlag(state, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Reads the cached camera on/off switch.
     */
    public boolean getCameraOpenFlag(String did){
        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo();
        return cameraBean.isCameraOpenFlag();
    }

    /**
     * The callback may be null. Failure passes the error code with 2.
     */
    public void setCameraOpenFlag(String did,boolean state,AddDeviceCallBack addDeviceCallBack){
    ZJViewerSdk.getInstance().newDeviceInstance(did).setCameraOpenFlag(state, new IResultCallback() {
        @Override
        public void onSuccess() {
            if(addDeviceCallBack!=null){
                addDeviceCallBack.callBack(1,"","");
            }
        }

        @Override
        public void onError(int errorCode) {
            if(addDeviceCallBack!=null){
                addDeviceCallBack.callBack(2,"",errorCode);
            }
        }
    });
    }

    /**
     * Same test as isLowBatterDevice, using the application context.
     */
    public boolean isSingleVoice(String did){
        return  isLowBatterDevice(MyApp.myApp.getApplicationContext(), did);
    }


    /**
     * Stops pan-tilt movement. Both outcomes are ignored.
     */
    public void stopPtz(String did){
        ZJViewerSdk.getInstance().newDeviceInstance(did).stopCtrlPtz(new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * The callback may be null. Success passes the status int from the SDK, and failure passes 0.
     */
    public void getPtzStatus(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).getPTZStatus(new IPTZStatusCallback() {
            @Override
            public void onSuccess(int i) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,"",i);
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(2,"",0);
                }
            }
        });
    }

    /**
     * Uses the motion policy from getDevicePolice, which may be a factory default, and checks only
     * its first event. The first EVENT output's push flag is parsed as an int and compared with
     * CLOSE. No events, or no EVENT output, gives true. A null policy gives false.
     */
    public boolean isDeviceNoticeOpen(String did ){
        AlarmPolicyBean alarmPolicyBean = getDevicePolice(did);
        if(alarmPolicyBean!=null){
            List<PolicyEventBean> policyEventBeanList = alarmPolicyBean.getPolicyEventList();
            if(policyEventBeanList!=null && policyEventBeanList.size()>0){
                PolicyEventBean policyEventBean = policyEventBeanList.get(0);
                List<OutputBean> outputBeanList = policyEventBean.getOutputList();
                for (OutputBean outputBean : outputBeanList){
                    if(outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()){
                        EventPropBean eventPropBean = JsonSerializer.deSerialize(outputBean.getParam(), EventPropBean.class);
                        return Integer.parseInt(eventPropBean.getSystemPushFlag()) != PushTypeEnum.CLOSE.intValue();
                    }
                }
            }
           return true;
        }
        return  false;
    }

    /**
     * Reuses the first cached group whose device list is present and empty, calling onSuccess at
     * once on the caller's thread with its id and token. The local name holds that group id. Only
     * when none is found is a new group with an empty name created.
     */
    public void createGroupNew(ICreateGroupCallback callback){
        List<GroupBean>groupBeans = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        String name = "";
        String token = "";
        for (GroupBean groupBean: groupBeans){
            if(groupBean.getDeviceList()!=null && groupBean.getDeviceList().size() == 0){
                name = groupBean.getGroupId();
                token = groupBean.getGroupToken();
                break;
            }
        }

        if(TextUtils.isEmpty(name)){
            ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("",null,callback);
        }else{
            callback.onSuccess(name,token);
        }
    }

    /**
     * Always creates a new group with an empty name and passes the SDK callback through unchanged.
     */
    public void createGroup(ICreateGroupCallback callback){
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("",null,callback);
    }

    /**
     * The callback may be null. The package list is passed with code 1. The int the SDK passes
     * alongside it is dropped.
     */
    public void getChargePackage(String did, AddDeviceCallBack callBack){
        ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(did, new IChargePackageCallback() {
            @Override
            public void onSuccess(List<ChargePackageBean> list, int i) {
                if(callBack!=null){
                    callBack.callBack(1,"",list);
                }
            }

            @Override
            public void onError(int errorCode) {
                if(callBack!=null){
                    callBack.callBack(2,"",null);
                }
            }
        });
    }

    /**
     * Sends the energy model bean to the device. Failure passes the error code with 2.
     */
    public void setEnergyMode(String did, EnergyModelBean energyModelBean,AddDeviceCallBack callBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).setEnergyModelParam(energyModelBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(callBack != null){
                    callBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                if(callBack != null){
                    callBack.callBack(2,"",errorCode);
                }
            }
        });
    }

    /**
     * Passes type and workType to the SDK as given. The callback may be null.
     */
    public void setPeerEnerygyModel(String did, int type, int workType,AddDeviceCallBack callBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).setPeerEnergyWorkType(type,workType, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(callBack != null){
                    callBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                if(callBack != null){
                    callBack.callBack(2,"",errorCode);
                }
            }
        });
    }

    /**
     * Returns the cached energy info. getEnergyAuto and getEnergyMOdel read single fields from the
     * same bean.
     */
    public EnergyInfoBean getPeerEnergyModel(String did ){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo();
    }

    public int getEnergyAuto(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo().getWorkType();
    }
    public int getEnergyMOdel(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo().getCurModelId();
    }

    /**
     * Sends x and y to start 3D positioning. Both outcomes are ignored.
     */
    public void center3DPosition(String did,int x,int y){
        ZJViewerSdk.getInstance().newDeviceInstance(did).startPeer3DPosition(x, y, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Reads from the inner IoT info whether a status lamp is supported.
     */
    public boolean hasWorkLamp(String did){
        return ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().isSupportStatusLamp();
    }

    /**
     * Reads the cached LED status from device info.
     */
    public int getWOrkLampState(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo().getCurLedStatus();
    }

    /**
     * Controls the built-in state lamp with id 0 and the caller's property string. The callback
     * may be null.
     */
    public void setIndicatiorLight(String did, String prop,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newIoTInstance(did).ctrlAIIotDevice(AIIoTTypeEnum.INNER_STATE_LAMP, 0L, prop, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(2,"","");
                }
            }
        });
    }

    /**
     * Returns the SDK task. Success passes the scanned networks with the device id.
     */
    public ITask getWifiList(String did,AddDeviceCallBack addDeviceCallBack){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getWiFiList(new IGetWiFiListCallback() {
            @Override
            public void onSuccess(List<WiFiBean> list) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,did, list);
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(2,"","");
                }
            }
        });
    }

    /**
     * Sends the new SSID and password to the device. The error code is not passed on.
     */
    public void changeApWifi(String did,String ssid,String password,AddDeviceCallBack addDeviceCallBack ){
        ZJViewerSdk.getInstance().newDeviceInstance(did).changeWiFi(ssid, password,  new IResultCallback() {
            @Override
            public void onSuccess() {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(2,"","");
                }
            }
        });
    }

    /**
     * Masks the mobile number after the first "-". It keeps that prefix plus three characters,
     * inserts "****", and resumes at index+8. Example: "1-5550001234" has its dash at index 1 and
     * gives "1-555" + "****" + "234". A number without "-" is returned unmasked, and an empty one
     * gives "".
     */
    public String getUserNameByOwerId(String userId){
        UserVCardBean  userVCardBean=  ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);
        String mobile =userVCardBean.getMobile();
        String name = "";
        if(!TextUtils.isEmpty(mobile)){
            int index = mobile.indexOf("-");

            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(mobile) || -1 == index) {
                sb.append(mobile);
            } else {
                sb.append(mobile.substring(0, index + 4));
                sb.append("****");
                sb.append(mobile.substring(index + 8));
            }
            name = sb.toString();
        }
        return name;
    }

    /**
     * Reads from the inner IoT info whether a white lamp is supported.
     */
    public boolean supportWhiteLamp(String did){
        return ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().isSupportWhiteLamp();
    }

    /**
     * The listener is registered before the search starts, so replies that arrive at once still
     * reach it.
     */
    public void searchDevice(GifLoadingFragment.ILanSearchListenerImp listener){
        ZJViewerSdk.getInstance().registerLanSearchListener(listener);
        ZJViewerSdk.getInstance().getUserInstance().startLanSearch();
    }

    /**
     * Writes the event bean back to the cloud. Both outcomes are ignored.
     */
    public void setAcceptDevCallStatus(String deviceId, EventBean event){
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).setCloudEventInfo(event, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Same write as above, reporting 1 or 2 with the device id. The callback may be null.
     */
    public void setAcceptDevCallStatus(String deviceId, EventBean event,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).setCloudEventInfo(event, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,deviceId,"");
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack != null){
                    addDeviceCallBack.callBack(2,deviceId,"");
                }
            }
        });
    }

    /**
     * Returns cached device info, from which the license and SIM helpers read.
     */
    public DeviceBean getDeviceBean(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo();
    }

    /**
     * 球机并且枪机状态
     */
    public boolean isGunBallDevice(String did) {
        // True when the device has more than one camera and its work type is 0.
        int camCount =  ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceCamCount();
        int workType = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceWorkType();
        if(camCount>1 && workType == 0){
            return true;
        }
        return false;
    }

    /**
     * The callback runs only with a non-empty status list. An empty list and errors are both
     * silent.
     */
    public void getTemplate(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newIoTInstance(did).getAIIoTStatus(new IAIIoTStatusCallback() {
            @Override
            public void onGetIoTStatus(List<IoTStatusBean> list) {
                if(list!=null && list.size()!=0){
                    addDeviceCallBack.callBack(1,did,list);
                }
            }

            @Override
            public void onError(int i) {
            }
        });
    }

    /**
     * Asks the SDK to refresh device status. Both outcomes are ignored.
     */
    public void refreshDeviceStatu(){
        ZJViewerSdk.getInstance().getUserInstance().refreshDeviceStatus(new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Reads the stream count from SDK camera info, unlike the static overload that reads
     * preferences.
     */
    public int getStreamCount(String did){
       return  ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getStreamCount();
    }

    /**
     * Reads the pan-tilt support flag from camera info.
     */
    public boolean isSupportPtz(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().isSupportPtz();
    }

    /**
     * Reads the infrared LED support flag from camera info.
     */
    public boolean supportIrLed(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().isSupportIRLed();
    }

    /**
     * Only the first BUZZER entry is examined, and the loop stops after it. Audio counts as
     * supported when its property text contains "Volume".
     */
    public boolean isSupportAudio(String did){
        List<InnerIoTBean> innerIoTBeans =ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean innerIoTBean : innerIoTBeans){
            if(innerIoTBean.getIoTType() == AIIoTTypeEnum.BUZZER){
                if(!TextUtils.isEmpty(innerIoTBean.getProp())){
                    if(innerIoTBean.getProp().contains("Volume")){
                       return true;
                    }
                }
                break;
            }
        }
       return false;
    }

    /**
     * Returns the id of the first stream, or 0 when the list is missing or empty.
     */
    public int getStreamId(String did){
        List<StreamBean> list = ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getStreamerList();
        if (list!=null && list.size()!=0 ){
            return  list.get(0).getStreamId();
        }else{
            return 0;
        }
    }

    /**
     * A public, mutable model string that isHideBuzzer compares for an exact match.
     */
    public String deviceModel = "HHK-2222H-W";

    /**
     * True only when the device model equals deviceModel exactly. The model is fetched twice.
     */
    public boolean isHideBuzzer(String did){
        if (getDeviceModel(did) == null) {
            return false;
        }
        if (getDeviceModel(did).equals(deviceModel)) {
            return true;
        }
        return false;
    }

    /**
     * Only the first PTZ entry is examined. It counts when its property text contains "PTZType".
     */
    public boolean isBigBall(String did){
        List<InnerIoTBean> innerIoTBeans =ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean innerIoTBean : innerIoTBeans){
            if(innerIoTBean.getIoTType() == AIIoTTypeEnum.PTZ){
                if(!TextUtils.isEmpty(innerIoTBean.getProp())){
                    if(innerIoTBean.getProp().contains("PTZType")){
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Empty content sends nothing. Otherwise the bytes, in the platform default charset, are
     * Base64-encoded without line breaks and sent as custom data.
     */
    public void setCustomCommond(String did,String content){
        if(!TextUtils.isEmpty(content)){
            ZJViewerSdk.getInstance().newDeviceInstance(did).sendCustomData(Base64.encodeToString(content.getBytes(), Base64.NO_WRAP));
        }
    }

    /**
     * 支持铃声设置
     */
    public boolean ringToneSetAbility(String did){
        // Any ringtone ability other than NOT_SUPPORT counts as supported.
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getCamInfo().getRingToneSetAbility()!= RingtoneSetAbilityEnum.NOT_SUPPORT;
    }

    /**
     * Walks the first MOTION_ALARM policy. For each event, its BUZZER output is checked. With
     * eventId > 0, events 100000 and 100001 return their sound whatever their own id. Other events
     * whose id differs are skipped. With eventId ≤ 0, the first buzzer found wins. An empty sound
     * name gives "".
     */
    public String getDeviceCurrentSound(String did, int eventId){
        String soundName = "";
        List<AlarmPolicyBean> alarmPolicyBeanList =   ZJViewerSdk.getInstance().newPolicyInstance(did).getAlarmPolicyInfo();
        if(alarmPolicyBeanList == null || alarmPolicyBeanList.size() == 0){
            return soundName;
        }

        for (AlarmPolicyBean bean: alarmPolicyBeanList){
            if(bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()){
                List<PolicyEventBean>   policyEventBeanList = bean.getPolicyEventList();
                if(policyEventBeanList == null || policyEventBeanList.size() == 0){
                    return soundName;
                }
                for (PolicyEventBean pevent: policyEventBeanList){
                    List<OutputBean> outputBeanList = pevent.getOutputList();
                    if(outputBeanList == null || outputBeanList.size() == 0 ){
                        return soundName;
                    }
                    for (OutputBean outputBean: outputBeanList){
                        if(outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()){
                            BuzzerOutputParam buzzerOutputParam = JsonSerializer.deSerialize(outputBean.getParam(), BuzzerOutputParam.class);
                            if(buzzerOutputParam == null){
                                return "";
                            }else{
                                String name = buzzerOutputParam.getSoundName();
                                // Example: with eventId 5, an event 100000 whose buzzer sound is
                                // "alarm2.g711u" returns that name even though 5 does not match.
                                if(eventId > 0 && (pevent.getEventId() == 100000 || pevent.getEventId() == 100001)){
                                    if(!TextUtils.isEmpty(name)){
                                        return name;
                                    }
                                    return soundName;
                                }

                                if(eventId >0 && pevent.getEventId() != eventId){
                                    continue;
                                }

                                if(TextUtils.isEmpty(name)){
                                    return soundName;
                                }

                                return name;
                            }
                        }
                    }
                }
                return soundName;
            }
        }

        return soundName;
    }



    /**
     * Empty names and alarm1 through alarm9 ".g711u" map to the built-in voice strings. Any other
     * name is returned as stored.
     */
    public String getAlarmAudio(Context context,String did,int eventId) {
        String soundFile = getDeviceCurrentSound(did, eventId);
        if (TextUtils.isEmpty(soundFile) || soundFile.equals("alarm1.g711u")) {
            return context.getString(R.string.custom_voice_1);
        } else if (soundFile.equals("alarm2.g711u")) {
            return context.getString(R.string.custom_voice_2);
        } else if (soundFile.equals("alarm3.g711u")) {
            return context.getString(R.string.custom_voice_3);
        } else if (soundFile.equals("alarm4.g711u")) {
            return context.getString(R.string.custom_voice_4);
        } else if (soundFile.equals("alarm5.g711u")) {
            return context.getString(R.string.custom_voice_5);
        } else if (soundFile.equals("alarm6.g711u")) {
            return context.getString(R.string.custom_voice_6);
        } else if (soundFile.equals("alarm7.g711u")) {
            return context.getString(R.string.custom_voice_7);
        } else if (soundFile.equals("alarm8.g711u")) {
            return context.getString(R.string.custom_voice_8);
        } else if (soundFile.equals("alarm9.g711u")) {
            return context.getString(R.string.custom_voice_9);
        }
        return soundFile;

    }

    /**
     * maxCount is passed as text in the string slot. The sound list is the payload.
     */
    public void getSoundList(String did,AddDeviceCallBack addCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).getSoundList(new IGetSoundListCallback() {
            @Override
            public void onGetSoundList(int result, int maxCount, List<RingFileBn> ringFileBnList) {
                Log.e("info","=======================onGetSoundList "+ ringFileBnList.toString());
                if(addCallBack != null){
                    addCallBack.callBack(1,String.valueOf(maxCount), ringFileBnList);
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info","=======================onGetSoundList "+errorCode);
                if(addCallBack != null){
                    addCallBack.callBack(2,"","");
                }
            }
        });
    }

    /**
     * Builds the motion alarm policy to save. It uses the stored MOTION_ALARM policy or a factory
     * one, and the default event list when the policy has none. soundName is then written into
     * every BUZZER output of every event.
     */
    private AlarmPolicyBean getAlarmPolicyBean(String did,String soundName){
        AlarmPolicyBean motionPlicy = null;
        //1获取移动侦测策略
        List<AlarmPolicyBean> alarmPolicyBeanList =   ZJViewerSdk.getInstance().newPolicyInstance(did).getAlarmPolicyInfo();

        if(alarmPolicyBeanList != null && alarmPolicyBeanList.size()>0){
            for (AlarmPolicyBean bean:alarmPolicyBeanList){
                if(bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()){
                    motionPlicy = bean;
                    break;
                }
            }
        }
        //获取不到就手动生成
        if(motionPlicy == null){
            IMotionAlarmPolicy  motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(did, (new IMotionAlarmPolicy.Builder().policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue())));
            motionPlicy = motionAlarmPolicy.getAlarmPolicyBean();
        }
        //没有事件列表时使用缺省策略的事件列表
        List<PolicyEventBean> policyEventBeanList = motionPlicy.getPolicyEventList();
        if(policyEventBeanList == null || policyEventBeanList.size() == 0){
            IMotionAlarmPolicy  motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(did);
            policyEventBeanList = motionAlarmPolicy.getAlarmPolicyBean().getPolicyEventList();
        }
        //2拿到蜂鸣器参数
        if(policyEventBeanList!=null && policyEventBeanList.size()>0) {
            for (PolicyEventBean policyEventBean : policyEventBeanList) {
                List<OutputBean> outputBeanList = policyEventBean.getOutputList();
                if(outputBeanList!=null && outputBeanList.size()>0){
                    for (OutputBean outputBean : outputBeanList){
                        if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                            BuzzerOutputParam buzzarOutPara = JsonSerializer.deSerialize(outputBean.getParam(), BuzzerOutputParam.class);
                            // A buzzer output whose parameter does not parse gets a new one with
                            // ctrlType "0" and the policy's IoT type as alarm type before the
                            // sound is set.
                            if (buzzarOutPara == null) {
                                buzzarOutPara = new BuzzerOutputParam();
                                buzzarOutPara.setCtrlType("0");
                                buzzarOutPara.setAlarmType(String.valueOf(motionPlicy.getIoTType()));
                            }
                            buzzarOutPara.setSoundName(soundName);
                            outputBean.setParam(JsonSerializer.serialize(buzzarOutPara));
                        }
                    }
                }
            }
        }

        motionPlicy.setPolicyEventList(policyEventBeanList);
        return motionPlicy;
    }

    /**
     * Builds the policy with getAlarmPolicyBean and saves it. The callback may be null.
     */
    public void setDeviceSound(String did,String soundName,AddDeviceCallBack addDeviceCallBack){
        AlarmPolicyBean alarmPolicyBean = getAlarmPolicyBean(did,soundName);
        ZJViewerSdk.getInstance().newPolicyInstance(did).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(addDeviceCallBack != null){
                    addDeviceCallBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack != null){
                    addDeviceCallBack.callBack(2,"","");
                }
            }
        });
    }

    /**
     * 是否支持一键蜂鸣报警
     */
    public boolean isSupportOneKey(String did){

        // Requires buzzer support in the inner IoT info and a device that the SDK does not flag as
        // old.
        return ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().isSupportBuzzer() && !ZJViewerSdk.getInstance().getOldInstance().isOldDevice(did);
    }

    /**
     * 声音方式
     */
    public void setOneKeyAlarm(String did,AddDeviceCallBack addDeviceCallBack){
        // Calls playSound with an empty string argument. The callback may be null.
        ZJViewerSdk.getInstance().newDeviceInstance(did).playSound("", new IResultCallback() {
            @Override
            public void onSuccess() {
                if(addDeviceCallBack != null){
                    addDeviceCallBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int i) {
                if(addDeviceCallBack != null){
                    addDeviceCallBack.callBack(2,"","");
                }
            }
        });
    }

    /**
     * Reads from the energy info whether mode switching is supported.
     */
    public boolean isSupportBatterMange(String did){
        return ZJViewerSdk.getInstance().newDeviceInstance(did).getEnergyInfo().isSupportModeAbility();
    }

    /**
     * Fills the service template with language, userId and token, in that order.
     */
    public String getSettingIntelligentService(String userId,String token){
        String urlConfig = Constant.UrL.MORE_SEVICE;
        return String.format(urlConfig, ZJUtil.getCurLanguage(),userId,token);
    }

    /**
     * The template goes through ServerSetting.url and is then filled with language, user id and
     * token from the SDK.
     */
    public String getIntelligentService() {
        String url =  ServerSetting.url("https://websvr.smartcloudcon.com/careProcloud/#/store?language=%1$s&uid=%2$s&token=%3$s&proType=8");
        return String.format(url, ZJUtil.getCurLanguage(),ZJViewerSdk.getInstance().getUserInstance().getUserId(),ZJViewerSdk.getInstance().getUserInstance().getUserToken());
    }

    /**
     * Builds one entry per event id across the device's charge packages, with buy time and open
     * state. 300001 reads the AI timer buzzer. 200004 uses policy event 100002, 300003 uses
     * 103401, and other ids use their own policy event. Duplicates are skipped by the entry's
     * equals.
     */
    public ArrayList<EventServiceTypeBean> getIntelligentServiceChargePackage(String did){
        ArrayList<EventServiceTypeBean> listBack = new ArrayList<>();
        List<ChargePackageBean> cps =  CloudChargePackage.getInstance().getChargePackages(did,false);
        if(cps!=null && cps.size()!=0){
            for (ChargePackageBean chargePackageBean: cps) {
                List<EventIdBean> list =chargePackageBean.getEventIdList();
                for (EventIdBean eventIdBean: list) {
                    EventServiceTypeBean eventServiceTypeBean =new  EventServiceTypeBean();
                    eventServiceTypeBean.setEventId(eventIdBean.getEventId());
                    eventServiceTypeBean.setBuyTime(chargePackageBean.getBuyTime());
                    if (eventServiceTypeBean.getEventId() == 300001){
                        eventServiceTypeBean.setOpen(ZJViewerSdk.getInstance().newAIInstance(did).getAIInfo().isTimerbuzzer());
                    }else{
                        PolicyEventBean policyEventBean = null;
                        if(eventIdBean.getEventId() == 200004){
                            policyEventBean =  getPolicyEventBean(did,100002);
                        }else{
                            policyEventBean  =  getPolicyEventBean(did, eventIdBean.getEventId() == 300003?103401:eventIdBean.getEventId());
                        }
                        // A missing policy event leaves the entry's open state at its default.
                        if(policyEventBean!=null){
                            eventServiceTypeBean.setOpen(policyEventBean.isOpenFlag());
                        }
                    }
                  if(!listBack.contains(eventServiceTypeBean)){
                      listBack.add(eventServiceTypeBean);
                  }
                }
            }

        }
        return listBack;
    }

    /**
     * For 103401 it picks the SIGNLANGUAGE policy. Otherwise it picks the motion alarm policy and
     * sets its open flag true in place. It returns the event with a matching id, or null. The
     * buzzer output is filled in below.
     */
    public PolicyEventBean getPolicyEventBean(String cid, int eventId) {
        PolicyEventBean policyEventBean =null;
        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(cid).getInnerIoTInfo();
        List<AlarmPolicyBean> alarmPolicyBeans = ZJViewerSdk.getInstance().newPolicyInstance(cid).getAlarmPolicyInfo();
        AlarmPolicyBean policyBean = null;
        if (!alarmPolicyBeans.isEmpty()) {
            for (AlarmPolicyBean bean : alarmPolicyBeans) {
                if (eventId == 103401) {
                    if (bean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        policyBean = bean;
                        break;
                    }
                } else {
                    if (bean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        policyBean = bean;
                        policyBean.setOpenFlag(true);
                        break;
                    }
                }
            }
        }
        if (policyBean != null) {
            List<PolicyEventBean> policyEventBeans = policyBean.getPolicyEventList();
            if (policyEventBeans != null && !policyEventBeans.isEmpty()) {
                for (PolicyEventBean bean : policyEventBeans) {
                    if (eventId == bean.getEventId()) {
                        policyEventBean = bean;
                        OutputBean objectBean = policyEventBean.getEventOutputBean(AIIoTTypeEnum.BUZZER);
                        // If the device has a buzzer but the event has no buzzer output, the
                        // factory default output is appended to the event's output list.
                        if (innerIoTInfo.isSupportBuzzer() && objectBean == null) {
                            IMotionAlarmPolicy alarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(cid); // 得到缺省的处理方式
                            OutputBean outputBean = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER);
                            policyEventBean.getOutputList().add(outputBean);
                        }
                        break;
                    }
                }
            }
        }
        return policyEventBean;
    }

    /**
     * UPGRADE counts as offline along with OFFLINE.
     */
    public boolean deviceOffline(Device device){
        return device.getNet() == DeviceStatusEnum.UPGRADE.intValue() || device.getNet() == DeviceStatusEnum.OFFLINE.intValue();
    }

    /**
     * Returns the SDK license in upper case.
     */
    public String getDeviceLisence(String did){
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo();
        return deviceBean.getLicense().toUpperCase();
    }

    /**
     * Prefers the device's chn string, then the SDK license. A null device gives "".
     */
    public String getDeviceLisence(Device device){
        if(device != null){
           if(!TextUtils.isEmpty(device.getChn())){
               return device.getChn();
           }
           return getDeviceLisence(device.getDeviceId());
        }
        return "";
    }

    /**
     * Returns the license as stored, without changing its case.
     */
    public String getLicense(String did){
        return getInstance().getDeviceBean(did).getLicense();
    }

    /**
     * Shown when some MOTION entry's properties have Human or Motion set. It is then hidden again
     * if the algorithm events include 200002 or 200003. No IoT list gives false.
     */
    public boolean isShowAlarmSetting(String did){
        boolean isShow = false;
        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo();
        if(innerIoTInfo !=null && innerIoTInfo.getIoTList() != null && innerIoTInfo.getIoTList().size()!=0){
            for (InnerIoTBean bean : innerIoTInfo.getIoTList()) {
                if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                    // The property JSON is parsed here; a null result would throw at getHuman.
                    MotionProp motionProp = JsonSerializer.deSerialize(bean.getProp(), MotionProp.class);
                    if (motionProp.getHuman() != null || motionProp.getMotion() != null) {
                        isShow = true;
                        break;
                    }else{
                        isShow = false;
                    }
                }
            }
        }else{
            isShow = false;
        }

        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getAlgorithmEvents();
        if(isShow){
            if (algorithmInfoBean !=null && algorithmInfoBean.getEventIdList() !=null && algorithmInfoBean.getEventIdList().size()>0){
                for (EventInfBean bean : algorithmInfoBean.getEventIdList()) {
                    if(bean.getEventId() == 200002 || bean.getEventId() == 200003){
                        isShow = false;
                        break;
                    }
                }
            }
        }
        return isShow;
    }


    /**
     * True for JD or XS licenses, resolved through getDeviceLisence(Device).
     */
    public boolean getIsGysLisence(Device device){
        String lisence = getDeviceLisence(device);
        if(DeviceUtil.isLicenseJD(lisence)|| DeviceUtil.isLicenseXS(lisence)){
            return true;
        }
        return false;
    }

    /**
     * Needs a MOTION entry with both Human and Motion set, and then an algorithm event 200002 or
     * 200003. A missing or empty algorithm list gives false. This is the opposite of
     * isShowAlarmSetting's rule for those events.
     */
    public boolean isBridDevice(String did){
        boolean isBird = false;
        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo();
        if(innerIoTInfo !=null && innerIoTInfo.getIoTList() != null && innerIoTInfo.getIoTList().size()!=0){
            for (InnerIoTBean bean : innerIoTInfo.getIoTList()) {
                if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                    MotionProp motionProp = JsonSerializer.deSerialize(bean.getProp(), MotionProp.class);
                    if (motionProp!=null && motionProp.getHuman() != null && motionProp.getMotion() != null) {
                        isBird =true;
                        break;
                    }
                }
            }
        }
        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getAlgorithmEvents();
        if(isBird){
            if (algorithmInfoBean !=null && algorithmInfoBean.getEventIdList() !=null && algorithmInfoBean.getEventIdList().size()>0){
                isBird = false;
                for (EventInfBean bean : algorithmInfoBean.getEventIdList()) {
                    if(bean.getEventId() == 200002 || bean.getEventId() == 200003){
                        isBird = true;
                        break;
                    }
                }
            }else{
                isBird = false;
            }
        }
      return   isBird;
    }

    public void changeTFCardModel(String did,AddDeviceCallBack addDeviceCallBack){
    }

    /**
     * Asks the device to apply its default cloud recording. Failure passes the error code. The
     * callback may be null.
     */
    public void setCloudDefaultRecord(String did,AddDeviceCallBack addDeviceCallBack){
        ZJViewerSdk.getInstance().newDeviceInstance(did).setCloudDefaultRecord(new IResultCallback(){
            @Override
            public void onSuccess() {
                if(addDeviceCallBack!=null){
                    addDeviceCallBack.callBack(1,"","");
                }
            }

            @Override
            public void onError(int errorCode) {
                if(addDeviceCallBack != null){
                    addDeviceCallBack.callBack(2,"",errorCode);
                }
            }
        });
    }

    /**
     * The two record windows are written in order: policy 2 is sent only after policy 1 succeeds,
     * and if policy 1 fails, policy 2 is never sent.
     */
    public void saveRecordTime(String did,TimePolicyBean recordTimePolicyBean1, TimePolicyBean recordTimePolicyBean2){
        setTimePolicy1(did, recordTimePolicyBean1, recordTimePolicyBean2);
    }

    /**
     * 设置第一时间段录制策略
     *
     * @param cid 设备ID
     */
    private void setTimePolicy1(String cid, TimePolicyBean recordTimePolicyBean1, TimePolicyBean recordTimePolicyBean2) {
        // A null bean is replaced by a local-record factory policy with id TIME_RECORD_1, closed,
        // from 0 to 86399 (24·3600 − 1).
        TimePolicyBean timePolicyBean = recordTimePolicyBean1;
        if (null == timePolicyBean) {
            timePolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(cid, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY, new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())).getTimePolicyBean();
            timePolicyBean.setOpenFlag(false);
            timePolicyBean.setStartTime(0);
            timePolicyBean.setEndTime(86399);
        }
        ZJLog.writeLogToFile("info","==========SDKhelper setTimePolicy2 "+timePolicyBean.isOpenFlag()+" "+timePolicyBean.getEndTime());
        TimePolicyBean finalTimePolicyBean = timePolicyBean;
        ZJViewerSdk.getInstance().newPolicyInstance(cid).setRecordTimerPolicy(timePolicyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Starting policy 2 from inside the success callback is what keeps the two writes
                // in order.
                setTimePolicy2(cid, recordTimePolicyBean2);
                LogExtKt.loge("设置第一段定时录制成功：" + finalTimePolicyBean.getStartTime() + "   " + finalTimePolicyBean.getEndTime(), "APP_LOG");
            }

            @Override
            public void onError(int errorCode) {
                LogExtKt.loge("设置第一段定时录制失败：" + finalTimePolicyBean.getStartTime() + "   " + finalTimePolicyBean.getEndTime(), "APP_LOG");
            }
        });
    }

    /**
     * 设置第二时间段录制策略
     *
     * @param cid 设备ID
     */
    private void setTimePolicy2(String cid, TimePolicyBean recordTimePolicyBean) {
        // Same default as setTimePolicy1, but with id TIME_RECORD_2. Success and failure are only
        // logged.
        TimePolicyBean timePolicyBean = recordTimePolicyBean;
        if (null == timePolicyBean) {
            timePolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(cid, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY, new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())).getTimePolicyBean();
            timePolicyBean.setOpenFlag(false);
            timePolicyBean.setStartTime(0);
            timePolicyBean.setEndTime(86399);
        }

        TimePolicyBean finalTimePolicyBean = timePolicyBean;
        ZJViewerSdk.getInstance().newPolicyInstance(cid).setRecordTimerPolicy(timePolicyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                LogExtKt.loge("设置第二段定时录制成功：" + finalTimePolicyBean.getStartTime() + "   " + finalTimePolicyBean.getEndTime(), "APP_LOG");
            }

            @Override
            public void onError(int errorCode) {
                LogExtKt.loge("设置第二段定时录制失败：" + finalTimePolicyBean.getStartTime() + "   " + finalTimePolicyBean.getEndTime(), "APP_LOG");
            }
        });
    }
    /**
     * A device with a non-empty chn is classified by its chn prefixes. Otherwise its SDK license
     * is checked against the five license families.
     */
    public boolean isGyxPlatForm(Device device){
        if(device != null  && !TextUtils.isEmpty(device.getChn())){
            return DeviceUtil.isChnJD(device.getChn()) || DeviceUtil.isChnHD(device.getChn()) || DeviceUtil.isChnLS(device.getChn()) ||DeviceUtil.isChnXS(device.getChn()) ||DeviceUtil.isChnCC(device.getChn());
        }else{
            String lisence = getDeviceLisence(device.getDeviceId());
        return  DeviceUtil.isLicenseJD(lisence) || DeviceUtil.isLicenseHD(lisence)|| DeviceUtil.isLicenseLS(lisence)|| DeviceUtil.isLicenseXS(lisence)|| DeviceUtil.isLicenseCC(lisence);
        }
    }

    /**
     * Checks chn when it is present, and falls back to the license only when chn is empty.
     */
    public boolean isJDChn(Device deviceBean){
        if((!TextUtils.isEmpty(deviceBean.getChn()) && DeviceUtil.isChnJD(deviceBean.getChn()))
                || (TextUtils.isEmpty(deviceBean.getChn()) && DeviceUtil.isLicenseJD(deviceBean.getLicense()))){
           return true;
        }
       return false;
    }

    /**
     * A JD device with pay type 5 or 7.
     */
    public boolean isJdNoCloud(Device deviceBean){
        if(isJDChn(deviceBean)){
            if(deviceBean.getPayType() == 5 || deviceBean.getPayType() == 7){
                return true;
            }
        }
        return false;
    }

    /**
     * Same chn-first rule as isJDChn, for the XS family.
     */
    public boolean isXsChn(Device deviceBean){
        if((!TextUtils.isEmpty(deviceBean.getChn()) && DeviceUtil.isChnXS(deviceBean.getChn()))
                || (TextUtils.isEmpty(deviceBean.getChn()) && DeviceUtil.isLicenseXS(deviceBean.getLicense()))){
            return true;
        }
        return false;
    }

    /**
     * Finds the first RECORD entry. If its Duration is not "10", Duration is set to second and
     * written to the device, and on success setAlarmDurationPolicy updates the alarm policy.
     * Example: "30" with second 15 becomes 15; "10" is left alone.
     */
    public void setAlarmDuration(String did,int second){
        List<InnerIoTBean> list = ZJViewerSdk.getInstance().newIoTInstance(did).getInnerIoTInfo().getIoTList();
        if (list == null || list.size() == 0) {
            return;
        }
        ZJLog.e("setAlarmDuration","setAlarmDuration start "+list);
        InnerIoTBean innerIoTBean = null;
        for (InnerIoTBean bean : list) {
            ZJLog.e("setAlarmDuration","setAlarmDuration ioTList.size "+list.size());
            if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                innerIoTBean = bean;
                ZJLog.e("setAlarmDuration","setAlarmDuration innerIoTBean "+innerIoTBean);
                try {
                    JSONObject jsonObject = new JSONObject(innerIoTBean.getProp());
                    // getString throws JSONException when Duration is missing, and the catch only
                    // prints it, so nothing is written.
                    if(!"10".equals(jsonObject.getString("Duration"))){
                        ZJLog.e("setAlarmDuration","setAlarmDuration set duraion ");
                        jsonObject.put("Duration",second);
                        innerIoTBean.setProp(jsonObject.toString());
                        ZJViewerSdk.getInstance().newIoTInstance(did).setInIoTProp(AIIoTTypeEnum.RECORD, innerIoTBean.getIoTId(), jsonObject.toString(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                setAlarmDurationPolicy(did,second);
                            }

                            @Override
                            public void onError(int errorCode) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Only the first event of the motion policy is searched. Its first RECORD output whose
     * duration is not 10 gets the new duration and ctrlType true, and the policy is saved with a
     * callback that ignores the result. Later outputs are not touched.
     */
    public void setAlarmDurationPolicy(String did, int second) {
        AlarmPolicyBean mAlarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(did);
        ZJLog.e("setAlarmDuration","setAlarmDuration start"+mAlarmPolicyBean);
        if (mAlarmPolicyBean == null) {
            return;
        }
        List<PolicyEventBean> mPolicyEventBeanList = mAlarmPolicyBean.getPolicyEventList();
        if (mPolicyEventBeanList == null || mPolicyEventBeanList.size() <= 0) {
            return;
        }
        PolicyEventBean mPolicyEventBean = mPolicyEventBeanList.get(0);
        List<OutputBean> list = mPolicyEventBean.getOutputList();
        for (OutputBean bean : list) {
            if (bean.getIoTType() == AIIoTTypeEnum.RECORD.intValue()) {
                RecordOutputParam recordOutputParam = JsonSerializer.deSerialize(bean.getParam(), RecordOutputParam.class);
                ZJLog.e("setAlarmDuration","setAlarmDuration device id ="+did);
                if (recordOutputParam != null) {
                    if (recordOutputParam.getDuration() != 10) {
                        recordOutputParam.setDuration(second);
                        recordOutputParam.setCtrlType(true);
                        bean.setParam(JsonSerializer.serialize(recordOutputParam));
                        ZJLog.e("setAlarmDuration","setAlarmDuration end "+mAlarmPolicyBean);
                        DeviceInfoUtil.getInstance().savePoliceData(did, mAlarmPolicyBean, (resultCode, resultMsg, result) -> {

                        });
                        return;
                    }
                }
            }
        }
    }

    /**
     * True when the app setting's split-screen camera id is 1. Missing settings give false.
     */
    public boolean isThreeDevice(String did){
        AppSettingBean bean = ZJViewerSdk.getInstance().newDeviceInstance(did).getPeerAppSetting();
        if(bean!=null){
           return bean.getSplitScreenCamID() == 1;
        }
        return false;
    }

    /**
     * Returns the shown percentage from the app setting, or 0 when there is none.
     */
    public int getThreePrecent(String did){
        int prcent = 0;
        AppSettingBean bean = ZJViewerSdk.getInstance().newDeviceInstance(did).getPeerAppSetting();
        if(bean!=null){
            prcent = bean.getShownPrecent();
        }
        return prcent;
    }

    /**
     * Uses the part of the mobile number after "-", URL-encodes its signature, and fills HH_MAMLL.
     * An empty phone uses HH_MAMLL_OTHER. If encoding throws, the signature stays "".
     */
    public String getMaillSign(){
        String phone = getCurrentMoblie();
        if (phone.contains("-")) {
            phone = phone.split("-")[1];
        }

        String sign = "";
        try {
            sign = URLEncoder.encode(OssUtil.getPhoneSign(phone), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String urlWap  = "";
        if (TextUtils.isEmpty(phone)) {
            urlWap = String.format(Constant.UrL.HH_MAMLL_OTHER);
        } else {
            urlWap = String.format(Constant.UrL.HH_MAMLL, sign);
        }
        return urlWap;
    }

}
