package com.talririo.smartcall.entity;

import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgSceneData;

import java.util.ArrayList;
import java.util.List;

/** The account's devices as the server last listed them, by scene (MyService keeps it). */
public class JFGDevices {
    private static final JFGDevices INSTANCE = new JFGDevices();
    private volatile List<MsgSceneData> devs = new ArrayList<>();

    public static JFGDevices getInstance() {
        return INSTANCE;
    }

    public List<MsgSceneData> getDevs() {
        return devs;
    }

    public void setDevs(List<MsgSceneData> scenes) {
        devs = scenes != null ? scenes : new ArrayList<>();
    }

    public void clear() {
        devs = new ArrayList<>();
    }

    /** Every device of every scene. */
    public List<MsgCidData> getAllDevices() {
        List<MsgCidData> all = new ArrayList<>();
        for (MsgSceneData scene : devs) all.addAll(scene.getCidDataCompat());
        return all;
    }

    public MsgCidData getDeviceInfoByCid(String cid) {
        for (MsgCidData data : getAllDevices()) {
            if (data.cid.equals(cid)) return data;
        }
        return null;
    }

    public boolean isHasBindDeviceByCid(String cid) {
        return getDeviceInfoByCid(cid) != null;
    }

    /** Whether the enabled scene holding the device is in the given mode (1 someone at home, 2 away). */
    public boolean isSomeoneMode(String cid, int mode) {
        for (MsgSceneData scene : devs) {
            if (scene.enable == 1 && scene.mode == mode) {
                for (MsgCidData data : scene.getCidDataCompat()) {
                    if (data.cid.equals(cid)) return true;
                }
            }
        }
        return false;
    }
}
