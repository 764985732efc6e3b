// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. The
// cached config of a device, read from the in-process stand-in (NativeCloud): what the device
// reported, with the settings its commands changed.
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal;
import com.evlevio.smarthome.viewer.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class NativeDevice {

    private static final NativeDevice INSTANCE = new NativeDevice();
    private final NativeCloud cloud = NativeCloud.get();

    public static NativeDevice getInstance() {
        return INSTANCE;
    }

    public static NativeDevice a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    public DeviceBean getDeviceInfo(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        if (d == null) {
            DeviceBean empty = new DeviceBean();
            empty.setDeviceId(deviceId);
            return empty;
        }
        return d.info;
    }

    public int getDeviceCamCnt(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        return d == null ? 0 : d.cameras.size();
    }

    public CameraBean getCamInfo(String deviceId, int camIndex) {
        NativeCloud.Device d = cloud.device(deviceId);
        if (d == null || d.cameras.isEmpty()) {
            return new CameraBean();
        }
        return d.cameras.get(camIndex >= 0 && camIndex < d.cameras.size() ? camIndex : 0);
    }

    /** Config of all cameras, as JSON. */
    public String getOverAllCamCfg(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        return d == null ? "" : JsonUtil.toJson(d.cameras);
    }

    public String getSplitCamCfg(String deviceId, int camId) {
        NativeCloud.Device d = cloud.device(deviceId);
        return d == null ? "" : JsonUtil.toJson(getCamInfo(deviceId, camId));
    }

    public InnerIoTInfo getInnerIoTInfo(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        return d == null ? new InnerIoTInfo() : d.ioT;
    }

    public PresetInfo getPresetInfo(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        if (d == null) {
            PresetInfo empty = new PresetInfo();
            empty.setPresetList(new ArrayList<>());
            empty.setCruiseList(new ArrayList<>());
            return empty;
        }
        return d.presets;
    }

    /**
     * The power mode the camera runs: the work type (0 automatic, 1 manual) and model id that
     * setPeerEnergyWorkType kept; modes are offered by cameras that sleep (awake ability).
     */
    public EnergyInfoBean getEnergyInfo(String deviceId) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        EnergyInfoBean bean = EnergyInfoBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        NativeCloud.Device d = cloud.device(deviceId);
        if (d != null) {
            Object workType = d.props.get("workType");
            Object model = d.props.get("energyModelId");
            bean.setWorkType(workType instanceof Integer ? (Integer) workType : 0);
            bean.setCurModelId(model instanceof Integer ? (Integer) model : 1);
            bean.setEnergyModeAbility(d.info.getAwakeAbility() != null
                    && d.info.getAwakeAbility() != com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum.NOT_SUPPORT ? 1 : 0);
        }
        return bean;
    }

    public int getDeviceWorkType(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        Object value = d == null ? null : d.props.get("workType");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The stand-in cameras answer on this machine, so they share its LAN. */
    public boolean checkSameLan(String deviceId) {
        return cloud.device(deviceId) != null;
    }

    public AlgorithmInfoBean getAlgorithmEvents(String deviceId) {
        return new AlgorithmInfoBean();
    }

    public AppSettingBean getPeerAppSetting(String deviceId) {
        return new AppSettingBean();
    }

    public ProtectionParamInternal getProtectionParam(String deviceId) {
        ProtectionParamInternal param = new ProtectionParamInternal();
        NativeCloud.Device d = cloud.device(deviceId);
        if (d != null) {
            Object mode = d.props.get("protectionMode");
            param.setCurMode(mode instanceof Integer ? (Integer) mode : 0);
            Object json = d.props.get("protectionParam");
            param.setParam(json == null ? "{}" : (String) json);
        }
        return param;
    }

    public NvrChannelConfigBean getNvrChannelConfig(String deviceId) {
        return new NvrChannelConfigBean();
    }

    public NvrStorageBean getNvrStorage(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        Object value = d == null ? null : d.props.get("nvrStorage");
        return value instanceof NvrStorageBean ? (NvrStorageBean) value : new NvrStorageBean();
    }

    public List<NvrSubDevInfoBean> getSubDeviceInfos(String deviceId) {
        return new ArrayList<>();
    }

    public List<com.evlevio.smarthome.viewer.bean.config.HubIoTBean> getIoTHubInfo(String deviceId) {
        return new ArrayList<>();
    }

    /** The alarm policies the camera keeps, read anew each time (a screen's edits reach it only when saved). */
    public List<com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean> getAlarmPolicyInfo(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        List<com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean> list = new ArrayList<>();
        for (com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean p : d == null ? list : d.alarmPolicies) {
            list.add(JsonUtil.fromJson(JsonUtil.toJson(p), com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean.class));
        }
        return list;
    }

    public List<com.evlevio.smarthome.viewer.bean.config.TimePolicyBean> getTimePolicyInfo(String deviceId) {
        NativeCloud.Device d = cloud.device(deviceId);
        return d == null ? new ArrayList<>() : new ArrayList<>(d.timePolicies);
    }

    public com.evlevio.smarthome.viewer.bean.config.FenceBean getFenceInfo(String deviceId) {
        return new com.evlevio.smarthome.viewer.bean.config.FenceBean();
    }

    public com.evlevio.smarthome.viewer.bean.config.AIInfoBean getAIInfo(String deviceId) {
        return new com.evlevio.smarthome.viewer.bean.config.AIInfoBean();
    }
}
