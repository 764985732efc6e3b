/*
 * Turns OkHttp WebSocket callbacks into SocketEvent items pushed through an RxJava
 * FlowableEmitter, one item per callback. WebSocketOnSubscribe creates one router per subscription
 * and hands it to newWebSocket, so every event for that socket goes to that subscriber. Open,
 * closing, closed, failure and text or binary messages all arrive as onNext items. The emitter is
 * never completed or errored here, so subscribers read the event type to react to a closed or
 * failed socket.
 */
package com.hk.garbelix.widget.rxwebsocket;

import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosedEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosingEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketFailureEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketMessageEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketOpenEvent;

import io.reactivex.FlowableEmitter;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketEventRouter extends WebSocketListener {

    private final FlowableEmitter<SocketEvent> emitter;

    public WebSocketEventRouter(FlowableEmitter<SocketEvent> emitter) {
        this.emitter = emitter;
    }

    /**
     * Only the open event carries the WebSocket, which subscribers need in order to send. Once the
     * downstream cancels, each callback drops its event.
     */
    @Override public void onOpen(WebSocket webSocket, Response response) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketOpenEvent(webSocket, response));
    }

    @Override public void onMessage(WebSocket webSocket, String text) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketMessageEvent(text));
    }

    @Override public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketMessageEvent(bytes));
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketClosingEvent(code, reason));
    }

    @Override public void onClosed(WebSocket webSocket, int code, String reason) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketClosedEvent(code, reason));
    }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketFailureEvent(t, response));
    }
}
