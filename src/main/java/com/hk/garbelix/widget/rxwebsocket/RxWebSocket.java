package com.hk.garbelix.widget.rxwebsocket;

import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosedEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosingEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketFailureEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketMessageEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketOpenEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;

import okhttp3.WebSocket;

/**
 * One websocket to url as Rx streams. The streams are shared: listeners subscribe first, and
 * connect() then opens the socket, so no event is missed. Messages go out on the socket of the
 * last open event.
 */
public class RxWebSocket {

    /** Normal closure (RFC 6455). */
    private static final int CLOSE_NORMAL = 1000;

    private final ConnectableFlowable<SocketEvent> events;
    private volatile WebSocket socket;
    private Disposable connection;

    public RxWebSocket(String url) {
        events = Flowable.create(new WebSocketOnSubscribe(url), BackpressureStrategy.BUFFER).publish();
        events.subscribe(event -> {
            if (event instanceof SocketOpenEvent) {
                socket = ((SocketOpenEvent) event).getWebSocket();
            } else if (event instanceof SocketClosedEvent || event instanceof SocketFailureEvent) {
                socket = null;
            }
        }, Throwable::printStackTrace);
    }

    /** Opens the socket; a second call while connected does nothing. */
    public synchronized void connect() {
        if (connection == null || connection.isDisposed()) {
            connection = events.connect();
        }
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

    /** Text frames only. */
    public Flowable<SocketMessageEvent> onTextMessage() {
        return events.ofType(SocketMessageEvent.class).filter(SocketMessageEvent::isText);
    }

    /** True once the frame is queued; an error when the socket is not open. */
    public Single<Boolean> sendMessage(String text) {
        return Single.fromCallable(() -> openSocket().send(text));
    }

    /** Starts a normal close; onClosed follows when the server has answered. */
    public Single<Boolean> close() {
        return Single.fromCallable(() -> openSocket().close(CLOSE_NORMAL, null));
    }

    private WebSocket openSocket() {
        WebSocket current = socket;
        if (current == null) {
            throw new IllegalStateException("websocket is not open");
        }
        return current;
    }
}
