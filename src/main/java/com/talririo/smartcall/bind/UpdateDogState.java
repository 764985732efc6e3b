package com.talririo.smartcall.bind;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.garbelix.util.BindUtils;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;
import com.talririo.smartcall.oss.Oss;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The firmware update of a device reached on its hotspot, when its model has a newer firmware than it runs (the web
 * server's firmware/v1/check). Asked to update (UpdateFile), it sends the device the firmware's address (ClientUDP,
 * f_upgrade) and waits for the device to install it: the screen hears 8 when the device runs it, 7 when it failed, 6
 * when the device has no address.
 */
public class UpdateDogState implements IBindState {
    /** How long the device may take to install a firmware. */
    static final int INSTALL_MS = 30000;
    private final BinderContext context;
    private volatile boolean running;

    /** Asks for the firmware file to be sent to the device. */
    public static class UpdateFile {
    }

    public UpdateDogState(BinderContext context) {
        this.context = context;
    }

    @Override
    public void startAction(Object object) {
        BindUtils.DevicePortrait device = (BindUtils.DevicePortrait) context.getCache("key_device_portrait");
        if (!(object instanceof UpdateFile) || running) return;
        if (device == null || device.address == null) {
            context.view.updateDogState(6);
            return;
        }
        running = true;
        new Thread(() -> {
            boolean done = install(device);
            running = false;
            if (!context.isStopped()) context.view.updateDogState(done ? 8 : 7);
        }, "update-device").start();
    }

    /** The device installs the newest firmware of its model; whether it runs it now. */
    public static boolean install(BindUtils.DevicePortrait device) {
        String[] firmware;
        try {
            firmware = newerFirmware(device);
        } catch (IllegalStateException e) {
            return false;
        }
        if (firmware == null) return true;
        ClientUDP.JFG_F_UPGRADE ask = new ClientUDP.JFG_F_UPGRADE(device.cid, firmware[1], firmware[0]);
        String[] at = device.address.split(":");
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] data = ask.getBytes();
            socket.setSoTimeout(INSTALL_MS);
            socket.send(new DatagramPacket(data, data.length, new InetSocketAddress(at[0], Integer.parseInt(at[1]))));
            DatagramPacket answer = new DatagramPacket(new byte[512], 512);
            socket.receive(answer);
            ClientUDP.JFG_F_UPGRADE done = MsgPackUtils.unpackNoThrow(java.util.Arrays.copyOf(answer.getData(), answer.getLength()), ClientUDP.JFG_F_UPGRADE.class);
            return done != null && firmware[0].equals(done.version);
        } catch (Exception e) {
            return false;
        }
    }

    /** The newest firmware of the device's model (its version and address) when it runs an older one; else null. Throws IllegalStateException when the check fails. */
    static String[] newerFirmware(BindUtils.DevicePortrait device) {
        FormBody body = new FormBody.Builder().add("cid", device.cid).add("os", String.valueOf(device.os))
                .add("version", device.version == null ? "" : device.version).build();
        Request request = new Request.Builder().url(RobotAddressV2.get().getFinalAddress() + "/firmware/v1/check").post(body).build();
        try (Response response = Oss.CLIENT.newCall(request).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
            String version = data.has("version") ? data.get("version").getAsString() : "";
            return version.isEmpty() || (device.version != null && versionCompare(version, device.version) <= 0) ? null
                    : new String[]{version, data.has("url") ? data.get("url").getAsString() : ""};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted versions part by part as numbers: above 0 when a is newer than b. */
    public static int versionCompare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
