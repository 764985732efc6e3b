/*
 * Carries the code and reason of a closed websocket as a CLOSED item of the event stream; when
 * RxWebSocket routes it, it drops its stored socket.
 */
package com.hk.garbelix.widget.rxwebsocket.entities;

import com.hk.garbelix.widget.rxwebsocket.SocketEventTypeEnum;

/**
 * The socket is closed, with the close code and reason.
 */
public class SocketClosedEvent extends SocketEvent {
    private final int code;
    private final String reason;

    public SocketClosedEvent(int code, String reason) {
        super(SocketEventTypeEnum.CLOSED);
        this.code = code;
        this.reason = reason;
    }

    @Override public String toString() {
        return "SocketClosedEvent{code=" + code + ", reason='" + reason + "'}";
    }
}
