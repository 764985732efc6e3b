package com.talririo.publicApi;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's native channel (the JniPlay library): a TCP link to the message server at the address the
 * app gives, carrying msgpack frames, each after its length (4 bytes, big-endian). The link and what arrives on it
 * are reported to the app's CallMessageCallBack from the channel's thread; a lost link is tried again every 3 s until
 * Disconnect. A peer call reaches the device the server stand-in keeps (smartcall.LiveHandlers): the native renderer
 * draws its pictures over the views handed to StartRender (as their parent's overlay, which is drawn without a GPU
 * too) and hands them to a video surface that takes pictures (ViEAndroidGLES20, for its snapshots). Speaker and mike
 * only keep their state: the device hears of them by message.
 */
public class JniPlay {
    private static final int RETRY_MS = 3000;
    private static final int FPS = 10;
    private static final List<View> RENDERS = new CopyOnWriteArrayList<>();
    private static volatile Thread peer;
    private static Thread channel;
    private static volatile Socket socket;
    private static volatile DataOutputStream out;
    private static volatile boolean speaker;
    private static volatile boolean mike;
    private static volatile CallMessageCallBack listener;

    private static String address;

    /** Opens the link to host:port and keeps it up, reporting to callback (a link to that address already kept up stays). */
    public static synchronized void Connect(String host, int port, CallMessageCallBack callback) {
        listener = callback;
        if (channel != null && channel.isAlive() && (host + ":" + port).equals(address)) return;
        Disconnect();
        listener = callback;
        address = host + ":" + port;
        Thread t = new Thread(() -> run(host, port, callback), "JniPlay-channel");
        t.setDaemon(true);
        channel = t;
        t.start();
    }

    /** Closes the link for good. */
    public static synchronized void Disconnect() {
        Thread t = channel;
        channel = null;
        if (t != null) t.interrupt();
        close(socket);
    }

    /** Sends one frame; false when the link is down. */
    public static boolean SendBytes(byte[] data) {
        DataOutputStream o = out;
        if (o == null || data == null) return false;
        try {
            synchronized (o) {
                o.writeInt(data.length);
                o.write(data);
                o.flush();
            }
            return true;
        } catch (IOException e) {
            close(socket);
            return false;
        }
    }

    public static void EnableSpeaker(boolean on) {
        speaker = on;
    }

    public static void EnableMike(boolean on) {
        mike = on;
    }

    /**
     * Calls a device for video (live, or its SD card history when history is true). A device that is not online ends
     * the call at once with the native cause 100 (the peer does not exist), one whose link drops with 101 (RECV_DISCONN).
     * Else its resolution comes first (NOTIFY_RESOLUTION, "WxH"), then its pictures at FPS a second, and each second
     * the pictures and kilobits of that second and the time they show (NOTIFY_RTCP, "fpsxkbitxs").
     */
    public static synchronized void ConnectToPeer(String cid, boolean history) {
        Thread t = new Thread(() -> call(cid, history), "JniPlay-peer");
        peer = t;
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void DisconnectFromPeer() {
        peer = null;
        speaker = false;
        mike = false;
    }

    /** The native renderer draws the call's pictures on this view from now on. */
    public static void StartRender(View view) {
        if (view != null && !RENDERS.contains(view)) RENDERS.add(view);
    }

    public static void StopRender(View view) {
        RENDERS.remove(view);
        if (view != null) view.post(() -> {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).getOverlay().clear();
        });
    }

    private static void call(String cid, boolean history) {
        Thread self = Thread.currentThread();
        smartcall.LiveHandlers.Call call = smartcall.LiveHandlers.call(cid, history);
        if (call == null) {
            peerEvent(self, CallMessageCallBack.MSG_TO_UI.RECV_DISCONN, "100");
            return;
        }
        peerEvent(self, CallMessageCallBack.MSG_TO_UI.NOTIFY_RESOLUTION, call.width + "x" + call.height);
        long second = System.currentTimeMillis();
        int frames = 0;
        long bits = 0;
        while (peer == self) {
            Bitmap picture = call.next();
            if (picture == null) {
                peerEvent(self, CallMessageCallBack.MSG_TO_UI.RECV_DISCONN, "101");
                return;
            }
            if (frames++ == 0) bits = com.evlevio.smarthome.viewer.business.impl.NativeMedia.jpeg(picture, 70).length * 8L * FPS;
            for (View v : RENDERS) v.post(() -> draw(v, picture));
            if (System.currentTimeMillis() - second >= 1000) {
                peerEvent(self, CallMessageCallBack.MSG_TO_UI.NOTIFY_RTCP, frames + "x" + bits / 1000 + "x" + call.time());
                second = System.currentTimeMillis();
                frames = 0;
            }
            try {
                Thread.sleep(1000 / FPS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Reports an event of the call while it is the current one. */
    private static void peerEvent(Thread call, CallMessageCallBack.MSG_TO_UI what, String data) {
        CallMessageCallBack l = listener;
        synchronized (JniPlay.class) {
            if (peer != call || l == null) return;
            if (what == CallMessageCallBack.MSG_TO_UI.RECV_DISCONN) peer = null;
        }
        l.onMessage(what, data.getBytes());
    }

    private static void draw(View v, Bitmap picture) {
        if (!RENDERS.contains(v)) return;
        if (v instanceof com.hk.garbelix.webrtc.videoengine.ViEAndroidGLES20) {
            ((com.hk.garbelix.webrtc.videoengine.ViEAndroidGLES20) v).drawFrame(picture);
        }
        if (!(v.getParent() instanceof ViewGroup)) return;
        BitmapDrawable frame = new BitmapDrawable(v.getResources(), picture);
        frame.setBounds(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.getOverlay().clear();
        parent.getOverlay().add(frame);
    }

    private static void run(String host, int port, CallMessageCallBack callback) {
        Thread self = Thread.currentThread();
        while (channel == self) {
            Socket s = new Socket();
            boolean up = false;
            try {
                s.connect(new InetSocketAddress(host, port), RETRY_MS);
                synchronized (JniPlay.class) {
                    if (channel != self) {
                        s.close();
                        return;
                    }
                    socket = s;
                    out = new DataOutputStream(s.getOutputStream());
                }
                up = true;
                listener.onMessage(CallMessageCallBack.MSG_TO_UI.CONNECT_SERVER_SUCCESS, null);
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (channel == self) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    listener.onMessage(CallMessageCallBack.MSG_TO_UI.MSGPACK_MESSAGE, frame);
                }
            } catch (IOException e) {
                close(s);
                if (channel != self) return;
                listener.onMessage(up ? CallMessageCallBack.MSG_TO_UI.SERVER_DISCONNECTED
                        : e instanceof UnknownHostException ? CallMessageCallBack.MSG_TO_UI.RESOLVE_SERVER_FAILED
                        : CallMessageCallBack.MSG_TO_UI.CONNECT_SERVER_FAILED, null);
            }
            try {
                Thread.sleep(RETRY_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Closes a link; the channel's state is cleared when it is the current one. */
    private static synchronized void close(Socket s) {
        if (s != null && s == socket) {
            socket = null;
            out = null;
        }
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
