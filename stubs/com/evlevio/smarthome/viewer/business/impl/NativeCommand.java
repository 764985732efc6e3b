// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. The
// commands sent to a camera, answered by the in-process stand-in (NativeCloud): a setting is kept on
// the device so that the getters read it back, a query answers from what is kept, and a command to a
// device that is not bound to the user answers ERR_NOT_EXIST.
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean;
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class NativeCommand {

    private static final NativeCommand INSTANCE = new NativeCommand();
    private final NativeCloud cloud = NativeCloud.get();
    private final NativeInternal hub = NativeInternal.getInstance();

    public static NativeCommand getInstance() {
        return INSTANCE;
    }

    public static NativeCommand a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    /** Runs the command on the device and answers with the method and values it gives back. */
    private interface Command {
        Object[] run(NativeCloud.Device device);
    }

    private int send(String deviceId, Command command) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        NativeCloud.Device device = cloud.device(deviceId);
        // a camera not bound answers only a phone on its hotspot (a direct link)
        if (device == null || device.groupId == null && !NativeUser.getInstance().onHotspotOf(device)) {
            hub.replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
            return id;
        }
        Object[] answer = command.run(device);
        if (answer.length == 1 && answer[0] instanceof Integer) {
            hub.replyError(id, (Integer) answer[0]);
        } else {
            Object[] values = new Object[answer.length - 1];
            System.arraycopy(answer, 1, values, 0, values.length);
            hub.reply(id, (String) answer[0], values);
        }
        return id;
    }

    /** Keeps the value under the key and answers success. */
    private int set(String deviceId, String key, Object value) {
        return send(deviceId, d -> {
            d.props.put(key, value);
            return new Object[]{"onSuccess"};
        });
    }

    private int ok(String deviceId) {
        return send(deviceId, d -> new Object[]{"onSuccess"});
    }

    // ---- PTZ and presets ----

    public int startCtrlPtz(String deviceId, int ctrlType, int param1, int param2) {
        android.util.Log.i(NativeCloud.TAG, "camera " + deviceId + " turns " + ctrlType);
        return set(deviceId, "ptzMove", ctrlType);
    }

    public int stopCtrlPtz(String deviceId) {
        return set(deviceId, "ptzMove", 0);
    }

    public int startPeer3DPosition(String deviceId, int camIndex, int x, int y) {
        return set(deviceId, "3dPosition", x + "," + y);
    }

    public int setPTZSelfCheck(String deviceId) {
        return ok(deviceId);
    }

    public int getPTZStatus(String deviceId) {
        // Whatever the head is doing, the answer here is always status 0, whereas the library
        // relays the PTZ status the camera itself reports.
        return send(deviceId, d -> new Object[]{"onSuccess", 0});
    }

    private int savePreset(String deviceId, int presetIdx, String name, String picInfo, double z) {
        return send(deviceId, d -> {
            List<PresetBean> list = d.presets.getPresetList();
            list.removeIf(p -> p.getPresetId() == presetIdx);
            PresetBean bean = new PresetBean();
            bean.setPresetId(presetIdx);
            bean.setName(name);
            bean.setPicId(picInfo);
            PresetPointBean point = new PresetPointBean();
            point.setZ(z);
            bean.setPresetPoint(point);
            list.add(bean);
            return new Object[]{"onSuccess"};
        });
    }

    public int addPtzPresetPoint(String deviceId, int presetIdx, String presetName, String picInfo) {
        return savePreset(deviceId, presetIdx, presetName, picInfo, 0);
    }

    public int addPtzPresetPointWithZ(String deviceId, int presetIdx, String presetName, String picInfo, double zPos) {
        return savePreset(deviceId, presetIdx, presetName, picInfo, zPos);
    }

    public int setPtzPresetPointName(String deviceId, int presetIdx, String presetName, String picInfo) {
        return send(deviceId, d -> {
            for (PresetBean p : d.presets.getPresetList()) {
                if (p.getPresetId() == presetIdx) {
                    p.setName(presetName);
                    p.setPicId(picInfo);
                    return new Object[]{"onSuccess"};
                }
            }
            return new Object[]{ErrorEnum.ERR_NOT_EXIST.intValue()};
        });
    }

    public int deletePtzPresetPoint(String deviceId, int presetIdx) {
        return send(deviceId, d -> d.presets.getPresetList().removeIf(p -> p.getPresetId() == presetIdx)
                ? new Object[]{"onSuccess"} : new Object[]{ErrorEnum.ERR_NOT_EXIST.intValue()});
    }

    public int ctrlPtzToPresetPoint(String deviceId, int presetIdx) {
        return send(deviceId, d -> {
            for (PresetBean p : d.presets.getPresetList()) {
                if (p.getPresetId() == presetIdx) {
                    d.props.put("ptzPreset", presetIdx);
                    return new Object[]{"onSuccess"};
                }
            }
            return new Object[]{ErrorEnum.ERR_NOT_EXIST.intValue()};
        });
    }

    public int setPtzWatchPoint(String deviceId, int preset, int dwellSec) {
        return send(deviceId, d -> {
            d.presets.setWatchPresetId(preset);
            d.presets.setWatchTime(dwellSec);
            return new Object[]{"onSuccess"};
        });
    }

    public int deletePtzWatchPoint(String deviceId) {
        return send(deviceId, d -> {
            d.presets.setWatchPresetId(0);
            d.presets.setWatchTime(0);
            return new Object[]{"onSuccess"};
        });
    }

    public int addPtzCruise(String deviceId, CruiseBean cruise) {
        return send(deviceId, d -> {
            List<CruiseBean> list = d.presets.getCruiseList();
            list.removeIf(c -> c.getCruiseId() == cruise.getCruiseId());
            list.add(cruise);
            return new Object[]{"onSuccess"};
        });
    }

    public int deletePtzCruise(String deviceId, int cruiseIdx) {
        return send(deviceId, d -> d.presets.getCruiseList().removeIf(c -> c.getCruiseId() == cruiseIdx)
                ? new Object[]{"onSuccess"} : new Object[]{ErrorEnum.ERR_NOT_EXIST.intValue()});
    }

    public int ctrlPtzToCruise(String deviceId, int cruiseIdx) {
        return set(deviceId, "cruise", cruiseIdx);
    }

    // ---- picture and camera ----

    private CameraBean camera(NativeCloud.Device d, int lensId) {
        return d.cameras.get(lensId >= 0 && lensId < d.cameras.size() ? lensId : 0);
    }

    public int setCamMirrorType(String deviceId, int lensId, int mirrorType) {
        return set(deviceId, "mirror" + lensId, mirrorType);
    }

    public int setCamInversionType(String deviceId, int lensId, int inversionType) {
        return send(deviceId, d -> {
            camera(d, lensId).setCurInversionType(inversionType);
            return new Object[]{"onSuccess"};
        });
    }

    public int setCamIRMode(String deviceId, int camIndex, int irMode) {
        return send(deviceId, d -> {
            camera(d, camIndex).setCurIRWorkMode(com.evlevio.smarthome.viewer.constant.IRModeEnum.valueOfInt(irMode));
            return new Object[]{"onSuccess"};
        });
    }

    public int setCamOSDInfo(String deviceId, String osd, int position) {
        return set(deviceId, "osd", osd + "@" + position);
    }

    public int setCamStatus(String deviceId, int lensId, int open) {
        return send(deviceId, d -> {
            camera(d, lensId).setCameraOpenFlag(open == 1);
            return new Object[]{"onSuccess"};
        });
    }

    public int setMicStatus(String deviceId, int lensId, int open) {
        return send(deviceId, d -> {
            camera(d, lensId).setMicOpenFlag(open == 1);
            return new Object[]{"onSuccess"};
        });
    }

    public int setDeviceCameraWDR(String deviceId, int lensId, boolean open) {
        return set(deviceId, "wdr" + lensId, open);
    }

    public int switchCameraFlash(String deviceId, int lensId, int open) {
        return set(deviceId, "flash" + lensId, open);
    }

    public int setLenFocalLenth(String deviceId, int lensId, int dir, int speed, int time, double length) {
        return send(deviceId, d -> {
            if (!camera(d, lensId).getLensList().isEmpty()) {
                camera(d, lensId).getLensList().get(0).setFocalLength(length);
            }
            return new Object[]{"onSuccess"};
        });
    }

    public int setDefaultLensId(String deviceId, int lensId, boolean isDefault) {
        return set(deviceId, "defaultLens", isDefault ? lensId : -1);
    }

    public int switchCamLens(String deviceId, int lensId) {
        return set(deviceId, "lens", lensId);
    }

    public int switchCamera(String deviceId) {
        return ok(deviceId);
    }

    public int setAudioParam(String deviceId, AudioParamBean audioParam) {
        return set(deviceId, "audioParam", audioParam);
    }

    public int setVideoParam(String deviceId, int lensId, int streamId, VideoParamBean videoParam) {
        return send(deviceId, d -> {
            camera(d, lensId).setVideoParam(videoParam);
            return new Object[]{"onSuccess"};
        });
    }

    // ---- IoT ----

    public int setInIoTProp(String deviceId, int ioTType, long ioTId, String prop) {
        return send(deviceId, d -> {
            InnerIoTBean bean = d.ioT.getInnerIotBean(AIIoTTypeEnum.valueOfInt(ioTType));
            if (bean == null) {
                return new Object[]{ErrorEnum.ERR_SUPPORT.intValue()};
            }
            bean.setProp(prop);
            return new Object[]{"onSuccess"};
        });
    }

    public int setInIoTBuss(String deviceId, int ioTType, long ioTId, String buss) {
        return send(deviceId, d -> {
            InnerIoTBean bean = d.ioT.getInnerIotBean(AIIoTTypeEnum.valueOfInt(ioTType));
            if (bean == null) {
                return new Object[]{ErrorEnum.ERR_SUPPORT.intValue()};
            }
            bean.setBuss(buss);
            return new Object[]{"onSuccess"};
        });
    }

    public int ctrlDeviceFunc(String deviceId, PropResourceBean resource, String ctrlParam) {
        return set(deviceId, "func" + resource.getAiiottype(), ctrlParam);
    }

    /** Kept by IoT type; the status lamp's CtrlType also shows in the device's LED status. */
    public int ctrlAIIoTDevice(String deviceId, int ioTType, long ioTId, String ctrl) {
        return send(deviceId, d -> {
            d.props.put("ctrl" + ioTType, ctrl);
            if (ioTType == AIIoTTypeEnum.INNER_STATE_LAMP.intValue() && ctrl != null) {
                d.info.setCurLedStatus(ctrl.contains("\"CtrlType\":\"1\"") ? 1 : 0);
            }
            return new Object[]{"onSuccess"};
        });
    }

    // ---- sound, alarm and power ----

    /** The prompt tones built into the camera: alarm1.g711u to alarm9.g711u. */
    public int getSoundList(String deviceId, int soundType) {
        return send(deviceId, d -> {
            List<com.evlevio.smarthome.viewer.bean.config.RingFileBn> list = new ArrayList<>();
            for (int i = 1; i <= 9; i++) {
                com.evlevio.smarthome.viewer.bean.config.RingFileBn bn = new com.evlevio.smarthome.viewer.bean.config.RingFileBn();
                bn.setFileName("alarm" + i + ".g711u");
                bn.setRingType(soundType);
                list.add(bn);
            }
            return new Object[]{"onGetSoundList", 0, 10, list};
        });
    }

    public int playSound(String deviceId, String soundFileName) {
        android.util.Log.i(NativeCloud.TAG, "camera " + deviceId + " plays " + (soundFileName.isEmpty() ? "its alarm" : soundFileName));
        return ok(deviceId);
    }

    public int deleteSound(String deviceId, String soundFileName) {
        return ok(deviceId);
    }

    public int getCloudSoundList() {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        hub.reply(id, "onGetSoundList", 0, 10, new ArrayList<>());
        return id;
    }

    public int noticeDevDownloadSound(String deviceId, String fileId) {
        return ok(deviceId);
    }

    /** Text-to-speech needs the vendor's voice service, which is not here. */
    public int turnTextToVoice(String voiceType, String voiceText) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        hub.replyError(id, ErrorEnum.ERR_SUPPORT.intValue());
        return id;
    }

    public int setDeviceVolume(String deviceId, int volume) {
        return set(deviceId, "volume", volume);
    }

    public int setTimerBuzzer(String deviceId, int open) {
        return set(deviceId, "timerBuzzer", open);
    }

    public int setStayParam(String deviceId, int open, int count) {
        return set(deviceId, "stay", open + "," + count);
    }

    public int getHumanCount(String deviceId, String startTs, String endTs) {
        // The time range is ignored and the count is always 0 here, unlike the library, which
        // returns what the camera counted over that range.
        return send(deviceId, d -> new Object[]{"onSuccess", 0});
    }

    public int setHumanCountParam(String deviceId, String startTs, String endTs) {
        return set(deviceId, "humanCount", startTs + "," + endTs);
    }

    public int setRelayWorkMode(String deviceId, boolean open) {
        return set(deviceId, "relay", open ? 1 : 0);
    }

    /** 1 while the relay of that id is open. */
    public int getRelayModeOpenFlag(String relayId) {
        NativeCloud.Device d = cloud.device(relayId);
        Object value = d == null ? null : d.props.get("relay");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** Work type 0 (automatic) or 1 (manual) and, for manual, the model id to run. */
    public int setPeerEnergyWorkType(String deviceId, int workType, int workParam) {
        return send(deviceId, d -> {
            d.props.put("workType", workType);
            d.props.put("energyModelId", workParam);
            return new Object[]{"onSuccess"};
        });
    }

    public int setEnergyModelParam(String deviceId, EnergyModelBean energyModel) {
        return set(deviceId, "energyModel", energyModel);
    }

    public int setWaitSleepTime(String deviceId, int seconds) {
        return set(deviceId, "sleepTime", seconds);
    }

    public int setAcceptDevCallStatus(String deviceId, int status) {
        return set(deviceId, "acceptCall", status);
    }

    public int awakeDevice(String deviceId) {
        return ok(deviceId);
    }

    public int setPromptSetFlag(String deviceId, int promptSet) {
        return set(deviceId, "prompt", promptSet);
    }

    public int setCurProtectionMode(String deviceId, int mode) {
        return set(deviceId, "protectionMode", mode);
    }

    public int setSceneModeParam(String deviceId, String param) {
        return set(deviceId, "protectionParam", param);
    }

    public int setRecordProp(String deviceId, int recordOpen, int cycle, int lackStop, int quality) {
        return set(deviceId, "recordProp", recordOpen + "," + cycle + "," + lackStop + "," + quality);
    }

    // ---- maintenance ----

    public int setDeviceName(String deviceId, String name) {
        return send(deviceId, d -> {
            d.info.setDeviceName(name);
            return new Object[]{"onSuccess"};
        });
    }

    public int setApPassWd(String deviceId, String password) {
        return set(deviceId, "apPassword", password);
    }

    /**
     * Here this only answers success, and the device's status and kept settings stay as they were;
     * with the library the camera actually restarts and drops off its link for a while.
     */
    public int rebootDevice(String deviceId) {
        return ok(deviceId);
    }

    /** The camera leaves the group, as a reset one does. */
    public int restoreFactorySettings(String deviceId) {
        return send(deviceId, d -> {
            d.props.clear();
            cloud.unbind(deviceId);
            return new Object[]{"onSuccess"};
        });
    }

    /**
     * Automatic sync (enableNtp 1) names the zone area; a manual set (enableNtp 0) hands the device
     * its new clock as "yyyy-MM-dd HH:mm:ss" in the address slot, which the device then keeps.
     */
    public int setZoneAndTime(String deviceId, String ntpAddr, int timeZoneSec, int enableNtp, boolean dst, String dstArea, int syncPeriod) {
        return send(deviceId, d -> {
            d.props.put("tzId", TimeZone.getDefault().getID());
            d.props.put("tzSec", timeZoneSec);
            d.props.put("ntp", enableNtp == 1);
            if (dst) {
                d.props.put("dstArea", dstArea);
            }
            if (enableNtp == 0) {
                try {
                    long at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).parse(ntpAddr).getTime();
                    d.props.put("clockOffset", at - System.currentTimeMillis());
                } catch (java.text.ParseException | NullPointerException e) {
                    return new Object[]{ErrorEnum.ERR.intValue()};
                }
            } else {
                d.props.remove("clockOffset");
            }
            return new Object[]{"onSuccess"};
        });
    }

    /** Sync flag, the device's clock now, zone seconds, zone area. */
    public int getZoneAndTime(String deviceId) {
        return send(deviceId, d -> {
            Object sec = d.props.get("tzSec");
            Object ntp = d.props.get("ntp");
            Object area = d.props.get("dstArea");
            long offset = (Long) d.props.getOrDefault("clockOffset", 0L);
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(System.currentTimeMillis() + offset);
            return new Object[]{"onSuccess", ntp == null || (Boolean) ntp, now,
                    sec == null ? TimeZone.getDefault().getRawOffset() / 1000 : (Integer) sec, area == null ? "" : area, ""};
        });
    }

    public int getWiFiList(String deviceId) {
        return send(deviceId, d -> {
            List<WiFiBean> list = new ArrayList<>();
            WiFiBean wifi = new WiFiBean();
            wifi.setWifiSSID(String.valueOf(d.props.getOrDefault("wifi", "HomeWiFi")));
            wifi.setSignalStrength(80);
            list.add(wifi);
            return new Object[]{"onSuccess", list};
        });
    }

    public int setDeviceWiFi(String deviceId, String ssid, String password) {
        // Only the SSID is kept and the password is dropped, so the device's link never changes
        // here, whereas the library hands both to the camera so that it joins that network.
        return set(deviceId, "wifi", ssid);
    }

    public int getCurNetworkInfo(String deviceId) {
        return send(deviceId, d -> {
            NetworkBean bean = new NetworkBean();
            // Every call reports a Wi-Fi link at signal 80 with the loopback IP and a fixed MAC,
            // and only the SSID comes from what setDeviceWiFi kept; the library instead relays the
            // network details the camera reports about itself.
            bean.setNetType(NetWorkTypeEnum.WIFI.intValue());
            bean.setWifiSSID(String.valueOf(d.props.getOrDefault("wifi", "HomeWiFi")));
            bean.setSignalStrength(80);
            bean.setIpAddress("127.0.0.1");
            bean.setMacAddress("02:00:00:00:00:00");
            return new Object[]{"onSuccess", bean};
        });
    }

    /** TF card: state 1 (ready), total and free MB. */
    public int getTFCardInfo(String deviceId) {
        return send(deviceId, d -> {
            Object used = d.props.getOrDefault("tfUsed", 1024);
            // The card is always reported ready with 32768 MB in total and 1024 MB used until
            // formatTFCard stores 0 (so 31744 MB free, then 32768); the library gives the figures
            // of the camera's actual card.
            return new Object[]{"onSuccess", 1, 32768, 32768 - (Integer) used};
        });
    }

    public int formatTFCard(String deviceId) {
        return set(deviceId, "tfUsed", 0);
    }

    /**
     * Text commands of the camera's own protocol (Base64, or plain as "DV_resetDevice" comes).
     * The detection area and its switch are kept; the two queries answer as custom data, Base64
     * like the camera's.
     */
    public int sendCustomData(String deviceId, String data, int length) {
        return send(deviceId, d -> {
            String command = data;
            try {
                command = new String(android.util.Base64.decode(data, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // plain text
            }
            String reply = null;
            if (command.startsWith("DETECATION_AREA_SET")) {
                d.props.put("detectionArea", command.substring("DETECATION_AREA_SET".length()));
            } else if (command.equals("DETECATION_AREA_GET")) {
                reply = command + d.props.getOrDefault("detectionArea", "(0,0,100,100)");
            } else if (command.startsWith("DETECATION_SET_SWITCH_")) {
                d.props.put("detectionSwitch", command.substring("DETECATION_SET_SWITCH_".length()));
            } else if (command.equals("DETECATION_SWITCH_STATU")) {
                reply = command + "_OK_" + d.props.getOrDefault("detectionSwitch", "OFF");
            } else if (command.startsWith("DQ_") && d.ioT.getInnerIotBean(AIIoTTypeEnum.PTZ).getProp().contains("PTZType")) {
                reply = dome(d, command);
            }
            if (reply != null) {
                byte[] bytes = android.util.Base64.encode(reply.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
                hub.fire(com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener.class, l -> l.onRecvCustomData(deviceId, bytes));
            }
            return new Object[]{"onSuccess"};
        });
    }

    /**
     * The commands of a dome whose PTZ reports its type (DQ_...): the PTZ and scan speeds and the
     * cruise's stay are kept and read back (_GET_n); presets are added and listed as
     * DQ_YZ_GET(index_name,...); the panoramic scan runs between the left and right bounds once
     * both are set, and it and the cruise over the presets answer DQ_QYSM_ and DQ_ZDXH_ RUN or
     * STOP. Moves answer nothing.
     */
    private static String dome(NativeCloud.Device d, String command) {
        java.util.Map<String, Object> p = d.props;
        for (String value : new String[]{"DQ_PTZSD", "DQ_QYSM", "DQ_XHSTAY"}) {
            if (command.startsWith(value + "_SET_")) {
                p.put(value + "_SET", command.substring(value.length() + 5));
                return null;
            } else if (command.equals(value + "_GET")) {
                return command + "_" + p.getOrDefault(value + "_SET", value.equals("DQ_XHSTAY") ? "10" : "5");
            }
        }
        java.util.Map<String, String> presets = (java.util.Map<String, String>) p.computeIfAbsent("domePresets", k -> new java.util.TreeMap<String, String>());
        if (command.startsWith("DQ_YZ_ADD_")) {
            String[] preset = command.substring(10).split("_", 2);
            presets.put(preset[0], preset[1]);
            return command;
        } else if (command.equals("DQ_YZ_GET")) {
            StringBuilder list = new StringBuilder();
            presets.forEach((index, name) -> list.append(list.length() == 0 ? "" : ",").append(index).append('_').append(name));
            return "DQ_YZ_GET(" + list + ")";
        } else if (command.equals("DQ_ZBJ") || command.equals("DQ_YBJ")) {
            p.put(command, true);
        } else if (command.startsWith("DQ_QYSM_") || command.startsWith("DQ_ZDXH_")) {
            String what = command.substring(0, 7);
            if (command.endsWith("_START")) {
                p.put(what, what.equals("DQ_ZDXH") || p.containsKey("DQ_ZBJ") && p.containsKey("DQ_YBJ"));
            } else if (command.endsWith("_STOP")) {
                p.put(what, false);
            }
            return what + (Boolean.TRUE.equals(p.get(what)) ? "_RUN" : "_STOP");
        }
        return null;
    }

    // ---- NVR ----

    public int searchNVRSubDevice(String deviceId, int durationSec) {
        // durationSec is ignored and the search ends at once with no sub-devices found, whereas
        // the library's search reports the devices the recorder finds in that time.
        return send(deviceId, d -> new Object[]{"onSuccess", new ArrayList<>()});
    }

    public int bindNVRChannels(String deviceId, List<NvrChannelPairBean> channels) {
        return set(deviceId, "nvrChannels", channels);
    }

    public int unbindNVRChannels(String channelKey) {
        String deviceId = channelKey.substring(0, channelKey.lastIndexOf('_'));
        return ok(deviceId);
    }

    public int setNVRIngnorePrompt(String deviceId, int enType) {
        NativeCloud.Device d = cloud.device(deviceId);
        if (d == null) {
            return ErrorEnum.ERR_NOT_EXIST.intValue();
        }
        d.props.put("nvrIgnorePrompt", enType);
        return ErrorEnum.SUCCESS.intValue();
    }

    public int setPeerStorage(String deviceId, NvrStorageBean storage) {
        return set(deviceId, "nvrStorage", storage);
    }

    // ---- IoT status, policies and firmware ----

    public int getAIIoTStatus(String deviceId) {
        // The answer is always an empty list here, where the library relays the status of the
        // camera's IoT parts.
        return send(deviceId, d -> new Object[]{"onGetIoTStatus", new ArrayList<>()});
    }

    /** Keeps the alarm policy (JSON) in place of the one with the same id. */
    public int setAlarmPolicy(String deviceId, String policyJson) {
        return send(deviceId, d -> {
            com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean bean =
                    com.evlevio.smarthome.viewer.util.JsonUtil.fromJson(policyJson, com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean.class);
            if (bean == null) {
                return new Object[]{ErrorEnum.ERR.intValue()};
            }
            d.alarmPolicies.removeIf(p -> p.getPolicyId() == bean.getPolicyId());
            d.alarmPolicies.add(bean);
            return new Object[]{"onSuccess"};
        });
    }

    /** Keeps the time policy (JSON) in place of the one with the same id. */
    public int setTimePolicy(String deviceId, String policyJson) {
        return send(deviceId, d -> {
            com.evlevio.smarthome.viewer.bean.config.TimePolicyBean bean =
                    com.evlevio.smarthome.viewer.util.JsonUtil.fromJson(policyJson, com.evlevio.smarthome.viewer.bean.config.TimePolicyBean.class);
            if (bean == null) {
                return new Object[]{ErrorEnum.ERR.intValue()};
            }
            d.timePolicies.removeIf(p -> p.getPolicyId() == bean.getPolicyId());
            d.timePolicies.add(bean);
            return new Object[]{"onSuccess"};
        });
    }

    public int deleteTimePolicy(String deviceId, int policyId) {
        return send(deviceId, d -> d.timePolicies.removeIf(p -> p.getPolicyId() == policyId)
                ? new Object[]{"onSuccess"} : new Object[]{ErrorEnum.ERR_NOT_EXIST.intValue()});
    }

    /**
     * Stand-in only: the cloud publishes a firmware version for a device model, as its console
     * would; until then the cameras run the newest firmware.
     */
    public static void publishFirmware(String model, String version) {
        NativeCloud.get().firmware.put(model, version);
    }

    /** Needs an update when the cloud has a newer version for the model. */
    public int checkVersion(String deviceId) {
        return send(deviceId, d -> {
            String latest = cloud.newerFirmware(d);
            return latest == null
                    ? new Object[]{"onSuccess", com.evlevio.smarthome.viewer.constant.UpdateModeEnum.NO_UPDATE, d.info.getDeviceVersion(), ""}
                    : new Object[]{"onSuccess", com.evlevio.smarthome.viewer.constant.UpdateModeEnum.NEED_UPDATE, latest, "Firmware " + latest};
        });
    }

    /**
     * Accepts the upgrade, then reports download and install progress one step a second, as the
     * camera does; at the end the camera runs the new version and is usable again.
     */
    public int startUpgrade(String deviceId) {
        return send(deviceId, d -> {
            String latest = cloud.newerFirmware(d);
            if (latest == null) {
                return new Object[]{ErrorEnum.ERR.intValue()};
            }
            hub.setDeviceStatus(d.groupId, deviceId, com.evlevio.smarthome.viewer.constant.DeviceStatusEnum.UPGRADE.intValue());
            com.evlevio.smarthome.viewer.constant.UpdateStatusEnum[] steps = {
                    com.evlevio.smarthome.viewer.constant.UpdateStatusEnum.DOWNLOADING,
                    com.evlevio.smarthome.viewer.constant.UpdateStatusEnum.DOWNLOADING,
                    com.evlevio.smarthome.viewer.constant.UpdateStatusEnum.UPGRADING,
                    com.evlevio.smarthome.viewer.constant.UpdateStatusEnum.UPGRADING,
                    com.evlevio.smarthome.viewer.constant.UpdateStatusEnum.SUCCESS};
            int[] percents = {50, 100, 50, 100, 100};
            for (int i = 0; i < steps.length; i++) {
                com.evlevio.smarthome.viewer.constant.UpdateStatusEnum status = steps[i];
                int percent = percents[i];
                hub.fireLater((i + 1) * 1000L, com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener.class, l -> {
                    if (status == com.evlevio.smarthome.viewer.constant.UpdateStatusEnum.SUCCESS) {
                        d.info.setDeviceVersion(latest);
                        d.status = com.evlevio.smarthome.viewer.constant.DeviceStatusEnum.CANUSE.intValue();
                        // back online: the camera tells the app, as at any status change
                        hub.setDeviceStatus(d.groupId, deviceId, d.status);
                    }
                    l.onUpgradeProgress(deviceId, status, percent);
                });
            }
            return new Object[]{"onSuccess"};
        });
    }

    // ---- TF card: pictures, events and records over a time range ----

    /** Snapshots taken from startTime on, up to count. */
    public int getLocalImageList(String deviceId, int snapType, String startTime, int count) {
        return send(deviceId, d -> {
            List<com.evlevio.smarthome.viewer.bean.config.ImageBean> list = new ArrayList<>();
            for (String time : cloud.clipTimes(d, startTime)) {
                for (int i = 0; i < EVENTS_INTO_CLIP.length && time.compareTo(startTime) >= 0 && list.size() < count; i++) {
                    com.evlevio.smarthome.viewer.bean.config.ImageBean bean = new com.evlevio.smarthome.viewer.bean.config.ImageBean();
                    String at = NativeCloud.plusSeconds(time, EVENTS_INTO_CLIP[i]);
                    bean.setDeviceId(deviceId);
                    bean.setImageTime(at);
                    bean.setCreateTime(at);
                    bean.setImageName(deviceId + "_" + at.replaceAll("[^0-9]", "") + ".jpg");
                    bean.setEventId(EVENT_IDS[i]);
                    list.add(bean);
                }
            }
            return new Object[]{"onSuccess", list};
        });
    }

    /** Writes the snapshot of that name into the SDK cache folder and answers its path. */
    public int downloadLocalImage(String deviceId, String imageName) {
        return send(deviceId, d -> {
            String digits = imageName == null ? "" : imageName.replaceAll("^.*_|\\.jpg$", "");
            if (digits.length() != 14) {
                return new Object[]{ErrorEnum.ERR_NOT_EXIST.intValue()};
            }
            String time = digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8) + " "
                    + digits.substring(8, 10) + ":" + digits.substring(10, 12) + ":" + digits.substring(12, 14);
            return new Object[]{"onSuccess", NativeCloud.snapshot(deviceId, time, cloud.fileDir).getAbsolutePath()};
        });
    }

    /** The live picture, as JPEG bytes. */
    public int getLiveStreamImage(String deviceId, int pictureType) {
        return send(deviceId, d -> {
            java.io.File file = NativeCloud.snapshot(deviceId, NativeCloud.now(), cloud.fileDir);
            try {
                return new Object[]{"onSuccess", java.nio.file.Files.readAllBytes(file.toPath())};
            } catch (java.io.IOException e) {
                return new Object[]{ErrorEnum.ERR.intValue()};
            }
        });
    }

    /** Seconds from a card clip's start to the events that it recorded (the clip starts before them): a person, then motion. */
    private static final int[] EVENTS_INTO_CLIP = {10, 40};
    private static final int[] EVENT_IDS = {100001, 100000};

    /** Events kept on the card from startTime on. */
    public int getLocalEventList(String deviceId, String startTime) {
        return send(deviceId, d -> {
            List<com.evlevio.smarthome.viewer.bean.config.EventBean> list = new ArrayList<>();
            for (String time : cloud.clipTimes(d, startTime)) {
                for (int i = 0; i < EVENTS_INTO_CLIP.length && time.compareTo(startTime) >= 0; i++) {
                    com.evlevio.smarthome.viewer.bean.config.EventBean e = cloud.event(d, NativeCloud.plusSeconds(time, EVENTS_INTO_CLIP[i]), false);
                    e.setEventId(EVENT_IDS[i]);
                    list.add(e);
                }
            }
            return new Object[]{"onSuccess", false, list};
        });
    }

    public int getLocalRecordCalendar(String deviceId, String startDay) {
        return send(deviceId, d -> new Object[]{"onSuccess", NativeCloud.daysFrom(d, startDay)});
    }

    /** Records from startTime on, up to count. */
    public int getLocalRecordList(String deviceId, String startTime, int count) {
        return send(deviceId, d -> {
            List<com.evlevio.smarthome.viewer.bean.config.RecordBean> list = new ArrayList<>();
            for (String time : cloud.clipTimes(d, startTime)) {
                if (time.compareTo(startTime) >= 0 && list.size() < count) {
                    list.add(cloud.record(d, time, false));
                }
            }
            return new Object[]{"onSuccess", list};
        });
    }
}
