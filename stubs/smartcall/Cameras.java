// Stand-in for SmartCall's cameras beside the phone: devices a user powers on to set them up (powerOn), each with its
// cid, model (os), MAC (the pairing code on its label) and firmware. A Wi-Fi camera opens its hotspot (DOG- and the
// last six digits of its cid) and takes the home Wi-Fi from the phone on it (a camera on the phone's Wi-Fi takes a
// new one the same way, when the phone names it: SetCameraWifi); a QR camera reads the Wi-Fi from the QR
// code the phone shows (seeCode) and reports the code's random to the server, which binds it to the account that
// asked for that random (16222, answered by 16223); a wired camera is on the LAN by cable; a 4G camera is online
// through its SIM and is added by its pairing code (16228, answered by 16229). They speak the LAN messages of
// com.talririo.smartcall.engine.ClientUDP over UDP on a loopback port: the system property smartcall.lan names it,
// and the app's broadcasts go there. A camera joins a Wi-Fi when its password can be one (none, or 8 characters or
// more), then reaches the server (SmartServer), where a binding waiting for it goes on (whenOnline).
package smartcall;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.hk.garbelix.util.NetUtils;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.entity.msg.AddDeviceMsgRsp;
import com.talririo.smartcall.entity.msg.MsgClientPost;
import com.talririo.smartcall.entity.msg.rsp.BindingDevRsp;
import com.talririo.smartcall.entity.msg.rsp.ReportRandomRsp;

import org.json.JSONObject;
import org.msgpack.type.Value;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Cameras {
    /** How long a binding waits for a device being set up to reach the server. */
    public static final long BIND_WAIT_MS = 30_000;
    /** How long a camera takes to join a Wi-Fi and reach the server. */
    public static final long JOIN_MS = 1500;
    /** How long a camera that read a QR code takes to beep, join the Wi-Fi and reach the server. */
    public static final long QR_JOIN_MS = 4000;
    /** How long a camera takes to restart. */
    public static final long RESTART_MS = 2000;
    /** How long the random of a QR code stays valid. */
    public static final long RANDOM_MS = 5 * 60_000;
    public static final int ERR_NO_PAIRING = 200;

    public static final class Camera {
        public final String kind;
        public final String cid;
        public final int os;
        public final String mac;
        public volatile String version = "1.0.0";
        /** Waiting to be set up: its hotspot open (Wi-Fi camera) or its lens on the phone (QR camera). */
        public volatile boolean settingUp;
        /** The Wi-Fi it is on (empty by cable or SIM). */
        public volatile String ssid = "";
        public volatile boolean online;
        /** How it is mounted (ClientUDP set_mount_mode), -1 until told. */
        public volatile int mount = -1;
        public volatile long poweredOn = System.currentTimeMillis();
        /** How many times it restarted. */
        public volatile int restarts;
        /** Since when it records on its SD card (formatting empties it). */
        public volatile long cardSince = poweredOn;

        Camera(String kind, String cid, int os, String mac) {
            this.kind = kind;
            this.cid = cid;
            this.os = os;
            this.mac = mac;
        }

        public String hotspot() {
            return "DOG-" + cid.substring(cid.length() - 6);
        }

        /** Its network as the server lists it: 10 by cable, 3 by SIM, 1 on a Wi-Fi. */
        public int net() {
            return "wired".equals(kind) ? 10 : "4g".equals(kind) ? 3 : 1;
        }
    }

    public static final List<Camera> ON = new CopyOnWriteArrayList<>();
    private static final Map<String, String> RANDOMS = new ConcurrentHashMap<>();
    private static final Map<String, Long> RANDOM_UNTIL = new ConcurrentHashMap<>();
    private static final Map<String, List<Runnable>> WAITING = new ConcurrentHashMap<>();
    static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Cameras-later");
        t.setDaemon(true);
        return t;
    });
    /** How many cameras were made: the next one's cid and MAC follow. */
    private static int made;
    private static DatagramSocket lan;

    private Cameras() {
    }

    static void install() {
        SmartServer.route(16222, Cameras::reportRandom);
        SmartServer.route(16228, Cameras::addByPairingCode);
        listen();
    }

    /**
     * A new device is powered on beside the phone, waiting to be set up: kind wifi (a camera opening its hotspot), qr
     * (a camera waiting for a QR code), wired (a camera on the LAN by cable) or 4g (a camera online through its SIM);
     * kind=model for another model of that kind (e.g. wifi=39, a panoramic camera).
     */
    public static synchronized Camera powerOn(String kindAndModel) {
        String kind = kindAndModel.split("=")[0];
        int os;
        switch (kind) {
            case "wifi": os = 106; break;
            case "qr": os = 134; break;
            case "wired": os = 204; break;
            case "4g": os = 4; break;
            default: throw new IllegalArgumentException("no camera of the kind " + kind + " (wifi, qr, wired, 4g)");
        }
        if (kindAndModel.contains("=")) os = Integer.parseInt(kindAndModel.split("=")[1]);
        String cid;
        do {
            cid = String.format("2%011d", ++made);
        } while (Store.DEVICES.containsKey(cid) || Store.MADE.containsKey(cid));
        String mac = String.format("5C%010d", made);
        Camera c = new Camera(kind, cid, os, mac);
        c.settingUp = "wifi".equals(kind) || "qr".equals(kind);
        ON.add(c);
        if ("4g".equals(kind)) reach(c);
        android.util.Log.i(Store.TAG, "A " + kind + " camera was powered on: cid " + cid + ", model " + os
                + ("wifi".equals(kind) ? ", its hotspot " + c.hotspot() : "") + ", the pairing code on its label " + mac);
        return c;
    }

    public static Camera find(String cid) {
        for (Camera c : ON) if (c.cid.equals(cid)) return c;
        return null;
    }

    /** The hotspots of the Wi-Fi cameras being set up, as the phone sees them around it. */
    public static List<String> hotspots() {
        List<String> list = new ArrayList<>();
        for (Camera c : ON) if ("wifi".equals(c.kind) && c.settingUp) list.add(c.hotspot());
        return list;
    }

    /**
     * The QR camera being set up reads a QR code the phone shows (its text): the Wi-Fi (S, P) it joins and the
     * server (A, PORT) it reports the code's random (C) to. Returns the camera.
     */
    public static Camera seeCode(String text) throws Exception {
        Camera c = null;
        for (Camera k : ON) if ("qr".equals(k.kind) && k.settingUp) c = k;
        if (c == null) throw new IllegalStateException("no camera is waiting for a QR code");
        JSONObject code = new JSONObject(text);
        Camera camera = c;
        if (!join(camera, code.optString("S"), code.optString("P"))) return camera;
        android.util.Log.i(Store.TAG, "The camera " + camera.cid + " read the QR code and joins the Wi-Fi " + code.optString("S"));
        String server = code.optString("A") + ":" + code.optString("PORT");
        String random = code.optString("C");
        LATER.schedule(() -> {
            if (!server.equals(System.getProperty(com.hk.garbelix.util.PreferenceUtil.SMARTCALL_SERVER))) {
                android.util.Log.i(Store.TAG, "The camera " + camera.cid + " found no server at " + server);
                return;
            }
            reach(camera);
            Long until = RANDOM_UNTIL.get(random);
            String account = until == null || until < System.currentTimeMillis() ? null : RANDOMS.remove(random);
            if (account == null) {
                android.util.Log.i(Store.TAG, "The camera " + camera.cid + " reported a random the server does not know");
                return;
            }
            BindingDevRsp rsp = DeviceHandlers.bindDevice(account, camera.cid, "", java.util.TimeZone.getDefault().getID(), camera.version, false);
            rsp.msgId = 1017;
            SmartServer.push(account, rsp);
        }, QR_JOIN_MS, TimeUnit.MILLISECONDS);
        return camera;
    }

    /**
     * Runs then once the device being set up reaches the server, or after BIND_WAIT_MS; false (and then not kept)
     * when no such device is being set up.
     */
    static boolean whenOnline(String cid, Runnable then) {
        Camera c = find(cid);
        if (c == null || c.online) return false;
        List<Runnable> waiting = WAITING.computeIfAbsent(cid, k -> new CopyOnWriteArrayList<>());
        waiting.add(then);
        LATER.schedule(() -> {
            if (waiting.remove(then)) then.run();
        }, BIND_WAIT_MS, TimeUnit.MILLISECONDS);
        return true;
    }

    /**
     * A DP the device must act on (20224), for the camera online: it restarts (572), then answers with the DPs it
     * acted on (20225); false for another DP or device.
     */
    static boolean act(SmartServer.Request r, com.talririo.publicApi.DP.RebootDp req) {
        Camera c = find(req.callee);
        if (c == null || !c.online || req.list == null || req.list.isEmpty() || req.list.get(0).id != 572) return false;
        com.talririo.publicApi.MsgpackMsg.MsgForwardDP done = new com.talririo.publicApi.MsgpackMsg.MsgForwardDP();
        done.msgId = 20225;
        done.caller = c.cid;
        done.callee = req.caller;
        done.seq = req.seq;
        done.action = req.action;
        done.list = req.list;
        c.online = false;
        LATER.schedule(() -> {
            c.restarts++;
            c.poweredOn = System.currentTimeMillis();
            reach(c);
            r.send(done);
        }, RESTART_MS, TimeUnit.MILLISECONDS);
        return true;
    }

    /** The device reached the server: the factory's record lets it be bound, and bindings waiting for it go on. */
    private static void reach(Camera c) {
        c.online = true;
        Store.MADE.put(c.cid, c.os);
        Store.Device d = Store.DEVICES.get(c.cid);
        if (d != null) {
            d.data.net = c.net();
            d.data.netName = c.ssid;
        }
        List<Runnable> waiting = WAITING.remove(c.cid);
        // each runs once: what is taken here is no longer there when BIND_WAIT_MS is up
        if (waiting != null) for (Runnable r : waiting) if (waiting.remove(r)) r.run();
    }

    /** The camera joins the Wi-Fi when its password can be one; then it reaches the server. */
    private static boolean join(Camera c, String ssid, String pwd) {
        if (ssid == null || ssid.isEmpty() || pwd == null || !pwd.isEmpty() && pwd.length() < 8) {
            android.util.Log.i(Store.TAG, "The camera " + c.cid + " could not join the Wi-Fi " + ssid);
            return false;
        }
        c.settingUp = false;
        c.ssid = ssid;
        c.online = false;
        LATER.schedule(() -> reach(c), JOIN_MS, TimeUnit.MILLISECONDS);
        return true;
    }

    private static void reportRandom(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        // ReportRandomReq: [msgId, caller, callee, seq, random, cid]
        String random = MsgPackUtils.unpackValue(r.frame).asArrayValue().get(4).asRawValue().getString();
        RANDOMS.put(random, a.account);
        RANDOM_UNTIL.put(random, System.currentTimeMillis() + RANDOM_MS);
        r.reply(new ReportRandomRsp());
    }

    private static void addByPairingCode(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        // AddDeviceMsgReq: [msgId, caller, callee, seq, mac]
        Value mac = MsgPackUtils.unpackValue(r.frame).asArrayValue().get(4);
        String code = mac.isRawValue() ? mac.asRawValue().getString().trim() : "";
        Camera c = null;
        for (Camera k : ON) if (k.online && k.mac.equalsIgnoreCase(code)) c = k;
        Camera camera = c;
        // the server asks the camera over its link, which takes a moment
        LATER.schedule(() -> {
            AddDeviceMsgRsp rsp = new AddDeviceMsgRsp();
            if (camera == null) {
                rsp.ret = ERR_NO_PAIRING;
                rsp.msg = "No device has this pairing code";
            } else {
                BindingDevRsp bound = DeviceHandlers.bindDevice(a.account, camera.cid, "", java.util.TimeZone.getDefault().getID(), camera.version, false);
                rsp.ret = bound.ret;
                rsp.msg = bound.msg;
                rsp.cid = camera.cid;
            }
            try {
                r.reply(rsp);
            } catch (java.io.IOException e) {
                android.util.Log.w("SmartServer", "pairing answer not sent: " + e);
            }
        }, JOIN_MS, TimeUnit.MILLISECONDS);
    }

    private static synchronized void listen() {
        if (lan != null) return;
        try {
            lan = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the cameras' LAN did not start", e);
        }
        System.setProperty("smartcall.lan", "127.0.0.1:" + lan.getLocalPort());
        Thread t = new Thread(() -> {
            byte[] buf = new byte[4096];
            while (true) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    lan.receive(p);
                    serve(java.util.Arrays.copyOf(p.getData(), p.getLength()), p.getSocketAddress());
                } catch (Exception e) {
                    android.util.Log.w("Cameras", "LAN message failed: " + e);
                }
            }
        }, "Cameras-lan");
        t.setDaemon(true);
        t.start();
    }

    /** The Wi-Fi the phone is on. */
    private static String phoneWifi() {
        Context app = com.talririo.smartcall.base.MyApp.getContext();
        return NetUtils.removeDoubleQuotes(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID());
    }

    /** Whether the phone reaches the camera: on its hotspot, on its Wi-Fi, or the camera is on the LAN by cable. */
    private static boolean reachable(Camera c) {
        String phone = phoneWifi();
        if (c.settingUp) return "wifi".equals(c.kind) && c.hotspot().equals(phone);
        return "wired".equals(c.kind) || !c.ssid.isEmpty() && c.ssid.equals(phone);
    }

    private static void serve(byte[] data, SocketAddress from) throws Exception {
        Value v = MsgPackUtils.unpackValue(data);
        if (v == null || !v.isArrayValue() || v.asArrayValue().size() < 2) return;
        Value first = v.asArrayValue().get(0);
        if (first.isIntegerValue() && first.asIntegerValue().getInt() == 2) {
            // the home Wi-Fi handed to the camera on its hotspot, or to the camera named on the phone's Wi-Fi (a new one)
            MsgClientPost post = MsgPackUtils.unpack(data, MsgClientPost.class);
            for (Camera c : ON) {
                boolean named = c.cid.equals(post.callee);
                if (reachable(c) && (named || c.settingUp && (post.callee == null || post.callee.isEmpty()))) {
                    join(c, post.obj.ssid, post.obj.pwd);
                }
            }
            return;
        }
        if (!first.isRawValue()) return;
        String cmd = first.asRawValue().getString();
        String cid = v.asArrayValue().get(1).asRawValue().getString();
        for (Camera c : ON) {
            if (!reachable(c) || !cid.isEmpty() && !c.cid.endsWith(cid)) continue;
            switch (cmd) {
                case "f_ping":
                    ClientUDP.JFG_F_PONG pong = new ClientUDP.JFG_F_PONG();
                    pong.cmd = "f_pong";
                    pong.mCid = c.cid;
                    pong.os = c.os;
                    pong.net = c.settingUp ? 0 : c.net();
                    pong.mac = c.mac;
                    pong.version = c.version;
                    answer(pong.getBytes(), from);
                    break;
                case "ping":
                    ClientUDP.JFG_PONG ping = new ClientUDP.JFG_PONG();
                    ping.cmd = "pong";
                    ping.mCid = c.cid;
                    ping.ip = "127.0.0.1";
                    answer(ping.getBytes(), from);
                    break;
                case "set_server":
                    // told the server's address, it connects to it
                    if ("wired".equals(c.kind) && !c.online) LATER.schedule(() -> reach(c), JOIN_MS, TimeUnit.MILLISECONDS);
                    break;
                case "set_mount_mode":
                    c.mount = v.asArrayValue().get(2).asIntegerValue().getInt();
                    break;
                case "f_upgrade":
                    ClientUDP.JFG_F_UPGRADE up = MsgPackUtils.unpack(data, ClientUDP.JFG_F_UPGRADE.class);
                    c.version = up.version;
                    // it runs the new firmware and tells the server so
                    Store.Device d = Store.DEVICES.get(c.cid);
                    if (d != null) d.data.version = up.version;
                    answer(up.getBytes(), from);
                    break;
                default:
                    break;
            }
        }
    }

    private static void answer(byte[] data, SocketAddress to) throws java.io.IOException {
        lan.send(new DatagramPacket(data, data.length, to));
    }
}
