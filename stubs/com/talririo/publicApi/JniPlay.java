package com.talririo.publicApi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Stand-in for the SDK's native channel (the JniPlay library): a TCP link to the message server at the address the
 * app gives, carrying msgpack frames, each after its length (4 bytes, big-endian). The link and what arrives on it
 * are reported to the app's CallMessageCallBack from the channel's thread; a lost link is tried again every 3 s until
 * Disconnect. There is no device to stream from here: speaker and mike only keep their state, a peer call ends at once.
 */
public class JniPlay {
    private static final int RETRY_MS = 3000;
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
     * Calls a device for video (live, or its SD card history when history is true). No device streams here, so the
     * call ends at once with the native cause 100 (the peer does not exist), as RECV_DISCONN.
     */
    public static void ConnectToPeer(String cid, boolean history) {
        CallMessageCallBack l = listener;
        if (l != null) new Thread(() -> l.onMessage(CallMessageCallBack.MSG_TO_UI.RECV_DISCONN, "100".getBytes()),
                "JniPlay-peer").start();
    }

    public static void DisconnectFromPeer() {
        speaker = false;
        mike = false;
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
