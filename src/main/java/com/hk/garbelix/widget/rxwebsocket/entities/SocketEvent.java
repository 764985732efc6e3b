package com.hk.garbelix.widget.rxwebsocket.entities;

import com.hk.garbelix.widget.rxwebsocket.SocketEventTypeEnum;

/**
 * One callback of the websocket, as an item of RxWebSocket's event stream.
 */
public class SocketEvent {
    private final SocketEventTypeEnum type;

    public SocketEvent(SocketEventTypeEnum type) {
        this.type = type;
    }

    public SocketEventTypeEnum getType() {
        return type;
    }

    @Override public String toString() {
        return "SocketEvent{type=" + type + '}';
    }
}
