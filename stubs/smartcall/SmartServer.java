// Stand-in for SmartCall's message server (the address PreferenceUtil.getIP()/getPort() give): a TCP server on a
// loopback port speaking the app's msgpack frames, each after its length (4 bytes, big-endian), as the native channel
// (stubs/com/talririo/publicApi/JniPlay) sends them. It keeps accounts, devices and DP values in memory (Store) and
// computes every answer from what the app sent. Handlers register by message id (route); each area adds its own class
// of handlers in install().
package smartcall;

import com.hk.garbelix.util.PreferenceUtil;
import com.talririo.publicApi.MsgPackUtils;

import org.msgpack.type.Value;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmartServer {

    /** Answers one message (Request.reply / Request.send) or pushes to others (SmartServer.push). */
    public interface Handler {
        void handle(Request request) throws Exception;
    }

    private static final Map<Integer, Handler> ROUTES = new ConcurrentHashMap<>();
    private static final List<Session> SESSIONS = new CopyOnWriteArrayList<>();
    private static ServerSocket server;

    private SmartServer() {
    }

    /**
     * Starts the server on the first call and points the app's setting (system property smartcall.server, read by
     * PreferenceUtil.getIP/getPort) at it; returns "127.0.0.1:port".
     */
    public static synchronized String start() {
        if (server == null) {
            install();
            try {
                server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException("SmartCall server stand-in did not start", e);
            }
            Thread accept = new Thread(SmartServer::acceptLoop, "SmartServer-accept");
            accept.setDaemon(true);
            accept.start();
        }
        String address = "127.0.0.1:" + server.getLocalPort();
        System.setProperty(PreferenceUtil.SMARTCALL_SERVER, address);
        return address;
    }

    /** Registers the handler of a message id (the id the app sends). */
    public static void route(int msgId, Handler handler) {
        ROUTES.put(msgId, handler);
    }

    /** Sends a message to every connection logged in as the account; the number reached. */
    public static int push(String account, Object message) {
        int n = 0;
        for (Session s : SESSIONS) {
            if (account != null && account.equals(s.account) && s.send(message)) n++;
        }
        return n;
    }

    /** The connections now open (for handlers that push to a device's users). */
    public static List<Session> sessions() {
        return SESSIONS;
    }

    private static void install() {
        AccountHandlers.install();
        DeviceHandlers.install();
        DpHandlers.install();
        AccountHome.install();
        Cameras.install();
        DeviceSettings.install();
        LiveHandlers.install();
    }

    private static void acceptLoop() {
        while (true) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            Session session = new Session(socket);
            SESSIONS.add(session);
            Thread t = new Thread(() -> serve(session), "SmartServer-session");
            t.setDaemon(true);
            t.start();
        }
    }

    private static void serve(Session session) {
        try (Socket s = session.socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            while (true) {
                int length = in.readInt();
                byte[] frame = new byte[length];
                in.readFully(frame);
                dispatch(session, frame);
            }
        } catch (IOException closed) {
            // the app closed the link
        } finally {
            SESSIONS.remove(session);
        }
    }

    private static void dispatch(Session session, byte[] frame) {
        Value v = MsgPackUtils.unpackValue(frame);
        if (v == null || !v.isArrayValue() || v.asArrayValue().size() == 0 || !v.asArrayValue().get(0).isIntegerValue()) {
            android.util.Log.w("SmartServer", "unreadable frame of " + frame.length + " bytes");
            return;
        }
        int msgId = v.asArrayValue().get(0).asIntegerValue().getInt();
        Handler handler = ROUTES.get(msgId);
        if (handler == null) {
            android.util.Log.w("SmartServer", "no handler for message " + msgId);
            return;
        }
        try {
            handler.handle(new Request(session, msgId, frame));
        } catch (Exception e) {
            android.util.Log.w("SmartServer", "message " + msgId + " failed: " + e);
        }
    }

    /** One connection of the app: its link and the account logged in on it (null before a login). */
    public static final class Session {
        final Socket socket;
        private final DataOutputStream out;
        public volatile String account;
        public volatile String sessid;

        Session(Socket socket) {
            this.socket = socket;
            DataOutputStream o = null;
            try {
                o = new DataOutputStream(socket.getOutputStream());
            } catch (IOException ignored) {
            }
            out = o;
        }

        /** Sends a message bean as one frame; false when the link is down. */
        public boolean send(Object message) {
            try {
                byte[] data = MsgPackUtils.pack(message);
                synchronized (out) {
                    out.writeInt(data.length);
                    out.write(data);
                    out.flush();
                }
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
    }

    /** One message from the app: its id and frame, read as the class the handler asks for. */
    public static final class Request {
        public final Session session;
        public final int msgId;
        public final byte[] frame;

        Request(Session session, int msgId, byte[] frame) {
            this.session = session;
            this.msgId = msgId;
            this.frame = frame;
        }

        public <T> T as(Class<T> type) throws IOException {
            return MsgPackUtils.unpack(frame, type);
        }

        /**
         * Sends the answer: its id is the request's plus one; a message header goes back from the callee to the caller,
         * a DP header keeps the request's seq.
         */
        public void reply(com.talririo.publicApi.MsgpackMsg.MsgHeader answer) throws IOException {
            com.talririo.publicApi.MsgpackMsg.MsgHeader req = as(com.talririo.publicApi.MsgpackMsg.MsgHeader.class);
            answer.msgId = msgId + 1;
            answer.caller = req.callee;
            answer.callee = req.caller;
            session.send(answer);
        }

        public void reply(com.talririo.publicApi.DP.MHeader answer) throws IOException {
            com.talririo.publicApi.DP.MHeader req = as(com.talririo.publicApi.DP.MHeader.class);
            answer.mId = msgId + 1;
            answer.caller = req.callee;
            answer.callee = req.caller;
            answer.seq = req.seq;
            session.send(answer);
        }

        public void send(Object message) {
            session.send(message);
        }
    }
}
