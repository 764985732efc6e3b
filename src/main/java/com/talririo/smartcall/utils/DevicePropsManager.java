package com.talririo.smartcall.utils;

import com.talririo.publicApi.DP;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgSceneData;
import com.talririo.smartcall.entity.msg.req.ClientSceneCidListReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The devices' properties as the server reported them (201: the network, a DP.DPNet) and the scenes, the enabled
 * one being the device list; observers are told of each change. The device listener knows the device bound last.
 */
public class DevicePropsManager {
    private static final DevicePropsManager INSTANCE = new DevicePropsManager();
    private final Map<String, Map<Integer, Object>> props = new HashMap<>();
    private final CopyOnWriteArrayList<DevicePropObserver> observers = new CopyOnWriteArrayList<>();
    private DeviceListener deviceListener = new NewDeviceListener();

    public interface DevicePropObserver {
        void onDevicePropChanged();
    }

    /** Knows the device a binding added (null until one appears in the list). */
    public interface DeviceListener {
        String getCid();
    }

    /** Takes the first device that shows up in a list after it was set as new. */
    private static class NewDeviceListener implements DeviceListener {
        private List<String> known;
        private String cid;

        @Override
        public String getCid() {
            return cid;
        }

        void onList(List<MsgCidData> devices) {
            List<String> now = new ArrayList<>();
            for (MsgCidData d : devices) now.add(d.cid);
            if (known != null && cid == null) {
                for (String c : now) if (!known.contains(c)) cid = c;
            }
            known = now;
        }
    }

    public static DevicePropsManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(DevicePropObserver observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(DevicePropObserver observer) {
        observers.remove(observer);
    }

    public DeviceListener getDeviceListener() {
        return deviceListener;
    }

    /** null starts watching for the next new device. */
    public void setDeviceListener(DeviceListener listener) {
        deviceListener = listener != null ? listener : new NewDeviceListener();
        if (listener == null) ((NewDeviceListener) deviceListener).onList(JFGDevices.getInstance().getAllDevices());
    }

    /** The cached scenes; a fresh list is asked of the server (it comes as 1081). */
    public List<MsgSceneData> getSceneDataList() {
        MyApp.wsRequest(new ClientSceneCidListReq().toBytes());
        return JFGDevices.getInstance().getDevs();
    }

    public MsgSceneData getEnableSceneData() {
        for (MsgSceneData scene : JFGDevices.getInstance().getDevs()) {
            if (scene.enable == 1) return scene;
        }
        return null;
    }

    public int getEnabledSceneId() {
        MsgSceneData scene = getEnableSceneData();
        return scene == null ? -1 : scene.scene_id;
    }

    public MsgSceneData getSceneById(int sceneId) {
        for (MsgSceneData scene : JFGDevices.getInstance().getDevs()) {
            if (scene.scene_id == sceneId) return scene;
        }
        return null;
    }

    public MsgCidData getCidDataByCid(String cid) {
        return JFGDevices.getInstance().getDeviceInfoByCid(cid);
    }

    /** The device's model, -1 for a device not in the list. */
    public int getOsByCid(String cid) {
        MsgCidData data = getCidDataByCid(cid);
        return data == null ? -1 : data.os;
    }

    /** The device's properties by DP id (empty for an unknown device). */
    public synchronized Map<Integer, Object> getPropMap(String cid) {
        Map<Integer, Object> map = props.get(cid);
        if (map == null) {
            map = new HashMap<>();
            props.put(cid, map);
        }
        return map;
    }

    /** A new device list (1081). */
    public void onSceneList(List<MsgSceneData> scenes) {
        List<MsgCidData> all = JFGDevices.getInstance().getAllDevices();
        for (MsgCidData d : all) getPropMap(d.cid).put(201, new DP.DPNet(d.net, d.netName));
        if (deviceListener instanceof NewDeviceListener) ((NewDeviceListener) deviceListener).onList(all);
        notifyObservers();
    }

    /** A device came online (net above 0, on the Wi-Fi name) or went offline (0). */
    public void setNet(String cid, int net, String name) {
        getPropMap(cid).put(201, new DP.DPNet(net, name));
        MsgCidData data = getCidDataByCid(cid);
        if (data != null) {
            data.net = net;
            data.netName = name;
        }
        notifyObservers();
    }

    private void notifyObservers() {
        for (DevicePropObserver observer : observers) observer.onDevicePropChanged();
    }
}
