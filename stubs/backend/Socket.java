package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The app's websocket on the backend stand-in (part of {@link AppBackend}), at path "fast".
 * Text frames are JSON objects routed by headers.id to the handler registered for that id;
 * {@link #broadcast(String)} pushes a frame to every open socket.
 */
public final class Socket {

    /** Answers one frame; the returned text (if not null) is sent back on the same socket. */
    public interface FrameHandler {
        String handle(WebSocket socket, JsonObject frame) throws Exception;
    }

    private static final Map<String, FrameHandler> HANDLERS = new ConcurrentHashMap<>();
    private static final List<WebSocket> OPEN = new CopyOnWriteArrayList<>();

    private Socket() {
    }

    static void install() {
        AppBackend.route("fast", call -> new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                OPEN.add(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                String reply = receive(webSocket, text);
                if (reply != null) webSocket.send(reply);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                OPEN.remove(webSocket);
                webSocket.close(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                OPEN.remove(webSocket);
            }
        }));
    }

    /** Registers the handler for frames whose headers.id is the given id. */
    public static void onFrame(String id, FrameHandler handler) {
        HANDLERS.put(id, handler);
    }

    /** Sends the frame to every open socket; returns how many got it. */
    public static int broadcast(String frame) {
        int sent = 0;
        for (WebSocket s : OPEN) if (s.send(frame)) sent++;
        return sent;
    }

    private static String receive(WebSocket socket, String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return null;
            JsonObject frame = e.getAsJsonObject();
            JsonElement headers = frame.get("headers");
            if (headers == null || !headers.isJsonObject() || !headers.getAsJsonObject().has("id")) return null;
            FrameHandler handler = HANDLERS.get(headers.getAsJsonObject().get("id").getAsString());
            return handler == null ? null : handler.handle(socket, frame);
        } catch (Exception ex) {
            return null;
        }
    }
}
