package com.talririo.smartcall.engine;

import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The LAN messages to devices (UDP, port 10008, msgpack): pings to find them and their answers, and settings sent
 * straight to a device (mounting, stream). Messages to the LAN's broadcast address go to the address the system
 * property "smartcall.lan" names (host:port) when it is set, for a test network.
 */
public class ClientUDP {
    public static final int PORT = 10008;
    private static final ClientUDP INSTANCE = new ClientUDP();
    private String cid = "";

    public static ClientUDP getInstance() {
        return INSTANCE;
    }

    /** Told when a device reports its mounting changed. */
    public interface IMountModeListener {
        void onModeChanged(String cid, short mode);
    }

    @Message
    public static class JFG_HEADER {
        @Index(0)
        public String cmd = "";
        @Index(1)
        public String mCid = "";

        public byte[] getBytes() {
            try {
                return MsgPackUtils.pack(this);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Who is there? (answered by JFG_PONG; an empty cid asks every device). */
    @Message
    public static class JFG_PING extends JFG_HEADER {
        public JFG_PING() {
        }

        public JFG_PING(String cid) {
            cmd = "ping";
            mCid = cid;
        }
    }

    @Message
    public static class JFG_PONG extends JFG_HEADER {
        @Index(2)
        public String ip = "";
    }

    /** Tell me about yourself (answered by JFG_F_PONG). */
    @Message
    public static class JFG_F_PING extends JFG_HEADER {
        public JFG_F_PING() {
        }

        public JFG_F_PING(String cid) {
            cmd = "f_ping";
            mCid = cid;
        }
    }

    /** A device's answer: its model, network (10 wired), MAC and firmware; address is where it answered from. */
    @Message
    public static class JFG_F_PONG extends JFG_HEADER {
        @Index(2)
        public int os;
        @Index(3)
        public int net;
        @Index(4)
        public String mac = "";
        @Index(5)
        public String version = "";
        @org.msgpack.annotation.Ignore
        public String address;

        @Override
        public String toString() {
            return "JFG_F_PONG{cid='" + mCid + "', os=" + os + ", net=" + net + ", mac='" + mac + "', version='" + version + "'}";
        }
    }

    /** Install this firmware (its address and version); the device answers the same when it runs it. */
    @Message
    public static class JFG_F_UPGRADE extends JFG_HEADER {
        @Index(2)
        public String url = "";
        @Index(3)
        public String version = "";

        public JFG_F_UPGRADE() {
        }

        public JFG_F_UPGRADE(String cid, String url, String version) {
            cmd = "f_upgrade";
            mCid = cid;
            this.url = url;
            this.version = version;
        }
    }

    /** Sets how a device is mounted (0 ceiling, 1 wall). */
    @Message
    public static class JFG_MSG_SET_MOUNT_MODE extends JFG_HEADER {
        @Index(2)
        public byte mode;

        public JFG_MSG_SET_MOUNT_MODE() {
        }

        public JFG_MSG_SET_MOUNT_MODE(String cid, byte mode) {
            cmd = "set_mount_mode";
            mCid = cid;
            this.mode = mode;
        }
    }

    /** Sets a device's stream (1 SD, 2 HD). */
    @Message
    public static class JFG_SET_STREAM_MODE extends JFG_HEADER {
        @Index(2)
        public int mode;

        public JFG_SET_STREAM_MODE() {
        }

        public JFG_SET_STREAM_MODE(String cid, int mode) {
            cmd = "set_stream_mode";
            mCid = cid;
            this.mode = mode;
        }
    }

    /** Tells a device (setCid) which server to bind itself to. */
    @Message
    public static class JFG_SET_SERVER extends JFG_HEADER {
        @Index(2)
        public String address = "";
        @Index(3)
        public String port = "";
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void sendServer(String ip, String port) {
        JFG_SET_SERVER msg = new JFG_SET_SERVER();
        msg.cmd = "set_server";
        msg.mCid = cid;
        msg.address = ip;
        msg.port = port;
        try {
            send(msg.getBytes(), InetAddress.getByName("255.255.255.255"), PORT, 3);
        } catch (IOException e) {
            DswLog.w("server not sent: " + e);
        }
    }

    /** Sends data times over (UDP may lose some). */
    public void send(byte[] data, InetAddress address, int port, int times) {
        InetSocketAddress target = target(address, port);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            for (int i = 0; i < times; i++) socket.send(new DatagramPacket(data, data.length, target));
        } catch (IOException e) {
            DswLog.w("udp not sent: " + e);
        }
    }

    /** Where a message to address goes: the test network of "smartcall.lan" for the broadcast address. */
    static InetSocketAddress target(InetAddress address, int port) {
        String lan = System.getProperty("smartcall.lan");
        if (lan != null && address.isAnyLocalAddress() || lan != null && "255.255.255.255".equals(address.getHostAddress())) {
            return new InetSocketAddress(lan.substring(0, lan.lastIndexOf(':')), Integer.parseInt(lan.substring(lan.lastIndexOf(':') + 1)));
        }
        return new InetSocketAddress(address, port);
    }
}
