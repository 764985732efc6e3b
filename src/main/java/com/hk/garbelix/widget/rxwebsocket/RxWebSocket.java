package com.hk.garbelix.widget.rxwebsocket;

import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosedEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosingEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketFailureEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketMessageEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketOpenEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import okhttp3.WebSocket;

/**
 * One websocket to a fixed url as streams of events. The listeners subscribe once and stay
 * subscribed; each connect() opens a new socket (WebSocketOnSubscribe) whose events go to the
 * same streams, so a reconnect needs no new subscriptions.
 */
public class RxWebSocket {
    private final String url;
    private final FlowableProcessor<SocketEvent> events = PublishProcessor.<SocketEvent>create().toSerialized();
    private Disposable connection;
    /** The socket of the last open event, until it closes or fails. */
    private volatile WebSocket webSocket;

    public RxWebSocket(String url) {
        this.url = url;
    }

    public Flowable<SocketOpenEvent> onOpen() {
        return events.ofType(SocketOpenEvent.class);
    }

    public Flowable<SocketClosingEvent> onClosing() {
        return events.ofType(SocketClosingEvent.class);
    }

    public Flowable<SocketClosedEvent> onClosed() {
        return events.ofType(SocketClosedEvent.class);
    }

    public Flowable<SocketFailureEvent> onFailure() {
        return events.ofType(SocketFailureEvent.class);
    }

    public Flowable<SocketMessageEvent> onTextMessage() {
        return events.ofType(SocketMessageEvent.class).filter(SocketMessageEvent::isText);
    }

    /**
     * Opens a new socket; a socket still open from an earlier call is dropped first.
     */
    public synchronized void connect() {
        if (connection != null) {
            connection.dispose();
        }
        WebSocket old = webSocket;
        if (old != null) {
            old.cancel();
        }
        connection = Flowable.create(new WebSocketOnSubscribe(url), BackpressureStrategy.BUFFER)
                .subscribe(this::route, e -> route(new SocketFailureEvent(e, null)));
    }

    private void route(SocketEvent event) {
        switch (event.getType()) {
            case OPEN:
                webSocket = ((SocketOpenEvent) event).getWebSocket();
                break;
            case CLOSED:
            case FAILURE:
                webSocket = null;
                break;
            default:
                break;
        }
        events.onNext(event);
    }

    /**
     * Sends a text frame; true when the socket queued it. Errs while no socket is open.
     */
    public Flowable<Boolean> sendMessage(String text) {
        return Flowable.fromCallable(() -> {
            WebSocket socket = webSocket;
            if (socket == null) {
                throw new IllegalStateException("WebSocket is not open");
            }
            return socket.send(text);
        });
    }

    /**
     * Starts a normal close (code 1000); the closed event follows when the peer answers.
     */
    public Flowable<Boolean> close() {
        return Flowable.fromCallable(() -> {
            WebSocket socket = webSocket;
            if (socket == null) {
                throw new IllegalStateException("WebSocket is not open");
            }
            return socket.close(1000, "close");
        });
    }
}
