package com.talririo.smartcall.utils;

import android.view.View;

import com.hk.garbelix.panorama.CameraParam;
import com.talririo.publicApi.JniPlay;
import com.talririo.smartcall.entity.msg.rsp.Details;

import java.util.HashMap;
import java.util.Map;

/**
 * SmartCall's video calls to a device over the native channel: connecting (live or SD card history), the views that
 * render a call (by key) and the fisheye parameters of a panoramic device's picture.
 */
public class PlayUtils {
    private static final PlayUtils INSTANCE = new PlayUtils();
    private final Map<String, View> renders = new HashMap<>();
    private String peer;

    public static PlayUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void connectToPeer(String cid, boolean history, int os) {
        peer = cid;
        JniPlay.ConnectToPeer(cid, history);
    }

    public synchronized void disconnect(String cid) {
        if (cid != null && !cid.equals(peer)) return;
        peer = null;
        JniPlay.DisconnectFromPeer();
    }

    public synchronized String getPeer() {
        return peer;
    }

    /** The native renderer draws the call's video on the view (under a key) until stopRender. */
    public synchronized void startRender(String key, View view) {
        renders.put(key, view);
        JniPlay.StartRender(view);
    }

    public synchronized void stopRender(String key) {
        JniPlay.StopRender(renders.remove(key));
    }

    public synchronized View getRender(String key) {
        return renders.get(key);
    }

    /** The fisheye circle of a picture of the device's size: centred, as wide as the shorter side. */
    public CameraParam getCameraParam(Details details, int os) {
        int w = details.videoWidth, h = details.videoHeight;
        return new CameraParam(w / 2, h / 2, Math.min(w, h) / 2, w, h, 180);
    }
}
