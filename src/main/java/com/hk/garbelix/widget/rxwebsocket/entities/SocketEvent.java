package com.hk.garbelix.widget.rxwebsocket.entities;

import com.hk.garbelix.widget.rxwebsocket.SocketEventTypeEnum;

/**
 * One callback of the socket, tagged with its type so that listeners can pick theirs.
 */
public abstract class SocketEvent {
    private final SocketEventTypeEnum type;

    public SocketEvent(SocketEventTypeEnum type) {
        this.type = type;
    }

    public SocketEventTypeEnum getType() {
        return type;
    }
}
