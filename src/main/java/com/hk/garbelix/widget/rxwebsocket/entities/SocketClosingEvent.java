/*
 * Carries the code and reason of a websocket that is closing as a CLOSING item; RxWebSocket's
 * route passes it on and keeps its stored socket, which it clears only on CLOSED or FAILURE.
 */
package com.hk.garbelix.widget.rxwebsocket.entities;

import com.hk.garbelix.widget.rxwebsocket.SocketEventTypeEnum;

/**
 * The socket is closing, with the close code and reason.
 */
public class SocketClosingEvent extends SocketEvent {
    private final int code;
    private final String reason;

    public SocketClosingEvent(int code, String reason) {
        super(SocketEventTypeEnum.CLOSING);
        this.code = code;
        this.reason = reason;
    }

    @Override public String toString() {
        return "SocketClosingEvent{code=" + code + ", reason='" + reason + "'}";
    }
}
