/*
 * Drives RxWebSocket through one whole life against the app backend started in the same process. A
 * send before connecting fails, then the socket connects, a heartbeat frame gets the reply
 * registered through Socket.onFrame, and the socket closes, after which sending fails again. The
 * open, text and closed streams are subscribed before connect() so that none of their events can
 * be missed.
 */
package com.hk.garbelix.widget.rxwebsocket;

import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosedEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketMessageEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketOpenEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import backend.AppBackend;
import backend.Socket;
import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RxWebSocketTest {

    /** The app's websocket: nothing goes out before it opens; then a frame goes out and the reply arrives as text. */
    @Test
    public void sendsOnTheOpenSocketAndDeliversTheReply() {
        AppBackend.start();
        // The handler answers a frame whose id is pub_heartbeat with a reply carrying
        // pub_heartbeat_rsp, which is what the text check further down looks for.
        Socket.onFrame("pub_heartbeat", (socket, frame) -> "{\"headers\":{\"id\":\"pub_heartbeat_rsp\"}}");
        RxWebSocket webSocket = new RxWebSocket(ApiService.Companion.getOSS_SOCKET_HOST());

        // No awaitDone here: the error must already be there when test() returns, so the refusal
        // happens at once.
        webSocket.sendMessage("{}").test().assertError(IllegalStateException.class);

        TestSubscriber<SocketOpenEvent> opened = webSocket.onOpen().test();
        TestSubscriber<SocketMessageEvent> texts = webSocket.onTextMessage().test();
        TestSubscriber<SocketClosedEvent> closed = webSocket.onClosed().test();
        webSocket.connect();
        opened.awaitCount(1).assertValueCount(1);

        webSocket.sendMessage("{\"headers\":{\"id\":\"pub_heartbeat\",\"req_id\":\"1\",\"time\":1}}")
                .test().awaitDone(5, TimeUnit.SECONDS).assertValue(true);
        texts.awaitCount(1).assertValueCount(1);
        assertTrue(texts.values().get(0).getText().contains("pub_heartbeat_rsp"));

        webSocket.close().test().awaitDone(5, TimeUnit.SECONDS).assertValue(true);
        closed.awaitCount(1).assertValueCount(1);
        webSocket.sendMessage("{}").test().assertError(IllegalStateException.class);
    }
}
