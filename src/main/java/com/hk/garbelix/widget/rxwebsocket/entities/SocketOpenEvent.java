/*
 * Marks an opened websocket as an OPEN item; RxWebSocket's route reads getWebSocket from it and
 * keeps that socket for sendMessage and close until a CLOSED or FAILURE event arrives.
 */
package com.hk.garbelix.widget.rxwebsocket.entities;

import com.hk.garbelix.widget.rxwebsocket.SocketEventTypeEnum;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * The socket is open; it carries the socket that messages are sent on.
 */
public class SocketOpenEvent extends SocketEvent {
    private final WebSocket webSocket;
    private final Response response;

    public SocketOpenEvent(WebSocket webSocket, Response response) {
        super(SocketEventTypeEnum.OPEN);
        this.webSocket = webSocket;
        this.response = response;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    /**
     * Only the response is printed; the socket is left out of the text.
     */
    @Override public String toString() {
        return "SocketOpenEvent{response=" + response + '}';
    }
}
