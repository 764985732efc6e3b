/*
 * Implements the operations for one device id by handing each call to the native layer. Most
 * setters build a BaseTask, start a CommandRequest whose execute runs one NativeCommand or
 * NativeMedia call with deviceId, pass the caller's callback along, and return the task. Getters
 * instead read NativeDevice or NativeInternal synchronously. A few operations chain steps:
 * setCamIRMode may first update the energy model, setCloudDefaultRecord sets record properties and
 * then two time policies, and setDeviceName polls status on a main-looper handler kept in a field.
 * Several getters return empty defaults when deviceId is empty.
 */
package device.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.impl.LinkReadyRetryTask;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceAlarmParam;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.RecordProp;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSDPositionEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.constant.RingTypeEm;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * 对单个设备的操作都集中到这里
 */
public class ViewerDeviceImpl implements IZJViewerDevice {

    /**
     * Tag for this class's ZJLog calls; setApPassWd and addPtzCruise log under a separate literal
     * tag instead.
     */
    private String logTag = "IZJViewerDevice";

    /**
     * Device id passed to every native call; package-private so DeviceNameRetry and IrModeRequest
     * can read it. Several getters return an empty default instead of calling native code when it
     * is empty.
     */
    String deviceId;
    /**
     * Null until the first setDeviceName, which creates it on the main looper. DeviceNameRetry
     * reposts itself on it, and each later setDeviceName clears everything still queued on it.
     */
    Handler handler;

    /**
     * Stores only the id; nothing is read from the native layer until a method is called, and the
     * handler stays null.
     */
    ViewerDeviceImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Checks the device's log-collect capability before doing anything. When the capability is
     * absent, the callback, if any, gets ERR_SUPPORT, and the returned task never started a
     * request.
     */
    @Override
    public ITask collectLogFile(final String path, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The device info is dereferenced directly, so it must be non-null for this id.
        boolean supportLogCollect = NativeDevice.getInstance().getDeviceInfo(deviceId).isSupportLogCollect();
        ZJLog.i(logTag, "device supportLogCollect: " + supportLogCollect);
        if (supportLogCollect) {
            baseTask.startRequest(new Requests.CommandRequest() {
                @Override
                public int execute() {
                    return NativeMedia.getInstance().collectLogFile( deviceId, path);
                }
            }, callback);
            // Only the supported branch raises the task's timeout to 60.
            baseTask.setTimeout(60);
        } else {
            if (callback != null)
            {
                callback.onError(ErrorEnum.ERR_SUPPORT.intValue());
            }
        }
        return baseTask;
    }

    @Override
    public ITask getCurNetworkInfo(final ICurNetWorkCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().getCurNetworkInfo(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Fire-and-forget: there is no callback and no returned task, so the caller cannot observe the
     * native result. The length sent is data.length(), a count of UTF-16 chars, which differs from
     * the encoded byte length for non-ASCII text.
     */
    @Override
    public void sendCustomData(final String data) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().sendCustomData( deviceId, data, data.length());
            }
        }, null);
    }

    /**
     * Sends the alarm settings as JSON to the first BUZZER IoT entry of the device. A volume of 0
     * is read as unset and replaced by 80 on the caller's object before serialising. With no IoT
     * info, no list or no buzzer, the callback gets ERR directly, so callback must be non-null
     * here, and the returned task never started.
     */
    @Override
    public ITask setDeviceAlarmParam(DeviceAlarmParam deviceAlarmParam, final IResultCallback callback) {
        if (deviceAlarmParam.getVolume() == 0) {
            deviceAlarmParam.setVolume(80);
        }
        BaseTask baseTask = new BaseTask();
        // Serialised once, before the loop, so the anonymous request captures a final string
        // instead of the mutable bean.
        final String param = JsonUtil.toJson(deviceAlarmParam);
        InnerIoTInfo innerIoTInfo = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (innerIoTInfo != null) {
            List<InnerIoTBean> alarmIoTList = innerIoTInfo.getIoTList();
            if (alarmIoTList != null) {
                for (final InnerIoTBean bean : alarmIoTList) {
                    if (bean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                        baseTask.startRequest(new Requests.CommandRequest() {
                            @Override
                            public int execute() {
                                return NativeCommand.getInstance().setInIoTBuss( deviceId, AIIoTTypeEnum.BUZZER.intValue(), bean.getIoTId(), param);
                            }
                        }, callback);
                        // Returns right after the first buzzer; any later BUZZER entries are
                        // ignored.
                        return baseTask;
                    }
                }
            }
        }
        callback.onError(ErrorEnum.ERR.intValue());
        return baseTask;
    }

    @Override
    public ITask getPTZStatus(final IPTZStatusCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().getPTZStatus( deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Read directly from NativeDevice; setCamIRMode treats a null result as no energy-mode
     * support.
     */
    @Override
    public EnergyInfoBean getEnergyInfo() {
        return NativeDevice.getInstance().getEnergyInfo(deviceId);
    }

    /**
     * Runs through NativeMedia rather than NativeCommand; soundPath is passed unchanged.
     */
    @Override
    public ITask pushSoundFile(final String soundPath, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeMedia.getInstance().pushSoundFile( deviceId, soundPath);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Defaults the sound type to PROMPT_TONE.
     */
    @Override
    public ITask getSoundList(final IGetSoundListCallback callback) {
        return getSoundList(RingTypeEm.PROMPT_TONE.intValue(), callback);
    }

    @Override
    public ITask getSoundList(final int soundType, final IGetSoundListCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().getSoundList(deviceId, soundType);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask deleteSound(final String soundFileName, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().deleteSound( deviceId, soundFileName);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask playSound(final String soundFileName, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().playSound( deviceId, soundFileName);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Queries by the given relay id, not by this device's id. Only a native result of exactly 1
     * counts as open, so 0, -1 or any other code yields false.
     */
    @Override
    public boolean getRelayModeOpenFlag(String relayId) {
        return (NativeCommand.getInstance().getRelayModeOpenFlag(relayId) == 1);
    }

    @Override
    public ITask setRelayWorkMode(final boolean isOpen, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setRelayWorkMode( deviceId, isOpen);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setPeerEnergyWorkType(final int workType, final int workParam, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setPeerEnergyWorkType( deviceId, workType, workParam);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Returns 0 for an empty id without calling native code; otherwise the native work type is
     * passed through unchanged.
     */
    @Override
    public int getDeviceWorkType() {
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        return NativeDevice.getInstance().getDeviceWorkType(deviceId);
    }

    @Override
    public boolean checkSameLan() {
        return NativeDevice.getInstance().checkSameLan(deviceId);
    }

    /**
     * Parses the Buss JSON of the first BUZZER entry. Never returns null: missing IoT info, no
     * list, no buzzer, or JSON that fails to parse each give a new default DeviceAlarmParam.
     */
    @Override
    public DeviceAlarmParam getDeviceAlarmParam() {
        InnerIoTInfo innerIoTInfo = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (innerIoTInfo != null) {
            List<InnerIoTBean> alarmIoTList = innerIoTInfo.getIoTList();
            if (alarmIoTList != null) {
                for (InnerIoTBean bean : alarmIoTList) {
                    if (bean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                        DeviceAlarmParam deviceAlarmParam = JsonUtil.fromJson(bean.getBuss(), DeviceAlarmParam.class);
                        return deviceAlarmParam != null ? deviceAlarmParam : new DeviceAlarmParam();
                    }
                }
            }
        }
        return new DeviceAlarmParam();
    }

    /**
     * Chooses a camera by zoom capability. With isSuport true it takes the first camera that has
     * any lens CameraBean.isZoomLens accepts; with false, the first camera with none. Example: for
     * cameras A (no zoom) and B (one zoom lens), true gives B and false gives A; if every camera
     * has a zoom lens, false falls through to the first camera. getCamInfos never returns null, so
     * getCamInfo() is reached only when the camera count is 0 or less.
     */
    @Override
    public CameraBean getCameraBean(boolean isSuport) {
        ArrayList<CameraBean> cameraList = getCamInfos();
        if (cameraList != null) {
            for (CameraBean cameraInfo : cameraList) {
                boolean isLostMF = false;
                List<LensBean> lensBeanList = cameraInfo.getLensList();
                if (lensBeanList != null) {
                    for (LensBean lensInfo : lensBeanList) {
                        // isLostMF becomes true when this camera has a zoom lens; with isSuport
                        // true, the first such camera ends the search at once.
                        if (cameraInfo.isZoomLens(lensInfo)) {
                            isLostMF = true;
                            if (isSuport == true) {
                                return cameraInfo;
                            }
                        }
                    }
                }
                // Reached after all lenses are checked, so a camera qualifies for isSuport false
                // only when none of its lenses is a zoom lens.
                if (isLostMF == false && isSuport == false) {
                    return cameraInfo;
                }
            }
        }

        if (cameraList != null && cameraList.size() > 0) {
            return cameraList.get(0);
        }

        return getCamInfo();
    }

    /**
     * Same selection as getCameraBean, but it returns the camera's id and returns 0 when no camera
     * matches instead of falling back to the first one. For example, isSuport false on a device
     * whose only camera has a zoom lens yields 0.
     */
    @Override
    public int getCameraID(boolean isSuport) {
        ArrayList<CameraBean> cameraList = getCamInfos();
        if (cameraList != null) {
            for (CameraBean cameraInfo : cameraList) {
                boolean isLostMF = false;
                List<LensBean> lensBeanList = cameraInfo.getLensList();
                if (lensBeanList != null) {
                    for (LensBean lensInfo : lensBeanList) {
                        if (cameraInfo.isZoomLens(lensInfo)) {
                            isLostMF = true;
                            if (isSuport == true) {
                                return cameraInfo.getCamid();
                            }
                        }
                    }
                }
                if (isLostMF == false && isSuport == false) {
                    return cameraInfo.getCamid();
                }
            }
        }

        return 0;
    }

    /**
     * Same shape as getCameraBean but keyed on isSupportPtz: true picks the first PTZ camera and
     * false the first non-PTZ one. It then falls back to the first camera, and to getCamInfo()
     * when the list is empty.
     */
    @Override
    public CameraBean getSupportPtzCameraInfo(boolean isSuport) {
        ArrayList<CameraBean> cameraList = getCamInfos();
        if (cameraList != null) {
            for (CameraBean cameraInfo : cameraList) {
                if (isSuport && cameraInfo.isSupportPtz()) {
                    return cameraInfo;
                } else if (isSuport == false && cameraInfo.isSupportPtz() == false) {
                    return cameraInfo;
                }
            }
        }

        if (cameraList != null && cameraList.size() > 0) {
            return cameraList.get(0);
        }
        return getCamInfo();
    }

    /**
     * True as soon as any lens of any camera passes isZoomLens; an empty camera list gives false.
     */
    @Override
    public boolean isZoomDevice() {
        ArrayList<CameraBean> cameraList = getCamInfos();
        if (cameraList != null) {
            for (CameraBean cameraInfo : cameraList) {
                List<LensBean> lensBeanList = cameraInfo.getLensList();
                if (lensBeanList != null) {
                    for (LensBean lensInfo : lensBeanList) {
                        if (cameraInfo.isZoomLens(lensInfo)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * For a zoom device, takes the camera getCameraBean(true) picks and returns the max focal
     * length of its first lens whose minimum is below its maximum. Example: lenses (4, 4) and (4,
     * 12) give 12. Returns 0 for a non-zoom device or when no lens has a range.
     */
    @Override
    public double getMaxFocalLength() {
        if (isZoomDevice() == true) {
            CameraBean cameraInfo = getCameraBean(true);

            List<LensBean> lensBeanList = cameraInfo.getLensList();
            if (lensBeanList != null && lensBeanList.size() > 0) {
                for (LensBean lensInfo : lensBeanList) {
                    double minfocalLength = lensInfo.getMinfocalLength();
                    double maxfocalLength = lensInfo.getMaxfocalLength();
                    if (minfocalLength < maxfocalLength) {
                        return maxfocalLength;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public PresetInfo getPresetInfo() {
        return NativeDevice.getInstance().getPresetInfo(deviceId);
    }

    /**
     * Defaults the camera index to 0.
     */
    @Override
    public ITask startPeer3DPosition(int x, int y, IResultCallback callback) {
        return startPeer3DPosition(0, x, y, callback);
    }

    @Override
    public ITask startPeer3DPosition(final int camIndex, final int x, final int y, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().startPeer3DPosition( deviceId,camIndex, x, y);
            }
        }, callback);

        return baseTask;
    }

    /**
     * When the request runs, it sets the static fields GLRenderer.frameSkipMode and
     * BottomGLRenderer.startupSkipFrames to 1 before the PTZ command, and stopCtrlPtz sets them to
     * 2. Being static, they are shared by every renderer instance, not just those showing this
     * device.
     */
    @Override
    public ITask startCtrlPtz(final PTZCtrlTypeEnum ptzCtrlType, final int param1, final int param2, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                GLRenderer.frameSkipMode = 1;
                BottomGLRenderer.startupSkipFrames = 1;
                return NativeCommand.getInstance().startCtrlPtz( deviceId, ptzCtrlType.intValue(), param1, param2);
            }
        }, callback);

        return baseTask;
    }

    @Override
    public ITask stopCtrlPtz(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                GLRenderer.frameSkipMode = 2;
                BottomGLRenderer.startupSkipFrames = 2;
                return NativeCommand.getInstance().stopCtrlPtz( deviceId);
            }
        }, callback);

        return baseTask;
    }

    /**
     * The native call takes lensID before mirrorType, the reverse of this method's parameter
     * order.
     */
    @Override
    public ITask setCamMirrorType(final int mirrorType, final int lensID, final IResultCallback resultCallback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setCamMirrorType( deviceId,lensID, mirrorType);
            }
        }, resultCallback);

        return baseTask;
    }

    /**
     * 摄像头画面 翻转
     */
    @Override
    public ITask setCamInversionType(int inversionType, IResultCallback resultCallback) {
        // Defaults the lens id to 0.
        return setCamInversionType(inversionType, 0, resultCallback);
    }

    /**
     * inversionType and lensID are captured by the anonymous request, so they must stay
     * effectively final; assigning to either would stop this compiling.
     */
    @Override
    public ITask setCamInversionType(int inversionType, int lensID, IResultCallback resultCallback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setCamInversionType( deviceId,lensID, inversionType);
            }
        }, resultCallback);

        return baseTask;
    }

    /**
     * Converts the enum to its int code and defaults the lens to 0 through the int overload.
     */
    @Override
    public ITask setCamInversionType(InversionTypeEnum inversionType, IResultCallback callback) {
        return setCamInversionType(inversionType.intValue(), callback);
    }

    @Override
    public ITask setCamInversionType(InversionTypeEnum inversionType, int lensID, IResultCallback callback) {
        return setCamInversionType(inversionType.intValue(), lensID, callback);
    }

    /**
     * Looser status read than getCurrDeviceStatus. It starts at ONLINE and becomes OFFLINE only
     * when the id is empty, the status map is null, or the map has no entry for the id. A stored
     * Integer is mapped through valueOfInt; a non-Integer value leaves ONLINE, and if valueOfInt
     * throws the result is ONLINE too. Server status and the doorbell sleep rule are not
     * considered here.
     */
    @Override
    public DeviceStatusEnum getDevicesStatus() {
        DeviceStatusEnum status = DeviceStatusEnum.ONLINE;
        Map<String, Integer> deviceStatusMap = NativeInternal.getInstance().getDeviceStatusMap();
        if (!TextUtils.isEmpty(deviceId) && deviceStatusMap != null && deviceStatusMap.containsKey(deviceId)) {
            Object statusValue = deviceStatusMap.get(deviceId);
            try {
                if (statusValue instanceof Integer) {
                    status = DeviceStatusEnum.valueOfInt((Integer) statusValue);
                }
            } catch (Exception e) {
                status = DeviceStatusEnum.ONLINE;
            }
        } else {
            status = DeviceStatusEnum.OFFLINE;
        }
        return status;
    }

    /**
     * Returns false for an empty id. Otherwise it is true when the awake ability is LOCAL_AWAKE,
     * REMOTE_AWAKE or SUPPROT_AWAKE, or when getDevicesStatus, not getCurrDeviceStatus, reports
     * SLEEP. The device info comes from an SDK device instance for this id rather than from this
     * object, and its awake ability must be non-null.
     */
    @Override
    public boolean isSaveEnergyDevice() {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }

        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        AwakeAbilityEnum awakeAbility = viewerDevice.getDeviceInfo().getAwakeAbility();
        return awakeAbility.intValue() == AwakeAbilityEnum.LOCAL_AWAKE.intValue()
                || awakeAbility.intValue() == AwakeAbilityEnum.REMOTE_AWAKE.intValue()
                || awakeAbility.intValue() == AwakeAbilityEnum.SUPPROT_AWAKE.intValue()
                || getDevicesStatus() == DeviceStatusEnum.SLEEP;
    }

    /**
     * Sorts the bean's own event list in place by ascending event id before returning the bean; a
     * null list is returned as null.
     */
    @Override
    public AlgorithmInfoBean getAlgorithmEvents() {
        AlgorithmInfoBean algorithmInfoBean = NativeDevice.getInstance().getAlgorithmEvents(deviceId);
        if (algorithmInfoBean.getEventIdList() != null) {
            Collections.sort(algorithmInfoBean.getEventIdList(), new Comparator<EventInfBean>() {
                @Override
                public int compare(EventInfBean o1, EventInfBean o2) {
                    if (o1.getEventId() < o2.getEventId()) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            new ArrayList<>();
        }
        return algorithmInfoBean;
    }

    /**
     * Passes its deviceId parameter through to the lens overload, so the command targets that id,
     * not this instance's.
     */
    @Override
    public ITask setLenFocalLenth(String deviceId, final int focus_dir, final int focus_speed, final int focus_time, final double focus_length, final IResultCallback callback) {
        return setLenFocalLenth(deviceId, 0, focus_dir, focus_speed, focus_time, focus_length, callback);
    }

    /**
     * The deviceId parameter shadows the field and is what the anonymous request captures, so the
     * focus command goes to whatever id the caller passed.
     */
    @Override
    public ITask setLenFocalLenth(final String deviceId, final int lensID, final int focus_dir, final int focus_speed, final int focus_time, final double focus_length, final IResultCallback resultCallback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setLenFocalLenth( deviceId,lensID, focus_dir, focus_speed, focus_time, focus_length);
            }
        }, resultCallback);

        return baseTask;
    }

    /**
     * Toggles the one-key alarm through the first BUZZER IoT entry using a ClickAlarm control
     * JSON; isOpen true sends CtrlType "1" and false sends "0". The IoT id is narrowed to int for
     * PropResourceBean. With no buzzer found, the callback gets ERR at once, so it must be
     * non-null, and the returned task was never started.
     */
    @Override
    public ITask setOneKeyAlarmStatus(boolean isOpen, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        InnerIoTInfo innerIoTInfo = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (innerIoTInfo != null) {
            List<InnerIoTBean> alarmIoTList = innerIoTInfo.getIoTList();
            if (alarmIoTList != null) {
                for (final InnerIoTBean bean : alarmIoTList) {
                    if (bean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                        final int oneKeyAlarm = isOpen ? 1 : 0;
                        final PropResourceBean prb = new PropResourceBean();
                        prb.setAiiotid((int) bean.getIoTId());
                        prb.setAiiottype(bean.getIoTType().intValue());
                        baseTask.startRequest(new Requests.CommandRequest() {
                            @Override
                            public int execute() {
                                // Built as a string literal rather than through JsonUtil. The
                                // control type is quoted, so the device receives a JSON string,
                                // e.g. {"Module":"ClickAlarm","CtrlType":"1"}.
                                String ctrlParam = "{\"Module\":\"ClickAlarm\",\"CtrlType\":\"" + oneKeyAlarm + "\"}";
                                return NativeCommand.getInstance().ctrlDeviceFunc( deviceId, prb, ctrlParam);
                            }
                        }, callback);
                        return baseTask;
                    }
                }
            }
        }
        callback.onError(ErrorEnum.ERR.intValue());
        return baseTask;
    }

    /**
     * Sends isOpen as 1 or 0, with count unchanged.
     */
    @Override
    public ITask setStayParam(final boolean isOpen, final int count, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setStayParam( deviceId, isOpen ? 1 : 0, count);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Builds a new list by asking NativeDevice for indices 0 through count-1. It never returns
     * null; for an empty id or a count of 0 or less, the list is empty. Callers above rely on this
     * when they fall back to getCamInfo().
     */
    @Override
    public ArrayList<CameraBean> getCamInfos() {
        ArrayList<CameraBean> cameraList = new ArrayList<>();
        int camCnt = getDeviceCamCount();
        for (int i = 0; i < camCnt; ++i) {
            cameraList.add(NativeDevice.getInstance().getCamInfo(deviceId, i));
        }
        return cameraList;
    }

    /**
     * An empty id yields a blank CameraBean without calling native code; otherwise lensID is
     * passed straight through as the camera index.
     */
    @Override
    public CameraBean getCamInfo(int lensID) {
        if (TextUtils.isEmpty(deviceId)) {
            return new CameraBean();
        }
        return NativeDevice.getInstance().getCamInfo(deviceId, lensID);
    }

    /**
     * Shorthand for lens 0, with the same blank bean for an empty id.
     */
    @Override
    public CameraBean getCamInfo() {
        if (TextUtils.isEmpty(deviceId)) {
            return new CameraBean();
        }
        return getCamInfo(0);
    }

    /**
     * Returns "" instead of calling native code when the id is empty; getSplitCamConfig does the
     * same.
     */
    @Override
    public String getAllCamConfig() {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return NativeDevice.getInstance().getOverAllCamCfg(deviceId);
    }

    @Override
    public String getSplitCamConfig(int camid) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return NativeDevice.getInstance().getSplitCamCfg(deviceId, camid);
    }

    @Override
    public ITask setDefaultLensId(final int lensID, final boolean isDefult, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setDefaultLensId( deviceId, lensID, isDefult);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setEnergyModelParam(final EnergyModelBean energyModelBean, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setEnergyModelParam( deviceId, energyModelBean);
            }
        }, callback);
        return baseTask;
    }

    /**
     * There is no empty-id guard here, unlike the camera getters; getCurrDeviceStatus dereferences
     * its result for the doorbell sleep rule.
     */
    @Override
    public DeviceBean getDeviceInfo() {
        return NativeDevice.getInstance().getDeviceInfo(deviceId);
    }

    /**
     * Status that DeviceNameRetry polls for CANUSE. The stored code is read for the id, with a
     * missing entry treated as OFFLINE; a code valueOfInt cannot map returns OFFLINE at once.
     * CANUSE is returned regardless of server state. Any other state becomes OFFLINE when the
     * server status is known and is not SUCCESS; for example, a stored ONLINE with a failed server
     * reads as OFFLINE. Unlike getDevicesStatus, the status map is used without a null check.
     */
    @Override
    public DeviceStatusEnum getCurrDeviceStatus() {
        DeviceStatusEnum offlineStatus = DeviceStatusEnum.OFFLINE;
        DeviceStatusEnum status;
        if (!TextUtils.isEmpty(deviceId)) {
            Integer statusValue = NativeInternal.getInstance().getDeviceStatusMap().get(deviceId);
            status = DeviceStatusEnum.valueOfInt(statusValue == null ? offlineStatus.intValue() : statusValue);
            if (status == null) {
                return offlineStatus;
            }
            if (status == DeviceStatusEnum.CANUSE) {
                return DeviceStatusEnum.CANUSE;
            }
            ServerStatusEnum currServerStatus = NativeInternal.getInstance().getCurrServerStatus();
            // A null server status counts as fine. This early return also skips the doorbell sleep
            // rule below.
            if (currServerStatus != null && currServerStatus != ServerStatusEnum.SUCCESS) {
                return offlineStatus;
            }
        } else {
            status = offlineStatus;
        }
        //本地唤醒的图片门铃离线时视为休眠
        if (offlineStatus == status && !TextUtils.isEmpty(deviceId)) {
            // Reached only with an OFFLINE status and a non-empty id, whether that status came
            // from the map or from a missing entry. A device offline because of server failure has
            // already returned above and is never shown as SLEEP.
            DeviceBean deviceInfo = getDeviceInfo();
            DeviceTypeEnum deviceType = deviceInfo.getDeviceType();
            AwakeAbilityEnum awakeAbility = deviceInfo.getAwakeAbility();
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType && awakeAbility == AwakeAbilityEnum.LOCAL_AWAKE) {
                status = DeviceStatusEnum.SLEEP;
            }
        }
        return status;
    }

    @Override
    public AppSettingBean getPeerAppSetting() {
        return NativeDevice.getInstance().getPeerAppSetting(deviceId);
    }

    /**
     * Passes ntpAddr as the first string argument, timeZoneSeconds as given and enableNTP as 1 or
     * 0, then false and an empty second string. The three-argument overload instead leaves the
     * first string empty and puts ntpAddr in the second.
     */
    @Override
    public ITask setZoneAndTime(final boolean enableNTP, final String ntpAddr, final int timeZoneSeconds, final int ntpSyncPeriod, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setZoneAndTime( deviceId, ntpAddr, timeZoneSeconds, enableNTP ? 1 : 0, false, "", ntpSyncPeriod);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setPromptSetFlag(final int promptSet, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setPromptSetFlag( deviceId, promptSet);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask getZoneAndTime(final IGetTimeZoneCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().getZoneAndTime(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Uses the phone's own time zone. getRawOffset is in milliseconds and excludes daylight
     * saving, so for UTC+8 it sends 28800000 / 1000 = 28800. The flag before the address is true
     * only when ntpAddr is non-empty, and a null ntpAddr is sent as an empty string.
     */
    @Override
    public ITask setZoneAndTime(final String ntpAddr, final int ntpSyncPeriod, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setZoneAndTime( deviceId, "", TimeZone.getDefault().getRawOffset() / 1000, 1, !TextUtils.isEmpty(ntpAddr), ntpAddr == null ? "" : ntpAddr, ntpSyncPeriod);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setCamOSDInfo(final String osdString, final OSDPositionEnum position, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setCamOSDInfo( deviceId, osdString, position.intValue());
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置红外模式
     */
    @Override
    public ITask setCamIRMode(IRModeEnum irModeEnum, IResultCallback callback) {
        // Camera index 0 by default.
        return setCamIRMode(irModeEnum, 0, callback);
    }

    /**
     * 设置红外模式
     */
    @Override
    public ITask setCamIRMode(final IRModeEnum irModeEnum, final int camIndex, final IResultCallback resultCallback) {
        // Chooses one of three paths. Without energy info or mode ability, and in
        // SUPER_LOW_ENERGY_MODE, it sends setCamIRMode directly. Otherwise it rewrites the
        // INFRARED_MODE actions of the current energy model and pushes that model with
        // setEnergyModelParam. Only after that succeeds does IrModeCallback send setCamIRMode on
        // the same task; until then, the returned task has not started a request.
        final BaseTask baseTask = new BaseTask();
        // Energy info and the model update go through an SDK device instance for this id rather
        // than through this object.
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        EnergyInfoBean energyInfoBeanTemp = device.getEnergyInfo();
        if (energyInfoBeanTemp == null || !energyInfoBeanTemp.isSupportModeAbility()) {
            baseTask.startRequest(new Requests.CommandRequest() {
                @Override
                public int execute() {
                    return NativeCommand.getInstance().setCamIRMode( deviceId, camIndex, irModeEnum.intValue());
                }
            }, resultCallback);
        } else {
            // The current model is looked up before the branch but used only on the last path,
            // where it must be non-null.
            EnergyModelBean model = energyInfoBeanTemp.getCurrentMode(energyInfoBeanTemp.getCurModelId());
            if (energyInfoBeanTemp.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
                baseTask.startRequest(new Requests.CommandRequest() {
                    @Override
                    public int execute() {
                        return NativeCommand.getInstance().setCamIRMode( deviceId, camIndex, irModeEnum.intValue());
                    }
                }, resultCallback);
            } else {
                List<OutputBean> infraredActionList = model.getActionList();
                if (infraredActionList != null && infraredActionList.size() > 0) {
                    for (OutputBean ibean : infraredActionList) {
                        if (ibean.getIoTType() == AIIoTTypeEnum.INFRARED_MODE.intValue()) {
                            // AUTO_NOLAMP and IR both map to Type "1", FULLCOLOR to "2", and every
                            // other mode to "0". Each matching action in the list is rewritten,
                            // and the model is edited in place.
                            if (irModeEnum == IRModeEnum.AUTO_NOLAMP || irModeEnum == IRModeEnum.IR) {
                                ibean.setParam("{\"Type\":\"1\"}");
                            } else if (irModeEnum == IRModeEnum.FULLCOLOR) {
                                ibean.setParam("{\"Type\":\"2\"}");
                            } else {
                                ibean.setParam("{\"Type\":\"0\"}");
                            }
                        }
                    }
                }
                // The model is pushed even when it has no INFRARED_MODE action to rewrite.
                // IrModeCallback forwards an error from this step to resultCallback and skips the
                // IR command.
                device.setEnergyModelParam(model, new IrModeCallback(this, baseTask, camIndex, irModeEnum, resultCallback));
            }
        }
        return baseTask;
    }

    /**
     * Returns 0 for an empty id; getCamInfos uses this count as its loop bound.
     */
    @Override
    public int getDeviceCamCount() {
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        return NativeDevice.getInstance().getDeviceCamCnt(deviceId);
    }

    /**
     * Lens 0 by default; isOpen is sent as 1 or 0.
     */
    @Override
    public ITask switchCameraFlash(final boolean isOpen, final IResultCallback callback) {
        return switchCameraFlash(isOpen, 0, callback);
    }

    @Override
    public ITask switchCameraFlash(final boolean isOpen, final int lensID, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().switchCameraFlash( deviceId,lensID, isOpen ? 1 : 0);
            }
        }, callback);

        return baseTask;
    }

    @Override
    public ITask awakeDevice(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().awakeDevice( deviceId);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setAudioParam(final AudioParamBean audioParam, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setAudioParam( deviceId, audioParam);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setVideoParam(int streamId, VideoParamBean videoParam, IResultCallback callback) {
        // Lens 0 by default.
        return setVideoParam(streamId, 0, videoParam, callback);
    }

    /**
     * The native call takes lensID before streamId, the reverse of this method's parameters.
     */
    @Override
    public ITask setVideoParam(final int streamId, final int lensID, final VideoParamBean videoParam, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setVideoParam( deviceId, lensID,streamId, videoParam);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask getWiFiList(final IGetWiFiListCallback callback) {
        // onComplete uses the resultCode stored by execute to key the native callback, so execute
        // must run first. A timeout reports TIME_OUT to the callback.
        LinkReadyRetryTask linkReadyRetryTask = new LinkReadyRetryTask();
        // Uses a LinkReadyRetryTask instead of BaseTask. The same task object is returned to the
        // caller and is later handed to NativeInternal as the callback target.
        linkReadyRetryTask.execute(new Requests.TimedCommandRequest() {
            // Each getWiFiList call creates its own anonymous request with its own field, so codes
            // from concurrent calls don't mix.
            int resultCode;

            @Override
            public int execute() {
                resultCode = NativeCommand.getInstance().getWiFiList( deviceId);
                return resultCode;
            }

            @Override
            public void onComplete() {
                linkReadyRetryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(resultCode, linkReadyRetryTask);
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }
        });
        return linkReadyRetryTask;
    }

    @Override
    public ITask changeWiFi(final String ssid, final String password, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setDeviceWiFi( deviceId, ssid, password);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask rebootDevice(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().rebootDevice( deviceId);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask restoreFactorySettings(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().restoreFactorySettings( deviceId);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setMicOpenFlag(final boolean isOpen, final IResultCallback callback) {
        // Lens 0 by default; the native call is setMicStatus, with 1 or 0.
        return setMicOpenFlag(isOpen, 0, callback);
    }

    @Override
    public ITask setMicOpenFlag(final boolean isOpen, final int lensID, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setMicStatus( deviceId, lensID,isOpen ? 1 : 0);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setCameraOpenFlag(final boolean isOpen, final IResultCallback callback) {
        // Lens 0 by default; isOpen reaches setCamStatus as 1 or 0.
        return setCameraOpenFlag(isOpen, 0, callback);
    }

    @Override
    public ITask setCameraOpenFlag(final boolean isOpen, final int lensID, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setCamStatus( deviceId,lensID, isOpen ? 1 : 0);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceCameraWDR(final boolean isOpen, final IResultCallback callback) {
        // Lens 0 by default; unlike the mic and camera flags, isOpen is passed as a boolean.
        return setDeviceCameraWDR(isOpen, 0, callback);
    }

    @Override
    public ITask setDeviceCameraWDR(final boolean isOpen, final int lensID, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setDeviceCameraWDR( deviceId,lensID, isOpen);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Each boolean becomes 1 or 0, in the order open, cycle, lack-stop, followed by recordQuality
     * unchanged. setCloudDefaultRecord calls this with the stream id in the quality slot.
     */
    @Override
    public ITask setRecordProp(final boolean recordOpen, final boolean isCycleRecord, final boolean isLackStop, final int recordQuality, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setRecordProp( deviceId, recordOpen ? 1 : 0, isCycleRecord ? 1 : 0, isLackStop ? 1 : 0, recordQuality);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Resets recording to defaults. It reads the first RECORD IoT entry and parses its Prop. When
     * that Prop exists with RecordFull other than "1", only the two time policies are applied.
     * Otherwise, with full-time recording on or no RECORD entry at all, it first turns RecordFull
     * off through setRecordProp and then applies the policies, reporting to callback only at the
     * end of the chain.
     */
    @Override
    public void setCloudDefaultRecord(final IResultCallback callback) {
        // IoT info is read through an SDK IoT instance here, while the buzzer methods read
        // NativeDevice directly.
        final InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        final List<InnerIoTBean> alarmIoTList = innerIoTInfo != null ? innerIoTInfo.getIoTList() : null;

        InnerIoTBean record = null;
        RecordProp recordProp = null;
        boolean open = false;

        if (alarmIoTList != null && alarmIoTList.size() > 0) {
            for (InnerIoTBean innerIoTBean : alarmIoTList) {
                // Only the first RECORD entry is used. One whose Prop fails to parse gets the
                // default prop below like a missing entry, but its open flag is still used.
                if (innerIoTBean.getIoTType() == AIIoTTypeEnum.RECORD) {
                    record = innerIoTBean;
                    recordProp = JsonUtil.fromJson(record.getProp(), RecordProp.class);
                    break;
                }
            }
        }

        //未开启全时录像时，只设置录像时间策略
        if (recordProp != null && !"1".equals(recordProp.getRecordFull())) {
            //设置本地和云端的默认录像时间策略
            applyRecordTimePolicies(callback);
            return;
        }

        // Without a parsed prop, a default is built with RecordFull "0", StreamID "0" and
        // RecordLoop "1"; with one, only RecordFull is cleared and the other fields are kept.
        if (recordProp == null) {
            ZJLog.e(logTag, "cant find Record IoT");
            recordProp = new RecordProp();
            recordProp.setRecordFull("0");
            recordProp.setStreamID("0");
            recordProp.setRecordLoop("1");
        } else {
            recordProp.setRecordFull("0");
        }

        final String prop = JsonUtil.toJson(recordProp);

        // No RECORD entry means open is true; otherwise the entry's own open flag is kept.
        open = record == null || record.getOpenFlag();
        // RecordFull was set to "0" just above, so the lack-stop argument is always false here.
        // Example: a Prop with RecordFull "1", RecordLoop "1" and StreamID "1" gives
        // setRecordProp(open, true, false, 1). Integer.parseInt throws NumberFormatException when
        // StreamID is null or not a decimal integer.
        setRecordProp(open, "1".equals(recordProp.getRecordLoop()),
                "1".equals(recordProp.getRecordFull()),
                Integer.parseInt(recordProp.getStreamID()), new IResultCallback() {
            @Override
            public void onSuccess() {
                if (alarmIoTList != null) {
                    for (InnerIoTBean innerIoTBean : alarmIoTList) {
                        if (innerIoTBean.getIoTType() == AIIoTTypeEnum.RECORD) {
                            // The cached RECORD entry's Prop is replaced with the edited JSON only
                            // after the device accepts the change; then the policies follow.
                            innerIoTBean.setProp(prop);
                            break;
                        }
                    }
                }

                applyRecordTimePolicies(callback);
            }

            @Override
            public void onError(int errorCode) {
                // A failure here ends the chain, and the time policies are not applied.
                callback.onError(errorCode);
            }
        });

    }

    /**
     * Applies the default local time policy (TIME_RECORD_1) and then the default cloud one
     * (TIME_RECORD_3) strictly in sequence, and calls callback.onSuccess only after both succeed.
     * An error from either goes straight to callback and stops the chain, so the cloud policy is
     * never set if the local one fails.
     */
    private void applyRecordTimePolicies(final IResultCallback callback) {
        TimePolicyBean localTimePolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(
                deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY, new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue()))
                .getTimePolicyBean();

        final TimePolicyBean cloudTimePolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(
                deviceId, RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY, new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_3.intValue()))
                .getTimePolicyBean();

        //第一个
        final boolean[] delOne = new boolean[]{true};
        // The flag is a one-element array because the anonymous callback needs a mutable value
        // while captured locals must be effectively final. The same callback object is passed
        // again for the cloud step.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(localTimePolicyBean, new IResultCallback() {
            @Override
            public void onSuccess() {

                //第二个
                if (delOne[0]) {
                    // Cleared before the second request is made, so that request's onSuccess takes
                    // the else branch instead of looping.
                    delOne[0] = false;
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(cloudTimePolicyBean, this);
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    @Override
    public ITask setPTZSelfCheck(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setPTZSelfCheck( deviceId);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setTimerBuzzer(final boolean open, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setTimerBuzzer( deviceId, open ? 1 : 0);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask getHumanCount(final String startTS, final String endTS, final IGetHumanCountCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().getHumanCount( deviceId, startTS, endTS);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setHumanCountParam(final String startTS, final String endTS, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setHumanCountParam( deviceId, startTS, endTS);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceName(Context context,final String deviceName, final IResultCallback callback) {
        // Six attempts, shared with DeviceNameRetry through a one-element array it decrements.
        // With the first post at delay 0 and each repost 1000 ms later, the sixth run comes about
        // 5 seconds in and sends the name even if the device never reports CANUSE.
        final int[] retryCount = new int[]{6};
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            // Drops every runnable still queued on this handler, so a pending retry from an
            // earlier setDeviceName on this instance never runs again and will not send its name.
            handler.removeCallbacksAndMessages(null);
        }
        final LinkReadyRetryTask linkReadyRetryTask = new LinkReadyRetryTask();
        // Posting with delay 0 keeps the first status check asynchronous and on the main thread,
        // even when this method is called from the main thread.
        handler.postDelayed(new DeviceNameRetry(this ,retryCount, linkReadyRetryTask, deviceName, callback, context), 0);
        // Returned before any request has run; DeviceNameRetry executes the DeviceNameRequest on
        // it later.
        return linkReadyRetryTask;
    }

    @Override
    public ITask setApPassWd(final String passWd, final IResultCallback callback) {
        ZJLog.d("ZJViewerDeviceImpl", "deviceId:" + deviceId);
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setApPassWd( deviceId, passWd);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setPtzWatchPoint(final int preset, final int dwellSec, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setPtzWatchPoint( deviceId, preset, dwellSec);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask deletePtzWatchPoint(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().deletePtzWatchPoint( deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * volume is not declared final but is captured by the request, so it must stay effectively
     * final.
     */
    @Override
    public ITask setDeviceVolume(int volume, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setDeviceVolume( deviceId, volume);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Reads the volume from the first IoT entry of any type whose Buss text contains the substring
     * "Volume", not specifically the buzzer. Returns 0 when there is no IoT info, no such entry,
     * or its JSON fails to parse.
     */
    @Override
    public int getDeviceVolume() {
        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        if (innerIoTInfo != null && innerIoTInfo.getIoTList() != null) {
            for (InnerIoTBean bean : innerIoTInfo.getIoTList()) {
                if (bean != null && !TextUtils.isEmpty(bean.getBuss()) && bean.getBuss().contains("Volume")) {
                    DeviceAlarmParam deviceAlarmParam = JsonUtil.fromJson(bean.getBuss(), DeviceAlarmParam.class);
                    return deviceAlarmParam != null ? deviceAlarmParam.getVolume() : 0;
                }
            }
        }
        return 0;
    }

    /**
     * Stores the new volume in the first BUZZER entry's Buss JSON and sends that JSON with
     * setInIoTBuss.
     */
    @Override
    public ITask setVolume(int volume, final IResultCallback callback) {
        ZJLog.d(logTag, "setVolume deviceId:" + deviceId + ",volume:" + volume);
        BaseTask baseTask = new BaseTask();
        // Throws NullPointerException for a null id; the log line and task creation above have
        // already run by then.
        Objects.requireNonNull(deviceId, "deviceId can not be null!");
        InnerIoTInfo innerIoTInfo = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        List<InnerIoTBean> alarmIoTList = innerIoTInfo != null ? innerIoTInfo.getIoTList() : null;
        if (alarmIoTList != null && alarmIoTList.size() != 0) {
            InnerIoTBean buzzer = null;
            for (InnerIoTBean bean : alarmIoTList) {
                if (bean.getIoTType() != AIIoTTypeEnum.BUZZER) {
                    continue;
                }
                DeviceAlarmParam deviceAlarmParam;
                // An empty Buss starts from a default DeviceAlarmParam. A Buss that fails to parse
                // leaves the bean unchanged, and its old JSON is sent as is.
                if (TextUtils.isEmpty(bean.getBuss())) {
                    deviceAlarmParam = new DeviceAlarmParam();
                } else {
                    deviceAlarmParam = JsonUtil.fromJson(bean.getBuss(), DeviceAlarmParam.class);
                }
                if (deviceAlarmParam != null) {
                    deviceAlarmParam.setVolume(volume);
                    // The cached bean is updated here, before the request starts, so it holds the
                    // new volume whatever the device answers.
                    bean.setBuss(JsonUtil.toJson(deviceAlarmParam));
                }
                buzzer = bean;
                break;
            }
            // A non-empty list without a BUZZER entry calls onError without a null check, so
            // callback must be non-null on this path.
            if (buzzer == null) {
                ZJLog.e(logTag, "cant find Buzzer IoT");
                callback.onError(ErrorEnum.ERR.intValue());
                return baseTask;
            }
            final InnerIoTBean buzzerBean = buzzer;
            baseTask.startRequest(new Requests.CommandRequest() {
                @Override
                public int execute() {
                    return NativeCommand.getInstance().setInIoTBuss( deviceId, buzzerBean.getIoTType().intValue(), buzzerBean.getIoTId(), buzzerBean.getBuss());
                }
            }, callback);
            return baseTask;
        }
        // Only this path, reached with no IoT info or an empty list, tolerates a null callback.
        if (callback != null) {
            ZJLog.e(logTag, "innerIoTList is null");
            callback.onError(ErrorEnum.ERR.intValue());
        }
        return baseTask;
    }

    @Override
    public ITask switchCamera(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().switchCamera( deviceId);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask switchCamLens(final int lensId, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().switchCamLens( deviceId, lensId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Raises the task's timeout to 300 before starting the request. Apart from collectLogFile, the
     * other calls here keep BaseTask's own timeout.
     */
    @Override
    public ITask formatTFCard(final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.setTimeout(300);
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().formatTFCard( deviceId);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask getTFCardInfo(final IGetTFCardInfoCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().getTFCardInfo( deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * cruiseIdx is captured by the request while not declared final, so it must stay effectively
     * final; the preset methods below rely on the same rule.
     */
    @Override
    public ITask ctrlPtzToCruise(int cruiseIdx, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().ctrlPtzToCruise( deviceId, cruiseIdx);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask ctrlPtzToPresetPoint(int presetIdx, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().ctrlPtzToPresetPoint( deviceId, presetIdx);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setWaitSleepTime(final int sTime, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setWaitSleepTime( deviceId, sTime);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setAcceptDevCallStatus(final int status, final IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setAcceptDevCallStatus( deviceId, status);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setPtzPresetPointName(int presetIdx, String presetName, String picInfo, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setPtzPresetPointName( deviceId, presetIdx, presetName, picInfo);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Issues setPtzPresetPointName with the same arguments as setPtzPresetPointName, so the two
     * methods behave identically.
     */
    @Override
    public ITask updataPreset(int presetIdx, String presetName, String picInfo, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setPtzPresetPointName( deviceId, presetIdx, presetName, picInfo);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask addPtzPresetPoint(int presetIdx, String presetName, String picInfo, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().addPtzPresetPoint( deviceId, presetIdx, presetName, picInfo);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask deletePtzPresetPoint(int presetIdx, IResultCallback callback) {

        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().deletePtzPresetPoint( deviceId, presetIdx);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask addPtzPresetPointWithZ(int presetIdx, String presetName, String picInfo, double zPos, IResultCallback callback) {

        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().addPtzPresetPointWithZ( deviceId, presetIdx, presetName, picInfo, zPos);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Logs the cruise through its toString before sending. The final copy only gives the anonymous
     * request a named capture, since cruiseNode is already effectively final.
     */
    @Override
    public ITask addPtzCruise(CruiseBean cruiseNode, IResultCallback callback) {
        ZJLog.d("ZJViewerDeviceImpl", "deviceId = " + deviceId + "  cruiseNode = " + cruiseNode);
        final CruiseBean cruise = cruiseNode;
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().addPtzCruise( deviceId, cruise);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask deletePtzCruise(int cruiseIdx, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new Requests.CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().deletePtzCruise( deviceId, cruiseIdx);
            }
        }, callback);
        return baseTask;
    }
}
