/*
 * Wraps a websocket failure as a FAILURE item of the event stream; RxWebSocket also builds one,
 * with a null response, from an error in its own subscription, and drops its stored socket when
 * routing it.
 */
package com.hk.garbelix.widget.rxwebsocket.entities;

import com.hk.garbelix.widget.rxwebsocket.SocketEventTypeEnum;

import okhttp3.Response;

/**
 * The socket failed (connect or read/write error); response is null unless the server answered.
 */
public class SocketFailureEvent extends SocketEvent {
    private final Throwable exception;
    private final Response response;

    public SocketFailureEvent(Throwable exception, Response response) {
        super(SocketEventTypeEnum.FAILURE);
        this.exception = exception;
        this.response = response;
    }

    public Throwable getException() {
        return exception;
    }

    @Override public String toString() {
        return "SocketFailureEvent{exception=" + exception + ", response=" + response + '}';
    }
}
