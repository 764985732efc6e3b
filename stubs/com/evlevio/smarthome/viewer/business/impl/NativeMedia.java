// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. The
// media module: files sent to or fetched from a camera through the in-process stand-in (NativeCloud).
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class NativeMedia {

    private static final NativeMedia INSTANCE = new NativeMedia();
    private final NativeCloud cloud = NativeCloud.get();

    public static NativeMedia getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    /** Writes the camera's log (its kept settings) into the folder as device.log. */
    public int collectLogFile(String deviceId, String path) {
        int id = cloud.newRequestId();
        NativeCloud.Device d = cloud.device(deviceId);
        if (d == null) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
            return id;
        }
        try (FileWriter writer = new FileWriter(new File(path, "device.log"))) {
            writer.write(deviceId + " " + d.info.getDeviceVersion() + "\n" + d.props + "\n");
            NativeInternal.getInstance().reply(id, "onSuccess");
        } catch (IOException e) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR.intValue());
        }
        return id;
    }

    public int pushSoundFile(String deviceId, String soundPath) {
        int id = cloud.newRequestId();
        if (cloud.device(deviceId) == null || soundPath == null || !new File(soundPath).isFile()) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
        } else {
            NativeInternal.getInstance().reply(id, "onSuccess");
        }
        return id;
    }
}
